/*
 * Stand-in for AChartEngine's PointStyle (org.achartengine.chart), which no package registry
 * serves; written from this project's calls.
 */
package org.achartengine.chart;

public enum PointStyle {
    CIRCLE
}
