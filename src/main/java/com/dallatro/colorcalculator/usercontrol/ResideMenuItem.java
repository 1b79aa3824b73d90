/*
 * A menu row view that inflates residemenu_item into itself and then fills its icon and title
 * children. It also records an index that doubles as the view id. The two full constructors run
 * the same steps and differ only in taking the title as a string resource or as a literal string.
 * initViews must run first in every constructor because it is what assigns iv_icon and tv_title,
 * which all the setters use.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;

public class ResideMenuItem extends LinearLayout {

    /** menu item  icon */
    private ImageView iv_icon;
    /** menu item  title */
    private TextView tv_title;

    /**
     * Returned by getIndex and, in the full constructors, also set as the view id; stays 0 for the
     * one-argument constructor.
     */
    private int index=0;

    public ResideMenuItem(Context context) {
        super(context);
        initViews(context);
    }

    public ResideMenuItem(Context context, int icon, int title, int m_index, boolean isSubMenuHasPadding) {
        super(context);
        initViews(context);
        iv_icon.setImageResource(icon);
        tv_title.setText(title);
        index=m_index;
        // The id equals the index, so two items built with the same index share one id.
        this.setId(m_index);
        // Indents the title by 10 pixels on the left only when asked; otherwise the layout's own
        // padding is kept.
        if (isSubMenuHasPadding)
            tv_title.setPadding(10, 0, 0, 0);
    }

    public ResideMenuItem(Context context, int icon, String title, int m_index, boolean isSubMenuHasPadding) {
        super(context);
        initViews(context);
        iv_icon.setImageResource(icon);
        tv_title.setText(title);
        index=m_index;
        this.setId(m_index);
        if (isSubMenuHasPadding)
            tv_title.setPadding(10, 0, 0, 0);
    }

    private void initViews(Context context){
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated children directly under this
        // LinearLayout, which is what lets the findViewById calls below find them.
        inflater.inflate(R.layout.residemenu_item, this);
        iv_icon =  findViewById(R.id.iv_icon);
        tv_title =  findViewById(R.id.tv_title);
        // index is still 0 here, so the id is 0 until a full constructor calls setId(m_index).
        super.setId(index);
    }

    public final int getIndex()
    {
        return index;
    }

    /**
     * set the icon with resource;
     */
    public void setIcon(int icon) {
        iv_icon.setImageResource(icon);
    }

    /**
     * set the title with resource;
     */
    public void setTitle(int title) {
        tv_title.setText(title);
    }

    /**
     * set the title with string;
     */
    public void setTitle(String title) {
        tv_title.setText(title);
    }

}
