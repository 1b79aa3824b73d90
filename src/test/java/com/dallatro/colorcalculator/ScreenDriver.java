package com.dallatro.colorcalculator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Fragment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.dallatro.colorcalculator.usercontrol.ResideMenu;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;

/** Drives the app as a person does: starts HomePageActivity, opens side-menu entries and reads the result grid. */
public final class ScreenDriver {

    private ScreenDriver() {
    }

    public static HomePageActivity start() {
        return Robolectric.buildActivity(HomePageActivity.class).setup().get();
    }

    /** Runs what the main thread has queued (fragment transactions, posted work). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ResideMenu menu(HomePageActivity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof ResideMenu) {
                return (ResideMenu) content.getChildAt(i);
            }
        }
        throw new AssertionError("no side menu");
    }

    /** Opens the side menu with its icon, taps entry index and returns the screen now shown. */
    public static Fragment openMenuItem(HomePageActivity activity, int index) {
        activity.findViewById(R.id.imgMenu).performClick();
        assertTrue(menu(activity).isOpened());
        menu(activity).findViewById(index).performClick();
        idle();
        assertFalse(menu(activity).isOpened());
        return activity.getFragmentManager().findFragmentById(R.id.fragmentContainer);
    }

    /** Lays out the whole result grid at its width; maps each card's header (XYZ, xyY, ...) to the card. */
    public static Map<String, View> resultCards(RecyclerView grid) {
        grid.measure(View.MeasureSpec.makeMeasureSpec(grid.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        grid.layout(grid.getLeft(), grid.getTop(), grid.getLeft() + grid.getMeasuredWidth(), grid.getTop() + grid.getMeasuredHeight());
        Map<String, View> cards = new HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView header = grid.getChildAt(i).findViewById(R.id.txtResultHeader);
            if (header != null) { // not the ad row
                cards.put(header.getText().toString(), grid.getChildAt(i));
            }
        }
        return cards;
    }
}
