/*
 * A SeekBar whose integer progress stands for a decimal value between fromValue and toValue.
 * setValue stores the range and digit count, sets the max to the range width times
 * 10^fractionUpto, resets progress and builds the formatter. getFloatValue and getIntValue turn
 * progress back into a value by dividing it by that scale and adding fromValue. setValue must run
 * before getFloatValue, since the formatter is created only there.
 */
package com.dallatro.colorcalculator.customcontrol;

import android.content.Context;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.SeekBar;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class FloatingSeekbar extends SeekBar {
    public int fromValue, toValue;
    public int fractionUpto;

    private Context mContext;
    private DecimalFormat df;
    private int initialProgress = 0;

    private static final String TAG = "FloatingSeekbar";

    private FloatingSeekbar(Context context) {
        super(context);
        init(context, null);
    }

    public FloatingSeekbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private FloatingSeekbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);

    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private FloatingSeekbar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
    }

    /**
     * For example, fromValue 0, fractionUpto 2 and progress 150 give 1.5, which the "#.##"
     * formatter writes as "1.5" before it is parsed back to a double.
     */
    public double getFloatValue() {

        return Double.parseDouble(this.df.format((fromValue + this.getFractionFromProgress())));

    }

    public void increaseValue() {
        incrementProgressBy(1);
    }

    /**
     * The cast truncates toward zero, so fromValue -1 with an offset of 0.5 gives 0, not -1.
     */
    public int getIntValue() {
        return (int) (fromValue + this.getFractionFromProgress());
    }


    // Converts the integer progress back into the offset from fromValue, scaled by the fraction digits
    private double getFractionFromProgress() {
        if (this.fractionUpto != 0) {

            int progress = getProgress();
            if (progress == 0)
                return 0.0;


            return (float) progress / Math.pow(10, this.fractionUpto);

        } else {
            // With no fraction digits, each progress step is one whole unit of offset.
            return (float) getProgress();
        }

    }

    public void setValue(int fromValue, int toValue, int fractionUpto) {

        this.fromValue = fromValue;
        this.toValue = toValue;
        this.fractionUpto = fractionUpto;

        if (fractionUpto > 0) {
            int absMax;
            if (fromValue < 0) {
                // For example, fromValue -2, toValue 3 and fractionUpto 1 give (3 + 2) * 10 = 50
                // steps.
                absMax = (int) ((toValue - fromValue) * Math.pow(10, fractionUpto));
            } else {
                absMax = (int) ((Math.abs(toValue) - Math.abs(fromValue)) * Math.pow(10, fractionUpto));
            }
            try {
                setMax(absMax);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            if (fromValue == 0)
                setMax(toValue);
            else
                setMax(toValue - fromValue);
        }
        // initialProgress stays 0, so each call puts the thumb back at fromValue.
        setProgress(initialProgress);
        setDecimalFormat();
    }

    private void setDecimalFormat() {

        // Each added '#' allows one more fraction digit, and trailing zeros are dropped.
        String pattern = "#.";
        for (int i = 0; i < this.fractionUpto; i++) {
            pattern += "#";
        }
        // Fixed symbols so the formatted text can always be parsed back with Double.parseDouble
        this.df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));

    }

    /**
     * defaultColor is a color resource id, resolved through the stored context and applied to both
     * the track and the thumb.
     */
    public void setThemeColor(int defaultColor) {
        getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, defaultColor), android.graphics.PorterDuff.Mode.SRC_IN);
        getThumb().setColorFilter(ContextCompat.getColor(mContext, defaultColor), android.graphics.PorterDuff.Mode.SRC_IN);

    }

    public void setProgressToMax() {
        // At max, the value shown equals toValue.
        setProgress(getMax());

    }
}
