/*
 * Custom view that draws a bitmap, outlines the gamut triangle of an RGB model whose primaries are
 * read by reflection, and marks one xy chromaticity point. Chromaticity maps linearly to pixels: x
 * from 0 to 0.80 spans the bitmap width, y from 0 to 0.90 spans its height upward, and both are
 * offset by 3 pixels. A tap converts its position back to xy and sets mFlag. The next onDraw draws
 * the marker only where it overlaps the triangle and, while the flag is set, reports the point
 * once to the owning fragment.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.Region;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.dallatro.colorcalculator.ui.fragments.ColorTemperatureFragment;
import com.dallatro.colorcalculator.ui.fragments.ConversionFragment;
import com.dallatro.colorcalculator.ui.fragments.CustomSpectrumFragment;

import java.lang.reflect.InvocationTargetException;

public class BitMapView extends View
{

    /**
     * Set by a tap and cleared by onDraw after the point has been reported, so each tap produces
     * at most one report.
     */
    public  boolean mFlag = false;
    public  boolean cfFlag =false;
    public  boolean csfFlag = false;
    public boolean cctFlag = false;

    float redStartX;
    float redStartY;

    float greenStartX;
    float greenStartY;

    float blueStartX;
    float blueStartY;

    /**
     * Used to draw both the bitmap and the triangle outline.
     */
    Paint mNewPaint = new Paint();

    public static final float LEFT =0.0f;
    public static final float RIGHT =1.0f;
    public static final float TOP= 0.0f;
    public static final float BOTTOM= 1.0f;

    Path path1;
    Path path2;

    Bitmap mBitmap =null;

    Paint m_paintDrawCicle = new Paint();
    int m_iState = 1;
    int m_iR =0 ;
    int m_iG =0 ;
    int m_iB =0 ;

    public boolean m_bDrawRectangle = false;

    float m_imageX;
    float m_imageY;

    /**
     * Current point in chromaticity coordinates. The marker position is always computed from
     * these, not from m_imageX and m_imageY.
     */
    float mXYYx;
    float mXYYy;

    Fragment objFragment;

    Paint mPaint;
    Paint mPointPaint;

    /**
     * Only zeroes the primaries; no bitmap, fragment or paints are set up.
     */
    private BitMapView(Context context)
    {
        super(context);
        redStartX=0f;
        redStartY=0f;
        greenStartX =0f;
        greenStartY = 0f;
        blueStartX = 0f;
        blueStartY = 0f;
    }

    public BitMapView(Context context,Bitmap btmap,float mXYYx,float mXYYy,String modelName,Fragment fragment,boolean opaque)
    {
        super(context);
        cctFlag = true;
        mBitmap=btmap;
        this.mXYYx = mXYYx;
        this.mXYYy = mXYYy;

        redStartX=0f;
        redStartY=0f;
        greenStartX =0f;
        greenStartY = 0f;
        blueStartX = 0f;
        blueStartY = 0f;

        objFragment = fragment;


        m_paintDrawCicle.setStyle(Paint.Style.STROKE);

        mNewPaint.setStrokeWidth(2);
        mNewPaint.setColor(0xFF097286);
	   	mNewPaint.setStyle(Paint.Style.STROKE);
		mNewPaint.setAntiAlias(true);

        mPaint = new Paint();
        mPaint.setStrokeWidth(2);
        mPaint.setColor(0xFF097286);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);


        mPointPaint = new Paint();
        mPointPaint.setColor(Color.BLACK);
        mPointPaint.setStrokeWidth(3);
        mPointPaint.setStyle(Paint.Style.FILL_AND_STROKE);



        if(opaque)
        {
            mPaint.setAlpha(255);
        }
        else
        {
            mPaint.setAlpha(0);
        }

        // The six getters must take no arguments and return Float. If the class or a getter is
        // missing, the exception is printed and any primaries not yet read stay at 0, which
        // collapses the triangle.
        try {
            // load the RGB model by name and read its primaries
            Object obj =  Class.forName("com.lansatec.colorcalculator.rgbmodel." + modelName).newInstance();
            Class[] args = new Class[0];
            Object[] argsValue = new Object[0];
            redStartX = (Float) obj.getClass().getMethod("getRED_START_X",args).invoke(obj,argsValue);
            redStartY = (Float) obj.getClass().getMethod("getRED_START_Y",args).invoke(obj,argsValue);

            greenStartX =(Float) obj.getClass().getMethod("getGREEN_START_X",args).invoke(obj,argsValue);
            greenStartY = (Float) obj.getClass().getMethod("getGREEN_START_Y",args).invoke(obj,argsValue);

            blueStartX =(Float) obj.getClass().getMethod("getBLUE_START_X",args).invoke(obj,argsValue);
            blueStartY = (Float) obj.getClass().getMethod("getBLUE_START_Y",args).invoke(obj,argsValue);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the offered sizes whatever the measure mode, so the view fills exactly the bounds
        // its parent passes.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int  heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {

        drawBitmap(canvas);

        // The triangle is rebuilt on every draw from the primaries, running blue to red to green
        // and back.
        path1 = new Path();

        path1.moveTo( getPlotXCoOrdinate(blueStartX),getPlotYCoOrdinate(blueStartY));
        path1.lineTo(getPlotXCoOrdinate( redStartX),getPlotYCoOrdinate( redStartY));
        path1.lineTo(getPlotXCoOrdinate(greenStartX),getPlotYCoOrdinate(greenStartY));
        path1.lineTo( getPlotXCoOrdinate(blueStartX), getPlotYCoOrdinate(blueStartY));
        path1.close();

        canvas.drawPath(path1, mNewPaint);


        path2 = new Path();
        path2.addCircle(getM_imageX(), getM_imageY(), 5, Path.Direction.CW);

        // Both shapes become regions clipped to the bitmap bounds. op INTERSECT returns true
        // whenever the radius-5 marker circle overlaps the triangle, so a marker lying partly over
        // an edge still counts.
        Region rgn1 = new Region(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
        Region rgnPath = new Region();
        rgnPath.setPath(path1,rgn1);

        Region rgnPath2 = new Region();
        rgnPath2.setPath(path2, rgn1);

        // draw the point only when it lies inside the gamut triangle
        if (!rgnPath.quickReject(rgnPath2)) {
        if (rgnPath.op(rgnPath2, Region.Op.INTERSECT))
        {
            // The radial gradient fades the marker from black at its centre to transparent at
            // radius 5.
            mPointPaint.setShader(new RadialGradient(getM_imageX(), getM_imageY(), 5, Color.BLACK, Color.TRANSPARENT, Shader.TileMode.MIRROR));
            canvas.drawCircle(getM_imageX(), getM_imageY(), 5, mPointPaint);
            if (mFlag) {

                // These are exact class checks, so a subclass of one of these fragments gets no
                // callback.
                if (objFragment.getClass() == ConversionFragment.class) {

                    ((ConversionFragment) objFragment).setValuesOfCoOrdinate(getmXYYx(), getmXYYy());
                }

                if (objFragment.getClass() == CustomSpectrumFragment.class) {
                    ((CustomSpectrumFragment) objFragment).setValuesOfCoOrdinate(getmXYYx(), getmXYYy());
                }
                if (objFragment.getClass() == ColorTemperatureFragment.class) {
                    ((ColorTemperatureFragment) objFragment).setValuesOfCoOrdinate(getmXYYx(), getmXYYy());
                }
                mFlag = false;
            }
        }
        }
    }

    /**
     * A tap picks the point under it (the inverse of getPlotXCoOrdinate / getPlotYCoOrdinate);
     * onDraw hands it to the fragment when it lies inside the gamut.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Worked example with an 800×900 bitmap: a tap at (397, 447) gives x = 400 × 0.80 /
            // 800 = 0.40 and y = (900 − 3 − 447) × 0.90 / 900 = 0.45. getPlotXCoOrdinate and
            // getPlotYCoOrdinate map 0.40, 0.45 back to 397, 447.
            mXYYx = (event.getX() + 3.0f) * 0.80f / mBitmap.getWidth();
            mXYYy = (mBitmap.getHeight() - 3.0f - event.getY()) * 0.90f / mBitmap.getHeight();
            mFlag = true;
            invalidate();
        }
        // Returning true for every action, ACTION_DOWN included, is what lets the view receive the
        // later ACTION_UP.
        return true;
    }

    private  void drawBitmap(Canvas canvas)
    {
        try
        {
            // Any exception thrown while drawing the bitmap is swallowed, so onDraw still goes on
            // to draw the triangle.
            canvas.drawBitmap(mBitmap, 0, 0, mNewPaint);
        }
        catch(Exception bme)
        {

        }
    }

    public Bitmap getBitmap()
    {
        return mBitmap;
    }

    public float getM_imageX()
    {
          // Same mapping as getPlotXCoOrdinate applied to mXYYx: x / 0.80 × width − 3.
          return  ((float) ((mXYYx*100)/0.80))*(mBitmap.getWidth()/100.0f)-3.0f;
    }

    public void setM_imageX(float m_imageX) {
        this.m_imageX = m_imageX;
    }

    public float getM_imageY() {
        // Screen y grows downward, so y / 0.90 of the height is subtracted from the bottom edge,
        // then 3 more pixels.
        return  (float) ((mBitmap.getHeight()) - ((mXYYy*100)/0.90)*(mBitmap.getHeight()/100.0f)-3.0f);
    }

    public void setM_imageY(float m_imageY) {
        this.m_imageY = m_imageY;
    }

    public float getPlotXCoOrdinate(float x)
    {
        return  ((float) ((x*100)/0.80))*(mBitmap.getWidth()/100.0f)-3.0f;
    }

    public float getPlotYCoOrdinate(float y)
    {
        return   (float) ((mBitmap.getHeight()) - ((y*100)/0.90)*(mBitmap.getHeight()/100.0f)-3.0f);
    }

    public float getmXYYx() {
        return mXYYx;
    }

    public void setmXYYx(float mXYYx) {
        this.mXYYx = mXYYx;
    }

    public float getmXYYy() {
        return mXYYy;
    }

    public void setmXYYy(float mXYYy) {
        this.mXYYy = mXYYy;
    }
    /**
     * Moves the marker to a computed point and redraws without setting mFlag, so the fragment is
     * not called back.
     */
    public void drawCircleAftercalculate(float x,float y) {
        this.mXYYx = x;
        this.mXYYy = y;
        invalidate();
    }
}
