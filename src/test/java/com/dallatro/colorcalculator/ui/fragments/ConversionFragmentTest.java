/*
 * Drives the conversion screen (menu item 0) with Robolectric's native graphics, so views really
 * measure, lay out and draw. It then checks the result grid against the conversion library, called
 * with the same options. Tests pick options by tapping chips in horizontal lists, page the
 * colour-space pager, and set seek bars or hex fields. They then press calculate, idle the main
 * looper, and read results through grid, which joins each card's shown values with spaces. Most
 * tests set the demo application flag first, because a fresh activity refuses most conversions.
 * The popup tests find the chromaticity window as the last view the shadow window manager holds.
 */
package com.dallatro.colorcalculator.ui.fragments;

import static android.view.View.MeasureSpec.EXACTLY;
import static android.view.View.MeasureSpec.makeMeasureSpec;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.dallatro.colorcalculator.usercontrol.BitMapView;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.conversations.ConvertFromRGB;
import com.lansatec.colorcalculator.conversations.ConvertFromXYZ;
import com.lansatec.colorcalculator.conversations.ConvertToRGB;
import com.lansatec.colorcalculator.conversations.ConvertToXYZ;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The Conversion screen (menu 0): inputs, options, the result grid, help, restricted mode and the chromaticity popup. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ConversionFragmentTest {

    private HomePageActivity activity;
    private ConversionFragment fragment;

    @Before
    public void start() {
        // Each test starts a new activity and opens menu item 0. The fragment is kept so that a
        // standalone BitMapView can be built from it.
        activity = ScreenDriver.start();
        fragment = (ConversionFragment) ScreenDriver.openMenuItem(activity, 0);
    }

    private static void frames() {
        // Two seconds of main-looper time let posted and delayed UI work, such as pager scrolls,
        // dialogs and the popup, settle before the assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private void click(int id) {
        // Clicks go through the activity, so views in the action bar are found as well as those in
        // the fragment.
        activity.findViewById(id).performClick();
        frames();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private String text(int id) {
        // Searching the activity's decor view reaches anything in its window, but not dialogs or
        // popups, which have windows of their own.
        return text(activity.getWindow().getDecorView(), id);
    }

    private void type(int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    private int shown(int id) {
        return activity.findViewById(id).getVisibility();
    }

    /** RGB 0-255 of XYZ under the default options: illuminant A, Adobe RGB, 2°, no adaptation, gamma 2.2. */
    private static String rgbOf(HashMap<String, Float> xyz) {
        return values(new ConvertFromXYZ().convertXYZToRGB(xyz.get("X"), xyz.get("Y"), xyz.get("Z"), "A", "AdobeRGB", 2,
                Adaptation.None, Gamma.G_2_2, false), "red", "green", "blue");
    }

    private void pageTo(String name) {
        RecyclerView pager = activity.findViewById(R.id.colorSpaceRecycler);
        // Pages forward at most 15 times, checking the pager's first child after each click. If
        // the name never shows, the assertion below fails instead of looping forever.
        for (int i = 0; i < 15 && !text(pager.getChildAt(0), R.id.txtName).equals(name); i++) {
            click(R.id.imgNext);
        }
        assertEquals(name, text(pager.getChildAt(0), R.id.txtName));
    }

    /** Taps the option chip called name, scrolling its row to it. */
    private void chip(int rowId, String name) {
        RecyclerView row = activity.findViewById(rowId);
        // RecyclerView only creates children near its visible range, so each position is scrolled
        // to and the row laid out again before its children are searched. The first child whose
        // name matches is clicked, and the search stops there.
        for (int pos = 0; pos < row.getAdapter().getItemCount(); pos++) {
            row.scrollToPosition(pos);
            layOut(row, makeMeasureSpec(row.getHeight(), EXACTLY));
            for (int i = 0; i < row.getChildCount(); i++) {
                if (text(row.getChildAt(i), R.id.txtName).equals(name)) {
                    row.getChildAt(i).findViewById(R.id.txtName).performClick();
                    frames();
                    return;
                }
            }
        }
        // Reaching this line means that no child at any scrolled position had that name.
        throw new AssertionError("no option " + name);
    }

    private static void layOut(View view, int heightSpec) {
        // Measures at exactly the current width and the given height spec, then lays out at the
        // same left and top. This makes a RecyclerView bind the items for its new scroll position
        // without waiting for a frame.
        view.measure(makeMeasureSpec(view.getWidth(), EXACTLY), heightSpec);
        view.layout(view.getLeft(), view.getTop(), view.getLeft() + view.getMeasuredWidth(), view.getTop() + view.getMeasuredHeight());
    }

    /**
     * The order in which each card's values are joined: the hex value first, then up to four
     * numbers.
     */
    private static final int[] VALUES = {R.id.txtHTMLValue, R.id.txtFirstOutputValue, R.id.txtSecondOutputValue,
            R.id.txtThirdOutputValue, R.id.txtFourthOutputValue};

    /** Lays out the whole result grid; maps each card's header to the values it shows. */
    private Map<String, String> grid() {
        Map<String, String> cards = new HashMap<>();
        for (Map.Entry<String, View> card : ScreenDriver.resultCards(activity.findViewById(R.id.tableLayoutForOutput)).entrySet()) {
            String shown = "";
            for (int id : VALUES) {
                View value = card.getValue().findViewById(id);
                // A value counts only if the card has the view and it is shown. Each value is
                // prefixed with a space, and the first one is cut off below, so " 200.0 100.0
                // 50.0" becomes "200.0 100.0 50.0".
                shown += value != null && value.isShown() ? " " + ((TextView) value).getText() : "";
            }
            // Cards with no shown value are dropped, and exactly 15 must remain.
            if (!shown.isEmpty()) {
                cards.put(card.getKey(), shown.substring(1));
            }
        }
        assertEquals(15, cards.size());
        return cards;
    }

    private static String values(Map<String, Float> map, String... keys) {
        StringBuilder b = new StringBuilder();
        for (String key : keys) {
            // Joins the map's values with single spaces in key order, matching grid's format. A
            // missing key appends "null".
            b.append(b.length() == 0 ? "" : " ").append(map.get(key));
        }
        return b.toString();
    }

    private void setSeek(int id, int progress) {
        ((SeekBar) activity.findViewById(id)).setProgress(progress);
    }

    private String alertMessage() {
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        // Returns null when no alert was created or the latest one is no longer showing, so a test
        // can assert that no refusal appeared.
        return alert == null || !alert.isShowing() ? null : text(alert.getWindow().getDecorView(), R.id.message);
    }

    /** Opens the chromaticity popup with the action-bar chart icon and returns it. */
    private View openPopup() {
        // The chart icon must be visible, which the tests arrange by calculating first; after back
        // it is gone.
        assertEquals(View.VISIBLE, shown(R.id.imgOption));
        click(R.id.imgOption);
        // The popup is a separate window, so it is taken as the most recently added view in the
        // shadow window manager and identified by its typed-point button.
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        View popup = views.get(views.size() - 1);
        assertTrue(popup.findViewById(R.id.btnExactxyY) != null);
        return popup;
    }

    @Test
    public void convertsRgb255WithTheChosenOptionsAndBackReturnsToTheInputs() {
        // Demo mode lifts the restriction, so that D50, sRGB and Bradford can be converted.
        activity.applicationFlag = activity.demoApplicationValue;
        chip(R.id.illuminantRecycler, "D50");
        chip(R.id.rgbModelRecycler, "sRGB");
        chip(R.id.adaptionRecycler, "Bradford");
        // The third input is set to 49 and stepped up to 50 by its value dialog, giving RGB (200,
        // 100, 50).
        setSeek(R.id.seek1, 200);
        setSeek(R.id.seek2, 100);
        setSeek(R.id.seek3, 49);
        // the value dialog of the third input steps it up by one
        activity.findViewById(R.id.seek3Value).performClick();
        Dialog valueDialog = ShadowDialog.getLatestDialog();
        valueDialog.findViewById(R.id.btnUp).performClick();
        assertEquals("50.0", text(valueDialog.getWindow().getDecorView(), R.id.txtValue));
        assertEquals("50.0", text(R.id.seek3Value));
        click(R.id.txtCalculate);

        assertEquals(View.GONE, shown(R.id.relativeOptions));
        ConvertFromRGB fromRGB = new ConvertFromRGB();
        // The expected XYZ uses gamma sRGB and the 2° observer, although only illuminant, model
        // and adaptation were chosen. The assertion holds only if the screen uses these with the
        // sRGB model.
        HashMap<String, Float> xyz = fromRGB.convertRGBToXYZ(200, 100, 50, "D50", "sRGB", 2, Adaptation.Bradford, Gamma.G_sRGB);
        Map<String, String> cards = grid();
        assertEquals("200.0 100.0 50.0", cards.get("RGB 0-255"));
        assertEquals(values(xyz, "X", "Y", "Z"), cards.get("XYZ"));
        assertEquals(values(fromRGB.convertRGBToLab("D50", 2, xyz), "L*", "a", "b"), cards.get("CIE-L*ab"));
        assertEquals(values(fromRGB.convertRGBToCMYK(200, 100, 50), "C", "M", "Y", "K"), cards.get("CMYK 0-1"));
        // 200, 100 and 50 are C8, 64 and 32 in hex.
        assertEquals("#C86432", cards.get("RGB 0-FF Hex"));

        // Back from the results hides the output, shows the options and the calculate button
        // again, and hides the chart icon.
        activity.onBackPressed();
        assertEquals(View.GONE, shown(R.id.linearForOutput));
        assertEquals(View.VISIBLE, shown(R.id.relativeOptions));
        assertEquals(View.VISIBLE, shown(R.id.txtCalculate));
        assertEquals(View.GONE, shown(R.id.imgOption));
    }

    @Test
    public void convertsLabPickedInThePager() {
        activity.applicationFlag = activity.demoApplicationValue;
        // Pages to CIE-L*ch and then one step back, landing on the space whose second input is
        // titled a.
        pageTo("CIE-L*ch");
        click(R.id.imgPrev);
        assertEquals(s(R.string.strCIEa), text(R.id.txtSeek2Title));
        // The Lab bars count in ten-thousandths, with a and b offset by -128: 500000 gives 50,
        // 1480000 gives 148 - 128 = 20, and 980000 gives 98 - 128 = -30.
        setSeek(R.id.seek1, 500000);   // L* 50
        setSeek(R.id.seek2, 1480000);  // a 20, from -128
        setSeek(R.id.seek3, 980000);   // b -30
        click(R.id.txtCalculate);

        // The expected conversions use illuminant A and the 2° observer, the same default options
        // as rgbOf.
        HashMap<String, Float> xyz = new ConvertToXYZ().convertLabToXYZ(50, 20, -30, "A", 2);
        Map<String, String> cards = grid();
        assertEquals(values(xyz, "X", "Y", "Z"), cards.get("XYZ"));
        assertEquals(rgbOf(xyz), cards.get("RGB 0-255"));
        assertEquals(values(new ConvertFromXYZ().convertXYZToLab(xyz.get("X"), xyz.get("Y"), xyz.get("Z"), "A", 2), "L*", "a", "b"), cards.get("CIE-L*ab"));
    }

    @Test
    public void hexInputConvertsAndAnEmptyFieldShowsTheToast() {
        activity.applicationFlag = activity.demoApplicationValue;
        // The hex space replaces the seek bars with three text fields.
        pageTo("RGB 0-FF Hex");
        assertEquals(View.VISIBLE, shown(R.id.linearHexLayout));
        type(R.id.edtR, "FF");
        type(R.id.edtG, "80");
        // With the blue field still empty, calculating only shows the toast and leaves the output
        // hidden.
        click(R.id.txtCalculate);
        assertEquals("Please enter value", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, shown(R.id.linearForOutput));

        type(R.id.edtB, "10");
        click(R.id.txtCalculate);
        Map<String, String> cards = grid();
        // FF, 80 and 10 are 255, 128 and 16.
        assertEquals("255.0 128.0 16.0", cards.get("RGB 0-255"));
        assertEquals("#FF8010", cards.get("RGB 0-FF Hex"));
    }

    @Test
    public void helpTextsOpenFromInfoIconsSeekTitlesAndTheColourSpaceName() {
        // Each id pairs with the help text at the same index. The first five are info icons for
        // the default options, and the last is the second input's title on the RGB 0-255 page.
        int[] ids = {R.id.imgIlluminantInfo, R.id.imgAdaptionInfo, R.id.imgRGBInfo, R.id.imgObservationInfo, R.id.imgGammaInfo,
                R.id.txtSeek2Title};
        String[] helps = {"A / Incandescent | " + s(R.string.strIlluminantAInfo), "None | " + s(R.string.strAdaptationNoneInfo),
                "Adobe RGB | " + s(R.string.strAdobeRGBInfo), s(R.string.observer) + " | " + s(R.string.strObserverInformation),
                s(R.string.gamma) + " | " + s(R.string.strGammaHelp),
                "RGB 0-255 | " + s(R.string.strRGbInput1) + " | " + s(R.string.strRGbInput2) + " | " + s(R.string.strRGbInput3)};
        for (int i = 0; i < ids.length; i++) {
            activity.findViewById(ids[i]).performClick();
            assertEquals(helps[i], help());
        }
        ((RecyclerView) activity.findViewById(R.id.colorSpaceRecycler)).getChildAt(0).findViewById(R.id.txtName).performClick();
        assertEquals("RGB 0-255 | " + s(R.string.strRGBInformation), help());
        pageTo("CMYK 0-1");
        // The fourth input's title is shown on the CMYK page, and its help lists all four inputs.
        click(R.id.txtSeek4Title);
        assertEquals("CMYK 0-1 | " + s(R.string.strCMYKInput1) + " | " + s(R.string.strCMYKInput2) + " | "
                + s(R.string.strCMYKInput3) + " | " + s(R.string.strCMYKInput4), help());
    }

    private String s(int id) {
        return activity.getString(id);
    }

    /** The latest help sheet as "title | line | line ...". */
    private String help() {
        // Assumes the tap opened a dialog that is still showing. The title and the text of each
        // child of the content holder are joined with " | ".
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        StringBuilder b = new StringBuilder(text(dialog.getWindow().getDecorView(), R.id.txtTitle));
        ViewGroup lines = dialog.findViewById(R.id.linearContentHolder);
        for (int i = 0; i < lines.getChildCount(); i++) {
            b.append(" | ").append(((TextView) lines.getChildAt(i)).getText());
        }
        return b.toString();
    }

    @Test
    public void restrictedModeConvertsOnlyRgb255WithSRgbAndRefusesTheRest() {
        // Without the demo flag and with the default Adobe RGB model, calculating is refused with
        // an alert and no output appears.
        setSeek(R.id.seek1, 200);
        click(R.id.txtCalculate);
        assertEquals(s(R.string.strRestrictedConversionWarning), alertMessage());
        assertEquals(View.GONE, shown(R.id.linearForOutput));

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        // Choosing sRGB with RGB 0-255 input passes the check. The other inputs stay at 0, giving
        // 200.0 0.0 0.0.
        chip(R.id.rgbModelRecycler, "sRGB");
        click(R.id.txtCalculate);
        assertNull(alertMessage());
        assertEquals(View.VISIBLE, shown(R.id.linearForOutput));
        assertEquals("200.0 0.0 0.0", grid().get("RGB 0-255"));

        activity.onBackPressed();
        // A different input space is refused in restricted mode.
        pageTo("CIE-L*ab");
        click(R.id.txtCalculate);
        assertEquals(s(R.string.strRestrictedConversionWarning), alertMessage());
    }

    @Test
    public void popupTypedPointRecomputesTheGridAndABadPointIsRefused() {
        activity.applicationFlag = activity.demoApplicationValue;
        setSeek(R.id.seek1, 200);
        setSeek(R.id.seek2, 100);
        click(R.id.txtCalculate);
        // The first token of the xyY card is the result's x, which the popup's x field must start
        // with.
        String resultX = grid().get("xyY").split(" ")[0];
        View popup = openPopup();
        BitMapView diagram = (BitMapView) ((ViewGroup) popup.findViewById(R.id.linearGraph)).getChildAt(0);
        assertEquals(resultX, text(popup, R.id.edtXYYx));

        ((TextView) popup.findViewById(R.id.edtXYYx)).setText("0.3");
        ((TextView) popup.findViewById(R.id.edtXYYy)).setText("0.4");
        popup.findViewById(R.id.btnExactxyY).performClick();
        Map<String, String> cards = grid();
        // The typed x and y are kept with Y 0.3333, so the expected XYZ and RGB are computed from
        // those three values under the default options.
        assertEquals("0.3 0.4 0.3333", cards.get("xyY"));
        HashMap<String, Float> xyz = new ConvertToXYZ().convertxyYToXYZ(0.3f, 0.4f, 0.3333f);
        assertEquals(values(xyz, "X", "Y", "Z"), cards.get("XYZ"));
        assertEquals(rgbOf(xyz), cards.get("RGB 0-255"));
        assertEquals(0.3f, diagram.getmXYYx(), 0);
        ((TextView) popup.findViewById(R.id.edtXYYx)).setText(".");
        popup.findViewById(R.id.btnExactxyY).performClick();
        assertEquals(s(R.string.strNumberOnly), ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.edtXYYx)).setText("1.5");
        popup.findViewById(R.id.btnExactxyY).performClick();
        assertEquals(s(R.string.strXYY_OutOfBoundMessage), alertMessage());
        // After the refused inputs, the diagram's point stays at the last accepted x.
        assertEquals(0.3f, diagram.getmXYYx(), 0);

        popup.findViewById(R.id.txtClose).performClick();
        frames();
        // Closing the popup detaches its window's view.
        assertFalse(popup.isAttachedToWindow());
        // opened twice, the later window replaces the earlier; leaving the screen closes it
        View second = openPopup();
        View third = openPopup();
        // The later popup replaces the earlier one, so the second view is detached; switching to
        // menu item 4 then closes the third.
        assertNull(second.getParent());
        ScreenDriver.openMenuItem(activity, 4);
        assertNull(third.getParent());
    }

    @Test
    public void popupTapInsideTheGamutRecomputesTheGrid() {
        activity.applicationFlag = activity.demoApplicationValue;
        setSeek(R.id.seek1, 200);
        click(R.id.txtCalculate);
        View popup = openPopup();
        BitMapView diagram = (BitMapView) ((ViewGroup) popup.findViewById(R.id.linearGraph)).getChildAt(0);
        // Converts chromaticity 0.3, 0.4 to the diagram's plot coordinates and taps there. The
        // popup fields must come back within 1e-4 of those values.
        tap(diagram, diagram.getPlotXCoOrdinate(0.3f), diagram.getPlotYCoOrdinate(0.4f));

        assertEquals(0.3, Double.parseDouble(text(popup, R.id.edtXYYx)), 1e-4);
        assertEquals(0.4, Double.parseDouble(text(popup, R.id.edtXYYy)), 1e-4);
        // The expected grid uses the diagram's stored point rather than exactly 0.3 and 0.4, since
        // the fields only match those values to within 1e-4.
        HashMap<String, Float> xyz = new ConvertToXYZ().convertxyYToXYZ(diagram.getmXYYx(), diagram.getmXYYy(), 0.3333f);
        Map<String, String> cards = grid();
        assertEquals(values(xyz, "X", "Y", "Z"), cards.get("XYZ"));
        assertEquals(rgbOf(xyz), cards.get("RGB 0-255"));
    }

    @Test
    @Config(qualifiers = "sw720dp-w720dp-h1024dp-mdpi")
    public void onATabletTheGraphUnderTheResultsFollowsANewResultAfterThePopupCloses() {
        activity.applicationFlag = activity.demoApplicationValue;
        setSeek(R.id.seek1, 200);
        click(R.id.txtCalculate);
        // On a tablet layout the test calculates, opens and closes the popup, goes back, changes
        // the second input to 150 and calculates again. The inline x field must then equal the new
        // result's x.
        openPopup().findViewById(R.id.txtClose).performClick();
        activity.onBackPressed();
        setSeek(R.id.seek2, 150);
        click(R.id.txtCalculate);
        assertEquals(grid().get("xyY").split(" ")[0], text(R.id.edtXYYx));
    }

    @Test
    public void aChosenGammaOutlastsScrollingTheRgbModelList() {
        activity.applicationFlag = activity.demoApplicationValue;
        // Picks gamma 1.8, then scrolls the RGB model list to its last item and back to the first,
        // laying it out each time so that its items are bound again.
        chip(R.id.gammaRecycler, "1.8");
        RecyclerView models = activity.findViewById(R.id.rgbModelRecycler);
        for (int pos : new int[]{models.getAdapter().getItemCount() - 1, 0}) {
            models.scrollToPosition(pos);
            layOut(models, makeMeasureSpec(models.getHeight(), EXACTLY));
        }
        setSeek(R.id.seek1, 200);
        click(R.id.txtCalculate);
        // The expected XYZ uses the default Adobe RGB and illuminant A with gamma 1.8, so the
        // gamma choice must survive the rebinding.
        HashMap<String, Float> xyz = new ConvertFromRGB().convertRGBToXYZ(200, 0, 0, "A", "AdobeRGB", 2, Adaptation.None, Gamma.G_1_8);
        assertEquals(values(xyz, "X", "Y", "Z"), grid().get("XYZ"));
    }

    /** A finger down and up at (x, y), then the diagram's next drawing. */
    private static void tap(BitMapView diagram, float x, float y) {
        // Both events share one down time, and the up event is stamped 50 ms later.
        long t = SystemClock.uptimeMillis();
        diagram.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        diagram.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Drawing into an off-screen bitmap of the diagram's size runs its draw pass without
        // waiting for a frame.
        diagram.draw(new Canvas(Bitmap.createBitmap(diagram.getWidth(), diagram.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void cmyk01BarsRunZeroToOneAndConvert() {
        activity.applicationFlag = activity.demoApplicationValue;
        pageTo("CMYK 0-1");
        for (int id : new int[]{R.id.seek1, R.id.seek2, R.id.seek3, R.id.seek4}) {
            SeekBar seek = activity.findViewById(id);
            // Half of each bar's maximum must read as 0.5; the fourth label is the one checked.
            seek.setProgress(seek.getMax() / 2);
        }
        assertEquals("0.5", text(R.id.seek4Value));
        click(R.id.txtCalculate);
        // In demo mode, CMYK input is converted without any alert.
        assertNull(alertMessage());
        HashMap<String, Float> rgb = new ConvertToRGB().convertCMYKToRGB(0.5f, 0.5f, 0.5f, 0.5f);
        assertEquals(values(rgb, "red", "green", "blue"), grid().get("RGB 0-255"));
    }

    @Test
    public void observerChoiceReachesTheRestrictedCheckAndTheConversion() {
        chip(R.id.rgbModelRecycler, "sRGB");
        // With sRGB and RGB 0-255, the restricted check passes under the default observer (see the
        // restricted test). Choosing the 10° observer makes the same input refused.
        chip(R.id.observerRecycler, "10° (1964)");
        setSeek(R.id.seek1, 200);
        setSeek(R.id.seek2, 100);
        click(R.id.txtCalculate);
        assertEquals(s(R.string.strRestrictedConversionWarning), alertMessage());

        activity.applicationFlag = activity.demoApplicationValue;
        click(R.id.txtCalculate);
        ConvertFromRGB fromRGB = new ConvertFromRGB();
        // The expected Lab uses observer 10 both for the XYZ step and for the Lab step.
        HashMap<String, Float> xyz = fromRGB.convertRGBToXYZ(200, 100, 0, "A", "sRGB", 10, Adaptation.None, Gamma.G_sRGB);
        assertEquals(values(fromRGB.convertRGBToLab("A", 10, xyz), "L*", "a", "b"), grid().get("CIE-L*ab"));
    }

    @Test
    public void diagramTapMapsBackToTheChromaticityPoint() {
        // Builds a diagram on a 200 × 200 bitmap, outside any popup, so that its touch mapping can
        // be checked on its own.
        BitMapView diagram = new BitMapView(activity, Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888), 0, 0, "sRGB", fragment, false);
        long t = SystemClock.uptimeMillis();
        // A down event alone leaves mFlag unset. The up event sets it and stores the point.
        diagram.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 72, 108, 0));
        assertFalse(diagram.mFlag);
        diagram.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 72, 108, 0));
        // x = (72 + 3) * 0.8 / 200, y = (200 - 3 - 108) * 0.9 / 200
        assertEquals(0.3f, diagram.getmXYYx(), 1e-6);
        // Worked numbers: 75 × 0.8 / 200 = 0.3 and 89 × 0.9 / 200 = 0.4005, each checked to within
        // 1e-6.
        assertEquals(0.4005f, diagram.getmXYYy(), 1e-6);
        assertTrue(diagram.mFlag);
    }
}
