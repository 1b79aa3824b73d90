/*
 * Stand-in for AChartEngine's SimpleSeriesRenderer (org.achartengine.renderer), which no package
 * registry serves; written from this project's calls. Only the colour is used in drawing; the
 * other settings are kept as given.
 */
package org.achartengine.renderer;

import android.graphics.Color;

public class SimpleSeriesRenderer {
    private int mColor = Color.BLUE;
    private boolean mShowLegendItem = true;
    private boolean mDisplayBoundingPoints = true;
    private int mDisplayChartValuesDistance = 100;

    public int getColor() {
        return mColor;
    }

    public void setColor(int color) {
        mColor = color;
    }

    public void setShowLegendItem(boolean showLegendItem) {
        mShowLegendItem = showLegendItem;
    }

    public void setDisplayBoundingPoints(boolean displayBoundingPoints) {
        mDisplayBoundingPoints = displayBoundingPoints;
    }

    public void setDisplayChartValuesDistance(int distance) {
        mDisplayChartValuesDistance = distance;
    }
}
