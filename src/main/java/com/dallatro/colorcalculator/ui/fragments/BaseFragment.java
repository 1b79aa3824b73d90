/*
 * Shared base for the calculator's fragments. It keeps the application context from onCreate,
 * shows toasts, builds a full-screen help dialog from a title and any number of text lines, and
 * shows or hides a progress dialog from any thread. displayInputsInformation picks the input
 * labels for a color space and hands them to showHelpDialog. That dialog tints its title with the
 * host activity's theme color, so the fragment must be hosted by HomePageActivity and onCreate
 * must have run first. Subclasses supply their own back-press handling through onBackPressed.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.app.Dialog;
import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;

import uk.co.chrisjenx.calligraphy.CalligraphyTypefaceSpan;
import uk.co.chrisjenx.calligraphy.TypefaceUtils;

/**
 * Base fragment, Helper class for any fragment
 */

public abstract class BaseFragment extends Fragment {

    /**
     * Application context set in onCreate; showHelpDialog reads it for the tint color, the text
     * views and the animations, so it is null until onCreate has run.
     */
    protected Context mContext;

    /**
     * Resolves the string resource through the fragment, so the fragment must be attached when
     * this is called.
     */
    protected void showToast(int stringResourceId) {
        showToast(getString(stringResourceId));
    }

    /**
     * Short toast shown against the current host activity; the fragment must be attached when this
     * runs.
     */
    protected void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken from the host activity, which is already attached when onCreate runs; the help
        // dialog code below depends on this value being set.
        mContext = getActivity().getApplicationContext();
    }

    /**
     * Displays information about selected colorspace.
     *
     * @param colorSpace selected color space instance
     */
    void displayInputsInformation(ColorSpace colorSpace) {

        String title = "";

        String firstInput = "";
        String secondInput = "";
        String thirdInput = "";

        // valueOf(name()) returns the same constant, so the title is just the constant's own
        // toString text.
        title = ColorSpace.valueOf(colorSpace.name()).toString();
        // Each case fills three input labels from string resources, and a constant with no case
        // keeps the empty strings. Several spaces share labels: CMY01 reuses the CMYK labels,
        // HunterLab reuses the Lab labels, and HSV reuses the first two HSL labels.
        switch (colorSpace) {
            case RGB255:

                firstInput = getResources().getString(R.string.strRGbInput1);
                secondInput = getResources().getString(R.string.strRGbInput2);
                thirdInput = getResources().getString(R.string.strRGbInput3);
                break;

            case RGB0FF:

                firstInput = getResources().getString(R.string.strRGbHexaInput1);
                secondInput = getResources().getString(R.string.strRGbHexaInput2);
                thirdInput = getResources().getString(R.string.strRGbHexaInput3);
                break;

            case RGB01:

                firstInput = getResources().getString(R.string.strRGb01Input1);
                secondInput = getResources().getString(R.string.strRGb01Input2);
                thirdInput = getResources().getString(R.string.strRGb01Input3);
                break;

            case CMY01:

                firstInput = getResources().getString(R.string.strCMYKInput1);
                secondInput = getResources().getString(R.string.strCMYKInput2);
                thirdInput = getResources().getString(R.string.strCMYKInput3);
                break;

            case CMY100:

                firstInput = getResources().getString(R.string.strCMYK100Input1);
                secondInput = getResources().getString(R.string.strCMYK100Input2);
                thirdInput = getResources().getString(R.string.strCMYK100Input3);
                break;

            case CMYK01:

                firstInput = getResources().getString(R.string.strCMYKInput1);
                secondInput = getResources().getString(R.string.strCMYKInput2);
                thirdInput = getResources().getString(R.string.strCMYKInput3);
                // CMYK has a fourth channel, so this case builds a four-line dialog itself and
                // returns, skipping the three-line call after the switch.
                String CMYKInput4 = getResources().getString(R.string.strCMYKInput4);
                showHelpDialog(title, firstInput, secondInput, thirdInput, CMYKInput4);
                return;

            case Lab:

                firstInput = getResources().getString(R.string.strLABInput1);
                secondInput = getResources().getString(R.string.strLABInput2);
                thirdInput = getResources().getString(R.string.strLABInput3);

                break;

            case Lch:

                firstInput = getResources().getString(R.string.strLCHInput1);
                secondInput = getResources().getString(R.string.strLCHInput2);
                thirdInput = getResources().getString(R.string.strLCHInput3);
                break;
            case Luv:

                firstInput = getResources().getString(R.string.strLCHInput1);
                secondInput = getResources().getString(R.string.strLUVInput2);
                thirdInput = getResources().getString(R.string.strLUVInput3);
                break;

            case HunterLab:

                firstInput = getResources().getString(R.string.strLABInput1);
                secondInput = getResources().getString(R.string.strLABInput2);
                thirdInput = getResources().getString(R.string.strLABInput3);
                break;

            case XYZ:

                firstInput = getResources().getString(R.string.strXYZInput1);
                secondInput = getResources().getString(R.string.strXYZInput2);
                thirdInput = getResources().getString(R.string.strXYZInput3);
                break;

            case XYZScale:

                firstInput = getResources().getString(R.string.strXYZScaleInput1);
                secondInput = getResources().getString(R.string.strXYZScaleInput2);
                thirdInput = getResources().getString(R.string.strXYZScaleInput3);
                break;

            case xyY:

                firstInput = getResources().getString(R.string.strYXYInput1);
                secondInput = getResources().getString(R.string.strYXYInput2);
                thirdInput = getResources().getString(R.string.strYXYInput3);
                break;

            case HSL:

                firstInput = getResources().getString(R.string.strHSLInput1);
                secondInput = getResources().getString(R.string.strHSLInput2);
                thirdInput = getResources().getString(R.string.strHSLInput3);
                break;

            case HSV:

                firstInput = getResources().getString(R.string.strHSLInput1);
                secondInput = getResources().getString(R.string.strHSLInput2);
                thirdInput = getResources().getString(R.string.strHSVInput3);
                break;
        }

        // Reached by every case except CMYK01, which has already shown its dialog.
        showHelpDialog(title, firstInput, secondInput, thirdInput);

    }

    /**
     * Displays help information dialog using a string array and title
     *
     * @param title header title
     * @param lines dynamic lines
     */
    public void showHelpDialog(final String title, String... lines) {

        // The dialog uses the activity context with a transparent theme. The title feature is
        // removed before setContentView, as requestWindowFeature must come before content is set.
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Transparent);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setGravity(Gravity.CENTER);
        final View dialogLayout = View.inflate(getActivity(),
                R.layout.layout_help, null);
        dialog.setContentView(dialogLayout);
        // Back press and a touch outside both close the dialog; the click handler on viewTop below
        // is a third way.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;


        // The title's existing background is wrapped so a tint can be applied. The tint comes from
        // HomePageActivity.getThemeColor, a color resource id resolved through mContext.
        TextView titleTextView = (TextView) dialog.findViewById(R.id.txtTitle);
        // Get the drawable
        Drawable wrappedDrawable = DrawableCompat.wrap(titleTextView.getBackground());
        // Set the color
        DrawableCompat.setTint(wrappedDrawable, ContextCompat.getColor(mContext, getActivityInstance().getThemeColor()));
        // Set it to the view
        titleTextView.setBackground(wrappedDrawable);
        titleTextView.setText(title);

        // One AppCompatTextView is appended per line, in argument order; with no lines the holder
        // stays empty and only the title shows.
        LinearLayout contentLayout = (LinearLayout) dialog.findViewById(R.id.linearContentHolder);
        for (String text :
                lines) {
            AppCompatTextView textView = new AppCompatTextView(mContext);
            SpannableStringBuilder cs = new SpannableStringBuilder();
            cs.append(text);
            // The Quicksand regular font span runs from 0 to the text's length, so each line must
            // be non-null. The typeface is loaded through TypefaceUtils once for every line.
            cs.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getResources().getAssets(), "fonts/Quicksand-Regular.ttf")), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(cs, TextView.BufferType.SPANNABLE);
            contentLayout.addView(textView);
        }

        dialog.show();

        Animation animSlideUpin = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_in_bottom);
        // The content panel and the background both use the slide-in-from-bottom animation. The
        // background gets a 120 ms start offset, so it starts at 120 ms while the panel starts at
        // 0 ms.
        dialogLayout.findViewById(R.id.linearView).startAnimation(animSlideUpin);

        View backgroundView = dialogLayout.findViewById(R.id.viewBackground);
        Animation animSlideUpin2 = AnimationUtils.loadAnimation(mContext,
                R.anim.slide_in_bottom);
        animSlideUpin2.setStartOffset(120);
        backgroundView.startAnimation(animSlideUpin2);

        // Tapping viewTop dismisses the dialog; the final dialog reference lets the anonymous
        // listener reach it.
        dialog.findViewById(R.id.viewTop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Returns application's Home page activity instance.
     *
     * @return {@link HomePageActivity} instance
     */
    HomePageActivity getActivityInstance() {
        // A host other than HomePageActivity makes this cast throw ClassCastException.
        return (HomePageActivity) getActivity();
    }

    /**
     * Subclasses implement this for custom back press behavior
     *
     * @return true if the back press is handled by fragment
     */
    public abstract boolean onBackPressed();

    //declaration of progressDialog
    private ProgressDialog progressDialog;

    /**
     * Posts to the UI thread so callers may run on any thread, but the fragment must be attached
     * because getActivity() supplies that thread. Each call creates a new dialog and replaces the
     * field, so hideProgressDialog reaches only the most recent one. Exceptions are printed and
     * ignored.
     */
    public void showProgressDialog(final Context context, final String message) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    progressDialog = new ProgressDialog(context, R.style.TransparentProgressDialogTheme);
                    progressDialog.setCancelable(true);
                    progressDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    progressDialog.setMessage(message);
                    progressDialog.show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideProgressDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The null check covers a hide before any show; isShowing skips a dialog the
                    // user already cancelled, which setCancelable(true) allows.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
