/*
 * Checks the CIE spectral display screen, opened from side-menu entry 2 before each test. The
 * chart's series are read from the fragment's private mDataSet field and compared point by point
 * with ConstantForNM's tables. Helpers click chips, tap the chart, open the options popup and plot
 * a daylight D-series from the temperature bar. The tests cover turning curves on and off, the
 * tapped-point note, the D-series export to a workbook and an image, an export that cannot write,
 * the popup across screen changes and when export is refused.
 */
package com.dallatro.colorcalculator.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.lansatec.colorcalculator.data.formater.OutputFormater;
import com.lansatec.colorcalculator.spectrum.ConstantForNM;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jxl.NumberCell;
import jxl.Sheet;
import jxl.Workbook;

/** The CIE spectral display screen (side-menu entry 2): curves, D-series and its export. */
@RunWith(RobolectricTestRunner.class)
public class CIESpectralFragmentTest {

    /**
     * Its tables map wavelength text such as "340" to a value.
     */
    private final ConstantForNM nm = new ConstantForNM();
    private HomePageActivity activity;
    private CIESpectralFragment screen;

    @Before
    public void openScreen() {
        activity = ScreenDriver.start();
        screen = (CIESpectralFragment) ScreenDriver.openMenuItem(activity, 2);
    }

    private XYMultipleSeriesDataset dataset() {
        // The field is read by name through reflection, so renaming it breaks these tests only
        // when they run.
        return ReflectionHelpers.getField(screen, "mDataSet");
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < dataset().getSeriesCount(); i++) {
            titles.add(dataset().getSeriesAt(i).getTitle());
        }
        return titles;
    }

    /** The curve called title is on the chart, one point per 5 nm from 340 to 830 with the table's values. */
    private void assertCurve(int title, Map<String, Float> values) {
        assertCurve(activity.getString(title), values);
    }

    private void assertCurve(String title, Map<String, Float> values) {
        XYSeries series = dataset().getSeriesAt(titles().indexOf(title));
        // 99 points is (830 - 340) / 5 + 1.
        assertEquals(99, series.getItemCount());
        for (int i = 0; i < series.getItemCount(); i++) {
            assertEquals(340 + 5 * i, series.getX(i), 0);
            // Keys are built from the int wavelength, so i = 2 looks up "350". A delta of 0
            // demands exact equality with the table's float.
            assertEquals(values.get(String.valueOf(340 + 5 * i)), series.getY(i), 0);
        }
    }

    private void clickChip(int title) {
        RecyclerView chips = activity.findViewById(R.id.optionsRecycler);
        for (int i = 0; i < chips.getChildCount(); i++) {
            // The cast assumes every chip is a TextView. Only children the RecyclerView has laid
            // out are searched.
            TextView chip = (TextView) chips.getChildAt(i);
            if (chip.getText().toString().equals(activity.getString(title))) {
                chip.performClick();
                // Running queued work lets the chart update before the caller asserts on it.
                ScreenDriver.idle();
                return;
            }
        }
        throw new AssertionError("no chip " + activity.getString(title));
    }

    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, form a single tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        ScreenDriver.idle();
    }

    private void openOptions() {
        activity.findViewById(R.id.txtCalculate).performClick();
        ScreenDriver.idle();
        assertEquals(View.VISIBLE, screen.popUpLayout.getVisibility());
    }

    private TextView temperature() {
        return screen.popUpLayout.findViewById(R.id.txtTemperatureValue);
    }

    /** Sets the bar to kelvin and plots that D-series; returns the temperature it shows. */
    private float plotDSeries(int kelvin) {
        openOptions();
        // Progress is (kelvin - 5000) * 100, so 6500 K sets 150000. This matches 150400 showing
        // "6504.0 K" further down.
        screen.popUpLayout.<SeekBar>findViewById(R.id.seekColorTempSet).setProgress((kelvin - 5000) * 100);
        screen.btnCalculateDSeries.performClick();
        ScreenDriver.idle();
        // Strips the " K" suffix, so "6500.0 K" returns 6500.0. Callers reuse this float's text in
        // the series title.
        return Float.parseFloat(temperature().getText().toString().replace(" K", ""));
    }

    @Test
    public void chipsAndCheckBoxesShowCurvesAndATapShowsTheNearestPoint() {
        // At start only the D65 curve is plotted.
        assertEquals(List.of(activity.getString(R.string.strIlluminantD65)), titles());
        assertCurve(R.string.strIlluminantD65, nm.getIlluminantD65());

        // The chips toggle: turning D50 on and then D65 off leaves only D50.
        clickChip(R.string.strIlluminantD50);
        clickChip(R.string.strIlluminantD65);
        assertEquals(List.of(activity.getString(R.string.strIlluminantD50)), titles());
        assertCurve(R.string.strIlluminantD50, nm.getIlluminantD50());

        openOptions();
        // The first click adds the X10 observer curve and the second removes it again, leaving D50
        // alone.
        screen.chkX10.performClick();
        assertCurve(R.string.strObserverValueX10, nm.getOBSX10());
        screen.chkX10.performClick();
        assertEquals(List.of(activity.getString(R.string.strIlluminantD50)), titles());

        // A tap at the chart's centre must snap to a 5 nm grid point strictly inside the range.
        // The note shows "X = wavelength" and then "Y = " with the D50 value formatted to four
        // places.
        tap(screen.lineChart, screen.lineChart.getWidth() / 2f, screen.lineChart.getHeight() / 2f);
        String[] shown = screen.txtSelectedPointAnnotation.getText().toString().split("\n");
        float wavelength = Float.parseFloat(shown[0].replace("X = ", ""));
        assertTrue(wavelength > 340 && wavelength < 830 && wavelength % 5 == 0);
        float value = nm.getIlluminantD50().get(String.valueOf((int) wavelength));
        assertEquals("Y = " + OutputFormater.formateValue(value, OutputFormater.SCALE_FOUR), shown[1]);
        assertEquals(View.VISIBLE, screen.txtSelectedPointAnnotation.getVisibility());
    }

    @Test
    public void uncheckingABoxRemovesItsOwnCurve() {
        // The D-series title uses the float's text, for example "6500.0".
        float kelvin = plotDSeries(6500);
        String dSeries = activity.getString(R.string.strIlluminantDSeries) + " " + kelvin;
        // Illuminant A is added and then removed between other curves. The expected list shows
        // that this drops no neighbour and keeps the order D65, D-series, Z2.
        screen.chkDSeries.performClick();
        screen.chkIlluminantA.performClick();
        screen.chkZ2.performClick();
        screen.chkIlluminantA.performClick();
        assertEquals(List.of(activity.getString(R.string.strIlluminantD65), dSeries,
                activity.getString(R.string.strObserverValueZ2)), titles());
        // Unchecking the D-series must remove that curve, not the most recently added Z2.
        screen.chkDSeries.performClick();
        assertEquals(List.of(activity.getString(R.string.strIlluminantD65),
                activity.getString(R.string.strObserverValueZ2)), titles());
    }

    @Test
    public void dSeriesFromTheBarAndItsValueDialogDrawsTheDaylightCurve() {
        openOptions();
        // 5000 + 150400 / 100 = 6504.
        screen.popUpLayout.<SeekBar>findViewById(R.id.seekColorTempSet).setProgress(150400);
        assertEquals("6504.0 K", temperature().getText().toString());
        temperature().performClick();
        Dialog valueDialog = ShadowDialog.getLatestDialog();
        // One step up in the value dialog gives 6504.01, and the panel's label follows it.
        valueDialog.findViewById(R.id.btnUp).performClick();
        assertEquals("6504.01", valueDialog.<TextView>findViewById(R.id.txtValue).getText().toString());
        assertEquals("6504.01 K", temperature().getText().toString());

        screen.btnCalculateDSeries.performClick();
        ScreenDriver.idle();
        // Element 0 of calculationForDSeries is the spectral curve. The export test takes the
        // constants from element 1.
        assertCurve(activity.getString(R.string.strIlluminantDSeries) + " 6504.01",
                nm.calculationForDSeries(6504.01f).get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void exportWritesTheDSeriesWorkbookAndTheChartImage() throws Exception {
        // In demo mode the export proceeds. The last test leaves this flag alone and gets the
        // restricted-mode warning instead.
        activity.applicationFlag = activity.demoApplicationValue;
        // Granting the permission up front means no permission request comes between the tap and
        // the export dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        float kelvin = plotDSeries(7500);
        screen.btnExportDSeries.performClick();
        ScreenDriver.idle();
        AlertDialog export = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = export.findViewById(R.id.edtInput1);
        DisplayMetrics screenSize = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(screenSize);
        // The dialog is sized to 70% of the screen each way with integer division, so a width of
        // 1000 px gives 700.
        assertEquals(screenSize.widthPixels * 7 / 10, export.getWindow().getAttributes().width);
        assertEquals(screenSize.heightPixels * 7 / 10, export.getWindow().getAttributes().height);

        // With an empty name the positive button leaves the dialog open and sets an error on the
        // field.
        export.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenDriver.idle();
        assertTrue(export.isShowing());
        assertEquals(activity.getString(R.string.strFileNameRequired), name.getError().toString());

        name.setText("daylight");
        export.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenDriver.idle();
        assertFalse(export.isShowing());
        // Files go under ColorCalculator on external storage. The success toast names that folder
        // with a trailing slash.
        File root = new File(Environment.getExternalStorageDirectory(), "ColorCalculator");
        assertEquals(String.format(activity.getString(R.string.strFileExportedTo), root.getAbsolutePath() + "/"),
                ShadowToast.getTextOfLatestToast());

        HashMap<String, Float> constants = nm.calculationForDSeries(kelvin).get(1);
        HashMap<String, Float> spd = nm.calculationForDSeries(kelvin).get(0);
        Workbook workbook = Workbook.getWorkbook(new File(root, "Export/daylight.xls"));
        // One sheet each for 5, 10 and 20 nm steps, and only the first is checked.
        assertEquals(List.of("D-Series-05nm", "D-Series-10nm", "D-Series-20nm"), List.of(workbook.getSheetNames()));
        Sheet sheet = workbook.getSheet(0);
        String[] keys = {"xD", "yD", "m1", "m2"};
        // jxl's getCell takes (column, row). Cell B1 holds the temperature, and rows 2 to 5 pair
        // each constant's name with its value.
        assertEquals(kelvin, ((NumberCell) sheet.getCell(1, 0)).getValue(), 0);
        for (int row = 1; row <= 4; row++) {
            assertEquals(keys[row - 1], sheet.getCell(0, row).getContents());
            assertEquals(constants.get(keys[row - 1]), ((NumberCell) sheet.getCell(1, row)).getValue(), 0);
        }
        // Columns D and E hold wavelength and value: row 1 is 340 nm and row 99 is 830 nm.
        for (int row = 1; row <= 99; row++) {
            assertEquals(335 + 5 * row, ((NumberCell) sheet.getCell(3, row)).getValue(), 0);
            assertEquals(spd.get(String.valueOf(335 + 5 * row)), ((NumberCell) sheet.getCell(4, row)).getValue(), 0);
        }
        workbook.close();

        byte[] png = Files.readAllBytes(new File(root, "Images/daylight.png").toPath());
        Bitmap image = BitmapFactory.decodeByteArray(png, 0, png.length);
        assertNotNull(image);
        // The image must be exactly the size of the chart view. Native graphics mode makes it hold
        // real pixels.
        assertEquals(screen.spectralGraphDisplay.getWidth(), image.getWidth());
        assertEquals(screen.spectralGraphDisplay.getHeight(), image.getHeight());
        int curveColour = ContextCompat.getColor(activity, R.color.clrIlluminantCustomD);
        int[] pixels = new int[image.getWidth() * image.getHeight()];
        image.getPixels(pixels, 0, image.getWidth(), 0, 0, image.getWidth(), image.getHeight());
        boolean curveDrawn = false;
        // A single pixel exactly matching the custom D-series colour is enough to show the curve
        // was drawn.
        for (int pixel : pixels) {
            curveDrawn |= pixel == curveColour;
        }
        assertTrue(curveDrawn);
    }

    @Test
    public void exportThatCannotWriteShowsNoSuccess() {
        activity.applicationFlag = activity.demoApplicationValue;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        plotDSeries(6500);
        screen.btnExportDSeries.performClick();
        AlertDialog export = ShadowAlertDialog.getLatestAlertDialog();
        // A folder that does not exist: neither the workbook nor the image can be written.
        export.<EditText>findViewById(R.id.edtInput1).setText("reports/daylight");
        export.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ScreenDriver.idle();
        File root = new File(Environment.getExternalStorageDirectory(), "ColorCalculator");
        // No workbook is written into the missing folder.
        assertFalse(new File(root, "Export/reports/daylight.xls").exists());
        String success = String.format(activity.getString(R.string.strFileExportedTo), root.getAbsolutePath() + "/");
        // If no toast appeared at all, the latest toast text is null and equals gives false, so
        // the check still passes.
        assertFalse(success.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theOptionsPopupLeavesWithTheScreenAndOpensAgainOnReturn() {
        openOptions();
        View popup = screen.popUpLayout;
        // The popup is attached while the options are open. Switching to entry 0 detaches it, and
        // returning to entry 2 must give back the same fragment instance, whose popup attaches
        // again.
        assertTrue(popup.isAttachedToWindow());
        ScreenDriver.openMenuItem(activity, 0);
        assertFalse(popup.isAttachedToWindow());
        assertSame(screen, ScreenDriver.openMenuItem(activity, 2));
        openOptions();
        assertTrue(screen.popUpLayout.isAttachedToWindow());
    }

    @Test
    public void exportIsRefusedWithoutADSeriesAndInRestrictedMode() {
        openOptions();
        // With no D-series plotted, export shows the strDSeriesValidation toast and opens no
        // dialog of any kind.
        screen.btnExportDSeries.performClick();
        assertEquals(activity.getString(R.string.strDSeriesValidation), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // applicationFlag is not changed here, so the activity is restricted and export shows a
        // warning dialog in place of the export dialog.
        assertTrue(activity.isRestrictedMode());
        plotDSeries(6500);
        screen.btnExportDSeries.performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(warning.isShowing());
        assertEquals(activity.getString(R.string.strRestrictedSpectralWarning),
                warning.<TextView>findViewById(R.id.message).getText().toString());
    }
}
