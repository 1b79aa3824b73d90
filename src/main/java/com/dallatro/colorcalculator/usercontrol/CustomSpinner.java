/*
 * Spinner subclass with just the (Context, AttributeSet) constructor that layout inflation calls.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

/**
 * Spinner used in the layouts.
 */
public class CustomSpinner extends Spinner {

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
