/*
 * Builds a dialog from an activity context alone with CustomDialogBuilder and checks that it shows
 * and displays the given title and message.
 */
package com.dallatro.colorcalculator.usercontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The app's dialog builder. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialogBuilderTest {

    @Test
    public void builtFromAContextAloneItShowsTitleAndMessage() {
        // Started through ScreenDriver so the builder gets a real activity context and show() can
        // attach the dialog.
        AlertDialog dialog = new CustomDialogBuilder(ScreenDriver.start()).setTitle("Title").setMessage("Message").show();
        assertTrue(dialog.isShowing());
        assertEquals("Title", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Message", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
    }
}
