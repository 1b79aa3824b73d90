/*
 * Runs a color conversion screen. The user picks a source color space and option settings, enters
 * three or four component values through sliders (or three hex fields), and sees the converted
 * values for every color space in a two-column grid. onCreateView binds the output views, onStart
 * binds the input views, and onResume builds the recyclers and listeners. Calculate sends the
 * inputs through produceResult into inherited conversion methods that fill shared result maps, and
 * setValueToOutput hands those maps to the grid adapter. A chromaticity diagram, drawn inline or
 * in a draggable popup window, lets a chosen xy point recompute the results.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.constants.enums.RGBColorModelEnum;
import com.lansatec.colorcalculator.data.formater.OutputFormater;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.adapter.ColorDetailsListeners;
import com.dallatro.colorcalculator.adapter.RecyclerViewAdapter;
import com.dallatro.colorcalculator.customcontrol.FloatingSeekbar;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.dallatro.colorcalculator.ui.dialogs.ValueSelectorDialog;
import com.dallatro.colorcalculator.usercontrol.BitMapView;
import com.dallatro.colorcalculator.usercontrol.RecyclerSmoothScroller;
import com.dallatro.colorcalculator.usercontrol.XCoordinatesView;
import com.dallatro.colorcalculator.usercontrol.YCoordinatesView;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Inherits the current selections (mColorSpace, mIlluminant, mAdaptation, mRgbModel), input1 to
 * input4, the result maps and the option recyclers from OptionSetupFragment, and reads and writes
 * them directly.
 */
public class ConversionFragment extends OptionSetupFragment implements ColorDetailsListeners {
    public static final String TAG = "ConversionFragment";

    private RecyclerView outputRecyclerView = null;
    private View view;
    /**
     * fractionValue is the number of decimal digits used by the sliders and the value dialogs;
     * updateSeekView sets it for each color space, for example 4 for XYZ and 0 for RGB255.
     */
    private int observerI = 2, fractionValue;
    private TextView txtRTitle, txtGTitle, txtBTitle,
            txtSeek1Title, txtSeek2Title, txtSeek3Title, txtSeek4Title,
            seek1Value, seek2Value, seek3Value, seek4Value, txtCalculate;
    /**
     * Raw text of the three hex fields, captured when Calculate is pressed and parsed base 16 in
     * produceResult.
     */
    private String hexR, hexG, hexB;
    private FloatingSeekbar seek1, seek2, seek3, seek4;
    private LinearLayout linearSeekLayout, linearHexLayout,
            linearForOutput, linearForOutputValues, linearForError, linearGraph, linearSeek4Holder;
    private RecyclerViewAdapter mAdapter;
    private EditText edtR, edtG, edtB, edtXYYx, edtXYYy;
    private Button btnExactxyY;
    private BitMapView bitmapView;
    /**
     * Reference white components loaded by setXYZRef for the current illuminant and observer.
     */
    private float X_ref, Y_ref, Z_ref;
    /**
     * True from produceResult until onBackPressed or loadFragment resets it; onResume keeps the
     * activity's option action visible only while it is true.
     */
    private boolean isResultProduced;
    private WindowManager objWindowManager;
    /**
     * The first two fields hold the raw touch point where a header drag began. startX and startY
     * hold the popup's resting position and survive between popups, so a reopened popup appears
     * where the last one was left. width and height come from getScreenSize.
     */
    private int X_PositionOnScreen, Y_PositionOnScreen, startX = 0, startY = 0, width, height;
    private WindowManager.LayoutParams param;
    /**
     * Maps each ColorSpace to the map of component names and values that the output grid adapter
     * displays; setValueToOutput refills it after each successful conversion.
     */
    private HashMap<ColorSpace, HashMap<String, Float>> allValues = new HashMap<>();
    private ImageView imgIlluminantInfo, imgAdaptionInfo, imgRGBInfo, imgObservationInfo, imgGammaInfo;
    /**
     * True only while RGB0FF is selected, when input comes from the hex fields instead of the
     * sliders.
     */
    private boolean isForHex = false;
    private LinearLayout llayout_YCoodinates;
    /**
     * The graph popup's root view, attached to the window manager while the popup is open;
     * onDestroyView and openDialogForGraph detach it only when it still has a parent.
     */
    private View popUpLayout;

    /**
     * The options panel; it is visible while inputs are edited and hidden while results are shown,
     * and onBackPressed uses this to decide what Back does.
     */
    private View relativeOptions;

    /**
     * One listener is shared by the info icons and the input title labels; displayInfo picks the
     * message by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            displayInfo(v);
        }
    };

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // When the fragment is shown again through show and hide, the screen returns to its input
        // state, the activity is told which fragment is current, and the option lists scroll back
        // to the saved selections.
        if (!hidden) {
            loadFragment();
            getActivityInstance().setCurrentFrag(getTag());
            scrollToSelectedItems();
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Binds the input views here, before onResume runs setUpView and clickListener, both of
        // which dereference these fields.
        initComponents(view);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // After a result, the activity's option action holds the graph button, so it is hidden
        // only when no result is on screen.
        if (!isResultProduced)
            getActivityInstance().hideOption();
        getActivityInstance().setCurrentFrag(getTag());
        setUpView();
        // Covers the case where updateSeekView, called from setUpView just before, left the slider
        // layout hidden from an earlier hex selection.
        if (!isForHex) {
            linearHexLayout.setVisibility(View.GONE);
            linearSeekLayout.setVisibility(View.VISIBLE);
        }
        clickListener();
        scrollToSelectedItems();
    }

    @Override
    public void onDestroyView() {
        // Removes the popup from the window manager; it was added outside the fragment's own view
        // hierarchy and would otherwise stay attached after this view is gone.
        if (popUpLayout != null && popUpLayout.getParent() != null)
            objWindowManager.removeView(popUpLayout);
        super.onDestroyView();
    }

    /**
     * Scrolls each option list to its saved position so the current selection is in view; the
     * positions are the inherited fields updated when a choice is made.
     */
    private void scrollToSelectedItems() {
        gammaRecycler.getLayoutManager().smoothScrollToPosition(gammaRecycler, new RecyclerView.State(), gammaPosition);
        observerRecycler.getLayoutManager().smoothScrollToPosition(observerRecycler, new RecyclerView.State(), observerPosition);
        adaptionRecycler.getLayoutManager().smoothScrollToPosition(adaptionRecycler, new RecyclerView.State(), adaptationPosition);
        rgbModelRecycler.getLayoutManager().smoothScrollToPosition(rgbModelRecycler, new RecyclerView.State(), rgbModelPosition);
        illuminantRecycler.getLayoutManager().smoothScrollToPosition(illuminantRecycler, new RecyclerView.State(), illuminantPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the grid adapter from the existing allValues so the results on screen are
        // rebound without converting again; if no result is showing there is nothing to rebuild.
        if (linearForOutput.getVisibility() == View.VISIBLE) {
            mAdapter = new RecyclerViewAdapter(this, allValues, mContext, R.color.yellow, mapRGBHax);
            outputRecyclerView.setAdapter(mAdapter);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returns no view when there is no container. setRetainInstance(true) keeps this instance
        // across configuration changes, so view and the result maps persist.
        if (container != null) {
            setRetainInstance(true);
            view = inflater.inflate(R.layout.conversion_layout, container, false);
            // The application context is stored, not the activity, and is used for strings,
            // adapters and layout managers.
            mContext = getActivityInstance().getApplicationContext();
            // Graph fields first point at the inline layout here; openDialogForGraph later
            // redirects them to the popup.
            setReferencesToOutputView(view);
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        } else {
            return null;
        }

        return view;
    }

    private void clickListener() {
        txtCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Shows an interstitial through AdsUtility with a delay argument of 5000, then
                // validates and converts.
                new AdsUtility(mContext).showInterstitialAd(5000);
                // RGB0FF reads hex text instead of slider labels; any empty field gives the same
                // toast and nothing is computed.
                if (mColorSpace == ColorSpace.RGB0FF) {
                    hexR = edtR.getText().toString();
                    hexG = edtG.getText().toString();
                    hexB = edtB.getText().toString();
                    if (TextUtils.isEmpty(hexR)) {
                        showToast("Please enter value");
                    } else if (TextUtils.isEmpty(hexG)) {
                        showToast("Please enter value");
                    } else if (TextUtils.isEmpty(hexB)) {
                        showToast("Please enter value");
                    } else {
                        produceResult(mColorSpace);
                    }
                } else {
                    // checkRange validates the label texts for the selected color space before any
                    // parsing; only then are the reference white and the inputs loaded, so
                    // Float.parseFloat runs on text that has passed the check.
                    if (checkRange(mColorSpace, seek1Value.getText().toString(),
                            seek2Value.getText().toString(),
                            seek3Value.getText().toString(),
                            seek4Value.getText().toString())) {
                        // Refreshes X_ref, Y_ref and Z_ref for the current illuminant and observer
                        // before the conversion runs.
                        setXYZRef();
                        input1 = Float.parseFloat(seek1Value.getText().toString());
                        input2 = Float.parseFloat(seek2Value.getText().toString());
                        input3 = Float.parseFloat(seek3Value.getText().toString());
                        // The fourth label is parsed for every color space, but only CMYK01 makes
                        // the fourth slider visible and sets its range.
                        input4 = Float.parseFloat(seek4Value.getText().toString());
                        produceResult(mColorSpace);
                    }
                }
            }
        });

        imgIlluminantInfo.setOnClickListener(onClickListener);
        imgAdaptionInfo.setOnClickListener(onClickListener);
        imgObservationInfo.setOnClickListener(onClickListener);
        imgRGBInfo.setOnClickListener(onClickListener);
        imgGammaInfo.setOnClickListener(onClickListener);
        txtSeek1Title.setOnClickListener(onClickListener);
        txtSeek2Title.setOnClickListener(onClickListener);
        txtSeek3Title.setOnClickListener(onClickListener);
        txtSeek4Title.setOnClickListener(onClickListener);
        txtRTitle.setOnClickListener(onClickListener);
        txtGTitle.setOnClickListener(onClickListener);
        txtBTitle.setOnClickListener(onClickListener);

        seek1.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Mirrors the slider's float value into its label as text; Calculate later parses
                // the labels, not the sliders.
                String value = String.valueOf(BigDecimal.valueOf(seek1.getFloatValue()));
                seek1Value.setText(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seek2.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String value = String.valueOf(BigDecimal.valueOf(seek2.getFloatValue()));
                seek2Value.setText(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seek3.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                String value = String.valueOf(BigDecimal.valueOf(seek3.getFloatValue()));
                seek3Value.setText(value);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seek4.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Unlike the first three listeners, this one catches any exception from reading or
                // showing the fourth value and only prints it.
                try {
                    String value = String.valueOf(BigDecimal.valueOf(seek4.getFloatValue()));
                    seek4Value.setText(value);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // Tapping a value label opens a dialog seeded with the label's current value, the digit
        // count and the slider's range.
        seek1Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
                        .setThemeColor(getActivityInstance().getThemeColor())
                        .setValueF(Double.parseDouble(seek1Value.getText().toString()), fractionValue, seek1.toValue, seek1.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onIncrease() {
                                // Each step changes progress by one unit; ProgressBar clamps
                                // progress to its range, and the change fires onProgressChanged,
                                // which updates the label.
                                seek1.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                seek1.setProgress(seek1.getProgress() - 1);
                            }

                            @Override
                            public void onValueChanged(int value) {

                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }
                        }).show();

            }
        });
        seek2Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
                        .setThemeColor(getActivityInstance().getThemeColor())
                        .setValueF(Double.parseDouble(seek2Value.getText().toString()), fractionValue, seek2.toValue, seek2.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onIncrease() {
                                seek2.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                seek2.setProgress(seek2.getProgress() - 1);
                            }

                            @Override
                            public void onValueChanged(int value) {

                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }
                        }).show();
            }
        });
        seek3Value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
                        .setThemeColor(getActivityInstance().getThemeColor())
                        .setValueF(Double.parseDouble(seek3Value.getText().toString()), fractionValue, seek3.toValue, seek3.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onIncrease() {
                                seek3.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                seek3.setProgress(seek3.getProgress() - 1);
                            }

                            @Override
                            public void onValueChanged(int value) {

                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }
                        }).show();
            }
        });
    }

    @Override
    protected void setUpView() {
        try {
            // Two-column grid: positions 0 and 1 share a row; after that, each position p with (p
            // + 1) divisible by 3 takes both columns, and so does position 21. Tracing: 2 takes a
            // full row (3 % 3 == 0), 3 and 4 share one, 5 takes a full row (6 % 3 == 0), and 21
            // takes a full row even though 22 % 3 is 1.
            GridLayoutManager manager = new GridLayoutManager(mContext, 2);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return position <= 1 ? 1 : (position + 1) % 3 == 0 ? 2 : position == 21 ? 2 : 1;
                }
            });
            outputRecyclerView.setLayoutManager(manager);
            // The theme color is applied to the sliders on each resume, so a theme change in the
            // activity is picked up when the fragment returns.
            seek1.setThemeColor(getActivityInstance().getThemeColor());
            seek2.setThemeColor(getActivityInstance().getThemeColor());
            seek3.setThemeColor(getActivityInstance().getThemeColor());
            seek4.setThemeColor(getActivityInstance().getThemeColor());

            // Builds the color space selector before super.setUpView sets up the inherited option
            // lists; any exception in either call is caught and only printed.
            setUpColorSpaceRecycler();
            super.setUpView();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Layout manager of the color space selector; the scroll listener uses it to find which item
     * is centered.
     */
    private RecyclerSmoothScroller mLayoutManager;

    private void setUpColorSpaceRecycler() {

        // Lists every ColorSpace value and scrolls to the current one; getItemPosition returns a
        // negative value when the name is not found, and then no scroll happens.
        colorSpaceRecyclerAdapter = new CustomAdapter(ColorSpace.values());
        mLayoutManager = new RecyclerSmoothScroller(mContext);
        colorSpaceRecycler.setLayoutManager(mLayoutManager);
        colorSpaceRecycler.setAdapter(colorSpaceRecyclerAdapter);
        int itemPos = colorSpaceRecyclerAdapter.getItemPosition(mColorSpace.toString());
        if (itemPos > -1) {
            colorSpaceRecycler.smoothScrollToPosition(itemPos);
        }
        view.findViewById(R.id.imgNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next and previous step one item from the first fully visible item; previous does
                // nothing at position 0.
                int firstvisible = ((LinearLayoutManager) colorSpaceRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                colorSpaceRecycler.smoothScrollToPosition(firstvisible + 1);
            }
        });
        view.findViewById(R.id.imgPrev).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int firstvisible = ((LinearLayoutManager) colorSpaceRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                if (firstvisible > 0) {
                    colorSpaceRecycler.smoothScrollToPosition(firstvisible - 1);
                }
            }
        });

        // Applies the current color space to the sliders and titles before any scrolling can
        // change it.
        updateSeekView();
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        if (colorSpaceRecycler.getOnFlingListener() == null) // a later resume keeps the first helper
            snapHelper.attachToRecyclerView(colorSpaceRecycler);
        colorSpaceRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Once scrolling stops, the item that PagerSnapHelper centers becomes the selected
                // color space and the inputs are rebuilt for it, which also resets every slider to
                // its new range.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View centerView = snapHelper.findSnapView(mLayoutManager);
                    if (centerView != null) {
                        int pos = mLayoutManager.getPosition(centerView);
                        mColorSpace = (ColorSpace) colorSpaceRecyclerAdapter.getItem(pos);
                        updateSeekView();
                    }
                }
            }
        });
    }

    private void updateSeekView() {
        // Reset first so that only the RGB0FF case turns hex input back on.
        isForHex = false;
        String txt1 = "";
        String txt2 = "";
        String txt3 = "";
        String txt4 = "";
        boolean isSeek4Visible = false;
        // Each case sets the three titles, the digit count, and the ranges through setSeekN, which
        // also writes each slider's starting value into its label. Examples: Lab uses 0 to 100 for
        // L and -128 to 128 for a and b; HSL uses 0 to 360 for hue.
        switch (mColorSpace) {
            case XYZ:
                txt1 = mContext.getString(R.string.strx);
                txt2 = mContext.getString(R.string.stry);
                txt3 = mContext.getString(R.string.strZ);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 1, fractionValue);
                setSeek2(0, 1, fractionValue);
                setSeek3(0, 1, fractionValue);
                isSeek4Visible = false;
                break;
            case XYZScale:
                txt1 = mContext.getString(R.string.strx);
                txt2 = mContext.getString(R.string.stry);
                txt3 = mContext.getString(R.string.strZ);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 100, fractionValue);
                setSeek2(0, 100, fractionValue);
                setSeek3(0, 100, fractionValue);
                isSeek4Visible = false;
                break;
            case xyY:
                txt1 = mContext.getString(R.string.strx);
                txt2 = mContext.getString(R.string.stry);
                txt3 = mContext.getString(R.string.strY);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 1, fractionValue);
                setSeek2(0, 1, fractionValue);
                setSeek3(0, 1, fractionValue);
                isSeek4Visible = false;
                break;
            case Luv:
                txt1 = mContext.getString(R.string.strCIEL);
                txt2 = mContext.getString(R.string.strCIEu);
                txt3 = mContext.getString(R.string.strCIEv);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 100, fractionValue);
                setSeek2(-100, 100, fractionValue);
                setSeek3(-100, 100, fractionValue);
                isSeek4Visible = false;
                break;
            case Lab:
                txt1 = mContext.getString(R.string.strCIEL);
                txt2 = mContext.getString(R.string.strCIEa);
                txt3 = mContext.getString(R.string.strCIEb);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 100, fractionValue);
                setSeek2(-128, 128, fractionValue);
                setSeek3(-128, 128, fractionValue);
                isSeek4Visible = false;
                break;
            case Lch:
                txt1 = mContext.getString(R.string.strCIEL);
                txt2 = mContext.getString(R.string.strCIEc);
                txt3 = mContext.getString(R.string.strCIEh);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 100, fractionValue);
                setSeek2(0, 100, fractionValue);
                setSeek3(0, 360, fractionValue);
                isSeek4Visible = false;
                break;
            case HunterLab:
                txt1 = mContext.getString(R.string.strHL);
                txt2 = mContext.getString(R.string.strHa);
                txt3 = mContext.getString(R.string.strHb);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 100, fractionValue);
                setSeek2(-128, 128, fractionValue);
                setSeek3(-128, 128, fractionValue);
                isSeek4Visible = false;
                break;
            case RGB01:
                txt1 = mContext.getString(R.string.strR);
                txt2 = mContext.getString(R.string.strG);
                txt3 = mContext.getString(R.string.strB);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 1, fractionValue);
                setSeek2(0, 1, fractionValue);
                setSeek3(0, 1, fractionValue);
                isSeek4Visible = false;
                break;
            case RGB0FF:
                txt1 = mContext.getString(R.string.strR);
                txt2 = mContext.getString(R.string.strG);
                txt3 = mContext.getString(R.string.strB);
                // Hex input needs no slider setup, so fractionValue keeps its previous value and
                // the titles below are left unchanged.
                isForHex = true;
                linearHexLayout.setVisibility(View.VISIBLE);
                linearSeekLayout.setVisibility(View.GONE);
                isSeek4Visible = false;
                break;
            case CMY01:
                txt1 = mContext.getString(R.string.strCMYC);
                txt2 = mContext.getString(R.string.strCMYM);
                txt3 = mContext.getString(R.string.strCMYY);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 1, fractionValue);
                setSeek2(0, 1, fractionValue);
                setSeek3(0, 1, fractionValue);
                isSeek4Visible = false;
                break;
            case CMYK01:
                txt1 = mContext.getString(R.string.strCMYC);
                txt2 = mContext.getString(R.string.strCMYM);
                txt3 = mContext.getString(R.string.strCMYY);
                txt4 = mContext.getString(R.string.strCMYK);
                isSeek4Visible = true;
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                linearSeek4Holder.setVisibility(View.VISIBLE);
                setSeek1(0, 1, fractionValue);
                setSeek2(0, 1, fractionValue);
                setSeek3(0, 1, fractionValue);
                setSeek4(0, 1, fractionValue);
                break;
            case HSL:
                txt1 = mContext.getString(R.string.strHSVH);
                txt2 = mContext.getString(R.string.strHSVS);
                txt3 = mContext.getString(R.string.strHSVL);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 360, fractionValue);
                setSeek2(0, 100, fractionValue);
                setSeek3(0, 100, fractionValue);
                isSeek4Visible = false;
                break;
            case RGB255:
                txt1 = mContext.getString(R.string.strR);
                txt2 = mContext.getString(R.string.strG);
                txt3 = mContext.getString(R.string.strB);
                // RGB255 works in whole numbers, so 0 is passed as the digit count.
                fractionValue = 0;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 255, 0);
                setSeek2(0, 255, 0);
                setSeek3(0, 255, 0);
                isSeek4Visible = false;
                break;
            case CMY100:
                txt1 = mContext.getString(R.string.strCMYC);
                txt2 = mContext.getString(R.string.strCMYM);
                txt3 = mContext.getString(R.string.strCMYY);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 100, fractionValue);
                setSeek2(0, 100, fractionValue);
                setSeek3(0, 100, fractionValue);
                isSeek4Visible = false;
                break;
            case HSV:
                txt1 = mContext.getString(R.string.strHSVH);
                txt2 = mContext.getString(R.string.strHSVS);
                txt3 = mContext.getString(R.string.strHSVV);
                fractionValue = 4;
                linearHexLayout.setVisibility(View.GONE);
                linearSeekLayout.setVisibility(View.VISIBLE);
                setSeek1(0, 360, fractionValue);
                setSeek2(0, 1, fractionValue);
                setSeek3(0, 1, fractionValue);
                isSeek4Visible = false;
                break;

        }
        // Only the slider layout uses these titles and the fourth row; txt4 stays empty except for
        // CMYK01.
        if (!isForHex) {
            if (isSeek4Visible) {
                linearSeek4Holder.setVisibility(View.VISIBLE);
            } else {
                linearSeek4Holder.setVisibility(View.GONE);
            }
            txtSeek1Title.setText(txt1);
            txtSeek2Title.setText(txt2);
            txtSeek3Title.setText(txt3);
            txtSeek4Title.setText(txt4);
        }
    }


    /**
     * Sets the slider's range and digit count, then writes the value the slider reports afterwards
     * into its label, so the label matches before the user moves the slider; Calculate depends on
     * those labels.
     */
    private void setSeek4(int min, int max, int fractionLength) {
        seek4.setValue(min, max, fractionLength);
        seek4Value.setText(String.valueOf(seek4.getFloatValue()));
    }

    private void setSeek3(int min, int max, int fractionLength) {
        seek3.setValue(min, max, fractionLength);
        seek3Value.setText(String.valueOf(seek3.getFloatValue()));
    }

    private void setSeek2(int min, int max, int fractionLength) {
        seek2.setValue(min, max, fractionLength);
        seek2Value.setText(String.valueOf(seek2.getFloatValue()));
    }

    private void setSeek1(int min, int max, int fractionLength) {
        seek1.setValue(min, max, fractionLength);
        seek1Value.setText(String.valueOf(seek1.getFloatValue()));
    }

    @Override
    protected int themeColor() {
        return getActivityInstance().getThemeColor();
    }

    /**
     * Called on every onStart; it binds the input views and, through initOptionRecyclers, the
     * inherited option lists.
     */
    private void initComponents(@NonNull View view) {
        imgIlluminantInfo = (ImageView) view.findViewById(R.id.imgIlluminantInfo);
        imgRGBInfo = (ImageView) view.findViewById(R.id.imgRGBInfo);
        imgObservationInfo = (ImageView) view.findViewById(R.id.imgObservationInfo);
        imgAdaptionInfo = (ImageView) view.findViewById(R.id.imgAdaptionInfo);
        imgGammaInfo = (ImageView) view.findViewById(R.id.imgGammaInfo);
        relativeOptions =  view.findViewById(R.id.relativeOptions);
        colorSpaceRecycler = (RecyclerView) view.findViewById(R.id.colorSpaceRecycler);

        initOptionRecyclers(view);

        seek1 = (FloatingSeekbar) view.findViewById(R.id.seek1);
        seek2 = (FloatingSeekbar) view.findViewById(R.id.seek2);
        seek3 = (FloatingSeekbar) view.findViewById(R.id.seek3);
        seek4 = (FloatingSeekbar) view.findViewById(R.id.seek4);
        linearSeek4Holder = (LinearLayout) view.findViewById(R.id.linearSeek4Holder);
        txtSeek1Title = (TextView) view.findViewById(R.id.txtSeek1Title);
        txtSeek2Title = (TextView) view.findViewById(R.id.txtSeek2Title);
        txtSeek3Title = (TextView) view.findViewById(R.id.txtSeek3Title);
        txtSeek4Title = (TextView) view.findViewById(R.id.txtSeek4Title);
        txtRTitle = (TextView) view.findViewById(R.id.txtRTitle);
        txtGTitle = (TextView) view.findViewById(R.id.txtGTitle);
        txtBTitle = (TextView) view.findViewById(R.id.txtBTitle);
        seek1Value = (TextView) view.findViewById(R.id.seek1Value);
        seek2Value = (TextView) view.findViewById(R.id.seek2Value);
        seek3Value = (TextView) view.findViewById(R.id.seek3Value);
        seek4Value = (TextView) view.findViewById(R.id.seek4Value);
        txtCalculate = (TextView) view.findViewById(R.id.txtCalculate);
        outputRecyclerView = (RecyclerView) view.findViewById(R.id.tableLayoutForOutput);
        linearForOutput = (LinearLayout) view.findViewById(R.id.linearForOutput);
        linearHexLayout = (LinearLayout) view.findViewById(R.id.linearHexLayout);
        linearSeekLayout = (LinearLayout) view.findViewById(R.id.linearSeekLayout);
        edtR = (EditText) view.findViewById(R.id.edtR);
        edtG = (EditText) view.findViewById(R.id.edtG);
        edtB = (EditText) view.findViewById(R.id.edtB);
    }

    /**
     * The info icons show help for their current selection; every input title label shows the
     * input help for the selected color space.
     */
    private void displayInfo(@NonNull View view) {
        switch (view.getId()) {
            case R.id.imgAdaptionInfo:
                displayAdaptationInformation(mAdaptation);
                break;
            case R.id.imgGammaInfo:
                displayGammaInformation();
                break;
            case R.id.imgIlluminantInfo:
                displayIlluminantInformation(mIlluminant);
                break;
            case R.id.imgObservationInfo:
                displayObserverInformation();
                break;
            case R.id.imgRGBInfo:
                displayRgbModelInformation(mRgbModel);
                break;
            case R.id.txtBTitle:
            case R.id.txtGTitle:
            case R.id.txtRTitle:
            case R.id.txtSeek1Title:
            case R.id.txtSeek2Title:
            case R.id.txtSeek3Title:
            case R.id.txtSeek4Title:
                displayInputsInformation(mColorSpace);
            break;
        }
    }

    /**
     * Marks a result as produced, sets m_gumutY to 0.3333f, and switches the screen to output
     * through updateFragment before converting. In restricted mode only the combination accepted
     * by isValidRestrictedMode is converted; any other combination gets a warning dialog.
     */
    private void produceResult(ColorSpace colorSpace) {
        isResultProduced = true;
        m_gumutY = 0.3333f;
        updateFragment();
        if (getActivityInstance().isRestrictedMode()) {
            if (isValidRestrictedMode()) {
            setValueToOutput(rgbConversion());
                if (getActivityInstance().getDeviceType() == HomePageActivity.DeviceType.Tablet)
                    handlerBitMapView.postDelayed(objRunnable, 500);
            } else {
                displayMessageDialog(getResources().getString(R.string.strRestrictedConversionWarning));
            }
        } else {
            switch (colorSpace) {
                // Both XYZ maps are filled here: the 0 to 1 inputs are stored as given and as
                // copies times 100, so 0.95 becomes 95.0 in mapXYZScale. The flag passed to
                // xyzConversion tells it which map the input came from.
                case XYZ:
                    mapXYZ.put("X", input1);
                    mapXYZ.put("Y", input2);
                    mapXYZ.put("Z", input3);
                    mapXYZScale.put("X", OutputFormater.formateValue(input1 * 100, OutputFormater.SCALE_SIX));
                    mapXYZScale.put("Y", OutputFormater.formateValue(input2 * 100, OutputFormater.SCALE_SIX));
                    mapXYZScale.put("Z", OutputFormater.formateValue(input3 * 100, OutputFormater.SCALE_SIX));
                    setValueToOutput(xyzConversion(false));
                    break;
                case XYZScale:
                    mapXYZScale.put("X", input1);
                    mapXYZScale.put("Y", input2);
                    mapXYZScale.put("Z", input3);
                    // The reverse of the XYZ case: an input of 95 is stored as 0.95 in mapXYZ.
                    mapXYZ.put("X", OutputFormater.formateValue(input1 / 100, OutputFormater.SCALE_SIX));
                    mapXYZ.put("Y", OutputFormater.formateValue(input2 / 100, OutputFormater.SCALE_SIX));
                    mapXYZ.put("Z", OutputFormater.formateValue(input3 / 100, OutputFormater.SCALE_SIX));
                    setValueToOutput(xyzConversion(true));

                    break;
                case xyY:
                    setValueToOutput(xyYConversion(mColorSpace));
                    break;
                case Luv:
                    setValueToOutput(luvConversion(mColorSpace));
                    break;
                case Lab:
                    setValueToOutput(labConversion(mColorSpace));
                    break;
                case Lch:
                    setValueToOutput(lchConversion(mColorSpace));
                    break;

                case HunterLab:
                    setValueToOutput(hunterLabConversion(mColorSpace));
                    break;
                case RGB01:
                    // Scaled to the 0 to 255 range that rgbConversion reads; 0.5 becomes 127.5.
                    input1 = input1 * 255;
                    input2 = input2 * 255;
                    input3 = input3 * 255;
                    setValueToOutput(rgbConversion());
                    break;

                case RGB0FF:
                    // Parses each field base 16, so "FF" gives 255 and "7f" gives 127. If any
                    // field is not valid hex, all three components fall back to 0, including any
                    // that were already parsed.
                    try {
                        input1 = Integer.parseInt(hexR, 16);
                        input2 = Integer.parseInt(hexG, 16);
                        input3 = Integer.parseInt(hexB, 16);
                    } catch (NumberFormatException e) {
                        input1 = Integer.parseInt("00", 16);
                        input2 = Integer.parseInt("00", 16);
                        input3 = Integer.parseInt("00", 16);
                    }
                    setValueToOutput(rgbConversion());
                    break;
                case CMY01:
                    setValueToOutput(cmyConversion());
                    break;
                case CMYK01:
                    setValueToOutput(cmykConversion());
                    break;
                case HSL:
                    setValueToOutput(hslConversion());
                    break;
                case RGB255:
                    setValueToOutput(rgbConversion());
                    break;
                case CMY100:
                    // Divided by 100 so cmyConversion gets the 0 to 1 range that CMY01 uses; 40
                    // becomes 0.4.
                    input1 = input1 / 100;
                    input2 = input2 / 100;
                    input3 = input3 / 100;
                    setValueToOutput(cmyConversion());
                    break;
                case HSV:
                    setValueToOutput(hsvConversion());
                    break;
            }
            if (getActivityInstance().getDeviceType() == HomePageActivity.DeviceType.Tablet)
                handlerBitMapView.postDelayed(objRunnable, 500);
        }

    }

    /**
     * True only for RGB255 input with no adaptation, observer 2 and the sRGB model.
     */
    private boolean isValidRestrictedMode() {
        return mColorSpace == ColorSpace.RGB255
                && mAdaptation == Adaptation.None &&
                getObserverValue() == 2 &&
                mRgbModel == RGBColorModelEnum.sRGB;
    }

    /**
     * Hides Calculate and the options, shows the output area and installs the graph action. This
     * happens for the restricted combination, or whenever the application flag differs from the
     * restricted value; otherwise the screen is left as it is.
     */
    private void updateFragment() {
        if (getActivityInstance().isRestrictedMode() && isValidRestrictedMode()) {
            showGraphOption();
            txtCalculate.setVisibility(View.GONE);
            relativeOptions.setVisibility(View.GONE);
            linearForOutput.setVisibility(View.VISIBLE);
        } else if (getActivityInstance().getApplicationFlag() != getActivityInstance().getRestrictedApplicationValue()) {
            showGraphOption();
            txtCalculate.setVisibility(View.GONE);
            linearForOutput.setVisibility(View.VISIBLE);
            relativeOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Puts a chart icon in the activity's option slot; tapping it calls showInterstitialAd and
     * then opens the graph popup.
     */
    private void showGraphOption() {
        getActivityInstance().setOption(R.drawable.ic_show_chart_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AdsUtility(mContext).showInterstitialAd(5000);
                openDialogForGraph();
            }
        });
    }

    private void hideGraphOption() {
        getActivityInstance().hideOption();
    }

    /**
     * Handler bound to the looper of the thread that creates the fragment; setBitmapView is posted
     * through it after a delay.
     */
    private Handler handlerBitMapView = new Handler();
    private Runnable objRunnable = new Runnable() {
        public void run() {
            setBitmapView();
        }
    };

    /**
     * Scales the diagram image to fit a square of side s, keeping its aspect ratio. On a phone
     * with linearGraph 800 by 600 pixels, s = min(760, 560) = 560, and an image with aspect ratio
     * 1.25 becomes 560 by 448.
     */
    private void setBitmapView() {
        Bitmap bitmapOrg = BitmapFactory.decodeResource(getResources(), R.drawable.ciexy1931);
        double aspectRatio = (double) bitmapOrg.getWidth() / (double) bitmapOrg.getHeight();
        int s = 0;
        if (getActivityInstance().getDeviceType() == HomePageActivity.DeviceType.Phone) {
            s = Math.min(linearGraph.getWidth() - 40, linearGraph.getHeight() - 40);
        } else
            s = Math.min(linearGraph.getWidth(), linearGraph.getHeight());
        if (aspectRatio > 1) // width > height
            bitmapOrg = Bitmap.createScaledBitmap(bitmapOrg, s, (int) (s / aspectRatio), true);
        else // height >= width
            bitmapOrg = Bitmap.createScaledBitmap(bitmapOrg, (int) (s * aspectRatio), s, true);

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(s, s);
        // A marker is placed only when the xyY map holds both x and y and the RGB map has no
        // "status" entry; otherwise the diagram is drawn without a marker and the coordinate
        // fields are cleared.
        if (mapxyY.containsKey("x") && mapxyY.containsKey("y") && !mapRGB.containsKey("status")) {
            bitmapView = new BitMapView(getActivity(), bitmapOrg, mapxyY.get("x"), mapxyY.get("y"), mRgbModel.name(), this, true);
            edtXYYx.setText(String.valueOf(mapxyY.get("x")));
            edtXYYy.setText(String.valueOf(mapxyY.get("y")));

        } else {
            bitmapView = new BitMapView(getActivity(), bitmapOrg, 0, 0, mRgbModel.name(), this, false);
            edtXYYx.setText("");
            edtXYYy.setText("");
        }
        // Removing the old children first keeps repeated calls from stacking diagrams; the x ruler
        // is added under the diagram, and the y ruler, sized to s, goes into its own container.
        linearGraph.removeAllViews();
        linearGraph.addView(bitmapView, param);
        LinearLayout.LayoutParams LlayoutParameterHorizontal = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        XCoordinatesView rulerk1Horizontal = new XCoordinatesView(getActivity(), bitmapOrg.getWidth(), mRgbModel.toString(), mIlluminant.name(), getActivityInstance().getDeviceType());
        linearGraph.addView(rulerk1Horizontal, LlayoutParameterHorizontal);
        LinearLayout.LayoutParams LlayoutParameterVertical = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        YCoordinatesView rulerk1Vertical = new YCoordinatesView(getActivity(), s, getActivityInstance().getDeviceType());
        Log.e("Height", String.valueOf(rulerk1Vertical.getHeight()));
        llayout_YCoodinates.removeAllViews();
        llayout_YCoodinates.addView(rulerk1Vertical, LlayoutParameterVertical);
    }

    /**
     * Receives an xy point from outside this class; BitMapView is given this fragment when it is
     * created. The fields show the values rounded with SCALE_FOUR, but the conversion uses the
     * unrounded values.
     */
    public void setValuesOfCoOrdinate(float xValue, float yValue) {
        float formattedX = OutputFormater.formateValue(xValue, OutputFormater.SCALE_FOUR);
        float formattedY = OutputFormater.formateValue(yValue, OutputFormater.SCALE_FOUR);
        edtXYYx.setText(String.valueOf(formattedX));
        edtXYYy.setText(String.valueOf(formattedY));
        // The maps cleared here are the same objects registered in allValues, so no value from the
        // earlier result reaches the new grid.
        clearHashmap();
        m_gumutY = 0.3333f;
        setValueToOutput(xyYConversion(mColorSpace, xValue, yValue, m_gumutY));
    }

    @SuppressLint("WrongConstant")
    private void setReferencesToOutputView(@NonNull View view) {
        linearForError = (LinearLayout) view.findViewById(R.id.linearForError);
        linearForOutputValues = (LinearLayout) view.findViewById(R.id.linearForOutputValues);
        linearGraph = (LinearLayout) view.findViewById(R.id.linearGraph);
        // Enables the drawing cache of the output panel; the 100 passed as quality is not one of
        // the named quality constants, hence the WrongConstant suppression.
        linearForOutputValues.setDrawingCacheEnabled(true);
        linearForOutputValues.setDrawingCacheQuality(100);
        edtXYYx = (EditText) view.findViewById(R.id.edtXYYx);
        edtXYYy = (EditText) view.findViewById(R.id.edtXYYy);
        btnExactxyY = (Button) view.findViewById(R.id.btnExactxyY);
        llayout_YCoodinates = (LinearLayout) view.findViewById(R.id.llayout_YCoodinates);
        // The xyY button listener is attached again each time the graph fields are rebound, so it
        // always acts on the layout now in use.
        btnExactxyY.setOnClickListener(btnExactxyYOnClickListener);
    }


    /**
     * Points the shared graph fields at the popup's views, so setBitmapView and the xyY button
     * work on the popup until the close button rebinds the inline views.
     */
    private void setGraphDialogReferences(@NonNull View popUpLayout) {
        llayout_YCoodinates = (LinearLayout) popUpLayout.findViewById(R.id.llayout_YCoodinates);
        linearGraph = (LinearLayout) popUpLayout.findViewById(R.id.linearGraph);
        edtXYYx = (EditText) popUpLayout.findViewById(R.id.edtXYYx);
        edtXYYy = (EditText) popUpLayout.findViewById(R.id.edtXYYy);
        btnExactxyY = (Button) popUpLayout.findViewById(R.id.btnExactxyY);
        btnExactxyY.setOnClickListener(btnExactxyYOnClickListener);

    }


    /**
     * When the conversion reports success, each result map is registered under its ColorSpace and
     * a new adapter is built; mapRGBHax is passed to the adapter separately. When it fails, the
     * error panel replaces the values.
     */
    private void setValueToOutput(boolean result) {
        if (result) {
            linearForOutputValues.setVisibility(View.VISIBLE);
            linearForError.setVisibility(View.GONE);
            allValues.put(ColorSpace.RGB255, mapRGB);
            allValues.put(ColorSpace.RGB01, mapRGB01);
            allValues.put(ColorSpace.XYZ, mapXYZ);
            allValues.put(ColorSpace.XYZScale, mapXYZScale);
            allValues.put(ColorSpace.xyY, mapxyY);
            allValues.put(ColorSpace.HSV, mapHSV);
            allValues.put(ColorSpace.Luv, mapLuv);
            allValues.put(ColorSpace.Lab, mapLab);
            allValues.put(ColorSpace.Lch, mapLch);
            allValues.put(ColorSpace.HunterLab, mapHLab);
            allValues.put(ColorSpace.HSL, mapHSL);
            allValues.put(ColorSpace.CMY01, mapCMY);
            // CMY01 and CMY100 share mapCMY, so both grid entries show the same values.
            allValues.put(ColorSpace.CMY100, mapCMY);
            allValues.put(ColorSpace.CMYK01, mapCMYK);
            mAdapter = new RecyclerViewAdapter(this, allValues, mContext, R.color.yellow, mapRGBHax);
            outputRecyclerView.setAdapter(mAdapter);
            showGraphOption();
        } else {
            linearForOutputValues.setVisibility(View.GONE);
            linearForError.setVisibility(View.VISIBLE);
        }
    }


    View.OnClickListener btnExactxyYOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Empty fields count as 0; text that is not a number shows a toast and stops without
            // converting.
            float xValue = 0;
            float yValue = 0;
            try {
                if (!TextUtils.isEmpty(edtXYYx.getText().toString())) {
                    xValue = OutputFormater.formateValue(Float.parseFloat(edtXYYx.getText().toString()), OutputFormater.SCALE_FOUR);
                }
                if (!TextUtils.isEmpty(edtXYYy.getText().toString())) {
                    yValue = OutputFormater.formateValue(Float.parseFloat(edtXYYy.getText().toString()), OutputFormater.SCALE_FOUR);
                }
            } catch (NumberFormatException e) {
                showToast(R.string.strNumberOnly);
                return;
            }
            // When both values are 0, the conversion is run with 0 as the last argument and the
            // marker is not moved.
            if (xValue == 0 && yValue == 0) {
                setValueToOutput(xyYConversion(mColorSpace, xValue, yValue, 0));
            } else {
                m_gumutY = 0.3333f;
                // Either value above 1 shows the out-of-bounds dialog and nothing is converted;
                // 0.3127 and 0.329, for example, pass this check.
                if (xValue > 1 || yValue > 1) {
                    displayMessageDialog(getActivity().getString(R.string.strXYY_OutOfBoundMessage));
                    return;
                } else
                    setValueToOutput(xyYConversion(mColorSpace, xValue, yValue, m_gumutY));
                if (bitmapView != null) // null until the diagram is first drawn
                    bitmapView.drawCircleAftercalculate(xValue, yValue);
            }
        }
    };


    @Override
    public boolean onBackPressed() {
        // With the options already visible, nothing is changed and true is returned. Otherwise the
        // screen goes back from results to inputs, the graph action is removed, and false is
        // returned.
        if (relativeOptions != null && relativeOptions.getVisibility() == View.VISIBLE)
            return true;
        if (relativeOptions != null)
            relativeOptions.setVisibility(View.VISIBLE);
        linearForOutput.setVisibility(View.GONE);
        txtCalculate.setVisibility(View.VISIBLE);
        hideGraphOption();
        isResultProduced = false;
        return false;
    }

    /**
     * These are the maps that back allValues, so clearing them empties the grid's data in place.
     */
    private void clearHashmap() {
        mapXYZ.clear();
        mapRGBHax.clear();
        mapRGB.clear();
        mapRGB01.clear();
        mapLuv.clear();
        mapLab.clear();
        mapLch.clear();
        mapCMY.clear();
        mapCMYK.clear();
        mapHSL.clear();
        mapHSV.clear();
        mapHLab.clear();
        mapxyY.clear();
    }

    @Override
    public void updateColorInfo(int position) {

    }


    /**
     * Opens the diagram as a window added through the window manager, sized by getScreenSize; any
     * popup still attached is removed first, so only one is shown. The diagram is drawn 200 ms
     * later, after addView at the end of this method has attached the popup.
     */
    private void openDialogForGraph() {
        objWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        getScreenSize();
        if (popUpLayout != null && popUpLayout.getParent() != null)
            objWindowManager.removeView(popUpLayout);
        popUpLayout = View.inflate(getActivity(), R.layout.calculation_from_graph, null);

        setGraphDialogReferences(popUpLayout);
        handlerBitMapView.postDelayed(objRunnable, 200);
        popUpLayout.setVisibility(View.VISIBLE);
        ((ImageButton) popUpLayout.findViewById(R.id.txtClose)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objWindowManager.removeView(popUpLayout);
                // Rebinding is needed because the graph fields still point at the removed popup's
                // views.
                setReferencesToOutputView(view); // later results draw into the inline graph again
                getActivity().invalidateOptionsMenu();
            }
        });

        TextView txtheader = (TextView) popUpLayout.findViewById(R.id.txtheader);
        // Dragging the header moves the popup window
        txtheader.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:

                        // A drag is tracked in raw screen coordinates. DOWN records the touch
                        // point, MOVE adds its offset to the resting position, and UP saves the
                        // new position. Example: resting x 0, touch at 300, move to 350 gives x
                        // 50, and UP makes 50 the new resting x.
                        X_PositionOnScreen = (int) event.getRawX();
                        Y_PositionOnScreen = (int) event.getRawY();
                        break;

                    case MotionEvent.ACTION_UP:
                        startX = param.x;
                        startY = param.y;
                        break;

                    case MotionEvent.ACTION_MOVE:
                        param.x = startX + ((int) event.getRawX() - X_PositionOnScreen);
                        param.y = startY + ((int) event.getRawY() - Y_PositionOnScreen);
                        objWindowManager.updateViewLayout(popUpLayout, param);
                        break;

                }
                return true;
            }
        });

        Log.e("Width", width + "");
        Log.e("Height", height + "");

        // Add the view to the window
        param = new WindowManager.LayoutParams(
                width,
                height,
                startX,
                startY,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT
        );

        objWindowManager.addView(popUpLayout, param);
    }

    /**
     * Integer arithmetic multiplies before dividing: a 1080 by 1920 display gives a popup 756 wide
     * and 1536 high.
     */
    private void getScreenSize() {
        Display objDisplay = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();

        objDisplay.getMetrics(metrics);

        height = metrics.heightPixels * 8 / 10;
        width = metrics.widthPixels * 7 / 10;
    }


    /**
     * Returns the screen to its input state; before onStart binds relativeOptions it is null and
     * nothing happens.
     */
    public void loadFragment() {
        if (relativeOptions != null) {
            relativeOptions.setVisibility(View.VISIBLE);
            linearForOutput.setVisibility(View.GONE);
            txtCalculate.setVisibility(View.VISIBLE);
            hideGraphOption();
            isResultProduced = false;
        }
    }

    /**
     * Loads the reference white by reflection. The class name joins the illuminant name with the
     * observer value, so an illuminant named N with observer 2 gives class XYZ + N + Constants2,
     * and its getX, getY and getZ results fill X_ref, Y_ref and Z_ref. If the lookup or a call
     * fails, the exception is printed and the fields keep their previous values.
     */
    private void setXYZRef() {
        try {

            Class theClass;
            Object objApp = null;
            Class[] cls = new Class[]{};
            Method callMethod;
            Object[] params = new Object[]{};
            // Reference white constants are looked up by illuminant name and observer angle
            theClass = Class.forName("com.lansatec.colorcalculator.constants.XYZ" + mIlluminant.name() + "Constants" + getObserverValue());
            objApp = theClass.newInstance();

            callMethod = objApp.getClass().getMethod("getX", cls);
            X_ref = (float) callMethod.invoke(objApp, params);

            callMethod = objApp.getClass().getMethod("getY", cls);
            Y_ref = (float) callMethod.invoke(objApp, params);

            callMethod = objApp.getClass().getMethod("getZ", cls);
            Z_ref = (float) callMethod.invoke(objApp, params);

        } catch (ClassNotFoundException | Fragment.InstantiationException | InvocationTargetException | IllegalArgumentException | NoSuchMethodException | IllegalAccessException | java.lang.InstantiationException e) {
            e.printStackTrace();
        }
    }


}
