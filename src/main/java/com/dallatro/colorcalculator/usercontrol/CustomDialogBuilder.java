/*
 * Builds AlertDialogs whose content is one inflated custom layout. The title and message use a
 * font loaded from assets, and the title, message and icon setters write into views of that layout
 * rather than the builder's defaults. Each setter returns the builder so calls can be chained.
 * setCustomView puts content into the layout's custom panel and hides the message. show hides the
 * top panel when the title text is empty, then delegates to AlertDialog.Builder.show.
 */
package com.dallatro.colorcalculator.usercontrol;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallatro.colorcalculator.R;

/**
 * dialog create class to create dialog
 *
 *
 */
public class CustomDialogBuilder extends AlertDialog.Builder {
    Typeface objTypeface;
    private View mDialogView;
    private TextView mTitle;
    private TextView mMessage;
    private ImageView mIcon;
    private View mDivider;

    /**
     * dialog build
     * @param context app context
     * @param dimension layout param
     * @param style app style
     */
    public CustomDialogBuilder(Context context, ViewGroup.LayoutParams dimension, int style) {
        // Passes the theme resource to the platform builder; the rest repeats the two-argument
        // constructor, so any change to the layout setup must be made in both.
        super(context,style);
        objTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/trade_gothic.otf");

        // The view is inflated without a parent, so the supplied LayoutParams are set by hand
        // before setView gives the view to the dialog.
        mDialogView = View.inflate(context, R.layout.custom_dialog_layout, null);
        mDialogView.setLayoutParams(dimension);
        setView(mDialogView);

        mTitle = (TextView) mDialogView.findViewById(R.id.alertTitle);
        mTitle.setTypeface(objTypeface);

        mMessage = (TextView) mDialogView.findViewById(R.id.message);
        mMessage.setTypeface(objTypeface);
        mMessage.setTextColor(Color.parseColor("#4D4D4D"));

        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);

        mDivider = mDialogView.findViewById(R.id.titleDivider);
    }

    public CustomDialogBuilder(Context context) {
        // Uses wrap-content on both axes and the platform constructor without a theme.
        this(context, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public CustomDialogBuilder(Context context, ViewGroup.LayoutParams dimension) {
        super(context);
        objTypeface = Typeface.createFromAsset(context.getAssets(), "fonts/trade_gothic.otf");

        mDialogView = View.inflate(context, R.layout.custom_dialog_layout, null);
        mDialogView.setLayoutParams(dimension);
        setView(mDialogView);

        mTitle = (TextView) mDialogView.findViewById(R.id.alertTitle);
        mTitle.setTypeface(objTypeface);
        mMessage = (TextView) mDialogView.findViewById(R.id.message);
        mMessage.setTypeface(objTypeface);
        mMessage.setTextColor(Color.parseColor("#4D4D4D"));

        mIcon = (ImageView) mDialogView.findViewById(R.id.icon);

        mDivider = mDialogView.findViewById(R.id.titleDivider);
    }

    public CustomDialogBuilder setDividerColor(String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as
        // one missing the leading '#'.
        mDivider.setBackgroundColor(Color.parseColor(color));
        return this;
    }

    public CustomDialogBuilder setDividerColor(int color) {
        mDivider.setBackgroundColor(color);
        return this;
    }

    /**
     * Overrides the platform setTitle(CharSequence). setTitle(int) is not overridden, so it still
     * goes to the platform's own title rather than this view.
     */
    public CustomDialogBuilder setTitle(CharSequence title) {
        mTitle.setText(title);
        return this;
    }


    public CustomDialogBuilder setTitleColor(String color) {
        mTitle.setTextColor(Color.parseColor(color));
        return this;
    }


    public CustomDialogBuilder setTitleColor(int color) {
        mTitle.setTextColor(color);
        return this;
    }

    /**
     * Overrides the platform setMessage(int) so resource text also lands in the custom message
     * view.
     */
    public CustomDialogBuilder setMessage(int textResId) {
        mMessage.setText(textResId);
        return this;
    }


    public CustomDialogBuilder setMessage(CharSequence text) {
        mMessage.setText(text);
        return this;
    }

    public CustomDialogBuilder setIcon(int resId) {
        mIcon.setImageResource(resId);
        return this;
    }


    public CustomDialogBuilder setIcon(Drawable icon) {
        mIcon.setImageDrawable(icon);
        return this;
    }


    /**
     * Each call adds another child to the custom panel, and earlier children stay. The Context is
     * used only here, for inflation; the View overloads ignore it.
     */
    public CustomDialogBuilder setCustomView(int resId, Context context) {
        View customView = View.inflate(context, resId, null);
        ((FrameLayout) mDialogView.findViewById(R.id.customPanel)).addView(customView);
        mMessage.setVisibility(View.GONE);
        return this;
    }


    public CustomDialogBuilder setCustomView(View customView, Context context) {
        ((FrameLayout) mDialogView.findViewById(R.id.customPanel)).addView(customView);
        mMessage.setVisibility(View.GONE);
        return this;
    }


    public CustomDialogBuilder setCustomView(View customView, Context context, LinearLayout.LayoutParams layoutParams) {
        ((FrameLayout) mDialogView.findViewById(R.id.customPanel)).addView(customView, layoutParams);
        mMessage.setVisibility(View.GONE);
        return this;
    }

    public void hideMessage() {
        mMessage.setVisibility(View.GONE);
    }

    @Override
    public AlertDialog show() {
        // If the title view's text equals the String "", the topPanel view is hidden before the
        // dialog is shown.
        if (mTitle.getText().equals(""))
        {
            mDialogView.findViewById(R.id.topPanel).setVisibility(View.GONE);
        }
        return super.show();
    }

}
