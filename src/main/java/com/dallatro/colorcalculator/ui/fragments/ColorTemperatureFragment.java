/*
 * Turns a color temperature picked on a seek bar into RGB and then into a table of color spaces,
 * and separately estimates a temperature from chromaticity x and y. onCreateView inflates and
 * binds the views, and onResume resets the conversion settings, seek bars and click handlers.
 * Calculate parses the temperature label, converts it with TemperatureToRGB and runs
 * produceResult, which clears the inherited result maps, calls rgbConversion and fills the
 * RecyclerView through setValueToOutput. A chromaticity diagram is drawn by setBitmapView into
 * whichever graph container the shared fields point at: the inline layout or a draggable window
 * added through WindowManager. Because setBitmapView reads mapxyY and mapRGB, the diagram reflects
 * the most recent conversion.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.GridLayoutManager;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.constants.enums.Illuminant;
import com.lansatec.colorcalculator.constants.enums.Observer;
import com.lansatec.colorcalculator.constants.enums.RGBColorModelEnum;
import com.lansatec.colorcalculator.conversations.TemperatureToRGB;
import com.lansatec.colorcalculator.conversations.XYZToTemperature;
import com.lansatec.colorcalculator.data.formater.OutputFormater;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.adapter.ColorDetailsListeners;
import com.dallatro.colorcalculator.adapter.RecyclerViewAdapter;
import com.dallatro.colorcalculator.customcontrol.FloatingSeekbar;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.dallatro.colorcalculator.ui.dialogs.ValueSelectorDialog;
import com.dallatro.colorcalculator.usercontrol.BitMapView;
import com.dallatro.colorcalculator.usercontrol.XCoordinatesView;
import com.dallatro.colorcalculator.usercontrol.YCoordinatesView;

import java.math.BigDecimal;
import java.util.HashMap;

/**
 * Registers itself as the ColorDetailsListeners for the result adapter; the only callback,
 * updateColorInfo, does nothing here. The result maps, the input fields and the conversion
 * settings are inherited from ColorSpaceConversionFragment.
 */
public class ColorTemperatureFragment extends ColorSpaceConversionFragment implements ColorDetailsListeners {
    public static final String TAG = "ColorTemperatureFragmen";

    /**
     * Root view inflated in onCreateView; the close button on the floating window passes it to
     * setReferencesToOutputView so the graph fields point back at the inline layout.
     */
    View view;
    /**
     * Set only in openDialogForGraph. popUpLayout is non-null only after that method has run, so
     * the guards that check popUpLayout first never reach this field while it is still null.
     */
    WindowManager objWindowManager;
    LinearLayout linearForOutput;
    LinearLayout linearTemperature;
    LinearLayout linearForInputs;
    LinearLayout linearForError;
    TextView txtColorValue, txtColorHTMLValue;
    EditText edtCCTValue, edtXValue, edtYValue, edtXYYx, edtXYYy;
    TextView txtObtainTempValue, txtObtainTempColor, txtErrorMsg;
    Button btnCalculate, btnCalculateTemp, btnClear, btnClearTemp,
            btnExactxyY;
    YCoordinatesView yCoordinatesView;
    FrameLayout spectrumGraph;
    LinearLayout linearGraph;
    LinearLayout llayout_YCoodinates;
    LinearLayout linearForOutputValues;
    LinearLayout linearLayoutForHeader;
    ImageButton imgEdit;
    Bitmap bmapImage;

    /**
     * Raw screen coordinates of the finger at ACTION_DOWN on the floating window's header; moves
     * are measured from here.
     */
    int X_PositionOnScreen;
    int Y_PositionOnScreen;
    Paint mBitmapPaint = new Paint();
    /**
     * Layout of the floating window, rebuilt on each open; the drag listener changes its x and y
     * in place and pushes them with updateViewLayout.
     */
    WindowManager.LayoutParams param;
    /**
     * Floating window size: 80% of the screen height by 70% of its width, computed in
     * getScreenSize.
     */
    int height, width;
    XCoordinatesView xCoordinatesView;
    /**
     * Luminance Y passed to xyYConversion. It starts at 1.0 but is set to 0.3333 before every
     * non-zero conversion in this file.
     */
    float m_gumutY = 1.0f;
    /**
     * Diagram view; null until setBitmapView first runs, which is why the exact-xyY handler checks
     * it before drawing a circle.
     */
    BitMapView bitmapView;
    Bitmap scaled;
    /**
     * Content of the floating graph window. It is attached to the WindowManager rather than to
     * this fragment's view tree, so it has to be removed by hand.
     */
    View popUpLayout;
    private RecyclerViewAdapter mAdapter;
    private FloatingSeekbar seekColorTempSet, seekX, seekY;
    private TextView txtTemperatureValue, txtXValue, txtYValue, txtCalculate;
    private RecyclerView tableLayoutForOutput;
    private View tempColorView;
    private TextView txtObtainedValue, txtTemperature;
    private Dialog informationDialog;
    /**
     * Maps each ColorSpace to one of the inherited result maps. It holds the maps themselves, so
     * clearing a map in clearHashmap also empties the matching entry here.
     */
    private HashMap<ColorSpace, HashMap<String, Float>> allValues = new HashMap<>();
    /**
     * Last diagram point, formatted to four decimals by setValuesOfCoOrdinate.
     */
    float xyyX = 0, xyyY = 0;
    /**
     * Window origin kept after each drag. openDialogForGraph reuses it, so a reopened window
     * appears where it was last left.
     */
    int startX = 0, startY = 0;
    /**
     * Appended to the temperature label by the seek bar listener and stripped again before any
     * parse of that label.
     */
    private final String DEFAULT_TEMPERATURE_SUFIX = " K";
    /**
     * Drags the floating window by its header. Each move sets the position to the origin saved at
     * the last release plus the finger's offset from the press. Example: startX 50, press at rawX
     * 300, move to 340 gives param.x = 50 + 40 = 90. Returning true for every event keeps the move
     * and up events coming to this listener.
     */
    private View.OnTouchListener moveGraphDialog = new View.OnTouchListener() {
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    X_PositionOnScreen = (int) event.getRawX();
                    Y_PositionOnScreen = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    // Commits the dragged position as the new origin; without this the next drag
                    // would jump back to the old origin.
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
    };
    /**
     * setBitmapView sizes the diagram from linearGraph's width and height, which stay zero until
     * the layout has been measured. Posting it through this handler with a delay lets it run later
     * on the main thread.
     */
    Handler handlerBitMapView = new Handler();
    Runnable objRunnable = new Runnable() {
        @Override
        public void run() {
            setBitmapView();
        }
    };
    /**
     * One converter shared by the Calculate handler and the x,y temperature handler.
     */
    TemperatureToRGB objTemperatureToRGB = new TemperatureToRGB();
    float imageX, imageY;

    /**
     * Hiding the fragment clears the CCT and x,y inputs. Showing it returns to the input panel and
     * removes the toolbar graph action.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            clearAll();
        } else {
            loadFragment();
        }
    }

    /**
     * Runs on every resume, so the conversion settings, seek bar setup and click handlers are
     * reapplied each time. The views it uses were bound in onCreateView, which runs before this.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivityInstance().hideOption();
        getActivityInstance().setCurrentFrag(getTag());
        setUpView();
        clickListener();
    }

    /**
     * Removes the floating window before the view goes away, because it is attached to the
     * WindowManager and not to this fragment. The parent check skips the removal when the window
     * is no longer attached, for example after its close button has run.
     */
    @Override
    public void onDestroyView() {
        if (popUpLayout != null && popUpLayout.getParent() != null)
            objWindowManager.removeView(popUpLayout);
        super.onDestroyView();
    }

    @SuppressWarnings("ResourceType")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        // A null container means there is nowhere to place the view, so no view is created.
        if (container == null) {
            // Without a containing frame the view would never be displayed.
            return null;
        }
        setRetainInstance(false);
        view = inflater.inflate(R.layout.cct_main_layout, container, false);
        initComponents();
        // Two-column grid for the results. Positions 0 and 1 take one column each. After that, a
        // position whose (position + 1) is a multiple of 3 spans both columns, as does position
        // 21. Examples: 2 and 5 span two columns, 3 and 4 take one, and 21 spans two through its
        // special case even though 22 % 3 is 1.
        GridLayoutManager lLayout = new GridLayoutManager(mContext, 2);
        lLayout.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position <= 1)
                    return 1;
                else
                    return ((position + 1) % 3 == 0 ? 2 : position == 21 ? 2 : 1);
            }
        });
        tableLayoutForOutput.setLayoutManager(lLayout);
        linearForInputs = (LinearLayout) view.findViewById(R.id.linearForInputs);
        linearForOutput = (LinearLayout) view.findViewById(R.id.linearForOutputLayout);

        // Bifurcation for inputs
        edtCCTValue = (EditText) view.findViewById(R.id.edtCCTValue);
        edtXValue = (EditText) view.findViewById(R.id.edtXValue);
        edtYValue = (EditText) view.findViewById(R.id.edtYValue);
        txtObtainTempValue = (TextView) view.findViewById(R.id.txtObtainTempValue);
        txtObtainTempColor = (TextView) view.findViewById(R.id.txtObtainTempColor);
        btnCalculate = (Button) view.findViewById(R.id.btnCalculate);
        btnClear = (Button) view.findViewById(R.id.btnClear);

        // The same listener objects are attached again to the text controls in clickListener, so
        // buttons and labels start identical calculations.
        btnCalculate.setOnClickListener(btnCalculateOnClickListener);
        btnClear.setOnClickListener(btnClearOnClickListener);

        // Bifurcation for inputs - calculation from graph

        btnCalculateTemp = (Button) view.findViewById(R.id.btnCalculateTemp);
        btnClearTemp = (Button) view.findViewById(R.id.btnClearTemp);
        btnCalculateTemp.setOnClickListener(btnCalculateTempOnClickListener);
        btnClearTemp.setOnClickListener(btnClearTempOnClickListener);
        // Points the shared graph fields at the inline layout; this must run before any result or
        // diagram is drawn from this fragment.
        setReferencesToOutputView(view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;
    }

    /**
     * Binds the text controls that act as buttons, plus the tap-to-edit selectors for temperature,
     * x and y.
     */
    private void clickListener() {
        txtCalculate.setOnClickListener(btnCalculateOnClickListener);
        txtTemperature.setOnClickListener(btnCalculateTempOnClickListener);
        txtTemperatureValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                displayCCTInformation();
            }
        });
        // Registering a second listener on the same label replaces the one set just above, so a
        // tap here opens the value selector. The current value is parsed from the label with the "
        // K" suffix stripped.
        txtTemperatureValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
                        .setThemeColor(getActivityInstance().getThemeColor())
                        .setValueF(Double.parseDouble(txtTemperatureValue.getText().toString().replace(DEFAULT_TEMPERATURE_SUFIX, "")), 0, seekColorTempSet.toValue, seekColorTempSet.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onIncrease() {
                                seekColorTempSet.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                seekColorTempSet.setProgress(seekColorTempSet.getProgress() - 1);
                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }

                            @Override
                            public void onValueChanged(int value) {

                            }
                        }).show();
            }
        });
        // The x label holds the plain decimal written by seekX's listener, so it is parsed without
        // stripping anything.
        txtXValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
                        .setThemeColor(getActivityInstance().getThemeColor())
                        .setValueF(Double.parseDouble(txtXValue.getText().toString()), 6, seekX.toValue, seekX.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onIncrease() {
                                seekX.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                seekX.setProgress(seekX.getProgress() - 1);
                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }

                            @Override
                            public void onValueChanged(int value) {

                            }
                        }).show();
            }
        });
        // Same pattern as the x selector, driving seekY.
        txtYValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
                        .setThemeColor(getActivityInstance().getThemeColor())
                        .setValueF(Double.parseDouble(txtYValue.getText().toString()), 6, seekY.toValue, seekY.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onIncrease() {
                                seekY.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                seekY.setProgress(seekY.getProgress() - 1);
                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }

                            @Override
                            public void onValueChanged(int value) {

                            }
                        }).show();
            }
        });
    }

    /**
     * Forces the inherited conversion settings to the D65 illuminant, the AdobeRGB model, the TEN
     * observer and no adaptation on every call, replacing whatever was set before.
     */
    private void setUpView() {
        mIlluminant = Illuminant.D65;
        mRgbModel = RGBColorModelEnum.AdobeRGB;
        mObserver = Observer.TEN;
        mAdaptation = Adaptation.None;
        // One wrapped and tinted drawable is used as the background of both calculate controls, so
        // both share the same instance.
        Drawable drawable = DrawableCompat.wrap(txtCalculate.getBackground());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.green));
        txtCalculate.setBackground(drawable);
        txtTemperature.setBackground(drawable);
        seekColorTempSet.setThemeColor(getActivityInstance().getThemeColor());
        seekX.setThemeColor(getActivityInstance().getThemeColor());
        seekY.setThemeColor(getActivityInstance().getThemeColor());
        // The temperature listener writes getIntValue followed by " K" into the label. The
        // Calculate handler parses that label rather than reading the seek bar, so the label is
        // the value the calculation uses.
        seekColorTempSet.setValue(1000, 40000, 0);
        seekColorTempSet.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                txtTemperatureValue.setText(String.valueOf(seekColorTempSet.getIntValue()).concat(DEFAULT_TEMPERATURE_SUFIX));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // x and y use the same setup. y is then moved to its maximum progress, so the two
        // selectors start at different ends.
        seekX.setValue(0, 1, 6);
        seekY.setValue(0, 1, 6);
        seekY.setProgressToMax();

        seekX.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // BigDecimal.valueOf widens the float to double first, so a float such as 0.1f is
                // shown as 0.10000000149011612. Float.valueOf in the temperature handler parses
                // that text back to the same float.
                txtXValue.setText(String.valueOf(BigDecimal.valueOf(seekX.getFloatValue())));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekY.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                txtYValue.setText(String.valueOf(BigDecimal.valueOf(seekY.getFloatValue())));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    /**
     * Binds the controls used by setUpView and clickListener. It must run inside onCreateView,
     * before onResume uses them.
     */
    private void initComponents() {
        tableLayoutForOutput = (RecyclerView) view.findViewById(R.id.tableLayoutForOutput);
        txtCalculate = (TextView) view.findViewById(R.id.txtCalculate);
        seekColorTempSet = (FloatingSeekbar) view.findViewById(R.id.seekColorTempSet);
        seekX = (FloatingSeekbar) view.findViewById(R.id.seekX);
        seekY = (FloatingSeekbar) view.findViewById(R.id.seekY);
        seekColorTempSet = (FloatingSeekbar) view.findViewById(R.id.seekColorTempSet);
        txtTemperature = (TextView) view.findViewById(R.id.txtTemperature);
        tempColorView = view.findViewById(R.id.tempColorView);
        linearTemperature = (LinearLayout) view.findViewById(R.id.linearTemperature);
        txtObtainedValue = (TextView) view.findViewById(R.id.txtObtainedValue);
        seekColorTempSet = (FloatingSeekbar) view.findViewById(R.id.seekColorTempSet);
        txtTemperatureValue = (TextView) view.findViewById(R.id.txtTemperatureValue);
        txtXValue = (TextView) view.findViewById(R.id.txtXValue);
        txtYValue = (TextView) view.findViewById(R.id.txtYValue);
    }

    /**
     * Multiplies before dividing so that the integer division keeps precision. Example: a
     * 1080x1920 display gives height 1920*8/10 = 1536 and width 1080*7/10 = 756.
     */
    private void getScreenSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        height = metrics.heightPixels * 8 / 10;
        width = metrics.widthPixels * 7 / 10;
    }

    /**
     * Builds the help dialog from five string resources and passes an empty string as the last
     * argument.
     */
    public void displayCCTInformation() {
        showHelpDialog(getResources().getString(R.string.strCCTCaption),
                getResources().getString(R.string.strCCTInformation),
                getResources().getString(R.string.strOperatingInstruction),
                getResources().getString(R.string.strCCTInformation1),
                getResources().getString(R.string.strCCTInformation2), "");
    }

    /**
     * Points the shared graph fields at the inline output layout. setGraphDialogReferences points
     * the same fields at the floating window, so whichever ran last decides where setBitmapView
     * draws and which xyY fields the exact button reads. SuppressLint covers the plain 100 passed
     * where the framework expects one of its drawing-cache quality constants.
     */
    @SuppressLint("WrongConstant")
    private void setReferencesToOutputView(View v) {
        txtErrorMsg = (TextView) v.findViewById(R.id.txtErrorMsg);
        linearForError = (LinearLayout) v.findViewById(R.id.linearForError);
        linearForOutputValues = (LinearLayout) v.findViewById(R.id.linearForOutputValues);
        linearForOutputValues.setDrawingCacheEnabled(true);
        linearForOutputValues.setDrawingCacheQuality(100);
        linearGraph = (LinearLayout) v.findViewById(R.id.linearGraph);
        edtXYYx = (EditText) v.findViewById(R.id.edtXYYx);
        edtXYYy = (EditText) v.findViewById(R.id.edtXYYy);
        btnExactxyY = (Button) v.findViewById(R.id.btnExactxyY);
        Drawable drawable = DrawableCompat.wrap(btnExactxyY.getBackground());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.green));
        btnExactxyY.setOnClickListener(btnExactxyYOnClickListener);
        llayout_YCoodinates = (LinearLayout) v.findViewById(R.id.llayout_YCoodinates);
    }//setReferencesToOutputView

    /**
     * Same bindings as setReferencesToOutputView, but inside the floating window, so later
     * diagrams and coordinates go there until its close button restores the inline references.
     */
    private void setGraphDialogReferences(View v) {
        llayout_YCoodinates = (LinearLayout) v.findViewById(R.id.llayout_YCoodinates);
        linearGraph = (LinearLayout) v.findViewById(R.id.linearGraph);
        edtXYYx = (EditText) v.findViewById(R.id.edtXYYx);
        edtXYYy = (EditText) v.findViewById(R.id.edtXYYy);
        btnExactxyY = (Button) v.findViewById(R.id.btnExactxyY);
        Drawable drawable = DrawableCompat.wrap(btnExactxyY.getBackground());
        DrawableCompat.setTint(drawable, ContextCompat.getColor(mContext, R.color.green));
        btnExactxyY.setOnClickListener(btnExactxyYOnClickListener);
    }

    /**
     * Example: the label "6500 K" is stripped and parsed to 6500, which passes the lower bound and
     * is converted. In restricted mode, temperatures above 4000 show a warning instead of a
     * result. Values up to 999.99 show a validation toast, and text that does not parse shows a
     * numbers-only toast.
     */
    View.OnClickListener btnCalculateOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            try {
                float temperature;
                temperature = Float.valueOf(txtTemperatureValue.getText().toString().replace(DEFAULT_TEMPERATURE_SUFIX, ""));
                if (temperature > 999.99f) {
                    mapRGB = objTemperatureToRGB.convertTemperatureToRGB(temperature);

                    // The channels are copied out before produceResult runs, because its
                    // clearHashmap empties mapRGB, which is the very map the converter just
                    // returned.
                    float red = mapRGB.get("red");
                    float green = mapRGB.get("green");
                    float blue = mapRGB.get("blue");
                    //checking if fregment is in restricted mode
                    if (((HomePageActivity) getActivity()).isRestrictedMode() && !(temperature <= 4000)) {
                        //if fregment is in restricted mode and temperature is greater than 4000k
                        displayMessageDialog(getResources().getString(R.string.strRestrictedCCTWarning));
                    } else {
                    /*for setting red,green,blue value in member variable*/
                        input1 = red;
                        input2 = green;
                        input3 = blue;

                        new AdsUtility(mContext).showInterstitialAd(5000);

                        produceResult(red, green, blue);

                        // Adds the toolbar action that opens the floating diagram, now that there
                        // is a result to plot.
                        showGraphOption();
                    }
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), getActivity().getResources().getString(R.string.strCCTValidation), Toast.LENGTH_SHORT).show();
                }
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity().getApplicationContext(), getResources().getString(R.string.strNumberOnly), Toast.LENGTH_SHORT).show();
            }
        }

    };
    View.OnClickListener btnClearOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            edtCCTValue.setText("");
            closeKeyboard(edtCCTValue);
        }
    };

    /**
     * linearTemperature is null until initComponents has run, so before the view exists this does
     * nothing.
     */
    public void loadFragment() {
        if (linearTemperature != null) {
            linearTemperature.setVisibility(View.VISIBLE);
            linearForOutput.setVisibility(View.GONE);
            hideGraphOption();
        }
    }

    public void graphMenuClick() {
        openDialogForGraph(R.layout.calculation_from_graph);
    }

    /**
     * Adds a floating window holding either the xy calculation graph or the spectrum graph. Any
     * window already attached is removed first, so at most one is shown. For the calculation
     * graph, the shared graph fields are repointed at the window and the diagram is drawn 200 ms
     * later, after the window has been measured.
     */
    private void openDialogForGraph(final int layoutId) {
        objWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        getScreenSize();

        if (popUpLayout != null && popUpLayout.getParent() != null)
            objWindowManager.removeView(popUpLayout);
        popUpLayout = View.inflate(getActivity(), layoutId, null);
        if (layoutId == R.layout.calculation_from_graph) {
            setGraphDialogReferences(popUpLayout);
            handlerBitMapView.postDelayed(objRunnable, 200);
        } else if (layoutId == R.layout.spectrum_graph_custom) {
            spectrumGraph = (FrameLayout) popUpLayout.findViewById(R.id.spectrumGraph);
            spectrumGraph.setVisibility(View.VISIBLE);
        }
        popUpLayout.setVisibility(View.VISIBLE);
        ImageButton txtClose = (ImageButton) popUpLayout.findViewById(R.id.txtClose);
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Detaching the window alone would leave the graph fields pointing at views that
                // are no longer shown.
                objWindowManager.removeView(popUpLayout);
                setReferencesToOutputView(view); // later results draw into the inline graph again
                getActivity().invalidateOptionsMenu();
            }

        });
        if (layoutId == R.layout.calculation_from_graph) {
            TextView textHeader = (TextView) popUpLayout.findViewById(R.id.txtheader);
            // Only the calculation graph's header can be dragged.
            textHeader.setOnTouchListener(moveGraphDialog);
        }

        Log.e("Width", width + "");
        Log.e("Height", height + "");
        // FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows behind it, so the
        // activity underneath stays usable while the graph is open. The window opens at the last
        // dragged origin.
        param = new WindowManager.LayoutParams(width, height,
                startX, startY,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
                        WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                PixelFormat.TRANSLUCENT);
        objWindowManager.addView(popUpLayout, param);
    }

    /*
       method for setting result of conversions to outputView
    */
    private void setValueToOutput(boolean isSucces) {
        // On success it shows the results panel, hides the temperature input and rebuilds the
        // adapter from the current maps. On failure it keeps the output area and shows the error
        // row instead of the values.
        if (isSucces) {
            linearForOutput.setVisibility(View.VISIBLE);
            linearTemperature.setVisibility(View.GONE);
            linearForOutputValues.setVisibility(View.VISIBLE);
            linearForError.setVisibility(View.GONE);

            allValues.put(ColorSpace.RGB255, mapRGB);
            allValues.put(ColorSpace.XYZ, mapXYZ);
            allValues.put(ColorSpace.Luv, mapLuv);
            allValues.put(ColorSpace.HunterLab, mapHLab);
            allValues.put(ColorSpace.RGB01, mapRGB01);
            allValues.put(ColorSpace.XYZScale, mapXYZScale);
            allValues.put(ColorSpace.Lab, mapLab);
            allValues.put(ColorSpace.CMY01, mapCMY);
            // Both CMY entries point at the same map object.
            allValues.put(ColorSpace.CMY100, mapCMY);
            allValues.put(ColorSpace.HSV, mapHSV);
            allValues.put(ColorSpace.xyY, mapxyY);
            allValues.put(ColorSpace.Lch, mapLch);
            allValues.put(ColorSpace.HSL, mapHSL);
            allValues.put(ColorSpace.CMYK01, mapCMYK);
            mAdapter = new RecyclerViewAdapter(this, allValues, mContext, R.color.green,mapRGBHax);
            tableLayoutForOutput.setAdapter(mAdapter);
        } else {
            linearForOutputValues.setVisibility(View.GONE);
            linearForError.setVisibility(View.VISIBLE);
        }
    }//setValueToOutput

    /**
     * Returns true only when the temperature input is already showing. From the results it
     * restores the input panel, removes the graph action and returns false.
     */
    @Override
    public boolean onBackPressed() {
        if (linearTemperature.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            linearTemperature.setVisibility(View.VISIBLE);
            linearForOutput.setVisibility(View.GONE);
            hideGraphOption();
            return false;
        }
    }

    /*
          method for setting header label and result values of conversions to outputView
      */
    private void setResultToView(LinearLayout linearRGB, String outputHeader, String key1,
                                 String key2, String key3, String value1, String value2, String value3) {

        TextView txtResultHeader = (TextView) linearRGB.findViewById(R.id.txtResultHeader);
        TextView txtFirstOutputKey = (TextView) linearRGB.findViewById(R.id.txtFirstOutputKey);
        TextView txtSecondOutputKey = (TextView) linearRGB.findViewById(R.id.txtSecondOutputKey);
        TextView txtThirdOutputKey = (TextView) linearRGB.findViewById(R.id.txtThirdOutputKey);
        imgEdit = (ImageButton) linearRGB.findViewById(R.id.imgEdit);
        imgEdit.setVisibility(View.GONE);
        TextView txtFirstOutputValue = (TextView) linearRGB.findViewById(R.id.txtFirstOutputValue);
        TextView txtSecondOutputValue = (TextView) linearRGB.findViewById(R.id.txtSecondOutputValue);
        TextView txtThirdOutputValue = (TextView) linearRGB.findViewById(R.id.txtThirdOutputValue);
        txtResultHeader.setText(outputHeader);
        txtFirstOutputKey.setText(key1);
        txtSecondOutputKey.setText(key2);
        txtThirdOutputKey.setText(key3);
        txtFirstOutputValue.setText(value1);
        txtSecondOutputValue.setText(value2);
        txtThirdOutputValue.setText(value3);

    }//setResultToView

    /*
       method for setting header label and result values of conversions to outputView
   */
    private void setResultToView(LinearLayout linearRGB, String outputHeader, String key1,
                                 String key2, String key3, String key4, String value1, String
                                         value2, String value3, String value4) {

        TextView txtResultHeader = (TextView) linearRGB.findViewById(R.id.txtResultHeader);
        TextView txtFirstOutputKey = (TextView) linearRGB.findViewById(R.id.txtFirstOutputKey);
        TextView txtSecondOutputKey = (TextView) linearRGB.findViewById(R.id.txtSecondOutputKey);
        TextView txtThirdOutputKey = (TextView) linearRGB.findViewById(R.id.txtThirdOutputKey);
        TextView txtFourthOutputKey = (TextView) linearRGB.findViewById(R.id.txtFourthOutputKey);

        imgEdit = (ImageButton) linearRGB.findViewById(R.id.imgEdit);
        imgEdit.setVisibility(View.GONE);

        LinearLayout linearForForthRow = (LinearLayout) linearRGB.findViewById(R.id.linearForForthRow);
        linearForForthRow.setVisibility(View.VISIBLE);

        TextView txtFirstOutputValue = (TextView) linearRGB.findViewById(R.id.txtFirstOutputValue);
        TextView txtSecondOutputValue = (TextView) linearRGB.findViewById(R.id.txtSecondOutputValue);
        TextView txtThirdOutputValue = (TextView) linearRGB.findViewById(R.id.txtThirdOutputValue);
        TextView txtFourthOutputValue = (TextView) linearRGB.findViewById(R.id.txtFourthOutputValue);

        txtResultHeader.setText(outputHeader);
        txtFirstOutputKey.setText(key1);
        txtSecondOutputKey.setText(key2);
        txtThirdOutputKey.setText(key3);
        txtFourthOutputKey.setText(key4);

        txtFirstOutputValue.setText(value1);
        txtSecondOutputValue.setText(value2);
        txtThirdOutputValue.setText(value3);
        txtFourthOutputValue.setText(value4);

    }//setResultToView

    /**
     * Switches to the results panel and hides the keyboard. On phones it also rebuilds the options
     * menu so the toolbar matches the new panel.
     */
    private void updateCCTConversionFregment() {

        linearTemperature.setVisibility(View.GONE);
        linearForOutput.setVisibility(View.VISIBLE);
        closeKeyboard(edtCCTValue);
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Phone) {
            getActivity().invalidateOptionsMenu();
        }
    }

    /**
     * Empty xyY fields read as 0. When both are 0, it converts with luminance 0 and draws no
     * circle. Otherwise a coordinate above 1 shows a bounds message, and any other pair is
     * converted with Y 0.3333 and marked on the diagram. Example: x 0.3127 and y 0.3290 pass the
     * check, are converted, and get a circle.
     */
    View.OnClickListener btnExactxyYOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            float xyY_x, xyY_y;
            try {
                xyY_x = getxyYxValue();
                xyY_y = getxyYyValue();
            } catch (NumberFormatException e) {
                showToast(R.string.strNumberOnly);
                return;
            }

            if (xyY_x == 0 && xyY_y == 0) {
                setValueToOutput(xyYConversion(ColorSpace.RGB255, xyY_x, xyY_y, 0));
            } else {
                m_gumutY = 0.3333f;

                if ((xyY_x > 1)
                        || (xyY_y > 1)) {
                    displayMessageDialog(getActivity().getString(R.string.strXYY_OutOfBoundMessage));
                    return;
                } else {
                    setValueToOutput(xyYConversion(ColorSpace.RGB255, xyY_x, xyY_y, m_gumutY));

                }
                if (bitmapView != null) // null until the diagram is first drawn
                    bitmapView.drawCircleAftercalculate(xyY_x, xyY_y);
            }
        }
    };

    /**
     * Decodes the diagram image and scales it to fit a square of side expectedDimension, keeping
     * its aspect ratio. Example: an 800x600 image (ratio 1.333) with expectedDimension 500 becomes
     * 500x375; a 600x800 image becomes 375x500. The point from mapxyY is marked only when mapRGB
     * has no "status" entry. The removeAllViews calls make each redraw replace the previous
     * diagram and axes.
     */
    private void setBitmapView() {

        bmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.ciexy1931);
        double imageRatio = (double) bmapImage.getWidth() / (double) bmapImage.getHeight();
        int expectedDimension = 0;

        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Phone) {
            // Phones keep a 40-pixel margin in both directions.
            expectedDimension = Math.min(linearGraph.getWidth() - 40, linearGraph.getHeight() - 40);
        } else {
            expectedDimension = Math.min(linearGraph.getWidth(), linearGraph.getHeight());
        }
        if (imageRatio > 1) {
            scaled = Bitmap.createScaledBitmap(bmapImage, expectedDimension, (int) ((double) expectedDimension / imageRatio), true);
        } else {
            scaled = Bitmap.createScaledBitmap(bmapImage, (int) ((double) expectedDimension * imageRatio), expectedDimension, true);
        }
        // The layout slot is square even when the scaled image is shorter in one direction.
        LinearLayout.LayoutParams graphImageParm = new LinearLayout.LayoutParams(expectedDimension, expectedDimension);

        if (mapxyY.containsKey("x") && mapxyY.containsKey("y")) {
            if (!mapRGB.containsKey("status")) {
                bitmapView = new BitMapView(getActivity(), scaled, mapxyY.get("x"), mapxyY.get("y"), mRgbModel.name(), this, true);
                edtXYYx.setText(String.valueOf(mapxyY.get("x")));
                edtXYYy.setText(String.valueOf(mapxyY.get("y")));
            } else {
                bitmapView = new BitMapView(getActivity(), scaled, 0, 0, mRgbModel.name(), this, false);
                edtXYYx.setText("");
                edtXYYy.setText("");
            }


        } else {
            bitmapView = new BitMapView(getActivity(), scaled, 0, 0, mRgbModel.name(), this, false);
            edtXYYx.setText("");
            edtXYYy.setText("");
        }
        linearGraph.removeAllViews();
        linearGraph.addView(bitmapView, graphImageParm);
        LinearLayout.LayoutParams xAxisParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The x axis is sized from the scaled width, while the y axis below gets the full square
        // side.
        xCoordinatesView = new XCoordinatesView(getActivity(), scaled.getWidth(), RGBColorModelEnum.AdobeRGB.toString(), mIlluminant.name(), ((HomePageActivity) getActivity()).getDeviceType());
        linearGraph.addView(xCoordinatesView, xAxisParam);

        LinearLayout.LayoutParams yAxisParm = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        yCoordinatesView = new YCoordinatesView(getActivity(), expectedDimension, ((HomePageActivity) getActivity()).getDeviceType());
        Log.e("Height", String.valueOf(yCoordinatesView.getHeight()));
        llayout_YCoodinates.removeAllViews();
        llayout_YCoodinates.addView(yCoordinatesView, yAxisParm);
    }

    /**
     * Shows the point in the xyY fields formatted to four decimals, but converts with the
     * unformatted x and y. The maps are cleared first so no values from the previous conversion
     * remain.
     */
    public void setValuesOfCoOrdinate(float x, float y) {
        xyyX = OutputFormater.formateValue(x, OutputFormater.SCALE_FOUR);
        xyyY = OutputFormater.formateValue(y, OutputFormater.SCALE_FOUR);
        edtXYYx.setText(String.valueOf(xyyX));
        edtXYYy.setText(String.valueOf(xyyY));
        clearHashmap();
        m_gumutY = 0.3333f;
        setValueToOutput(xyYConversion(ColorSpace.RGB255, x, y, m_gumutY));
    }

    /**
     * Empties the inherited result maps in place rather than replacing them, so allValues, which
     * holds these same objects, sees them emptied too.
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

    /*
      method for converting red,green,blue
    */
    private void produceResult(float red, float green, float blue) {

        m_gumutY = 0.3333f;
        updateCCTConversionFregment();
        clearHashmap();
        boolean success = rgbConversion();
        setValueToOutput(success);
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Tablet) {
            handlerBitMapView.postDelayed(objRunnable, 500);
        }

    }

    /*for closing keyboard after click event finish*/
    private void closeKeyboard(View view) {
        // Hides the keyboard for the window that holds the given view, with no extra flags.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Each tap on the toolbar action calls openDialogForGraph again, which replaces any window
     * already open.
     */
    private void showGraphOption() {
        getActivityInstance().setOption(R.drawable.ic_show_chart_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new AdsUtility(mContext).showInterstitialAd(5000);
                openDialogForGraph(R.layout.calculation_from_graph);
            }
        });
    }

    private void hideGraphOption() {
        getActivityInstance().hideOption();
    }

    /*Clear all textview changes*/
    public void clearAll() {
        edtCCTValue.setText("");
        closeKeyboard(edtCCTValue);
        refreshTextViewsState();
    }

    /* set default states to all views in CCT Fregment*/
    public void refreshTextViewsState() {
        if (txtObtainTempValue != null && txtObtainTempColor != null) {
            closeKeyboard(edtXValue);
            closeKeyboard(edtYValue);
            txtObtainTempValue.setText(getResources().getString(R.string.strCCTCaption));
            txtObtainTempColor.setBackgroundColor(getResources().getColor(R.color.black));
            edtXValue.setText("");
            edtYValue.setText("");
        }
    }

    /**
     * Reads x and y from the seek bar labels, not from the edit fields, and rejects values outside
     * 0 to 1. A result carrying a "status" entry shows an error toast. Otherwise the first
     * temperature is displayed and colors the swatch; the second method's result is only logged.
     * Any other exception is printed, so a failure here does not reach the caller.
     */
    View.OnClickListener btnCalculateTempOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                closeKeyboard(edtXValue);
                closeKeyboard(edtYValue);
                float x = Float.valueOf(txtXValue.getText().toString());
                float y = Float.valueOf(txtYValue.getText().toString());
                if ((x > 1) || (x < 0) || (y > 1) || (y < 0)) {
                    Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.strXYValueValidation), Toast.LENGTH_SHORT).show();
                } else {
                    XYZToTemperature objXYZToTemperature = new XYZToTemperature();
                    HashMap<String, Float> mapTemp = objXYZToTemperature.convertxyToTemperature(x, y);

                    if (mapTemp.containsKey("status")) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.strCCTErrorMessage), Toast.LENGTH_SHORT).show();
                    } else {
                        new AdsUtility(mContext).showInterstitialAd(5000);
                        float temperature1 = mapTemp.get("temperature");
                        mapTemp.clear();
                        float temperature2 = objXYZToTemperature.xyToTemperature(x, y).get("temperature");

                        Log.e("tempOld", String.valueOf(temperature1));
                        Log.e("tempNew", String.valueOf(temperature2));
                        // This local map hides the inherited mapRGB, so this path leaves the
                        // conversion results and the diagram state unchanged.
                        HashMap<String, Float> mapRGB = objTemperatureToRGB.convertTemperatureToRGB(temperature1);
                        txtObtainedValue.setText(getActivity().getResources().getString(R.string.strObtainTempCaption) + " " + String.valueOf(temperature1));
                        // Each channel is truncated to an int by intValue before the color is
                        // built.
                        tempColorView.setBackgroundColor(Color.rgb(mapRGB.get("red").intValue(), mapRGB.get("green").intValue(), mapRGB.get("blue").intValue()));
                    }

                }
            } catch (NumberFormatException e) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.strNumberOnly), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
    View.OnClickListener btnClearTempOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshTextViewsState();
        }
    };

    /**
     * An empty field reads as 0; otherwise the text is parsed and formatted to four decimals. Text
     * that is not a number throws NumberFormatException, which the exact-xyY handler catches.
     */
    public float getxyYxValue() {
        return TextUtils.isEmpty(edtXYYx.getText().toString()) ? 0.0f :
                OutputFormater.formateValue(Float.parseFloat(edtXYYx.getText().toString()), OutputFormater.SCALE_FOUR);
    }

    public float getxyYyValue() {
        return TextUtils.isEmpty(edtXYYy.getText().toString()) ? 0.0f :
                OutputFormater.formateValue(Float.parseFloat(edtXYYy.getText().toString()), OutputFormater.SCALE_FOUR);
    }

    /**
     * Required by ColorDetailsListeners; this fragment takes no action on it.
     */
    @Override
    public void updateColorInfo(int position) {

    }
}
