/*
 * Opens menu item 4, sets reference and sample L*a*b* through FloatingSeekbar bars, nudges sample
 * L* up one step in its dialog, then calculates. Each shown ΔE (1976, 1994 graphic arts and
 * textiles, 2000, CMC 1:1 and 2:1) is compared with a fixed figure or with ColorDifference on the
 * same inputs, the swatches with the library's RGB keys, and Clear must reset every value to "0"
 * and hide both swatches.
 */
package com.dallatro.colorcalculator.ui.fragments;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;
import com.dallatro.colorcalculator.customcontrol.FloatingSeekbar;
import com.lansatec.colorcalculator.conversations.ColorDifference;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Menu 4: the colour difference of a reference and a sample CIE L*a*b* colour. */
@RunWith(RobolectricTestRunner.class)
public class DeltaECalculatorFragmentTest {

    /**
     * Root view of the fragment opened in the test; helpers read from it.
     */
    private View view;

    private String text(int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private double value(int id) {
        return Double.parseDouble(text(id));
    }

    /** Moves a bar (4 decimals) to the value. */
    private void set(int barId, double value) {
        FloatingSeekbar bar = view.findViewById(barId);
        // Progress counts steps of 0.0001 from bar.fromValue; if fromValue were 0, 60.2574 would
        // become 602574, and rounding keeps floating error such as 602573.9999 from losing a step.
        bar.setProgress((int) Math.round((value - bar.fromValue) * 1e4));
    }

    private int swatch(int id) {
        // The cast fails if the swatch background is not a ColorDrawable.
        return ((ColorDrawable) view.findViewById(id).getBackground()).getColor();
    }

    private static int rgb(Map<String, Float> map, String r, String g, String b) {
        // intValue truncates each float channel toward zero before building the colour.
        return Color.rgb(map.get(r).intValue(), map.get(g).intValue(), map.get(b).intValue());
    }

    @Test
    public void referenceAndSampleGiveEveryDeltaEWithSwatchesAndClearResets() throws Exception {
        view = ScreenDriver.openMenuItem(ScreenDriver.start(), 4).getView();
        // Sharma, Wu and Dalal (2005), CIEDE2000 test pair 25: published ΔE00 1.2644
        set(R.id.seekRefL, 60.2574);
        set(R.id.seekRefa, -34.0099);
        set(R.id.seekRefb, 36.2677);
        set(R.id.seekSampleL, 60.4625);
        set(R.id.seekSamplea, -34.1751);
        set(R.id.seekSampleb, 39.4387);
        // Tapping the sample L* text opens a dialog whose up button raises the value by one step,
        // 60.4625 to 60.4626.
        view.findViewById(R.id.txtSampleL).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnUp).performClick();
        dialog.dismiss();
        assertEquals("60.4626", text(R.id.txtSampleL));
        assertEquals("-34.0099", text(R.id.txtRefa));
        view.findViewById(R.id.txtCalculate).performClick();

        // Uses 60.4626, the value actually shown after the nudge, so library and screen get
        // identical inputs.
        float[] p = {60.2574f, -34.0099f, 36.2677f, 60.4626f, -34.1751f, 39.4387f};
        ColorDifference lib = new ColorDifference();
        Map<String, Float> d76 = lib.deltaE1976(p[0], p[1], p[2], p[3], p[4], p[5]);
        Map<String, Float> d94 = lib.deltaE1994(p[0], p[1], p[2], p[3], p[4], p[5]);
        // Only ΔE2000 is compared with a fixed figure; the other five come from the library with
        // the same six inputs.
        assertEquals(1.2644, value(R.id.txtD2000Value), 1e-4);
        assertEquals(d76.get(lib.KEY_D_1976), value(R.id.txtD1976Value), 1e-6);
        assertEquals(d94.get(lib.KEY_D_1994_GA), value(R.id.txtD1994GAValue), 1e-6);
        assertEquals(d94.get(lib.KEY_D_1994_TXTL), value(R.id.txtD1994TextileValue), 1e-6);
        assertEquals(lib.deltaECMC(p[0], p[1], p[2], p[3], p[4], p[5], 1, 1), value(R.id.txtDCMC_1_1_Value), 1e-5);
        assertEquals(lib.deltaECMC(p[0], p[1], p[2], p[3], p[4], p[5], 2, 1), value(R.id.txtDCMC_2_1_Value), 1e-5);
        assertEquals(View.VISIBLE, view.findViewById(R.id.txtColorReference).getVisibility());
        assertEquals(rgb(d76, lib.Refrence_R_Key, lib.Refrence_G_Key, lib.Refrence_B_Key), swatch(R.id.txtColorReference));
        assertEquals(rgb(d76, lib.Sample_R_Key, lib.Sample_G_Key, lib.Sample_B_Key), swatch(R.id.txtColorSample));

        // Clear must reset all six results to "0" and hide both swatches.
        view.findViewById(R.id.btnClear).performClick();
        for (int id : new int[]{R.id.txtD1976Value, R.id.txtD1994GAValue, R.id.txtD1994TextileValue,
                R.id.txtD2000Value, R.id.txtDCMC_1_1_Value, R.id.txtDCMC_2_1_Value}) {
            assertEquals("0", text(id));
        }
        assertEquals(View.GONE, view.findViewById(R.id.txtColorReference).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.txtColorSample).getVisibility());
    }
}
