/*
 * Drives the colour-temperature screen (menu item 3) of a freshly started HomePageActivity through
 * Robolectric and checks what it shows against the conversion library, called directly with the
 * same inputs. Each test moves seek bars or steps a value through its arrow dialog, then presses a
 * calculate or temperature label. It reads the result grid as a map from card header to shown
 * values, so expected and shown numbers are compared as the same strings. The chromaticity popup
 * is opened from the action bar's option icon and read through the fragment's popUpLayout field.
 * The tablet test sets a large-screen qualifier so that the graph is laid out inline under the
 * results instead.
 */
package com.dallatro.colorcalculator.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ScreenDriver;
import com.dallatro.colorcalculator.customcontrol.FloatingSeekbar;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.dallatro.colorcalculator.usercontrol.BitMapView;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.conversations.ConvertFromRGB;
import com.lansatec.colorcalculator.conversations.ConvertFromXYZ;
import com.lansatec.colorcalculator.conversations.ConvertToXYZ;
import com.lansatec.colorcalculator.conversations.TemperatureToRGB;
import com.lansatec.colorcalculator.conversations.XYZToTemperature;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Menu 3: colour temperature to colour, and x, y to colour temperature. */
@RunWith(RobolectricTestRunner.class)
public class ColorTemperatureFragmentTest {

    private HomePageActivity activity;
    private ColorTemperatureFragment screen;
    private View view;

    @Before
    public void open() {
        // Each test gets a new activity and fragment. The fragment's root view is taken only after
        // the menu item is opened, so lookups through view are scoped to this screen's layout,
        // while action-bar views are found through the activity.
        activity = ScreenDriver.start();
        screen = (ColorTemperatureFragment) ScreenDriver.openMenuItem(activity, 3);
        view = screen.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private FloatingSeekbar bar(int id) {
        return view.findViewById(id);
    }

    /** Taps a value label and presses the dialog's up or down arrow once. */
    private void step(int labelId, int arrowId) {
        // Relies on the label opening a dialog that ShadowDialog reports as the latest. The dialog
        // is dismissed after a single press, so the next step starts from a fresh dialog.
        view.findViewById(labelId).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(arrowId).performClick();
        dialog.dismiss();
    }

    /** The result grid laid out at full height: each card's header with the values it shows. */
    private Map<String, List<String>> grid() {
        // Ids that a card lacks are skipped, so each list holds only the values that card has, in
        // the fixed order of ids. The hex check below reads the hex card's value at index 0.
        Map<String, List<String>> cards = new HashMap<>();
        int[] ids = {R.id.txtFirstOutputValue, R.id.txtSecondOutputValue, R.id.txtThirdOutputValue, R.id.txtHTMLValue};
        for (Map.Entry<String, View> card : ScreenDriver.resultCards(view.findViewById(R.id.tableLayoutForOutput)).entrySet()) {
            List<String> values = new ArrayList<>();
            for (int id : ids) {
                if (card.getValue().findViewById(id) != null) {
                    values.add(text(card.getValue(), id));
                }
            }
            cards.put(card.getKey(), values);
        }
        return cards;
    }

    private static List<String> values(Map<String, Float> map, String... keys) {
        List<String> values = new ArrayList<>();
        for (String key : keys) {
            // String.valueOf turns a missing key into "null" instead of throwing, so a wrong key
            // shows up as a mismatch with the grid.
            values.add(String.valueOf(map.get(key)));
        }
        return values;
    }

    @Test
    public void temperatureGivesEveryColourSpaceAndTheChromaticityPopupRecomputesThemAndRefusesABadPoint() {
        // The label runs 1000 above the progress: 2000 shows 3000 K, and one up-arrow step gives
        // 3001 K, the temperature the expected conversions use.
        bar(R.id.seekColorTempSet).setProgress(2000);
        assertEquals("3000 K", text(view, R.id.txtTemperatureValue));
        step(R.id.txtTemperatureValue, R.id.btnUp);
        assertEquals("3001 K", text(view, R.id.txtTemperatureValue));
        view.findViewById(R.id.txtCalculate).performClick();
        // on a phone the graph is the popup: the inline graph's PLOT row under the grid is not shown
        assertTrue(view.findViewById(R.id.tableLayoutForOutput).isShown());
        assertFalse(view.findViewById(R.id.btnExactxyY).isShown());

        // Expected values are rebuilt from the library at 3001 K with D65, Adobe RGB, 10°
        // observer, no adaptation and gamma 2.2. These assertions hold only if the screen uses
        // those settings for temperature results.
        Map<String, Float> rgb = new TemperatureToRGB().convertTemperatureToRGB(3001f);
        float r = rgb.get("red"), g = rgb.get("green"), b = rgb.get("blue");
        Map<String, Float> xyz = new ConvertFromRGB().convertRGBToXYZ(r, g, b, "D65", "AdobeRGB", 10, Adaptation.None, Gamma.G_2_2);
        Map<String, List<String>> cards = grid();
        // Exactly 15 result cards must be laid out.
        assertEquals(15, cards.size());
        assertEquals(values(rgb, "red", "green", "blue"), cards.get("RGB 0-255"));
        assertEquals(values(xyz, "X", "Y", "Z"), cards.get("XYZ"));
        // The Lab and xyY conversions receive copies of the XYZ map, so xyz stays as returned for
        // the other comparisons.
        assertEquals(values(new ConvertFromRGB().convertRGBToLab("D65", 10, new HashMap<>(xyz)), "L*", "a", "b"), cards.get("CIE-L*ab"));
        assertEquals(values(new ConvertFromRGB().convertRGBToxyY(new HashMap<>(xyz)), "x", "y", "Y"), cards.get("xyY"));
        Map<String, String> hex = new ConvertFromRGB().convertRGBToRGBHex(r, g, b);
        // The hex card's single value is "#" followed by the three parts the library returns, in
        // red, green, blue order.
        assertEquals("#" + hex.get("redFF") + hex.get("greenFF") + hex.get("blueFF"), cards.get("RGB 0-FF Hex").get(0));

        // the action bar's option opens the chromaticity popup at the result's x, y
        activity.findViewById(R.id.imgOption).performClick();
        // Idling 300 ms of main-looper time lets delayed main-thread work for the popup run before
        // it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        View popup = screen.popUpLayout;
        assertTrue(popup.isAttachedToWindow());
        // The popup's x field starts at the result's x exactly as the xyY card shows it.
        assertEquals(cards.get("xyY").get(0), text(popup, R.id.edtXYYx));
        ((TextView) popup.findViewById(R.id.edtXYYx)).setText("0.3");
        ((TextView) popup.findViewById(R.id.edtXYYy)).setText("0.4");
        popup.findViewById(R.id.btnExactxyY).performClick();

        // A typed point is converted with Y fixed at 0.3333, so the expected XYZ and Lab come from
        // x 0.3, y 0.4 and that Y, and the xyY card shows the three values as typed.
        Map<String, Float> point = new ConvertToXYZ().convertxyYToXYZ(0.3f, 0.4f, 0.3333f);
        cards = grid();
        assertEquals(values(point, "X", "Y", "Z"), cards.get("XYZ"));
        assertEquals(values(new ConvertFromXYZ().convertXYZToLab(point.get("X"), point.get("Y"), point.get("Z"), "D65", 10),
                "L*", "a", "b"), cards.get("CIE-L*ab"));
        assertEquals(List.of("0.3", "0.4", "0.3333"), cards.get("xyY"));

        // a non-number and a point past 1 are refused and leave the circle at 0.3
        BitMapView diagram = (BitMapView) ((ViewGroup) popup.findViewById(R.id.linearGraph)).getChildAt(0);
        ((TextView) popup.findViewById(R.id.edtXYYx)).setText(".");
        popup.findViewById(R.id.btnExactxyY).performClick();
        assertEquals(activity.getString(R.string.strNumberOnly), ShadowToast.getTextOfLatestToast());
        ((TextView) popup.findViewById(R.id.edtXYYx)).setText("1.5");
        popup.findViewById(R.id.btnExactxyY).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.strXYY_OutOfBoundMessage), text(warning.getWindow().getDecorView(), R.id.message));
        // Neither refused entry moves the diagram's point, which still holds the 0.3 from the last
        // accepted entry.
        assertEquals(0.3f, diagram.getmXYYx(), 0);

        // opened again, the new window replaces the earlier; leaving the screen closes it
        activity.findViewById(R.id.imgOption).performClick();
        // Opening the popup again detaches the first popup view from its parent. Opening menu item
        // 4 then detaches the replacement held in popUpLayout.
        assertNull(popup.getParent());
        ScreenDriver.openMenuItem(activity, 4);
        assertNull(screen.popUpLayout.getParent());
    }

    @Test
    @Config(qualifiers = "sw720dp-w720dp-h1024dp-mdpi")
    public void onATabletTheGraphUnderTheResultsPlotsATypedPoint() {
        // A progress of 1700 gives 2700 K, under the 4000 K limit that the restricted-mode test
        // exercises.
        bar(R.id.seekColorTempSet).setProgress(1700);
        view.findViewById(R.id.txtCalculate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)); // the diagram is posted
        // In the tablet configuration the inline graph's typed-point button is shown, unlike on a
        // phone.
        assertTrue(view.findViewById(R.id.btnExactxyY).isShown());
        ((TextView) view.findViewById(R.id.edtXYYx)).setText("0.3");
        ((TextView) view.findViewById(R.id.edtXYYy)).setText("0.35");
        view.findViewById(R.id.btnExactxyY).performClick();
        // Typing into the inline fields recomputes the xyY card with Y 0.3333, as the popup does.
        assertEquals(List.of("0.3", "0.35", "0.3333"), grid().get("xyY"));

        // after the popup closes, a new result is drawn under the results again
        activity.findViewById(R.id.imgOption).performClick();
        screen.popUpLayout.findViewById(R.id.txtClose).performClick();
        // After the popup closes, back returns to the inputs so that a second calculation can run;
        // the new result's x must then reach the inline field.
        activity.onBackPressed();
        bar(R.id.seekColorTempSet).setProgress(2500);
        view.findViewById(R.id.txtCalculate).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(grid().get("xyY").get(0), text(view, R.id.edtXYYx));
    }

    @Test
    public void restrictedModeRefusesAbove4000KAndTheFullModeCalculates() {
        // A fresh activity starts in restricted mode. A progress of 3001 gives 4001 K, one past
        // the 4000 K limit.
        assertTrue(activity.isRestrictedMode());
        bar(R.id.seekColorTempSet).setProgress(3001);
        view.findViewById(R.id.txtCalculate).performClick();
        AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.strRestrictedCCTWarning), text(warning.getWindow().getDecorView(), R.id.message));
        // The refusal leaves the output layout gone.
        assertEquals(View.GONE, view.findViewById(R.id.linearForOutputLayout).getVisibility());
        warning.dismiss();

        // Setting applicationFlag to the demo value lifts the restriction, and the same 4001 K is
        // then calculated without moving the bar.
        activity.applicationFlag = activity.demoApplicationValue;
        view.findViewById(R.id.txtCalculate).performClick();
        assertEquals(View.VISIBLE, view.findViewById(R.id.linearForOutputLayout).getVisibility());
        assertEquals(values(new TemperatureToRGB().convertTemperatureToRGB(4001f), "red", "green", "blue"), grid().get("RGB 0-255"));
    }

    @Test
    public void xyGivesTheRobertsonTemperatureAndItsColourAndZeroZeroShowsNone() throws Exception {
        TextView obtained = view.findViewById(R.id.txtObtainedValue);
        View swatch = view.findViewById(R.id.tempColorView);
        String caption = activity.getString(R.string.strObtainTempCaption);
        // With y at 0 and x at its starting 0, the point is (0, 0). Pressing the temperature label
        // then shows only the caption and sets no swatch background.
        bar(R.id.seekY).setProgress(0);
        assertEquals("0.0", text(view, R.id.txtXValue));
        assertEquals("0.0", text(view, R.id.txtYValue));
        view.findViewById(R.id.txtTemperature).performClick();
        assertEquals(caption, obtained.getText().toString());
        assertNull(swatch.getBackground());

        // The x and y bars count in millionths: 312700 gives 0.3127, and 329001 stepped down once
        // gives 329000, shown as 0.329.
        bar(R.id.seekX).setProgress(312700);
        bar(R.id.seekY).setProgress(329001);
        step(R.id.txtYValue, R.id.btnDown);
        assertEquals("0.3127", text(view, R.id.txtXValue));
        assertEquals("0.329", text(view, R.id.txtYValue));
        view.findViewById(R.id.txtTemperature).performClick();

        // The expected temperature is the library's conversion of the same x and y. The label
        // appends it to the caption after one space.
        float kelvin = new XYZToTemperature().convertxyToTemperature(0.3127f, 0.329f).get("temperature");
        assertEquals(caption + " " + kelvin, obtained.getText().toString());
        Map<String, Float> rgb = new TemperatureToRGB().convertTemperatureToRGB(kelvin);
        // The swatch colour truncates each RGB component from the library with intValue before
        // passing it to Color.rgb.
        assertEquals(Color.rgb(rgb.get("red").intValue(), rgb.get("green").intValue(), rgb.get("blue").intValue()),
                ((ColorDrawable) swatch.getBackground()).getColor());
    }

    @Test
    public void yBarStartsAtItsMaximumOfOne() {
        FloatingSeekbar y = bar(R.id.seekY);
        // The y bar's maximum is 1000000, which reads as 1.0 at steps of one millionth, and the
        // bar starts there.
        assertEquals(1000000, y.getMax());
        assertEquals(y.getMax(), y.getProgress());
        assertEquals(1.0, y.getFloatValue(), 0);
        assertEquals("1.0", text(view, R.id.txtYValue));

        step(R.id.txtYValue, R.id.btnUp);
        // Stepping up at the maximum leaves the progress at 1000000. One step down gives 999999,
        // shown as 0.999999.
        assertEquals(1000000, y.getProgress());
        step(R.id.txtYValue, R.id.btnDown);
        assertEquals(999999, y.getProgress());
        assertEquals("0.999999", text(view, R.id.txtYValue));
    }
}
