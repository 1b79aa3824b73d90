/*
 * Callback the adapter invokes with a row position when an edit icon is tapped.
 */
package com.dallatro.colorcalculator.adapter;

public interface ColorDetailsListeners {
    void updateColorInfo(int position);
}
