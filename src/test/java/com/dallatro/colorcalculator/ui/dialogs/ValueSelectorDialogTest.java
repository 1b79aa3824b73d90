/*
 * Checks ValueSelectorDialog's arrow steps by building it directly with a listener that does
 * nothing. It reads the number shown in txtValue after each press, and also opens it from the
 * Custom spectrum screen under a German locale. The JVM default locale is saved when each test
 * instance is made and restored after each test, because Locale.setDefault is global and would
 * otherwise change number formatting in later tests.
 */
package com.dallatro.colorcalculator.ui.dialogs;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The up and down step dialog: in integer and decimal mode, and as the Custom spectrum screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class ValueSelectorDialogTest {

    private final Locale locale = Locale.getDefault();
    private HomePageActivity activity;

    @Before
    public void start() {
        activity = ScreenDriver.start();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private ValueSelectorDialog dialog() {
        // The listener callbacks are empty because these tests read only the dialog's own text.
        return new ValueSelectorDialog(activity, R.style.DialogStyle).setThemeColor(activity.getThemeColor())
                .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                    public void onValueChanged(int valueI) { }
                    public void onValueChanged(Double valueF) { }
                    public void onIncrease() { }
                    public void onDecrease() { }
                });
    }

    /** Presses the up or down arrow and returns the value the dialog then shows. */
    private static String press(Dialog dialog, int arrowId) {
        dialog.findViewById(arrowId).performClick();
        return ((TextView) dialog.findViewById(R.id.txtValue)).getText().toString();
    }

    @Test
    public void integerModeShowsItsStartingValue() {
        // Given 5 as its first argument, the dialog shows 5, and one step up shows 6.
        ValueSelectorDialog dialog = dialog().setValueI(5, 10, 0);
        dialog.show();
        assertEquals("5", ((TextView) dialog.findViewById(R.id.txtValue)).getText().toString());
        assertEquals("6", press(dialog, R.id.btnUp));
    }

    @Test
    public void decimalStepsReachBothBounds() {
        // Starting at 0.2, one step up shows exactly "0.3" and one down shows "0.2" again. The
        // values are compared as text, so any floating-point remainder left by the step would fail
        // the check.
        ValueSelectorDialog dialog = dialog().setValueF(0.2, 1, 0.3, 0.2);
        dialog.show();
        assertEquals("0.3", press(dialog, R.id.btnUp));
        assertEquals("0.2", press(dialog, R.id.btnDown));
    }

    @Test
    @Config(qualifiers = "de")
    public void customSpectrumRangeStepsInACommaLocale() {
        // The qualifier sets German resources and setDefault sets German number formatting, where
        // the decimal separator is a comma. The dialog is still expected to show "341.0" with a
        // dot.
        Locale.setDefault(Locale.GERMANY);
        // Entry 1 is the Custom spectrum screen. One step up turns its range into 341, which the
        // field shows without decimals, and one step down gives 340.0.
        TextView range = ScreenDriver.openMenuItem(activity, 1).getView().findViewById(R.id.txtRangeSeekValue);
        range.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("341.0", press(dialog, R.id.btnUp));
        assertEquals("341", range.getText().toString());
        assertEquals("340.0", press(dialog, R.id.btnDown));
    }
}
