/*
 * Checks the home screen, its side menu and what each menu entry opens. Each test starts a fresh
 * HomePageActivity in @Before. openMenuItem taps the menu icon, asserts that the menu opened, taps
 * the entry whose view id equals the index, runs queued main-thread work and asserts that the menu
 * closed. The helpers read the action-bar title and its background colour, so one screen's checks
 * cover the fragment shown, the title and the colour together.
 */
package com.dallatro.colorcalculator.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;
import com.dallatro.colorcalculator.ui.fragments.CIESpectralFragment;
import com.dallatro.colorcalculator.ui.fragments.ColorTemperatureFragment;
import com.dallatro.colorcalculator.ui.fragments.ConversionFragment;
import com.dallatro.colorcalculator.ui.fragments.CustomSpectrumFragment;
import com.dallatro.colorcalculator.ui.fragments.DeltaECalculatorFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The home screen, its side menu and the menu's pages. */
@RunWith(RobolectricTestRunner.class)
public class HomePageActivityTest {

    private HomePageActivity activity;

    @Before
    public void start() {
        activity = ScreenDriver.start();
    }

    private void openMenuItem(int index) {
        ScreenDriver.openMenuItem(activity, index);
    }

    private String title() {
        return ((TextView) activity.findViewById(R.id.txtActionBarTitle)).getText().toString();
    }

    private int actionBarColour() {
        // The cast assumes the background of mainLayout is a plain ColorDrawable; any other
        // drawable makes it throw.
        return ((ColorDrawable) activity.findViewById(R.id.mainLayout).getBackground()).getColor();
    }

    @Test
    public void startsOnTheConversionScreen() {
        assertEquals(activity.getString(R.string.strConversion), title());
        assertEquals(ContextCompat.getColor(activity, R.color.yellow), actionBarColour());
        // The first screen is expected under the tag "0" as well as in the container.
        assertTrue(activity.getFragmentManager().findFragmentByTag("0") instanceof ConversionFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.colorSpaceRecycler).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txtCalculate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.colorMath).getVisibility());
    }

    @Test
    public void sideMenuOpensEachScreen() {
        activity.findViewById(R.id.imgMenu).performClick();
        // Menu entries use their index as view id, and the parent of entry 0 holds eight of them.
        // Indexes 0 to 4 open screens, 5 the calculation web page, 6 help and 7 about.
        assertEquals(8, ((ViewGroup) ScreenDriver.menu(activity).findViewById(0).getParent()).getChildCount());
        // With the menu open, back must close it rather than raise the exit dialog.
        activity.onBackPressed();
        assertFalse(ScreenDriver.menu(activity).isOpened());

        Class<?>[] screens = {ConversionFragment.class, CustomSpectrumFragment.class, CIESpectralFragment.class,
                ColorTemperatureFragment.class, DeltaECalculatorFragment.class};
        int[] titles = {R.string.strConversion, R.string.strCustomSpectrum, R.string.strSpectralDisplay,
                R.string.strCCTCaption, R.string.strColorDiffrence};
        int[] colours = {R.color.yellow, R.color.blue, R.color.orange, R.color.green, R.color.red};
        // Running from 4 down to 0 makes every step change screens, since the activity starts on
        // entry 0, and the last step proves the first screen can be reopened.
        for (int i = 4; i >= 0; i--) {
            openMenuItem(i);
            assertTrue(screens[i].isInstance(activity.getFragmentManager().findFragmentById(R.id.fragmentContainer)));
            assertEquals(activity.getString(titles[i]), title());
            assertEquals(ContextCompat.getColor(activity, colours[i]), actionBarColour());
        }
    }

    @Test
    public void calculationPageLoadsInTheWebView() throws Exception {
        // Entry 5 shows the colorMath WebView instead of a fragment.
        openMenuItem(5);
        WebView webView = activity.findViewById(R.id.colorMath);
        assertEquals(View.VISIBLE, webView.getVisibility());
        assertEquals(activity.getString(R.string.strMathTitle), title());
        assertEquals("file:///android_asset/calculator/index.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset checks that the loaded URL points at a file packaged with the app; a
        // missing file makes open throw.
        assertNotNull(activity.getAssets().open("calculator/index.html"));
    }

    @Test
    public void helpOverviewOpensAndItsBackArrowClosesIt() {
        openMenuItem(6);
        Dialog help = ShadowDialog.getLatestDialog();
        assertTrue(help.isShowing());
        help.findViewById(R.id.imgBack).performClick();
        assertFalse(help.isShowing());
    }

    @Test
    public void aboutShowsTheVersion() {
        openMenuItem(7);
        AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(about.isShowing());
        // The about dialog fills the version "1.0" into the strVersionCaption format.
        assertEquals(String.format(activity.getString(R.string.strVersionCaption), "1.0"),
                ((TextView) about.findViewById(R.id.txtVersionValue)).getText().toString());
    }

    @Test
    public void backOnTheInputPanelAsksWhetherToExit() {
        // Back with no menu open asks before exiting. No dismisses the dialog and keeps the
        // activity, while Yes finishes it.
        activity.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        exit.findViewById(R.id.txtNo).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        // The second back raises a new dialog, so the latest one is fetched again rather than
        // reusing exit.
        activity.onBackPressed();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txtYes).performClick();
        assertTrue(activity.isFinishing());
    }
}
