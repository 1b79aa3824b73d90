/*
 * Drives the custom spectrum screen under Robolectric with native graphics. Before each test the
 * home activity is started through ScreenDriver and external storage writing is granted; tests
 * then open menu item 1, pick a sample sheet in the chooser dialog, and compare the shown X, Y, Z
 * and result cards with values rebuilt from the library's observer and daylight tables. Sheet
 * reads finish off the main thread, so awaitWorker and awaitReads sleep and idle the main looper
 * until a visible change appears or the fragment's nested-class threads are gone. Other tests
 * cover restricted and full mode, error toasts, the chromaticity popup and the chooser's saved
 * start folder.
 */
package com.dallatro.colorcalculator.ui.fragments;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.lansatec.colorcalculator.conversations.ConvertFromXYZ;
import com.lansatec.colorcalculator.conversations.ConvertToXYZ;
import com.lansatec.colorcalculator.spectrum.ConstantForNM;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.time.Duration;
import java.util.Map;

/** The custom spectrum screen (menu 1): a sample sheet read into X, Y, Z and converted. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomSpectrumFragmentTest {

    /**
     * Started fresh for each test; tests that need full mode set its applicationFlag to
     * demoApplicationValue before choosing a sheet.
     */
    private HomePageActivity activity;
    /**
     * Set only by openCustomSpectrum; every view helper dereferences it, so that must run first.
     */
    private CustomSpectrumFragment fragment;
    /**
     * The chooser is expected to open here in restricted mode with the sample sheets copied in,
     * and one test writes a text file into it.
     */
    private File excelFolder;

    @Before
    public void start() {
        activity = ScreenDriver.start();
        // Granted after the activity starts but before the custom spectrum screen opens, since
        // these tests expect files to be listed and written on external storage.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        excelFolder = new File(Environment.getExternalStorageDirectory(), "ColorCalculator/Excel");
    }

    private void openCustomSpectrum() {
        // The cast fails if ScreenDriver returns some other fragment for this menu position.
        fragment = (CustomSpectrumFragment) ScreenDriver.openMenuItem(activity, 1);
    }

    private String text(int id) {
        // Throws NullPointerException if openCustomSpectrum has not run, because fragment is still
        // null.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    private float value(int id) {
        // Before any read X, Y and Z show "0", which parses to 0.0; non-numeric text throws
        // NumberFormatException.
        return Float.parseFloat(text(id));
    }

    /**
     * Clicks each laid-out chip whose label equals the number, for example 20 matches "20"; if no
     * chip matches, nothing is clicked and the interval stays as it was.
     */
    private void tapInterval(int nm) {
        RecyclerView chips = fragment.getView().findViewById(R.id.intervalRecycler);
        for (int i = 0; i < chips.getChildCount(); i++) {
            TextView chip = chips.getChildAt(i).findViewById(R.id.txtName);
            if (chip.getText().toString().equals(String.valueOf(nm))) {
                chip.performClick();
            }
        }
    }

    /** Taps the file icon, picks the named file in the chooser and waits for the worker's answer. */
    private void chooseSheet(String name) throws InterruptedException {
        fragment.getView().findViewById(R.id.imgFileSelection).performClick();
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(chooser.isShowing());
        // The chooser's custom area holds the file list as its first child.
        ListView files = (ListView) ((ViewGroup) chooser.findViewById(android.R.id.custom)).getChildAt(0);
        // The last matching entry wins; position stays -1 when the name is not in the list.
        int position = -1;
        for (int i = 0; i < files.getAdapter().getCount(); i++) {
            if (files.getAdapter().getItem(i).equals(name)) {
                position = i;
            }
        }
        // Toasts are cleared and X captured before the click so awaitWorker can tell a new toast
        // or a new X from old ones.
        ShadowToast.reset();
        String x = text(R.id.txtXValue);
        // Passes no view and uses the position as the item id as well.
        files.performItemClick(null, position, position);
        // The chooser is the baseline dialog, so a warning dialog opened instead of a read also
        // ends the wait.
        awaitWorker(x, chooser);
    }

    /** Idles the main looper until X changes, a toast shows or a new dialog opens (10 s at most). */
    private void awaitWorker(String x, Dialog dialogBefore) throws InterruptedException {
        // On timeout the loop just returns, leaving the following assertions to fail.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && text(R.id.txtXValue).equals(x)
                && ShadowToast.shownToastCount() == 0 && ShadowDialog.getLatestDialog() == dialogBefore) {
            // The sleep gives the background read time to run; idling then delivers whatever it
            // posted to the main thread.
            Thread.sleep(10);
            ScreenDriver.idle();
        }
    }

    /** Idles the main looper until no read thread of the screen is left (20 s at most). */
    private void awaitReads() throws InterruptedException {
        // The deadline is twice awaitWorker's, since several overlapping reads may be running.
        long end = System.currentTimeMillis() + 20000;
        for (boolean reading = true; reading && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            ScreenDriver.idle();
            reading = false;
            // Any frame from a class named CustomSpectrumFragment$..., an inner or anonymous
            // class, on any live thread counts as a read still in progress.
            for (StackTraceElement[] stack : Thread.getAllStackTraces().values()) {
                for (StackTraceElement frame : stack) {
                    reading |= frame.getClassName().startsWith(CustomSpectrumFragment.class.getName() + "$");
                }
            }
        }
        // One more idle delivers results posted by the last read just before its thread ended.
        ScreenDriver.idle();
    }

    /**
     * What the fragment's comments state, from the sample (reflectance 0.1 at 340 nm rising evenly
     * to 0.9 at 830 nm, stored to three decimals): X = Σ S·x̄·L / Σ ȳ·L over the sheet's steps with
     * the 2° observer and D65 as the daylight formula at 6500 K, likewise Y and Z.
     */
    private static float[] expectedXyz(int step) {
        // Rebuilding XYZ from the library's tables keeps the expected figures independent of the
        // fragment's own arithmetic.
        ConstantForNM nm = new ConstantForNM();
        Map<String, Float> xBar = nm.getOBSX2();
        Map<String, Float> yBar = nm.getOBSY2();
        Map<String, Float> zBar = nm.getOBSZ2();
        // The first map in the returned list serves as the illuminant power, looked up by the same
        // wavelength string keys.
        Map<String, Float> light = nm.calculationForDSeries(6500).get(0);
        double x = 0, y = 0, z = 0, white = 0;
        // With step 20 the sum stops at 820 nm (840 exceeds 830), giving 25 rows; with step 10 it
        // runs through 830 nm, giving 50 rows.
        for (int w = 340; w <= 830; w += step) {
            String key = String.valueOf(w);
            // Linear reflectance rounded to three decimals, for example 350 nm gives 0.1 +
            // 0.8·10/490 = 0.11633, stored as 0.116.
            double sample = Math.round((0.1 + 0.8 * (w - 340) / 490.0) * 1000) / 1000.0;
            x += sample * xBar.get(key) * light.get(key);
            y += sample * yBar.get(key) * light.get(key);
            z += sample * zBar.get(key) * light.get(key);
            // Normalising by Σ ȳ·L makes a sample of reflectance 1 everywhere give Y = 1.
            white += yBar.get(key) * light.get(key);
        }
        // Narrowed to float for comparison with the parsed text values.
        return new float[]{(float) (x / white), (float) (y / white), (float) (z / white)};
    }

    private void assertXyzShown(float[] expected) {
        // The fragment shows them rounded to four decimals; all are below 1, so none is rescaled.
        assertEquals(expected[0], value(R.id.txtXValue), 1e-4);
        assertEquals(expected[1], value(R.id.txtYValue), 1e-4);
        assertEquals(expected[2], value(R.id.txtZValue), 1e-4);
    }

    /** The result cards by header (XYZ, xyY, ...), after laying out the whole grid. */
    private Map<String, View> resultCards() {
        // Idling first lets the grid lay out all its cards before ScreenDriver collects them.
        ScreenDriver.idle();
        return ScreenDriver.resultCards(fragment.getView().findViewById(R.id.tableLayoutForOutput));
    }

    private static float[] cardValues(View card) {
        // Every card shows its three components in these three text views, in this order.
        int[] ids = {R.id.txtFirstOutputValue, R.id.txtSecondOutputValue, R.id.txtThirdOutputValue};
        float[] values = new float[3];
        for (int i = 0; i < 3; i++) {
            values[i] = Float.parseFloat(((TextView) card.findViewById(ids[i])).getText().toString());
        }
        return values;
    }

    /**
     * Each key both looks up the expected value and labels the failure; keys must follow the
     * card's field order.
     */
    private static void assertCard(Map<String, Float> expected, String[] keys, View card) {
        float[] shown = cardValues(card);
        for (int i = 0; i < 3; i++) {
            assertEquals(keys[i], expected.get(keys[i]), shown[i], 1e-4);
        }
    }

    /**
     * Renders the drawable into a one-pixel ARGB bitmap and reads that pixel, so it works for any
     * drawable type; the class's native graphics mode makes the drawing produce real pixels.
     */
    private static int colourOf(Drawable drawable) {
        Bitmap pixel = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        drawable.setBounds(0, 0, 1, 1);
        drawable.draw(new Canvas(pixel));
        return pixel.getPixel(0, 0);
    }

    private void readTwentyNanometreSampleAndCalculate() throws InterruptedException {
        openCustomSpectrum();
        // 20 nm is chosen before the sheet so the restricted-mode interval check lets the read
        // through.
        tapInterval(20);
        chooseSheet("customSpectrumData20NM340-830.xls");
        fragment.getView().findViewById(R.id.txtCalculate).performClick();
    }

    @Test
    public void restrictedModeReadsTheTwentyNanometreSampleAndCalculateShowsTheGrid() throws Exception {
        // The activity starts restricted; nothing in this test changes applicationFlag.
        assertTrue(activity.isRestrictedMode());
        readTwentyNanometreSampleAndCalculate();
        // The chooser opened on the app's Excel folder, where the three samples were copied.
        assertEquals(excelFolder.getAbsolutePath(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        assertTrue(new File(excelFolder, "customSpectrumData5NM340-830.xls").isFile());
        assertTrue(new File(excelFolder, "customSpectrumData10NM340-830.xls").isFile());
        assertEquals("customSpectrumData20NM340-830.xls", text(R.id.txtFileName));
        // The sheet's 830 nm row lies off the 20 nm grid, so the range is 340–820 nm.
        float[] xyz = expectedXyz(20);
        assertXyzShown(xyz);

        // After calculation the output panel shows and the options panel is hidden.
        assertEquals(View.VISIBLE, fragment.getView().findViewById(R.id.linearForOutput).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.relativeOptions).getVisibility());
        Map<String, View> cards = resultCards();
        // The expected xyY comes from the displayed, already rounded X, Y, Z, so the display
        // rounding does not add to the difference.
        assertCard(new ConvertFromXYZ().convertXYZToxyY(value(R.id.txtXValue), value(R.id.txtYValue), value(R.id.txtZValue)),
                new String[]{"x", "y", "Y"}, cards.get("xyY"));
        assertEquals(xyz[1], cardValues(cards.get("XYZ"))[1], 1e-4);
        // The XYZ card's header is drawn in the app's blue colour resource.
        assertEquals(ContextCompat.getColor(activity, R.color.blue),
                colourOf(cards.get("XYZ").findViewById(R.id.headerFrame).getBackground()));
    }

    @Test
    public void fullModeReadsTheTenNanometreSample() throws Exception {
        openCustomSpectrum();
        // Switched after the screen opens but before the 10 nm sheet is read.
        activity.applicationFlag = activity.demoApplicationValue;
        tapInterval(10);
        chooseSheet("customSpectrumData10NM340-830.xls");
        assertXyzShown(expectedXyz(10));
    }

    @Test
    public void restrictedModeRefusesIntervalsOtherThanTwenty() throws Exception {
        openCustomSpectrum();
        // The screen starts on 5 nm.
        chooseSheet("customSpectrumData5NM340-830.xls");
        // In restricted mode a non-20 nm read raises this dialog instead of filling X, which stays
        // "0".
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(activity.getString(R.string.strRestrictedCustomSpectrumWarning),
                ((TextView) warning.findViewById(R.id.message)).getText().toString());
        assertEquals("0", text(R.id.txtXValue));
    }

    @Test
    public void inputMistakesShowTheirMessages() throws Exception {
        openCustomSpectrum();
        // Calculating before any sheet is read only shows a toast.
        fragment.getView().findViewById(R.id.txtCalculate).performClick();
        assertEquals("Please obtain XYZ first.", ShadowToast.getTextOfLatestToast());

        tapInterval(20);
        // A 10 nm sheet against the selected 20 nm interval is refused with a toast and leaves X
        // at "0".
        chooseSheet("customSpectrumData10NM340-830.xls");
        assertEquals(activity.getString(R.string.strInputIntervalNotMatched), ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(R.id.txtXValue));

        // A tab-separated text file is written so the chooser can list it and the extension check
        // can be exercised.
        try (FileWriter notes = new FileWriter(new File(excelFolder, "notes.txt"))) {
            notes.write("340\t0.1\n");
        }
        chooseSheet("notes.txt");
        assertEquals("Please select .xls file", ShadowToast.getTextOfLatestToast());

        chooseSheet("customSpectrumData20NM340-830.xls");
        assertXyzShown(expectedXyz(20));
        // Moving the start to the end leaves no range.
        ShadowToast.reset();
        SeekBar from = fragment.getView().findViewById(R.id.rangeSeek);
        // Putting the start bar at its maximum triggers a new read over an empty range.
        from.setProgress(from.getMax());
        // The current dialog is the baseline, so the wait ends on the range toast or on X
        // changing.
        awaitWorker(text(R.id.txtXValue), ShadowDialog.getLatestDialog());
        assertEquals(activity.getString(R.string.strCSRangeValidation), ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(R.id.txtXValue));
    }

    @Test
    public void chromaticityPopupRecomputesTheGridFromATypedPointAndLeavesWithTheScreen() throws Exception {
        readTwentyNanometreSampleAndCalculate();
        activity.findViewById(R.id.imgOption).performClick();
        // Advances the main looper clock by 300 ms so delayed work posted by the tap runs before
        // the popup is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View popup = fragment.popUpLayout;
        assertTrue(popup.isAttachedToWindow());
        assertNotNull(fragment.bitmapView);

        ((EditText) popup.findViewById(R.id.edtXYYx)).setText("0.3127");
        ((EditText) popup.findViewById(R.id.edtXYYy)).setText("0.329");
        popup.findViewById(R.id.btnExactxyY).performClick();
        Map<String, View> cards = resultCards();
        // Only x and y are typed, so the expected XYZ uses Y = 0.3333 with them.
        assertCard(new ConvertToXYZ().convertxyYToXYZ(0.3127f, 0.329f, 0.3333f), new String[]{"X", "Y", "Z"}, cards.get("XYZ"));
        float[] xyY = cardValues(cards.get("xyY"));
        assertEquals(0.3127f, xyY[0], 1e-4);
        assertEquals(0.329f, xyY[1], 1e-4);

        // An empty box counts as 0.
        ((EditText) popup.findViewById(R.id.edtXYYx)).setText("");
        popup.findViewById(R.id.btnExactxyY).performClick();
        xyY = cardValues(resultCards().get("xyY"));
        assertEquals(0, xyY[0], 1e-4);
        assertEquals(0.329f, xyY[1], 1e-4);

        // A second tap on the chart button puts a new popup in place of this one.
        activity.findViewById(R.id.imgOption).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(popup.isAttachedToWindow());
        assertTrue(fragment.popUpLayout.isAttachedToWindow());
        // Switching to menu item 0 leaves the screen, and the current popup must be detached with
        // it.
        ScreenDriver.openMenuItem(activity, 0);
        assertFalse(fragment.popUpLayout.isAttachedToWindow());
    }

    @Test
    public void draggingTheRangeBarGivesWhatOneReadGives() throws Exception {
        System.setProperty("jxl.nogc", "true"); // else each sheet read runs a full garbage collection
        openCustomSpectrum();
        activity.applicationFlag = activity.demoApplicationValue;
        // Full mode is needed before reading, since restricted mode refuses the 5 nm sheet.
        chooseSheet("customSpectrumData5NM340-830.xls");
        SeekBar to = fragment.getView().findViewById(R.id.toSeek);
        to.setProgress(486); // 826 nm, read as 340-825 nm
        // Waits for this single read so its X, Y, Z can serve as the reference.
        awaitReads();
        String[] once = {text(R.id.txtXValue), text(R.id.txtYValue), text(R.id.txtZValue)};
        ShadowToast.reset();
        // A hundred quick alternating changes start many overlapping reads; the test requires no
        // toast and final texts equal to the single read's.
        for (int i = 0; i < 100; i++) {
            to.setProgress(487 - i % 2); // 827 and 826 nm: each read takes 340-825 nm
        }
        awaitReads();
        assertEquals(0, ShadowToast.shownToastCount());
        assertArrayEquals(once, new String[]{text(R.id.txtXValue), text(R.id.txtYValue), text(R.id.txtZValue)});
        // Cleared so later reads in the same process go back to the library's default behaviour.
        System.clearProperty("jxl.nogc");
    }

    @Test
    public void chooserStartsInTheFolderSavedInTheAppPreferences() {
        File saved = new File(Environment.getExternalStorageDirectory(), "Spectra");
        // The test needs mkdirs to report that it created the folder.
        assertTrue(saved.mkdirs());
        activity.getSharedPreferences(activity.getString(R.string.str_shared_preferences), Context.MODE_PRIVATE)
                .edit().putString("defaultFilePath", saved.getPath()).commit();
        openCustomSpectrum();
        fragment.getView().findViewById(R.id.imgFileSelection).performClick();
        assertEquals(saved.getAbsolutePath(), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }
}
