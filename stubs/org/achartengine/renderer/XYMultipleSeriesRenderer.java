/*
 * Stand-in for AChartEngine's XYMultipleSeriesRenderer (org.achartengine.renderer), which no
 * package registry serves; written from this project's calls. It holds the chart's styling and
 * one renderer per series, in the same order as the dataset's series. Sizes are in pixels.
 */
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds chart styling values and the per-series renderers; the setters only store what they are
 * given, and the zoom-button, external-zoom, click and fit-legend flags have no getter here, so
 * nothing reads them back.
 */
public class XYMultipleSeriesRenderer {
    private final List<SimpleSeriesRenderer> mRenderers = new ArrayList<>();
    private String mChartTitle = "";
    private String mXTitle = "";
    private String mYTitle = "";
    private float mChartTitleTextSize = 15;
    private float mAxisTitleTextSize = 12;
    private float mLabelsTextSize = 10;
    /** Top, left, bottom and right, in that order. */
    private int[] mMargins = new int[]{20, 30, 10, 20};
    private double mXAxisMin = Double.NaN;
    private double mXAxisMax = Double.NaN;
    private boolean mApplyBackgroundColor;
    private int mBackgroundColor = Color.BLACK;
    private int mMarginsColor = Color.TRANSPARENT;
    private boolean mShowGrid;
    private int mGridColor = Color.argb(75, 200, 200, 200);
    private boolean mShowTickMarks = true;
    private int mLabelsColor = Color.LTGRAY;
    private int mXLabelsColor = Color.LTGRAY;
    private int mYLabelsColor = Color.LTGRAY;
    private boolean mZoomButtonsVisible;
    private boolean mExternalZoomEnabled;
    private boolean mClickEnabled;
    private boolean mFitLegend;

    public void addSeriesRenderer(SimpleSeriesRenderer renderer) {
        synchronized (mRenderers) {
            mRenderers.add(renderer);
        }
    }

    public void removeSeriesRenderer(SimpleSeriesRenderer renderer) {
        synchronized (mRenderers) {
            mRenderers.remove(renderer);
        }
    }

    public SimpleSeriesRenderer getSeriesRendererAt(int index) {
        synchronized (mRenderers) {
            return mRenderers.get(index);
        }
    }

    public int getSeriesRendererCount() {
        synchronized (mRenderers) {
            return mRenderers.size();
        }
    }

    public String getChartTitle() {
        return mChartTitle;
    }

    public void setChartTitle(String chartTitle) {
        mChartTitle = chartTitle;
    }

    public String getXTitle() {
        return mXTitle;
    }

    public void setXTitle(String xTitle) {
        mXTitle = xTitle;
    }

    public String getYTitle() {
        return mYTitle;
    }

    public void setYTitle(String yTitle) {
        mYTitle = yTitle;
    }

    public float getChartTitleTextSize() {
        return mChartTitleTextSize;
    }

    public void setChartTitleTextSize(float textSize) {
        mChartTitleTextSize = textSize;
    }

    public float getAxisTitleTextSize() {
        return mAxisTitleTextSize;
    }

    public void setAxisTitleTextSize(float textSize) {
        mAxisTitleTextSize = textSize;
    }

    public float getLabelsTextSize() {
        return mLabelsTextSize;
    }

    public void setLabelsTextSize(float textSize) {
        mLabelsTextSize = textSize;
    }

    public int[] getMargins() {
        return mMargins;
    }

    public void setMargins(int[] margins) {
        mMargins = margins;
    }

    /**
     * NaN until set, which leaves the x range to the data.
     */
    public double getXAxisMin() {
        return mXAxisMin;
    }

    public void setXAxisMin(double min) {
        mXAxisMin = min;
    }

    public double getXAxisMax() {
        return mXAxisMax;
    }

    public void setXAxisMax(double max) {
        mXAxisMax = max;
    }

    public boolean isApplyBackgroundColor() {
        return mApplyBackgroundColor;
    }

    public void setApplyBackgroundColor(boolean apply) {
        mApplyBackgroundColor = apply;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public void setBackgroundColor(int color) {
        mBackgroundColor = color;
    }

    public int getMarginsColor() {
        return mMarginsColor;
    }

    public void setMarginsColor(int color) {
        mMarginsColor = color;
    }

    public boolean isShowGrid() {
        return mShowGrid;
    }

    public void setShowGrid(boolean showGrid) {
        mShowGrid = showGrid;
    }

    public int getGridColor() {
        return mGridColor;
    }

    public void setGridColor(int color) {
        mGridColor = color;
    }

    public boolean isShowTickMarks() {
        return mShowTickMarks;
    }

    public void setShowTickMarks(boolean showTickMarks) {
        mShowTickMarks = showTickMarks;
    }

    /**
     * Colour of the chart and axis titles and of the axis lines.
     */
    public int getLabelsColor() {
        return mLabelsColor;
    }

    public void setLabelsColor(int color) {
        mLabelsColor = color;
    }

    public int getXLabelsColor() {
        return mXLabelsColor;
    }

    public void setXLabelsColor(int color) {
        mXLabelsColor = color;
    }

    /**
     * This getter takes no scale argument, unlike AChartEngine, where the y label colour is read
     * per scale index, as it is set.
     */
    public int getYLabelsColor() {
        return mYLabelsColor;
    }

    /**
     * The chart has a single y scale, so only scale 0 is kept.
     */
    public void setYLabelsColor(int scale, int color) {
        if (scale == 0) {
            mYLabelsColor = color;
        }
    }

    public void setZoomButtonsVisible(boolean visible) {
        mZoomButtonsVisible = visible;
    }

    public void setExternalZoomEnabled(boolean enabled) {
        mExternalZoomEnabled = enabled;
    }

    public void setClickEnabled(boolean enabled) {
        mClickEnabled = enabled;
    }

    public void setFitLegend(boolean fit) {
        mFitLegend = fit;
    }
}
