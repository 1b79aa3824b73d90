/*
 * Stand-in for AChartEngine's GraphicalView (org.achartengine), which no package registry serves;
 * written from this project's calls. It draws each series of the dataset that has a renderer as a
 * line in that renderer's colour, over the renderer's x range when set and the data's range
 * otherwise, and remembers the last touch so a click handler can ask for the nearest point.
 */
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

import java.util.Locale;

public class GraphicalView extends View {
    /** Grid cells along each axis; a label sits on every grid line. */
    private static final int DIVISIONS = 5;

    private final XYMultipleSeriesDataset mDataset;
    private final XYMultipleSeriesRenderer mRenderer;
    private final float mSmoothness;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mPlot = new RectF();
    private double mMinX;
    private double mMaxX;
    private double mMinY;
    private double mMaxY;
    private boolean mTouched;
    private float mTouchX;
    private float mTouchY;

    /**
     * The library's GraphicalView has a public constructor that takes a chart object. This one is
     * package-private and takes the dataset, renderer and smoothness directly, so here only
     * ChartFactory creates it.
     */
    GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer,
                  float smoothness) {
        super(context);
        mDataset = dataset;
        mRenderer = renderer;
        mSmoothness = smoothness;
    }

    /**
     * Redraws with the dataset's and renderer's current contents; safe from any thread.
     */
    public void repaint() {
        postInvalidate();
    }

    /**
     * The view never zooms, so resetting the zoom only redraws.
     */
    public void zoomReset() {
        postInvalidate();
    }

    /**
     * The point, over all drawn series, nearest on screen to the last touch; null before any
     * touch or when no series has a point.
     */
    public SeriesSelection getCurrentSeriesAndPoint() {
        // The library reports a point only when the touch lies within the renderer's selectable
        // buffer around it. This stub returns the nearest drawn point however far away the touch
        // was.
        if (!mTouched || !layoutChart()) {
            return null;
        }
        SeriesSelection nearest = null;
        float best = Float.MAX_VALUE;
        int count = seriesCount();
        for (int i = 0; i < count; i++) {
            XYSeries series = mDataset.getSeriesAt(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                float dx = toScreenX(series.getX(j)) - mTouchX;
                float dy = toScreenY(series.getY(j)) - mTouchY;
                float distance = dx * dx + dy * dy;
                if (distance < best) {
                    best = distance;
                    nearest = new SeriesSelection(i, j, series.getX(j), series.getY(j));
                }
            }
        }
        return nearest;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before any touch or click listener runs, so a click handler sees this tap.
        mTouchX = event.getX();
        mTouchY = event.getY();
        mTouched = true;
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!layoutChart()) {
            return;
        }
        mPaint.setStyle(Paint.Style.FILL);
        if (mRenderer.isApplyBackgroundColor()) {
            canvas.drawColor(mRenderer.getMarginsColor());
            mPaint.setColor(mRenderer.getBackgroundColor());
            canvas.drawRect(mPlot, mPaint);
        }
        drawAxes(canvas);
        drawSeries(canvas);
        drawTitles(canvas);
    }

    // Series beyond the renderer count have no style and are not drawn.
    private int seriesCount() {
        return Math.min(mDataset.getSeriesCount(), mRenderer.getSeriesRendererCount());
    }

    /**
     * Works out the value ranges and the plot area inside the view; false when there is no room.
     */
    private boolean layoutChart() {
        mMinX = Double.POSITIVE_INFINITY;
        mMaxX = Double.NEGATIVE_INFINITY;
        mMinY = Double.POSITIVE_INFINITY;
        mMaxY = Double.NEGATIVE_INFINITY;
        int count = seriesCount();
        for (int i = 0; i < count; i++) {
            XYSeries series = mDataset.getSeriesAt(i);
            for (int j = 0; j < series.getItemCount(); j++) {
                mMinX = Math.min(mMinX, series.getX(j));
                mMaxX = Math.max(mMaxX, series.getX(j));
                mMinY = Math.min(mMinY, series.getY(j));
                mMaxY = Math.max(mMaxY, series.getY(j));
            }
        }
        if (mMinX > mMaxX) {
            mMinX = 0;
            mMaxX = 1;
            mMinY = 0;
            mMaxY = 1;
        }
        // Only the x range can be fixed through the renderer, and the y range always comes from
        // the data. The library also honours a y-axis minimum and maximum set on the renderer.
        if (!Double.isNaN(mRenderer.getXAxisMin())) {
            mMinX = mRenderer.getXAxisMin();
        }
        if (!Double.isNaN(mRenderer.getXAxisMax())) {
            mMaxX = mRenderer.getXAxisMax();
        }
        if (!(mMaxX > mMinX)) {
            mMaxX = mMinX + 1;
        }
        if (!(mMaxY > mMinY)) {
            mMinY -= 1;
            mMaxY += 1;
        }

        int[] margins = mRenderer.getMargins();
        float labels = mRenderer.getLabelsTextSize();
        float axisTitle = mRenderer.getAxisTitleTextSize();
        mPaint.setTextSize(labels);
        float labelWidth = 0;
        // Labels sit at five equal steps of the exact range, and any label count set on the
        // renderer is ignored. The library instead uses that count and picks rounded label values.
        for (int i = 0; i <= DIVISIONS; i++) {
            double y = mMinY + (mMaxY - mMinY) * i / DIVISIONS;
            labelWidth = Math.max(labelWidth, mPaint.measureText(formatLabel(y, mMaxY - mMinY)));
        }
        float top = margins[0];
        if (!isEmpty(mRenderer.getChartTitle())) {
            top += mRenderer.getChartTitleTextSize() * 1.5f;
        }
        float left = margins[1] + axisTitle * 1.5f + labelWidth + labels;
        float bottom = getHeight() - margins[2] - axisTitle * 1.5f - labels * 2;
        // Room for half of the last x label, which is centred on the right edge.
        float right = getWidth() - margins[3] - mPaint.measureText(formatLabel(mMaxX, mMaxX - mMinX)) / 2;
        mPlot.set(left, top, right, bottom);
        return mPlot.width() > 0 && mPlot.height() > 0;
    }

    private float toScreenX(double x) {
        return mPlot.left + (float) ((x - mMinX) / (mMaxX - mMinX) * mPlot.width());
    }

    private float toScreenY(double y) {
        return mPlot.bottom - (float) ((y - mMinY) / (mMaxY - mMinY) * mPlot.height());
    }

    private void drawAxes(Canvas canvas) {
        float labels = mRenderer.getLabelsTextSize();
        float tick = mRenderer.isShowTickMarks() ? labels / 2 : 0;
        mPaint.setTextSize(labels);
        mPaint.setStrokeWidth(1);
        for (int i = 0; i <= DIVISIONS; i++) {
            double x = mMinX + (mMaxX - mMinX) * i / DIVISIONS;
            double y = mMinY + (mMaxY - mMinY) * i / DIVISIONS;
            float screenX = toScreenX(x);
            float screenY = toScreenY(y);
            if (mRenderer.isShowGrid()) {
                mPaint.setColor(mRenderer.getGridColor());
                canvas.drawLine(screenX, mPlot.top, screenX, mPlot.bottom, mPaint);
                canvas.drawLine(mPlot.left, screenY, mPlot.right, screenY, mPaint);
            }
            mPaint.setColor(mRenderer.getXLabelsColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawLine(screenX, mPlot.bottom, screenX, mPlot.bottom + tick, mPaint);
            canvas.drawText(formatLabel(x, mMaxX - mMinX), screenX, mPlot.bottom + tick + labels, mPaint);
            mPaint.setColor(mRenderer.getYLabelsColor());
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawLine(mPlot.left - tick, screenY, mPlot.left, screenY, mPaint);
            canvas.drawText(formatLabel(y, mMaxY - mMinY), mPlot.left - tick - 2, screenY + labels / 3,
                    mPaint);
        }
        mPaint.setColor(mRenderer.getLabelsColor());
        canvas.drawLine(mPlot.left, mPlot.bottom, mPlot.right, mPlot.bottom, mPaint);
        canvas.drawLine(mPlot.left, mPlot.top, mPlot.left, mPlot.bottom, mPaint);
    }

    private void drawSeries(Canvas canvas) {
        canvas.save();
        canvas.clipRect(mPlot);
        int count = seriesCount();
        for (int i = 0; i < count; i++) {
            XYSeries series = mDataset.getSeriesAt(i);
            SimpleSeriesRenderer renderer = mRenderer.getSeriesRendererAt(i);
            float lineWidth = 1;
            PointStyle pointStyle = null;
            boolean fillPoints = false;
            if (renderer instanceof XYSeriesRenderer) {
                lineWidth = ((XYSeriesRenderer) renderer).getLineWidth();
                pointStyle = ((XYSeriesRenderer) renderer).getPointStyle();
                fillPoints = ((XYSeriesRenderer) renderer).isFillPoints();
            }
            int n = series.getItemCount();
            float[] xs = new float[n];
            float[] ys = new float[n];
            for (int j = 0; j < n; j++) {
                xs[j] = toScreenX(series.getX(j));
                ys[j] = toScreenY(series.getY(j));
            }
            mPaint.setColor(renderer.getColor());
            mPaint.setStrokeWidth(lineWidth);
            mPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(buildPath(xs, ys), mPaint);
            if (pointStyle == PointStyle.CIRCLE) {
                mPaint.setStyle(fillPoints ? Paint.Style.FILL : Paint.Style.STROKE);
                float radius = Math.max(3, lineWidth * 1.5f);
                for (int j = 0; j < n; j++) {
                    canvas.drawCircle(xs[j], ys[j], radius, mPaint);
                }
            }
        }
        canvas.restore();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(1);
    }

    /**
     * Straight segments when the smoothness is 0; otherwise cubic curves whose tangents follow
     * the neighbouring points, as in a Catmull-Rom spline at smoothness 0.5.
     */
    private Path buildPath(float[] xs, float[] ys) {
        Path path = new Path();
        int n = xs.length;
        float k = mSmoothness / 3;
        for (int j = 0; j < n; j++) {
            if (j == 0) {
                path.moveTo(xs[j], ys[j]);
            } else if (k == 0) {
                path.lineTo(xs[j], ys[j]);
            } else {
                int before = Math.max(j - 2, 0);
                int after = Math.min(j + 1, n - 1);
                path.cubicTo(xs[j - 1] + (xs[j] - xs[before]) * k, ys[j - 1] + (ys[j] - ys[before]) * k,
                        xs[j] - (xs[after] - xs[j - 1]) * k, ys[j] - (ys[after] - ys[j - 1]) * k,
                        xs[j], ys[j]);
            }
        }
        return path;
    }

    private void drawTitles(Canvas canvas) {
        int[] margins = mRenderer.getMargins();
        float axisTitle = mRenderer.getAxisTitleTextSize();
        mPaint.setColor(mRenderer.getLabelsColor());
        mPaint.setTextAlign(Paint.Align.CENTER);
        String chartTitle = mRenderer.getChartTitle();
        if (!isEmpty(chartTitle)) {
            mPaint.setTextSize(mRenderer.getChartTitleTextSize());
            canvas.drawText(chartTitle, getWidth() / 2f, margins[0] + mRenderer.getChartTitleTextSize(), mPaint);
        }
        mPaint.setTextSize(axisTitle);
        if (!isEmpty(mRenderer.getXTitle())) {
            canvas.drawText(mRenderer.getXTitle(), mPlot.centerX(), getHeight() - margins[2] - axisTitle * 0.4f,
                    mPaint);
        }
        if (!isEmpty(mRenderer.getYTitle())) {
            float x = margins[1] + axisTitle;
            canvas.save();
            canvas.rotate(-90, x, mPlot.centerY());
            canvas.drawText(mRenderer.getYTitle(), x, mPlot.centerY(), mPaint);
            canvas.restore();
        }
    }

    /**
     * Enough decimals to tell apart labels one grid step apart.
     */
    private static String formatLabel(double value, double span) {
        double step = span / DIVISIONS;
        int decimals = step >= 1 ? 0 : Math.min(10, (int) Math.ceil(-Math.log10(step)) + 1);
        return String.format(Locale.US, "%." + decimals + "f", value);
    }

    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
