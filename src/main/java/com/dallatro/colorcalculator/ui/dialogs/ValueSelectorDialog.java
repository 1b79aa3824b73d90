/*
 * Shows a small dialog whose up and down buttons step a number one unit at a time, in either
 * integer mode or decimal mode, and reports each accepted step to a ValueSelectorI listener. The
 * caller configures it through the chained setters before show(): the theme color, one of
 * setValueI or setValueF, and the listener. onCreate reads those fields when it builds the view,
 * and the click handlers read them on every press. A step that would leave the inclusive range is
 * ignored, and no callback fires for it.
 */
package com.dallatro.colorcalculator.ui.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class ValueSelectorDialog extends Dialog {

    private Context mContext;
    /**
     * Decimal-mode state; only setValueF fills this, minF and maxF.
     */
    private Double valueF;
    private int valueI;
    private ImageView btnUp, btnDown;
    private TextView txtValue;
    private int maxI, minI;
    private Double minF, maxF;
    private DecimalFormat df;
    private ValueSelectorI valueSelectorI;
    /**
     * Chooses which set of value fields the buttons act on; setValueI clears it and setValueF sets
     * it, so whichever of the two is called last wins.
     */
    private boolean isFloat = true;
    /**
     * Number of fraction digits in decimal mode; it fixes both the step size of 10^-n and the
     * rounding pattern built in setValueF.
     */
    private int fractionUpto = 1;
    private int themeColor;

    public ValueSelectorDialog(@NonNull Context context) {
        super(context);
        // The field holds the application context rather than the caller's, and it is used only to
        // resolve the theme color.
        mContext = context.getApplicationContext();
    }

    public ValueSelectorDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        mContext = context.getApplicationContext();
    }


    /**
     * Host callbacks: an accepted up press calls onIncrease and an accepted down press calls
     * onDecrease, and neither carries the new value.
     */
    public interface ValueSelectorI
    {
        public void onValueChanged(int valueI);
        public void onValueChanged(Double valueF);
        public void onIncrease();
        public void onDecrease();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.value_selector);
        btnUp = (ImageView) findViewById(R.id.btnUp);
        btnDown = (ImageView) findViewById(R.id.btnDown);
        txtValue = (TextView) findViewById(R.id.txtValue);

        // themeColor is passed to ContextCompat.getColor as a color resource id, so setThemeColor
        // must receive a valid one before show().
        btnUp.setColorFilter(ContextCompat.getColor(mContext, themeColor), PorterDuff.Mode.SRC_ATOP);
        btnDown.setColorFilter(ContextCompat.getColor(mContext, themeColor), PorterDuff.Mode.SRC_ATOP);

        txtValue.setText(isFloat ? String.valueOf(valueF) : String.valueOf(valueI));

        btnUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFloat) {
                    // The step is 1/10^fractionUpto, so fractionUpto 2 gives 0.01; a fractionUpto
                    // of 0 gives a step of 1.
                    double increment = (float)1/(fractionUpto == 0 ? 1 : (float) Math.pow(10, fractionUpto));
                    // The candidate is rounded as the shown value is, so 0.9 + 0.1 reaches a max of 1.0.
                    double calValue = Double.parseDouble(df.format(valueF + increment));
                    // Both bounds are inclusive: with minF 0, maxF 1 and a current value of 1.0,
                    // the candidate 1.01 fails and the press does nothing.
                    if (calValue >= minF && calValue <= maxF) {
                        valueF += increment;
                        // Rounds again through the "#." pattern to drop binary drift, so 0.1 +
                        // 0.01 shows as 0.11 instead of 0.11000000000000001.
                        valueF = Double.parseDouble(df.format(valueF));
                        // BigDecimal.valueOf prints small values in plain notation, where
                        // Double.toString would switch to an exponent such as 1.0E-4.
                        txtValue.setText(String.valueOf(BigDecimal.valueOf(valueF)));
                        // valueSelectorI is called without a check, so it must be set before the
                        // first accepted press.
                        valueSelectorI.onIncrease();
                    }
                } else {
                    int increment = 1;
                    int calcValue = valueI + increment;
                    // Integer mode steps by exactly 1 and stays inside the inclusive range from
                    // minI to maxI.
                    if (calcValue >= minI && calcValue <= maxI) {
                        valueI = calcValue;
                        txtValue.setText(String.valueOf(valueI));
                        valueSelectorI.onIncrease();
                    }

                }
            }
        });
        btnDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isFloat) {
                    // step size rounded to the configured number of fraction digits
                    double decrement = fractionUpto == 0 ? 1 : Double.valueOf(df.format(1 / Math.pow(10, fractionUpto)));
                    double calValue = Double.parseDouble(df.format(valueF - decrement));
                    if (calValue >= minF && calValue <= maxF) {
                        valueF = calValue;
                        valueF = Double.parseDouble(df.format(valueF));
                        txtValue.setText(String.valueOf(BigDecimal.valueOf(valueF)));
                        valueSelectorI.onDecrease();
                    }
                } else {
                    int decrement = 1;
                    int calcValue = valueI - decrement;
                    if (calcValue >= minI && calcValue <= maxI) {
                        valueSelectorI.onDecrease();
                        valueI = calcValue;
                        txtValue.setText(String.valueOf(valueI));
                    }
                }
            }
        });
    }

    public ValueSelectorDialog setThemeColor(int themeColor) {
        this.themeColor = themeColor;
        return this;
    }

    /**
     * Switches to integer mode; the arguments come in the order value, max, min.
     */
    public ValueSelectorDialog setValueI(int valueI, int maxI, int minI) {
        this.valueI = valueI;
        this.minI = minI;
        this.maxI = maxI;
        this.isFloat = false;
        return this;
    }

    /**
     * Switches to decimal mode and builds the rounding format, so fractionUpto 3 gives the pattern
     * "#.###"; the arguments come in the order value, digits, max, min.
     */
    public ValueSelectorDialog setValueF(double valueF, int fractionUpto, double maxF, double minF) {
        isFloat = true;
        this.valueF = valueF;
        this.minF = minF;
        this.maxF = maxF;
        this.fractionUpto = fractionUpto;
        String pattern = "#.";
        for (int i = 0; i < this.fractionUpto; i++) {
            pattern = pattern.concat("#");
        }
        df = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        return this;
    }

    public ValueSelectorDialog setValueSelectorI(ValueSelectorI valueSelectorI) {
        this.valueSelectorI = valueSelectorI;
        return this;
    }
}
