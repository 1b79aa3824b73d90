/*
 * Builds a hidden, full-size overlay that holds a scrollable vertical column of menu items.
 * attachToActivity adds it on top of the activity's content frame, addMenuItem fills the column,
 * and openMenu and closeMenu switch its visibility and notify an optional listener. Visibility is
 * the only open state, and isOpened reads it back.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * Side menu: a panel of {@link ResideMenuItem}s laid over the activity's content while it is open.
 */
public class ResideMenu extends FrameLayout {

    /** Listener told when the menu opens and closes */
    public interface OnMenuListener {
        void openMenu();

        void closeMenu();
    }

    private final LinearLayout layoutMenu;
    private OnMenuListener menuListener;

    public ResideMenu(Activity activity) {
        super(activity);
        ScrollView scrollView = new ScrollView(activity);
        layoutMenu = new LinearLayout(activity);
        layoutMenu.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(layoutMenu);
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Starts hidden, so isOpened is false until openMenu runs.
        setVisibility(View.GONE);
    }

    /**
     * Places the menu over the activity's content, in place of a menu attached before.
     */
    public void attachToActivity(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Walks backwards so that a removal doesn't shift indices still to be visited; every
        // earlier ResideMenu, this one included, is dropped, so exactly one remains after the add.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            if (content.getChildAt(i) instanceof ResideMenu) {
                content.removeViewAt(i);
            }
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void addMenuItem(ResideMenuItem menuItem) {
        layoutMenu.addView(menuItem);
    }

    public void setMenuListener(OnMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    public void openMenu() {
        setVisibility(View.VISIBLE);
        bringToFront();
        // The listener is called on every call, even when the menu was already open.
        if (menuListener != null)
            menuListener.openMenu();
    }

    public void closeMenu() {
        setVisibility(View.GONE);
        if (menuListener != null)
            menuListener.closeMenu();
    }

    public boolean isOpened() {
        return getVisibility() == View.VISIBLE;
    }
}
