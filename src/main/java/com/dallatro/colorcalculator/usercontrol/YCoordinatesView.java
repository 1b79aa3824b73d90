/*
 * Draws the labels of a chart's vertical axis, 0.9 at the top down to 0.0 at the bottom,
 * right-aligned to x 20. The height given at construction is split into nine steps. The label at
 * step k has its baseline at k steps plus m_iBackSpace, except 0.9, which uses a fixed baseline of
 * 10. The device type picks the text size. As in onDraw, an exception thrown while drawing stops
 * the drawing without being reported.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.View;

import com.dallatro.colorcalculator.ui.activity.HomePageActivity;

public class YCoordinatesView extends View {

	Paint mPaint;

	Bitmap mBitmap = null;
	/**
	 * Height in pixels from the constructor; every y position derives from it, not from
	 * getHeight().
	 */
	int m_iHeight = 0;

	/**
	 * Pixels each label's baseline is moved down from its step position.
	 */
	int m_iBackSpace = 5;

	public YCoordinatesView(Context context, int h, HomePageActivity.DeviceType deviceType) {
		super(context);
		m_iHeight = h;

		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setAntiAlias(true);
		// Right alignment makes x 20 the right end of each label, so labels end at the same x.
		mPaint.setTextAlign(Paint.Align.RIGHT);
		if (deviceType ==HomePageActivity.DeviceType.Tablet)
			mPaint.setTextSize(11);
		else
			mPaint.setTextSize(9);
		mPaint.setColor(Color.BLACK);
	}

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
		}
		catch (Exception ex)
		{
			
		}
	}

	private void drawCoodinates(Canvas canvas) {
		try {
			canvas.save();
			// Logs the measured height beside the constructor height on every draw; only m_iHeight
			// affects positions.
			Log.e("drawCoodinates", "getHeight = " + getHeight());
			Log.e("drawCoodinates", "m_iHeight = " + m_iHeight);
			// Integer division, e.g. m_iHeight 900 gives 100: 0.8 at y 105, 0.1 at 805, 0.0 at
			// 905; 908 also gives 100.
			int iPostionUnit = m_iHeight / 9;
			// Fixed baseline for 0.9 rather than 0 plus m_iBackSpace, which keeps the top label's
			// glyphs from rising above y 0.
			int iStartFirstUnit = 10;
			int iStartSecondUnit = iPostionUnit * 1;
			int iStartThirdUnit = iPostionUnit * 2;
			int iStartForthUnit = iPostionUnit * 3;
			int iStartHifthUnit = iPostionUnit * 4;
			int iStartSixthUnit = iPostionUnit * 5;
			int iStartSeventhUnit = iPostionUnit * 6;
			int iStartEigthUnit = iPostionUnit * 7;
			int iStartNineUnit = iPostionUnit * 8;
			int iStartTenUnit = iPostionUnit * 9;
			int iTextPostionX = 20;
            canvas.drawText("0.9", iTextPostionX, (float) iStartFirstUnit, mPaint);
			canvas.drawText("0.8", iTextPostionX, (float) iStartSecondUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.7", iTextPostionX, (float) iStartThirdUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.6", iTextPostionX, (float) iStartForthUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.5", iTextPostionX, (float) iStartHifthUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.4", iTextPostionX, (float) iStartSixthUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.3", iTextPostionX, (float) iStartSeventhUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.2", iTextPostionX, (float) iStartEigthUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.1", iTextPostionX, (float) iStartNineUnit + m_iBackSpace, mPaint);
			canvas.drawText("0.0", iTextPostionX, (float) iStartTenUnit + m_iBackSpace, mPaint);

            canvas.restore();
		}
		catch (Exception ex)
		{
			
		}
	}
}
