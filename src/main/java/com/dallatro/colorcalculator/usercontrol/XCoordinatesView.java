/*
 * Draws the labels of a chart's horizontal axis, 0.0 to 0.8, along the top, with a second line
 * showing the RGB model and illuminant text passed to the constructor. Positions come from the
 * width given at construction, not the measured width. That width is split into eight equal steps,
 * and label i sits at i steps, moved left by m_iBackSpace. The device type picks the tick text
 * size and where the illuminant text starts. onDraw forwards to drawCoodinates, and an exception
 * thrown while drawing stops the drawing without being reported.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;

public class XCoordinatesView extends View {

    /**
     * Fixed at construction; it sets the tick text size here and the illuminant label's x position
     * in drawCoodinates.
     */
    private final HomePageActivity.DeviceType deviceType;
    /**
     * Tick label paint: black, with a text size of 11 pixels on tablets and 9 otherwise.
     */
    Paint mPaint;

    /**
     * Bold paint in headerColor with a text size of 12, used only for the RGB model and illuminant
     * line.
     */
    Paint informationPaint;

    Bitmap mBitmap = null;
    /**
     * Width in pixels from the constructor; every x position derives from it, and getWidth() is
     * never consulted.
     */
    int m_iWidth = 0;

    String rgbModel;

    String destination;

    /**
     * Pixels each tick label is moved left from its tick position; 0.0 does not use it.
     */
    int m_iBackSpace = 5;

    public XCoordinatesView(Context context, int w,String rgbModel,String destination, HomePageActivity.DeviceType deviceType) {
        super(context);
        m_iWidth = w;

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
        this.deviceType = deviceType;
        if (deviceType == HomePageActivity.DeviceType.Tablet)
            mPaint.setTextSize(11);
        else
            mPaint.setTextSize(9);
        mPaint.setColor(Color.BLACK);

        informationPaint = new Paint();
        informationPaint.setAntiAlias(true);
        informationPaint.setTextSize(12);
        informationPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        informationPaint.setFakeBoldText(true);
        informationPaint.setColor(getResources().getColor(R.color.headerColor));

        this.rgbModel = rgbModel;
        this.destination = destination;

    }

    /**
     * Takes each spec's size as is, whatever the mode; an UNSPECIFIED spec can yield 0.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            drawCoodinates(canvas);
        } catch (Exception ex) {

        }
    }

    private void drawCoodinates(Canvas canvas) {
        try {
            canvas.save();
            // Integer division, e.g. m_iWidth 800 gives 100, so 0.1 draws at x 95 and 0.8 at x
            // 795; 805 also gives 100, dropping the remainder.
            int iPostionUnit = m_iWidth / 8;
            int iStartFirstUnit = 0;
            int iStartSecondUnit = iPostionUnit;
            int iStartThirdUnit = iPostionUnit * 2;
            int iStartForthUnit = iPostionUnit * 3;
            int iStartHifthUnit = iPostionUnit * 4;
            int iStartSixthUnit = iPostionUnit * 5;
            int iStartSeventhUnit = iPostionUnit * 6;
            int iStartEigthUnit = iPostionUnit * 7;
            int iStartNineUnit = iPostionUnit * 8;
            // Baseline y for the tick labels; the information line is drawn 20 pixels lower, at
            // 35.
            int iTextPostionY = 15;

            if (deviceType == HomePageActivity.DeviceType.Tablet) {
                // 0.0 starts at x 0 with no m_iBackSpace shift, so it is not pushed past the left
                // edge.
                canvas.drawText("0.0", (float) -0.0, iTextPostionY, mPaint);
                canvas.drawText("0.1", (float) iStartSecondUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.2", (float) iStartThirdUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.3", (float) iStartForthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.4", (float) iStartHifthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.5", (float) iStartSixthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.6", (float) iStartSeventhUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.7", (float) iStartEigthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.8", (float) iStartNineUnit - m_iBackSpace, iTextPostionY, mPaint);

                // Both RGB model lines start at x 0 and use informationPaint, so only the
                // illuminant position differs between the branches.
                canvas.drawText("RGB Model = " + rgbModel, iStartFirstUnit, iTextPostionY + 20, informationPaint);
                // On tablets the illuminant text starts at the 0.6 tick, 6 steps in (x 595 for
                // width 800).
                canvas.drawText("illuminant = " + destination, (float) iStartSeventhUnit - m_iBackSpace, iTextPostionY + 20, informationPaint);
            } else {
                canvas.drawText("0.0", (float) -0.0, iTextPostionY, mPaint);
                canvas.drawText("0.1", (float) iStartSecondUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.2", (float) iStartThirdUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.3", (float) iStartForthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.4", (float) iStartHifthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.5", (float) iStartSixthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.6", (float) iStartSeventhUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.7", (float) iStartEigthUnit - m_iBackSpace, iTextPostionY, mPaint);
                canvas.drawText("0.8", (float) iStartNineUnit - m_iBackSpace, iTextPostionY, mPaint);

                canvas.drawText("RGB Model = " + rgbModel, iStartFirstUnit, iTextPostionY+20, informationPaint);
                // On other devices it starts at the 0.8 tick, 8 steps in (x 795 for width 800).
                canvas.drawText("illuminant = " + destination, (float) iStartNineUnit - m_iBackSpace, iTextPostionY + 20, informationPaint);
            }
            canvas.restore();
        } catch (Exception ex) {

        }
    }
}
