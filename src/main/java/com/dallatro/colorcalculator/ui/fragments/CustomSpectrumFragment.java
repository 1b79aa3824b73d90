/*
 * Lets the user pick a spreadsheet of spectral samples, choose a wavelength range and sampling
 * interval, and turns the samples into X, Y and Z values that feed the other color-space results.
 * The seek bars, the range labels and the chooser callback all call updateXYZValue. It starts a
 * thread that runs readSheetInput, which reads the sheet and weights each sample by observer and
 * illuminant tables fetched by reflection from ConstantForNM, then posts X, Y and Z to the UI
 * thread. The calculate action parses those text views in produceResult, fills the inherited
 * conversion maps and rebuilds the results grid. Chart and chromaticity popups are attached
 * directly to the WindowManager and can be dragged by a shared touch listener. The xy picker and
 * the per-space edit dialog write back into the same shared maps.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.LauncherActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.obsez.android.lib.filechooser.ChooserDialog;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.constants.enums.Illuminant;
import com.lansatec.colorcalculator.constants.enums.Observer;
import com.lansatec.colorcalculator.constants.enums.RGBColorModelEnum;
import com.lansatec.colorcalculator.data.formater.OutputFormater;
import com.lansatec.colorcalculator.exceloperation.FileMover;
import com.lansatec.colorcalculator.exceloperation.SpreadSheetRead;
import com.lansatec.colorcalculator.exception.ColorCalculatorException;
import com.lansatec.colorcalculator.spectrum.ConstantForNM;
import com.lansatec.colorcalculator.spectrum.CustomXYZRef;
import com.dallatro.colorcalculator.CollectFiles;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.adapter.ColorDetailsListeners;
import com.dallatro.colorcalculator.adapter.RecyclerViewAdapter;
import com.dallatro.colorcalculator.customcontrol.FloatingSeekbar;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.dallatro.colorcalculator.ui.dialogs.ValueSelectorDialog;
import com.dallatro.colorcalculator.usercontrol.BitMapView;
import com.dallatro.colorcalculator.usercontrol.CustomDialogBuilder;
import com.dallatro.colorcalculator.usercontrol.CustomSpinner;
import com.dallatro.colorcalculator.usercontrol.RecyclerSmoothScroller;
import com.dallatro.colorcalculator.usercontrol.XCoordinatesView;
import com.dallatro.colorcalculator.usercontrol.YCoordinatesView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Fragment for the custom spectrum screen. It works on option state it inherits (illuminant, RGB
 * model, adaptation, gamma, observer, the inputs and the conversion maps) and passes itself as the
 * callback object to the results adapter and to BitMapView.
 */
@SuppressLint("NewApi")
public class CustomSpectrumFragment extends OptionSetupFragment implements ColorDetailsListeners {

    public static final String TAG = "CustomSpectrumFragment";
    /**
     * Request code that ties requestPermissions to the storage branch of
     * onRequestPermissionsResult; results that carry any other code are ignored there.
     */
    public static final int WRITE_EXTERNAL_STORAGE_CODE = 100;


    /**
     * Results grid; onCreateView gives it a two-span GridLayoutManager, and setValueToOutput gives
     * it a new adapter after every successful conversion.
     */
    private RecyclerView tableLayoutForOutput;
    private RecyclerViewAdapter mAdapter;


    LinearLayout llayout_YCoodinates, linearForOutput, linearGraph, linearForOutputValues, linearForError;
    LinearLayout linearLayoutForHeader;
    Dialog dialogFileBrowser;
    Button btnDialogFileBrowserUp, btnDialogFileBrowserHome;
    Button btnDialogFileBrowseGridView, btnDialogFileBrowseListview, btnDialogFileBrowserOk;
    TextView txtDialogFileBrowserBrowsePath, txtDialogFileBrowserNoItemsFound;
    private TextView txtFileName;
    ImageButton imgEdit;
    EditText edtRangeMax, edtRangeMin;
    LinearLayout linearLayoutDialogFileBrowserForSaveAs;
    ImageButton btnBrowse;
    GridView GridViewDialogFileBrowserFiles;


    BitMapView bitmapView;
    XCoordinatesView xCoordinatesView;
    YCoordinatesView yCoordinatesView;

    View relativeOptions;
    TextView edtFilePath, edtInput1, edtInput2, edtInput3, edtInput4, txtErrorMsg;

    TextView txtColorData, txtInput1, txtInput2, txtInput3, txtInput4, txtResultHeader, txtColorHTMLValue, txtColorValue;

    Spinner spnIlluminant, spnRGBModel, spnAdaptation, spnGamma, spnObserver, spnDataWaveLength;

    Button btnClear, btnCalculate, btnCalculateXYZ;

    Button btnGraphOut;

    EditText edtXYYx, edtXYYy;
    Button btnExactxyY;

    Button btnSpectrum;
    CheckBox chkIsSpectrum;

    ListView listViewDialogFileBrowserFiles;

    private ImageView imgGammaInfo, imgIlluminantInfo, imgRGBInfo, imgObservationInfo, imgAdaptionInfo, imgIntervalInfo;
    private ImageView imgFileSelection;
    private TextView txtXValue, txtYValue, txtZValue;
    private RecyclerView intervalRecycler;
    private IntervalAdapter intervalAdapter;
    private TextView txtCalculate;


    /**
     * WindowManager that holds the currently open popup; openDialogForGraph sets it, and the close
     * button and the drag listener use it.
     */
    WindowManager objWindowManager;
    /**
     * Raw screen point where the current drag began; moveGraphDialog subtracts it from each move
     * event to get the drag distance.
     */
    int X_PositionOnScreen;
    int Y_PositionOnScreen;
    int width, height;
    View popUpLayout;
    /**
     * Popup offset at the end of the last drag. These fields outlive the popup, so the next popup
     * opens where the previous one was left.
     */
    int startX = 0;
    int startY = 0;

    int selectedPosition;

    View view;
    TextView txtSecondOutputKey, txtThirdOutputKey, txtFirstOutputKey, txtFourthOutputKey;
    TextView txtSecondOutputValue, txtThirdOutputValue, txtFirstOutputValue, txtFourthOutputValue;
    LauncherActivity.ListItem li;

    FrameLayout headerFrame;
    private FloatingSeekbar rangeSeek, toSeek;
    private TextView txtRangeSeekValue, txtToSeekValue;

    /**
     * Layout params of the popup that is attached now; moveGraphDialog changes x and y and
     * reapplies them, so they must belong to popUpLayout.
     */
    WindowManager.LayoutParams param;
    SharedPreferences shared_preferences;
    String filePath;
    Dialog informationDialog;
    float imageX;
    float imageY;
    /**
     * Wavelength cursor that readSheetInput's summation loop walks. It starts at the smallest key
     * in the sheet and grows by mWaveLengthInterval on each pass.
     */
    int key;
    /**
     * Sampling step in nanometres. IntervalAdapter's constructor sets it to 5, and its items or
     * the spectrum spinner change it. Both rounding helpers divide by it, so it must be nonzero
     * before they run.
     */
    int mWaveLengthInterval;
    /**
     * Range bounds last rounded and accepted; openDialogForGraph uses them as the chart's x-axis
     * limits and as the bounds of its sample loop.
     */
    int minInterval;
    int maxInterval;
    /**
     * maxSpectrumValue holds the largest sample from the last read and decides maxValueDivider.
     */
    float minSpectrumValue;
    float maxSpectrumValue;
    /**
     * Last chromaticity picked on the xy chart, rounded to four decimals.
     */
    float xyyX = 0.0f;
    float xyyY = 0.0f;
    /**
     * Luminance paired with a picked chromaticity; it is reset to 0.3333 before each xyY-driven
     * conversion.
     */
    float m_gumutY = 0.3333f;
    /**
     * Chosen from the largest sample: 100 for a peak in [10, 100), 1000 for a peak in [100, 1000).
     * Any other peak leaves the previous value, which starts at 1.
     */
    float maxValueDivider = 1.0f;
    boolean isScale = false;
    boolean isListView = true;
    boolean isActivityStarted = true;
    boolean m_isScale = false;


    /**
     * Reference white scaled by 100. readSheetInput computes it with CustomXYZRef, and every
     * conversion call receives it. All three stay 0 until a read gets that far.
     */
    float Y_ref, X_ref, Z_ref;
    FrameLayout spectrumGraph;
    /**
     * Set once a read succeeds. The calculate action refuses to run until then, and nothing in
     * this class sets it back to false.
     */
    boolean isXYZCalculated = false;

    /**
     * SharedPreferences key whose entry, when present, gives the start folder for the file
     * chooser.
     */
    String defaultExcelFilePath = "defaultFilePath";
    /**
     * Absolute path of the chosen sheet. A length of one or less counts as no file, and the
     * calculation paths then do nothing.
     */
    String inputFilePath = "";
    Paint mBitmapPaint = new Paint();

    /**
     * Illuminant name that checkWhiteBalance compares case-insensitively with mIlluminant.name().
     */
    String whiteBalance = "D65";

    /**
     * Color space of the data entered last. produceResult() forces XYZ, and the edit dialog sets
     * the space that was edited. Result rows whose header equals its name get the highlight color.
     */
    ColorSpace mColorSpace = ColorSpace.XYZ;
    /**
     * Maps each wavelength, as a decimal string such as "340", to its sample. Each read replaces
     * the whole map, and the chart looks values up with String.valueOf(wavelength).
     */
    HashMap<String, Float> mapSample = new HashMap<>();
    /**
     * Color space mapped to its result map, handed whole to RecyclerViewAdapter; setValueToOutput
     * refills it after each successful conversion.
     */
    private HashMap<ColorSpace, HashMap<String, Float>> allValues = new HashMap<>();

    Bitmap scaled, bmapImage;
    /**
     * True while the file chooser is open. In that state the seek listeners skip recalculation and
     * setUpView skips rebuilding the option lists, so resetting the seek bars triggers no read.
     * Choosing a file or cancelling clears it.
     */
    private boolean openingDialog = false;
    /**
     * Shared by the six info icons; displayInfo picks the help text by view id.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            displayInfo(v, true);
        }
    };


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding forgets the range fields and the chosen file. Showing again resets the panels
        // through loadFragment and makes this fragment the activity's current one.
        if (hidden) {
            clearValue();
        } else {
            loadFragment();
            getActivityInstance().setCurrentFrag(getTag());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no parent container there is nothing to attach to, so no view is built.
        if (container == null) {
            return null;
        }
        // Keeps this fragment instance across activity re-creation, so fields such as
        // inputFilePath and the last results survive a rotation.
        setRetainInstance(true);
        view = inflater.inflate(R.layout.custom_spectrum_layout, container, false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
        // The first two cells take one span each. Every third position from 2 on (2, 5, 8 …, where
        // (position + 1) % 3 == 0) and position 21 take the full width. For example, position 20
        // gives 21 % 3 == 0 and so two spans, while position 21 gives 22 % 3 == 1 and reaches the
        // special case.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (position <= 1) {
                    return 1;
                }
                if ((position + 1) % 3 == 0) {
                    return 2;
                }
                if (position == 21) {
                    return 2;
                }
                return 1;
            }
        });

        tableLayoutForOutput = view.findViewById(R.id.tableLayoutForOutput);
        tableLayoutForOutput.setLayoutManager(gridLayoutManager);
        // initComponents needs the view field set on the line above, and the view must exist
        // before setReferencesToOutputView binds the output widgets.
        initComponents();
        shared_preferences = getActivity().getSharedPreferences(getString(R.string.str_shared_preferences), Context.MODE_PRIVATE);
        // The start folder is the saved preference if one exists; otherwise it is the external
        // storage root joined with the directory held in the strColorCalExcelDirLoc resource.
        filePath = shared_preferences.getString(defaultExcelFilePath, Environment.getExternalStorageDirectory() + getResources().getString(R.string.strColorCalExcelDirLoc));

        setReferencesToOutputView(view);
        // Keeps the soft keyboard closed when the screen first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        return view;

    }

    @Override
    protected int themeColor() {
        return getActivityInstance().getThemeColor();
    }

    @Override
    protected void setUpView() {
        // Resets every option to its default on each resume: D65, sRGB, no adaptation and gamma
        // 2.2.
        mIlluminant = Illuminant.D65;
        mRgbModel = RGBColorModelEnum.sRGB;
        mAdaptation = Adaptation.None;
        mGamma = Gamma.G_2_2;

        rangeSeek.setThemeColor(getActivityInstance().getThemeColor());
        toSeek.setThemeColor(getActivityInstance().getThemeColor());
        // Both bars get the same setValue(340, 830, 0) call, matching the 340–830 bounds that
        // updateXYZValue enforces. The second bar is then pushed to its maximum, so the default
        // range covers the whole span.
        rangeSeek.setValue(340, 830, 0);
        toSeek.setValue(340, 830, 0);
        toSeek.setProgressToMax();
        // Labels are filled before the listeners are attached, and the range labels are what
        // updateXYZValue later parses.
        setToSeekValue();
        setRangeSeekValue();
        // Every progress change, whether from a touch or from the step dialog, refreshes the label
        // and starts a new background read, unless the file chooser is open.
        rangeSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!openingDialog) {
                    setRangeSeekValue();
                    updateXYZValue();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        toSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (!openingDialog) {
                    setToSeekValue();
                    updateXYZValue();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        // Rebuilding the option lists and the interval adapter is skipped while the chooser is
        // open. This keeps the interval the user chose.
        if (!openingDialog) {
            super.setUpView();
            setUpIntervalAdapter();
        }

    }

    /**
     * Building a new IntervalAdapter resets mWaveLengthInterval to 5, so every resume that reaches
     * this line also drops a previously chosen interval.
     */
    private void setUpIntervalAdapter() {
        intervalAdapter = new IntervalAdapter();
        intervalRecycler.setLayoutManager(new RecyclerSmoothScroller(mContext));
        intervalRecycler.setAdapter(intervalAdapter);

    }

    /**
     * The label shows the bar's integer value. The step dialog and updateXYZValue both parse this
     * text back, so it must stay a plain integer.
     */
    private void setRangeSeekValue() {
        txtRangeSeekValue.setText(String.valueOf(rangeSeek.getIntValue()));
    }

    private void setToSeekValue() {
        txtToSeekValue.setText(String.valueOf(toSeek.getIntValue()));
    }

    /**
     * Runs on every resume. setOnClickListener keeps one listener per view, so repeated calls
     * replace the old listeners rather than adding more.
     */
    private void clickListener() {
        imgFileSelection.setOnClickListener(btnBrowseOnClickListener);

        imgIlluminantInfo.setOnClickListener(onClickListener);
        imgAdaptionInfo.setOnClickListener(onClickListener);
        imgObservationInfo.setOnClickListener(onClickListener);
        imgRGBInfo.setOnClickListener(onClickListener);
        imgGammaInfo.setOnClickListener(onClickListener);
        imgIntervalInfo.setOnClickListener(onClickListener);
        txtCalculate.setOnClickListener(btnCalculateOnClickListener);
        // Tapping the label opens a step dialog seeded with its current value and the bar's
        // bounds. Both value-changed callbacks are empty, so only the increase and decrease
        // buttons move the bar. Each move fires the seek listener above, which starts a
        // recalculation.
        txtRangeSeekValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ValueSelectorDialog(getActivity(), R.style.DialogStyle).setThemeColor(getActivityInstance().getThemeColor()).setValueF(Double.parseDouble(txtRangeSeekValue.getText().toString()), 0, rangeSeek.toValue, rangeSeek.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onValueChanged(int value) {

                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }

                            @Override
                            public void onIncrease() {
                                rangeSeek.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                // Steps one unit down by setting progress to the current progress
                                // minus one.
                                rangeSeek.setProgress(rangeSeek.getProgress() - 1);

                            }
                        }).show();

            }
        });

        // Same step dialog for the upper bound, driving toSeek and, through its listener, a
        // recalculation.
        txtToSeekValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new ValueSelectorDialog(getActivity(), R.style.DialogStyle).setThemeColor(getActivityInstance().getThemeColor()).setValueF(Double.parseDouble(txtToSeekValue.getText().toString()), 0, toSeek.toValue, toSeek.fromValue)
                        .setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                            @Override
                            public void onValueChanged(int value) {

                            }

                            @Override
                            public void onValueChanged(Double value) {

                            }

                            @Override
                            public void onIncrease() {
                                toSeek.incrementProgressBy(1);
                            }

                            @Override
                            public void onDecrease() {
                                toSeek.setProgress(toSeek.getProgress() - 1);

                            }
                        }).show();
            }
        });

    }

    /**
     * Binds the inflated layout's widgets to fields. It must run after view is assigned in
     * onCreateView and before setUpView or clickListener use these fields.
     */
    private void initComponents() {

        rangeSeek = view.findViewById(R.id.rangeSeek);
        toSeek = view.findViewById(R.id.toSeek);
        txtRangeSeekValue = view.findViewById(R.id.txtRangeSeekValue);
        txtToSeekValue = view.findViewById(R.id.txtToSeekValue);

        imgFileSelection = view.findViewById(R.id.imgFileSelection);
        txtFileName = view.findViewById(R.id.txtFileName);

        txtXValue = view.findViewById(R.id.txtXValue);
        txtYValue = view.findViewById(R.id.txtYValue);
        txtZValue = view.findViewById(R.id.txtZValue);
        intervalRecycler = view.findViewById(R.id.intervalRecycler);
        txtCalculate = view.findViewById(R.id.txtCalculate);

        // The inherited helper sets up the option lists from the same root view;
        // scrollToSelectedItems later scrolls them.
        initOptionRecyclers(view);


        imgIlluminantInfo = view.findViewById(R.id.imgIlluminantInfo);
        imgRGBInfo = view.findViewById(R.id.imgRGBInfo);
        imgObservationInfo = view.findViewById(R.id.imgObservationInfo);
        imgAdaptionInfo = view.findViewById(R.id.imgAdaptionInfo);
        imgGammaInfo = view.findViewById(R.id.imgGammaInfo);
        imgIntervalInfo = view.findViewById(R.id.imgIntervalInfo);
        relativeOptions = view.findViewById(R.id.relativeOptions);
        spnIlluminant = (Spinner) view.findViewById(R.id.spnIlluminant);
        spnRGBModel = (Spinner) view.findViewById(R.id.spnRGBModel);
        spnAdaptation = (Spinner) view.findViewById(R.id.spnAdaptation);
        spnObserver = (Spinner) view.findViewById(R.id.spnObserver);
        spnGamma = (Spinner) view.findViewById(R.id.spnGamma);


        txtInput1 = (TextView) view.findViewById(R.id.txtInput1);
        txtInput2 = (TextView) view.findViewById(R.id.txtInput2);
        txtInput3 = (TextView) view.findViewById(R.id.txtInput3);
        txtInput4 = (TextView) view.findViewById(R.id.txtInput4);

        linearForOutput = (LinearLayout) view.findViewById(R.id.linearForOutput);
    }

    @Override
    public void onResume() {

        super.onResume();
        // The host's option button is hidden until a successful conversion shows the graph button
        // again.
        getActivityInstance().hideOption();
        getActivityInstance().setCurrentFrag(getTag());
        // Order matters: setUpView resets options and seek bars, clickListener wires the controls,
        // and scrollToSelectedItems needs the positions that setUpView's defaults produce.
        setUpView();
        clickListener();
        scrollToSelectedItems();
    }

    private void scrollToSelectedItems() {
        // The inherited updatePositions refreshes the position fields, so each option list scrolls
        // to its current selection; a fresh RecyclerView.State is passed because no shared layout
        // state is needed.
        updatePositions();
        gammaRecycler.getLayoutManager().smoothScrollToPosition(gammaRecycler, new RecyclerView.State(), gammaPosition);
        observerRecycler.getLayoutManager().smoothScrollToPosition(observerRecycler, new RecyclerView.State(), observerPosition);
        adaptionRecycler.getLayoutManager().smoothScrollToPosition(adaptionRecycler, new RecyclerView.State(), adaptationPosition);
        rgbModelRecycler.getLayoutManager().smoothScrollToPosition(rgbModelRecycler, new RecyclerView.State(), rgbModelPosition);
        illuminantRecycler.getLayoutManager().smoothScrollToPosition(illuminantRecycler, new RecyclerView.State(), illuminantPosition);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A popup still open leaves with the screen.
        if (popUpLayout != null && popUpLayout.getParent() != null)
            objWindowManager.removeView(popUpLayout);
    }

    private void setTextViewHader(String first, String second, String third, String fourth) {
        txtInput1.setText(first);
        txtInput2.setText(second);
        txtInput3.setText(third);

        // Only a fourth label of exactly "K" shows the fourth column. INVISIBLE still reserves its
        // space, so the other columns keep their places.
        if (fourth.equals("K")) {
            txtInput4.setVisibility(View.VISIBLE);
            edtInput4.setVisibility(View.VISIBLE);
            txtInput4.setText(fourth);
        } else {
            txtInput4.setVisibility(View.INVISIBLE);
            edtInput4.setVisibility(View.INVISIBLE);
        }
    }

    private void closeKeyboard(View view) {
        // Hides the soft keyboard attached to the given view's window, which needs a view that is
        // attached to the screen.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);


    }

    public void clearValue() {
        // Forgetting inputFilePath makes updateXYZValue a no-op until the user picks a file again.
        // The range boxes are bound by no layout of this screen, which sets its range with the
        // seek bars.
        if (edtRangeMin != null) {
            edtRangeMin.setText("");
            edtRangeMax.setText("");
        }
        inputFilePath = "";
    }


    /**
     * Shows the information dialog on small and normal screens.
     */
    private void setInformationValue(String title, String information, String one_value, String two_value, String three_value, String four_value, boolean isfromInfo) {
        // The single | joins the two screen-size tests without short-circuit; large and
        // extra-large screens never show the dialog. On small or normal screens it shows only when
        // the request came from an info tap and informationDialog has been built.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL |
                (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                        == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            if (isfromInfo)
                if (informationDialog != null)
                    informationDialog.show();
        }
    }


    private void displayInfo(View view, boolean isFromInfo) {
        // Info icons and the labels from the edit dialog share cases, so both open the same help.
        // Ids that are not listed do nothing.
        switch (view.getId()) {
            case R.id.imgIlluminantInfo:
            case R.id.txtilluminant:
                displayIlluminantInformation(mIlluminant);
                break;
            case R.id.imgRGBInfo:
            case R.id.txtRgbModel:
                displayRgbModelInformation(mRgbModel);
                break;
            case R.id.imgObservationInfo:
            case R.id.txtObserver:
                displayObserverInformation();
                break;
            case R.id.imgIntervalInfo:
                // The interval help always goes through showHelpDialog, whatever screen size is in
                // use.
                displayWaveLengthInformation(isFromInfo);
                break;
            case R.id.txtColorData:
                // The color-data label always shows XYZ input help, because this screen's entered
                // data starts as XYZ.
                displayInputsInformation(ColorSpace.XYZ);
                break;
            case R.id.imgGammaInfo:
            case R.id.txtGamma:
                displayGammaInformation();
                break;
            case R.id.imgAdaptionInfo:
            case R.id.txtAdaptation:
                displayAdaptationInformation(mAdaptation);
                break;

        }
    }

    private void displayFilePathInformation(boolean isFromInfo) {
        String information = getResources().getString(
                R.string.strSpectrumFilePathInformation);
        // The file path help has no numbered steps, so all four step strings are empty.
        String one_value = "";
        String two_value = "";
        String three_value = "";
        String four_value = "";
        setInformationValue(getResources().getString(R.string.strFilePath), information, one_value, two_value,
                three_value, four_value, isFromInfo);
    }

    private void displayWaveLengthInformation(boolean isFromInfo) {
        String information = getResources().getString(
                R.string.strWaveLengthIntervalInformation);
        showHelpDialog(getResources().getString(R.string.strWaveLength), information);
    }

    private void displayMinRangeInformation(boolean isFromInfo) {
        // Help for the lower range bound, again without step strings.
        String information = getResources().getString(
                R.string.strMinSpectrumRangeInformation);
        String one_value = "";
        String two_value = "";
        String three_value = "";
        String four_value = "";
        setInformationValue(getActivity().getResources().getString(R.string.strMinSpectrumRange), information, one_value, two_value,
                three_value, four_value, isFromInfo);
    }

    private void displayMaxRangeInformation(boolean isFromInfo) {
        // Help for the upper range bound, again without step strings.
        String information = getResources().getString(
                R.string.strMaxSpectrumRangeInformation);
        String one_value = "";
        String two_value = "";
        String three_value = "";
        String four_value = "";
        setInformationValue(getActivity().getResources().getString(R.string.strMaxSpectrumRange), information, one_value, two_value,
                three_value, four_value, isFromInfo);
    }

    /**
     * This method display information for Excel file and data
     * interval in spectrum mode.
     *
     * @param isFromInfo
     */
    public void displaySpectrumInformation(boolean isFromInfo) {
        String information = getResources().getString(
                R.string.strSpectrumInformation);
        // Unlike the other help entries, this one fills all four numbered step strings from
        // resources.
        String one_value = getResources().getString(
                R.string.strSpectrumInformationStep1);
        String two_value = getResources().getString(
                R.string.strSpectrumInformationStep2);
        String three_value = getResources().getString(
                R.string.strSpectrumInformationStep3);
        String four_value = getResources().getString(
                R.string.strSpectrumInformationStep4);
        setInformationValue(getActivity().getResources().getString(R.string.strSpectrumWOColon), information, one_value, two_value,
                three_value, four_value, isFromInfo);
    }


    private void checkWhiteBalance() {
        // When the illuminant is D65, adaptation is disabled and reset to its first entry; any
        // other illuminant enables it again.
        if (mIlluminant.name().equalsIgnoreCase(whiteBalance)) {
            spnAdaptation.setEnabled(false);
            spnAdaptation.setSelection(0);
        } else {
            spnAdaptation.setEnabled(true);
        }
    }


    /**
     * Calculate the result from the obtained XYZ values.
     */
    private void produceResult() {
        // Inputs are zeroed and the space is forced to XYZ, so this path always treats the X, Y
        // and Z labels as its source.
        m_gumutY = 0.3333f;
        input1 = 0.0f;
        input2 = 0.0f;
        input3 = 0.0f;
        mColorSpace = ColorSpace.XYZ;
        if (mColorSpace != ColorSpace.RGB0FF) {
            // Reads the values that readSheetInput posted; that method writes either numbers
            // rounded to four places or "0", so parsing succeeds once a read has finished.
            input1 = Float.parseFloat(txtXValue.getText().toString());
            input2 = Float.parseFloat(txtYValue.getText().toString());
            input3 = Float.parseFloat(txtZValue.getText().toString());
        }
        // Swaps to the output panel before the maps are filled.
        updateFregment();
        switch (mColorSpace) {
            case XYZ:
                // Unit XYZ is stored rounded to six decimals. The scaled copy is ×100; for
                // example, an X of 0.4125 is stored as 41.25.
                mapXYZ.put("X", OutputFormater.formateValue(input1, OutputFormater.SCALE_SIX));
                mapXYZ.put("Y", OutputFormater.formateValue(input2, OutputFormater.SCALE_SIX));
                mapXYZ.put("Z", OutputFormater.formateValue(input3, OutputFormater.SCALE_SIX));
                mapXYZScale.put("X", OutputFormater.formateValue(input1 * 100, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Y", OutputFormater.formateValue(input2 * 100, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Z", OutputFormater.formateValue(input3 * 100, OutputFormater.SCALE_SIX));
                // The conversion uses the reference white from the last read. Its boolean result
                // chooses between the results grid and the error panel.
                setValueToOutput(xyzConversion(mColorSpace, false, X_ref, Y_ref, Z_ref));
                break;
            default:
                break;
        }
        // On tablets the chromaticity view is rebuilt half a second later on the main thread,
        // after the output panel has been shown.
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Tablet)
            handlerBitMapView.postDelayed(objRunnable, 500);
    }

    private void produceResult(EditText edtInput1, EditText edtInput2, EditText edtInput3, EditText edtInput4, ColorSpace colorspace) {
        m_gumutY = 0.3333f;
        // An empty field or a single space counts as 0, so a blank box does not throw. Any other
        // text that isn't a number still makes parseFloat throw. These locals hide the inherited
        // input1–input3 fields.
        float input1 =
                TextUtils.isEmpty(edtInput1.getText()) || edtInput1.getText().toString().equalsIgnoreCase(" ") ? 0.0f : Float.parseFloat(edtInput1.getText().toString());
        float input2 =
                TextUtils.isEmpty(edtInput2.getText()) || edtInput2.getText().toString().equalsIgnoreCase(" ") ? 0.0f : Float.parseFloat(edtInput2.getText().toString());
        float input3 = TextUtils.isEmpty(edtInput3.getText()) || edtInput3.getText().toString().equalsIgnoreCase(" ") ? 0.0f : Float.parseFloat(edtInput3.getText().toString());
        // The output panel is shown before the maps are filled, as in produceResult().
        updateFregment();
        switch (colorspace) {
            case XYZ:
                // XYZ input is kept as typed and then mirrored ×100 into the scaled map.
                mapXYZ.put("X", input1);
                mapXYZ.put("Y", input2);
                mapXYZ.put("Z", input3);
                mapXYZScale.put("X", OutputFormater.formateValue(input1 * 100, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Y", OutputFormater.formateValue(input2 * 100, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Z", OutputFormater.formateValue(input3 * 100, OutputFormater.SCALE_SIX));
                setValueToOutput(xyzConversion(mColorSpace, false, X_ref, Y_ref, Z_ref));
                break;
            case xyY:
                // This branch passes no inputs. displayEditDialog has already stored the typed
                // values in the inherited input fields before calling here.
                setValueToOutput(xyYConversion(mColorSpace, false, X_ref, Y_ref, Z_ref));
                break;
            case XYZScale:
                // Scaled input is kept as typed and mirrored into unit XYZ by dividing by 100; for
                // example, 41.25 becomes 0.4125, rounded to six places.
                mapXYZScale.put("X", input1);
                mapXYZScale.put("Y", input2);
                mapXYZScale.put("Z", input3);

                mapXYZ.put("X", OutputFormater.formateValue(input1 / 100, OutputFormater.SCALE_SIX));
                mapXYZ.put("Y", OutputFormater.formateValue(input2 / 100, OutputFormater.SCALE_SIX));
                mapXYZ.put("Z", OutputFormater.formateValue(input3 / 100, OutputFormater.SCALE_SIX));
                setValueToOutput(xyzConversion(mColorSpace, false, X_ref, Y_ref, Z_ref));
                break;

            default:
                break;
        }
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Tablet)
            handlerBitMapView.postDelayed(objRunnable, 500);
    }

    /**
     * update Fragment formatting
     */
    private void updateFregment() {
        // Hides the option panel and shows the results. On phones the options menu is rebuilt so
        // the action button matches the new state.
        relativeOptions.setVisibility(View.GONE);
        linearForOutput.setVisibility(View.VISIBLE);
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Phone)
            getActivity().invalidateOptionsMenu();
    }

    /**
     * Set bitmap view to the xyY Dialog view
     */
    private void setBitmapView() {
        // The chromaticity chart image is decoded again on each call, and its scaled copy replaces
        // the previous one.
        bmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.ciexy1931);

        // Width divided by height decides which side is fitted.
        double ratio = (double) bmapImage.getWidth() / (double) bmapImage.getHeight();
        int min;
        int margin = 40;
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Phone) {
            // Phones leave a 40-pixel margin on both sides; tablets use the full graph size. The
            // graph must already be laid out, or its sizes are 0 and the scaled bitmap would be
            // empty.
            min = (Math.min(linearGraph.getWidth() - margin, linearGraph.getHeight() - margin));
        } else {
            min = Math.min(linearGraph.getWidth(), linearGraph.getHeight());
        }

        //to mantain aspect ratio of bitmap
        if (ratio > 1.0) {
            // For a 1000×800 image with min = 600, the ratio is 1.25, which gives a 600×480
            // bitmap; a taller image instead gets a height of min and a width scaled by the ratio.
            scaled = Bitmap.createScaledBitmap(bmapImage, min, (int) ((double) min / ratio), true);
        } else {
            scaled = Bitmap.createScaledBitmap(bmapImage, (int) (min * ratio), min, true);
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(min, min);
        // A point is plotted only when the xyY map has both coordinates and the RGB map has no
        // "status" entry; otherwise the view starts empty and the coordinate boxes are cleared.
        if (mapxyY.containsKey("x") && mapxyY.containsKey("y") && !mapRGB.containsKey("status")) {
            bitmapView = new BitMapView(getActivity(), scaled, mapxyY.get("x"), mapxyY.get("y"), mRgbModel.name(), this, true);
            edtXYYx.setText(String.valueOf(mapxyY.get("x")));
            edtXYYy.setText(String.valueOf(mapxyY.get("y")));

        } else {
            bitmapView = new BitMapView(getActivity(), scaled, 0.0f, 0.0f, mRgbModel.name(), this, false);
            edtXYYx.setText("");
            edtXYYy.setText("");
        }

        // Old chart views are removed first, so repeated calls don't stack charts.
        linearGraph.removeAllViews();
        linearGraph.addView(bitmapView, params);


        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The x axis is laid out from the scaled bitmap's width, and the y axis from the square
        // side min.
        xCoordinatesView = new XCoordinatesView(getActivity(), scaled.getWidth(), mRgbModel.toString(), mIlluminant.name(), ((HomePageActivity) getActivity()).getDeviceType());
        linearGraph.addView(xCoordinatesView, params);
        params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        yCoordinatesView = new YCoordinatesView(getActivity(), min, ((HomePageActivity) getActivity()).getDeviceType());
        llayout_YCoodinates.removeAllViews();
        llayout_YCoodinates.addView(yCoordinatesView, params);
    }

    @Override
    public void updateColorInfo(int spectrumData) {

    }

    /**
     * Shows the selected X and Y values and recalculates the conversion from them.
     */
    public void setValuesOfCoOrdinate(float x, float y) {
        // The picked point is rounded to four decimals before it is shown, so the boxes and
        // xyyX/xyyY hold the same values.
        xyyX = OutputFormater.formateValue(x, OutputFormater.SCALE_FOUR);
        xyyY = OutputFormater.formateValue(y, OutputFormater.SCALE_FOUR);

        edtXYYx.setText(String.valueOf(xyyX));
        edtXYYy.setText(String.valueOf(xyyY));
        // All result maps are emptied first, so the xyY conversion rebuilds them from this point
        // alone with the default luminance.
        clearHashmap();
        m_gumutY = 0.3333f;
        setValueToOutput(xyYConversion(mColorSpace, xyyX, xyyY, m_gumutY, false, X_ref, Y_ref, Z_ref));
    }

    /**
     * Get calculated xyYx value
     */
    public float getxyYxValue() {
        // Parses the x box again; an empty box counts as 0, and a non-numeric one throws
        // NumberFormatException to the caller.
        return TextUtils.isEmpty(edtXYYx.getText().toString()) ? 0.0f : OutputFormater.formateValue(
                Float.parseFloat(edtXYYx.getText().toString()),
                OutputFormater.SCALE_FOUR);
    }

    /**
     * Get calculated xyYy value
     */
    public float getxyYyValue() {
        return TextUtils.isEmpty(edtXYYy.getText().toString()) ? 0.0f : OutputFormater.formateValue(
                Float.parseFloat(edtXYYy.getText().toString()),
                OutputFormater.SCALE_FOUR);
    }


    @SuppressLint("WrongConstant")
    private void setReferencesToOutputView(View view) {
        txtErrorMsg = (TextView) view.findViewById(R.id.txtErrorMsg);
        linearForError = (LinearLayout) view.findViewById(R.id.linearForError);
        linearForOutputValues = (LinearLayout) view.findViewById(R.id.linearForOutputValues);
        // The drawing cache stays enabled on the output block. Quality 100 is not one of the
        // DRAWING_CACHE_QUALITY constants, which is why the WrongConstant warning is suppressed on
        // this method.
        linearForOutputValues.setDrawingCacheEnabled(true);
        linearForOutputValues.setDrawingCacheQuality(100);

        linearGraph = (LinearLayout) view.findViewById(R.id.linearGraph);
        edtXYYx = (EditText) view.findViewById(R.id.edtXYYx);
        edtXYYy = (EditText) view.findViewById(R.id.edtXYYy);

        // The exact-xy button sends typed x and y values through btnExactxyYOnClickListener.
        btnExactxyY = (Button) view.findViewById(R.id.btnExactxyY);
        btnExactxyY.setBackground(ContextCompat.getDrawable(mContext, R.drawable.curved_filled_blue));
        btnExactxyY.setOnClickListener(btnExactxyYOnClickListener);
        llayout_YCoodinates = (LinearLayout) view.findViewById(R.id.llayout_YCoodinates);

    }

    /**
     * Points the same fields that setReferencesToOutputView set at the popup's widgets instead.
     * From then on setBitmapView and the exact-xy button work on the popup.
     */
    private void setGraphDialogReferences(View view) {
        llayout_YCoodinates = (LinearLayout) view.findViewById(R.id.llayout_YCoodinates);
        linearGraph = (LinearLayout) view.findViewById(R.id.linearGraph);
        edtXYYx = (EditText) view.findViewById(R.id.edtXYYx);
        edtXYYy = (EditText) view.findViewById(R.id.edtXYYy);
        btnExactxyY = (Button) view.findViewById(R.id.btnExactxyY);
        btnExactxyY.setBackground(ContextCompat.getDrawable(mContext, R.drawable.curved_filled_blue));
        btnExactxyY.setOnClickListener(btnExactxyYOnClickListener);

    }


    private void showGraphOption() {
        // Puts a chart button in the host's option area. Each tap asks AdsUtility for an
        // interstitial and then opens the chromaticity popup.
        getActivityInstance().setOption(R.drawable.ic_show_chart_black_24dp, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdsUtility(mContext).showInterstitialAd(5000);
                openDialogForGraph(R.layout.calculation_from_graph);
            }
        });
    }

    private void hideGraphOption() {
        getActivityInstance().hideOption();
    }

    private void setValueToOutput(boolean isResultProcessed) {
        // Success shows the values and the chart button; failure hides both and shows the error
        // panel.
        if (isResultProcessed) {
            linearForOutputValues.setVisibility(View.VISIBLE);
            linearForError.setVisibility(View.GONE);
            showGraphOption();
            // Each entry points at the live inherited map, not a copy, so later clears and
            // conversions show through the adapter's map as well.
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
            // Both CMY entries share mapCMY.
            allValues.put(ColorSpace.CMY01, mapCMY);
            allValues.put(ColorSpace.CMY100, mapCMY);
            allValues.put(ColorSpace.CMYK01, mapCMYK);

            // A new adapter is created each time rather than notified, and it also gets the hex
            // map and the theme color.
            mAdapter = new RecyclerViewAdapter(this, allValues, mContext, getActivityInstance().getThemeColor(), mapRGBHax);
            tableLayoutForOutput.setAdapter(mAdapter);
        } else {
            hideGraphOption();
            linearForOutputValues.setVisibility(View.GONE);
            linearForError.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the option panel is already showing. Otherwise it brings the options
        // back, hides the results and returns false.
        if (relativeOptions.getVisibility() == View.VISIBLE) {
            return true;
        } else {
            relativeOptions.setVisibility(View.VISIBLE);
            linearForOutput.setVisibility(View.GONE);
            clearList();
            return false;
        }

    }

    private void setResultToView(LinearLayout linearForResult, String letterForculationFormula,
                                 String firstLetter, String secondLetter, String thirdLetter, String firstValue,
                                 String secondValue, String thridValue, ArrayList<String> outputList) {
        // Fills one three-value result block. Only the xyY, XYZ and XYZScale blocks can be edited.
        headerFrame = (FrameLayout) linearForResult.findViewById(R.id.headerFrame);
        txtResultHeader = (TextView) linearForResult.findViewById(R.id.txtResultHeader);
        txtFirstOutputKey = (TextView) linearForResult.findViewById(R.id.txtFirstOutputKey);
        txtSecondOutputKey = (TextView) linearForResult.findViewById(R.id.txtSecondOutputKey);
        txtThirdOutputKey = (TextView) linearForResult.findViewById(R.id.txtThirdOutputKey);
        imgEdit = (ImageButton) linearForResult.findViewById(R.id.imgEdit);
        imgEdit.setVisibility(View.GONE);
        if (ColorSpace.xyY.toString().equals(letterForculationFormula) || ColorSpace.XYZ.toString().equals(letterForculationFormula) || ColorSpace.XYZScale.toString().equals(letterForculationFormula)) {
            imgEdit.setVisibility(View.VISIBLE);
            // The tag carries the header and the displayed strings, which
            // editConversionOnClickListener reads back to open and prefill the edit dialog.
            HashMap<String, Object> map = new HashMap<>();
            map.put("header", letterForculationFormula);
            map.put("lstValue", outputList);
            imgEdit.setTag(map);
            imgEdit.setOnClickListener(editConversionOnClickListener);
            headerFrame.setTag(map);
            headerFrame.setOnClickListener(editConversionOnClickListener);
        }
        txtFirstOutputValue = (TextView) linearForResult.findViewById(R.id.txtFirstOutputValue);
        txtSecondOutputValue = (TextView) linearForResult.findViewById(R.id.txtSecondOutputValue);
        txtThirdOutputValue = (TextView) linearForResult.findViewById(R.id.txtThirdOutputValue);
        txtResultHeader.setText(letterForculationFormula);
        txtFirstOutputKey.setText(firstLetter);
        txtSecondOutputKey.setText(secondLetter);
        txtThirdOutputKey.setText(thirdLetter);
        txtFirstOutputValue.setText(firstValue);
        txtSecondOutputValue.setText(secondValue);
        txtThirdOutputValue.setText(thridValue);
        // The block for the space the data was entered in gets the header color; all other blocks
        // get the table background.
        if (mColorSpace.toString().equals(letterForculationFormula))
            linearForResult.setBackgroundColor(getResources().getColor(R.color.headerColor));
        else
            linearForResult.setBackgroundColor(getResources().getColor(R.color.TableLayoutBackgroundColor));
    }

    private void setResultToView(LinearLayout linearForResult, String letterForculationFormula,
                                 String firstLetter, String secondLetter, String thirdLetter,
                                 String fourthLetter, String firstValue,
                                 String secondValue, String thridValue, String fourthValue, ArrayList<String> outputList) {
        // Four-value version of the block; it shows the fourth row and never offers editing.
        headerFrame = (FrameLayout) linearForResult.findViewById(R.id.headerFrame);
        txtResultHeader = (TextView) linearForResult.findViewById(R.id.txtResultHeader);
        txtFirstOutputKey = (TextView) linearForResult.findViewById(R.id.txtFirstOutputKey);
        txtSecondOutputKey = (TextView) linearForResult.findViewById(R.id.txtSecondOutputKey);
        txtThirdOutputKey = (TextView) linearForResult.findViewById(R.id.txtThirdOutputKey);
        txtFourthOutputKey = (TextView) linearForResult.findViewById(R.id.txtFourthOutputKey);
        imgEdit = (ImageButton) linearForResult.findViewById(R.id.imgEdit);
        imgEdit.setVisibility(View.GONE);
        LinearLayout linearForForthRow;
        linearForForthRow = (LinearLayout) linearForResult.findViewById(R.id.linearForForthRow);
        linearForForthRow.setVisibility(View.VISIBLE);
        txtFirstOutputValue = (TextView) linearForResult.findViewById(R.id.txtFirstOutputValue);
        txtSecondOutputValue = (TextView) linearForResult.findViewById(R.id.txtSecondOutputValue);
        txtThirdOutputValue = (TextView) linearForResult.findViewById(R.id.txtThirdOutputValue);
        txtFourthOutputValue = (TextView) linearForResult.findViewById(R.id.txtFourthOutputValue);

        txtResultHeader.setText(letterForculationFormula);
        txtFirstOutputKey.setText(firstLetter);
        txtSecondOutputKey.setText(secondLetter);
        txtThirdOutputKey.setText(thirdLetter);
        txtFourthOutputKey.setText(fourthLetter);
        txtFirstOutputValue.setText(firstValue);
        txtSecondOutputValue.setText(secondValue);
        txtThirdOutputValue.setText(thridValue);
        txtFourthOutputValue.setText(fourthValue);
        if (mColorSpace.toString().equals(letterForculationFormula))
            linearForResult.setBackgroundColor(getResources().getColor(R.color.headerColor));
        else
            linearForResult.setBackgroundColor(getResources().getColor(R.color.TableLayoutBackgroundColor));

    }

    /**
     * Empties every result map except the scaled XYZ map, whose three keys produceResult rewrites
     * on the XYZ paths.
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

    // Move popup Dialog through Finger
    private View.OnTouchListener moveGraphDialog = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Always consumes the touch, so taps on the drag handle never reach views under it.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Down records the raw start point; window coordinates are not used because
                    // the window itself moves.
                    X_PositionOnScreen = (int) event.getRawX();
                    Y_PositionOnScreen = (int) event.getRawY();
                    break;

                case MotionEvent.ACTION_UP:
                    // Up saves the window's current offset as the base for the next drag.
                    startX = param.x;
                    startY = param.y;
                    break;

                case MotionEvent.ACTION_MOVE:
                    // Moves the window by the finger's total travel since touch-down. Pressing at
                    // (100, 200) and moving to (130, 260) puts the window 30 right and 60 down
                    // from its saved start.
                    int x = (int) event.getRawX() - X_PositionOnScreen;
                    int y = (int) event.getRawY() - Y_PositionOnScreen;
                    param.x = startX + x;
                    param.y = startY + y;
                    objWindowManager.updateViewLayout(popUpLayout, param);
                    break;
            }
            return true;
        }
    };


    private void openDialogForGraph(int layoutId) {
        // Each call inflates and adds a new popup in place of the one still open; popUpLayout and
        // param are overwritten, so only the latest popup can be closed or dragged.
        if (popUpLayout != null && popUpLayout.getParent() != null)
            objWindowManager.removeView(popUpLayout);
        objWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Refreshes the width and height fields; only the width is used for the popup's size.
        getScreenSize();
        popUpLayout = View.inflate(getActivity(), layoutId, null);
        if (layoutId == R.layout.calculation_from_graph) {
            setGraphDialogReferences(popUpLayout);
            // The chromaticity view is built 300 ms later on the main thread, after the popup has
            // been added.
            handlerBitMapView.postDelayed(objRunnable, 300);

        } else if (layoutId == R.layout.spectrum_graph_custom) {
            spectrumGraph = (FrameLayout) popUpLayout.findViewById(R.id.spectrumGraph);
            spectrumGraph.setVisibility(View.VISIBLE);

        }
        popUpLayout.setVisibility(View.VISIBLE);
        final ImageButton txtClose = (ImageButton) popUpLayout.findViewById(R.id.txtClose);
        // Closing removes the popup window and rebuilds the options menu.
        txtClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                objWindowManager.removeView(popUpLayout);

                getActivity().invalidateOptionsMenu();
            }

        });
        if (layoutId == R.layout.calculation_from_graph) {

            TextView txtheader = (TextView) popUpLayout.findViewById(R.id.txtheader);
            txtheader.setOnTouchListener(moveGraphDialog);

            // The popup is 70% of the screen wide and a fixed 1200 pixels (landscape) or 1650
            // (portrait) high, at the last dragged offset. FLAG_NOT_TOUCH_MODAL passes touches
            // outside the popup to the activity underneath.
            param = new WindowManager.LayoutParams(
                    width, getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1200 : 1650,
                    startX, startY,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
            objWindowManager.addView(popUpLayout, param);

        } else {
            // The chart popup can be dragged by its whole surface, while the chromaticity popup
            // moves only by its header.
            popUpLayout.setOnTouchListener(moveGraphDialog);
            XYMultipleSeriesRenderer mRender = new XYMultipleSeriesRenderer();
            XYMultipleSeriesDataset mDataset = new XYMultipleSeriesDataset();

            // The chart is created from empty dataset and renderer objects; the series and styles
            // are added to them below, followed by a repaint.
            final GraphicalView lineChart = ChartFactory.getCubeLineChartView(getActivity(), mDataset, mRender, 0.5f);
            lineChart.zoomReset();
            mRender.setApplyBackgroundColor(true);
            mRender.setShowGrid(true);
            mRender.setShowTickMarks(true);
            mRender.setExternalZoomEnabled(true);
            mRender.setClickEnabled(true);
            mRender.setFitLegend(true);
            mRender.setLabelsTextSize(12.0f);
            mRender.setMargins(new int[]{10, 20, 10, 10});
            // The x axis spans the rounded range that the last read accepted.
            mRender.setXAxisMin(minInterval);
            mRender.setXAxisMax(maxInterval);
            mRender.setGridColor(Color.BLACK);
            mRender.setBackgroundColor(Color.WHITE);
            mRender.setMarginsColor(Color.LTGRAY);
            mRender.setLabelsColor(getResources().getColor(android.R.color.black));
            mRender.setXLabelsColor(getResources().getColor(android.R.color.black));
            mRender.setYLabelsColor(0, getResources().getColor(android.R.color.black));
            mRender.setXTitle(getActivity().getResources().getString(R.string.strWaveLength));
            mRender.setYTitle(getActivity().getResources().getString(R.string.strLamda));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT);
            final TextView txtSelectedPointAnnotation = new TextView(getActivity());
            txtSelectedPointAnnotation.setTextColor(Color.WHITE);
            txtSelectedPointAnnotation.setTextSize(18);
            txtSelectedPointAnnotation.setBackgroundResource(R.drawable.green_gradient);
            FrameLayout.LayoutParams ann_params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);
            ann_params.setMargins(0, 10, 20, 0);
            ann_params.gravity = Gravity.RIGHT;

            // Annotation text that shows the point last tapped.
            txtSelectedPointAnnotation.setText("X = 0.0000" + "\n" + "Y = 0.0000");
            XYSeries xySeries = new XYSeries("Samples");
            try {
                // One point per interval step, from minInterval to maxInterval. If the sheet has
                // no value at a step, unboxing the null throws NullPointerException before the
                // popup is added, and the interval warning is shown.
                for (int j = minInterval; j <= maxInterval; j = j + mWaveLengthInterval) {
                    xySeries.add(j, mapSample.get(String.valueOf(j)));
                }
                mDataset.addSeries(xySeries);
                XYSeriesRenderer rend = new XYSeriesRenderer();
                rend.setColor(getResources().getColor(R.color.clrIlluminantCustomD));
                rend.setLineWidth(2);
                rend.setShowLegendItem(false);
                rend.setPointStyle(PointStyle.CIRCLE);
                rend.setFillPoints(true);
                rend.setDisplayChartValuesDistance(10);
                mRender.addSeriesRenderer(rend);
                lineChart.invalidate();
                lineChart.repaint();

                lineChart.setFitsSystemWindows(true);
                lineChart.setLayoutParams(params);
                lineChart.setOnClickListener(new View.OnClickListener() {

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onClick(View v) {
                        // Shows the wavelength and the value, rounded to four places, of the point
                        // nearest the tap; a tap that hits no point leaves the text as it was.
                        SeriesSelection seriesSelection = lineChart.getCurrentSeriesAndPoint();
                        if (seriesSelection != null) {
                            txtSelectedPointAnnotation.setText("X = " + seriesSelection.getXValue()
                                    + "\n" + "Y = " + OutputFormater.formateValue((float) seriesSelection.getValue(), OutputFormater.SCALE_FOUR));
                        }
                    }
                });
                params.gravity = Gravity.CENTER_VERTICAL;
                // The chart fills the frame, and the annotation sits above it at the top right.
                spectrumGraph.addView(lineChart, params);
                spectrumGraph.addView(txtSelectedPointAnnotation, ann_params);

                // Same size and position rules as the chromaticity popup. The window is added only
                // after the series is built, so a failed build leaves nothing on screen.
                param = new WindowManager.LayoutParams(
                        width, (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? 1200 : 1650),
                        startX, startY,
                        WindowManager.LayoutParams.TYPE_APPLICATION,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                        PixelFormat.TRANSLUCENT);
                objWindowManager.addView(popUpLayout, param);
            } catch (NullPointerException e) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.strIntervalValidation), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            } catch (Exception e) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.strBadInputData), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }

    }

    private void getScreenSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Height is 80% and width 70% of the display; on a 1080×1920 screen, width is 756 and
        // height is 1536.
        height = outMetrics.heightPixels * 8 / 10;
        width = outMetrics.widthPixels * 7 / 10;
    }

    private void showExcelSelectDialog(String startFile) {
        // The bundled sample sheets are copied first, so the chooser always has something to open.
        copyExcelFiles();
        // Raised before the chooser opens; choosing or cancelling clears it. Until then, seek
        // changes and setUpView skip their recalculation steps.
        openingDialog = true;
        ChooserDialog chooserDialog = null;
        try {
            chooserDialog = new ChooserDialog();
            chooserDialog.with(getActivity());
            chooserDialog.withStartFile(startFile);
            chooserDialog.withChosenListener(new ChooserDialog.Result() {
                @Override
                public void onChoosePath(String path, File pathFile) {
                    // The flag is cleared before updateXYZValue runs; otherwise that call's read
                    // would still see the chooser as open.
                    openingDialog = false;
                    inputFilePath = pathFile.getAbsolutePath();
                    txtFileName.setText(pathFile.getName());
                    updateXYZValue();
                }
            });
            chooserDialog.withOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    openingDialog = false;
                }
            });
            chooserDialog.build();
            chooserDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void copyExcelFiles() {

        //copy files
        String sdCardPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        // Builds the sheet folder on external storage from the same resource string that
        // onCreateView uses.
        File currentDir = new File(sdCardPath + getResources().getString(R.string.strColorCalExcelDirLoc));
        // mkdirs also creates any missing parent folders; its result is not checked, so a failure
        // shows up later as a failed copy.
        if (!currentDir.exists()) {
            currentDir.mkdirs();
        }
        CollectFiles.setHomeBrowseFilePath(sdCardPath);
        InputStream customsDpectrumData5nm;
        InputStream customsDpectrumData10nm;
        InputStream customsDpectrumData20nm;
        try {
            String path = currentDir.getAbsolutePath();
            AssetManager assetManager = mContext.getAssets();
            customsDpectrumData5nm = assetManager.open("customSpectrumData5NM340-830.xls");
            customsDpectrumData10nm = assetManager.open("customSpectrumData10NM340-830.xls");
            customsDpectrumData20nm = assetManager.open("customSpectrumData20NM340-830.xls");

            // Each sheet is copied only when it is missing, so an edited sheet already in the
            // folder is never overwritten.
            File customsDpectrumData5nmDestination = new File(path + "/customSpectrumData5NM340-830.xls");
            if (!customsDpectrumData5nmDestination.exists())
                new FileMover(customsDpectrumData5nm, customsDpectrumData5nmDestination.getAbsolutePath()).moveIt();
            File customsDpectrumData10nmDestination = new File(path + "/customSpectrumData10NM340-830.xls");
            if (!customsDpectrumData10nmDestination.exists())
                new FileMover(customsDpectrumData10nm, customsDpectrumData10nmDestination.getAbsolutePath()).moveIt();

            File customsDpectrumData20nmDestination = new File(path + "/customSpectrumData20NM340-830.xls");
            if (!customsDpectrumData20nmDestination.exists())
                new FileMover(customsDpectrumData20nm, customsDpectrumData20nmDestination.getAbsolutePath()).moveIt();
            customsDpectrumData5nm.close();
            customsDpectrumData10nm.close();
            customsDpectrumData20nm.close();

        } catch (IOException e) {
            // A missing asset or a failed copy is only logged; the chooser still opens.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reads the sheet between the given bounds and stores X, Y, Z and the reference white. It
     * returns true only when the sheet's step matches mWaveLengthInterval and that branch
     * finishes, including when the result is NaN and zeros are shown. Any other failure returns
     * false. It can run on updateXYZValue's worker thread, so its text updates go through
     * runOnUiThread.
     */
    public synchronized boolean readSheetInput(int minvalue, int maxValue) {
        // Groups as (interval 20 and restricted mode and isValidRestrictedMode()) or not
        // restricted: outside restricted mode any interval is read, and in restricted mode only a
        // 20 nm interval is.
        if (mWaveLengthInterval == 20 && ((HomePageActivity) getActivity()).isRestrictedMode() && isValidRestrictedMode()
                || !((HomePageActivity) getActivity()).isRestrictedMode()) {
            SpreadSheetRead read = new SpreadSheetRead();
            Class[] cArg = new Class[0];
            Object[] params = new Object[0];
            HashMap<String, Float> mapXbar = new HashMap<>();
            HashMap<String, Float> mapYbar = new HashMap<>();
            HashMap<String, Float> mapZbar = new HashMap<>();
            HashMap<String, Float> mapL = new HashMap<>();
            ArrayList<HashMap<String, Float>> listTwoHashMap = new ArrayList<>();
            ConstantForNM ct = new ConstantForNM();
            // Name of the ConstantForNM getter for the current illuminant, built from the enum
            // name, for example getIlluminantD65.
            String illumi = "getIlluminant" + mIlluminant.name();
            float kelvin = 0.0f;
            // The D50, D55, D65 and D75 illuminants get a colour temperature in kelvin, and their
            // power table is computed below. Every other illuminant keeps 0 and uses its stored
            // table.
            switch (mIlluminant) {
                case D50:
                    kelvin = 5000;
                    break;
                case D55:
                    kelvin = 5500;
                    break;
                case D65:
                    kelvin = 6500;
                    break;
                case D75:
                    kelvin = 7500;
                    break;
            }
            // Observer getters are chosen by suffix; for example, getOBSX plus the observer value
            // selects the x-bar table for that observer.
            String obx = "getOBSX" + getObserverValue();
            String oby = "getOBSY" + getObserverValue();
            String obz = "getOBSZ" + getObserverValue();
            try {
                // Reads columns 0,0 of the chosen file within the bounds into wavelength→value. A
                // ColorCalculatorException from the reader ends in the "Please select .xls file"
                // message.
                mapSample = read.read(getActivity(), inputFilePath, 0, 0, minvalue, maxValue);
                try {
                    // Each getter takes no arguments, matching the empty cArg and params arrays. A
                    // missing getter throws NoSuchMethodException, which is only logged, and the
                    // method returns false.
                    mapXbar = (HashMap<String, Float>) ct.getClass().getMethod(obx, cArg).invoke(ct, params);
                    mapYbar = (HashMap<String, Float>) ct.getClass().getMethod(oby, cArg).invoke(ct, params);
                    mapZbar = (HashMap<String, Float>) ct.getClass().getMethod(obz, cArg).invoke(ct, params);
                    // The illuminant getter is looked up even for the D illuminants, so a missing
                    // getter aborts those as well.
                    Method illuminantMethod = ct.getClass().getMethod(illumi, cArg);
                    if (kelvin == 0) {
                        mapL = (HashMap<String, Float>) illuminantMethod.invoke(ct, params);
                    } else {
                        listTwoHashMap = ct.calculationForDSeries(kelvin);
                        // Only the first map from the D-series calculation is used as the
                        // illuminant power table.
                        mapL = listTwoHashMap.get(0);
                    }
                    // The keys are sorted as strings. Every wavelength from 340 to 830 has three
                    // digits, so this order matches numeric order.
                    ArrayList<String> list = new ArrayList<String>(mapSample.keySet());
                    Collections.sort(list);
                    // The sheet's step comes from its first two keys; for example, 345 − 340 = 5.
                    // A sheet with fewer than two rows throws here, which the outer catch logs
                    // before returning false.
                    int mapStep = Integer.parseInt(list.get(1)) - Integer.parseInt(list.get(0));
                    ArrayList<Float> valuesList = new ArrayList<>(mapSample.values());
                    Collections.sort(valuesList);
                    int minKey = Integer.parseInt(list.get(0));
                    key = minKey;
                    // Sorted ascending, so the last value is the largest sample.
                    maxSpectrumValue = valuesList.get(valuesList.size() - 1);
                    int maxKey = Integer.parseInt(list.get(list.size() - 1));

                    if ((maxSpectrumValue >= 10 && maxSpectrumValue < 100)) {
                        maxValueDivider = 100.0f;
                    }
                    if ((maxSpectrumValue >= 100 && maxSpectrumValue < 1000)) {
                        maxValueDivider = 1000.0f;
                    }
                    HashMap<String, Float> mapLCustom = new HashMap<String, Float>();
                    // A sheet whose step differs from the chosen interval gives zeros and the
                    // interval warning.
                    if (mapStep == mWaveLengthInterval) {
                        float totalXTopValue = 0;

                        HashMap<String, Float> mapxCustomXBar = new HashMap<String, Float>();
                        HashMap<String, Float> mapyCustomYBar = new HashMap<String, Float>();
                        HashMap<String, Float> mapzCustomZBar = new HashMap<String, Float>();


                        float totalYTopValue = 0;
                        float totalZTopValue = 0;
                        float totalXYZBottomValue = 0;
                        float X=0,Y=0,Z=0;
                        try {
                            // Takes one step per sample, from the smallest key up by the interval.
                            // X, Y and Z accumulate sample × observer × illuminant, and the
                            // denominator accumulates y-bar × illuminant. A step missing from any
                            // table throws NullPointerException, which shows the bad-data toast
                            // and keeps the partial sums.
                            for (int i = 0; i < mapSample.size(); i++) {

                                totalXTopValue += mapSample.get(String.valueOf(key)) * mapXbar.get(String.valueOf(key))
                                        * mapL.get(String.valueOf(key));
                                mapxCustomXBar.put(String.valueOf(key), mapXbar.get(String.valueOf(key)));
                                mapyCustomYBar.put(String.valueOf(key), mapYbar.get(String.valueOf(key)));
                                mapzCustomZBar.put(String.valueOf(key), mapZbar.get(String.valueOf(key)));
                                mapLCustom.put(String.valueOf(key), mapL.get(String.valueOf(key)));
                                totalYTopValue += mapSample.get(String.valueOf(key)) * mapYbar.get(String.valueOf(key))
                                        * mapL.get(String.valueOf(key));
                                totalZTopValue += mapSample.get(String.valueOf(key)) * mapZbar.get(String.valueOf(key))
                                        * mapL.get(String.valueOf(key));
                                // This sum normalises all three channels, so a perfect reflector
                                // gives Y = 1.
                                totalXYZBottomValue += (mapYbar.get(String.valueOf(key)) * mapL.get(String.valueOf(key)));
                                key = key + mWaveLengthInterval;

                            }
                        } catch (NullPointerException e) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(getActivity(),getActivity().getResources().getString(R.string.strBadInputData),Toast.LENGTH_SHORT).show();
                                }
                            });
                            e.printStackTrace();
                        }

                         // If the denominator is 0 and no sample contributed, 0/0 gives NaN, and
                         // the NaN check below shows zeros.
                         X = totalXTopValue / totalXYZBottomValue;
                         Y = totalYTopValue / totalXYZBottomValue;
                         Z = totalZTopValue / totalXYZBottomValue;
                         CustomXYZRef customXYZRef = new CustomXYZRef();
                        // The reference white is computed over the same key range, interval and
                        // tables, then scaled by 100 to match the ×100 XYZ scale.
                        HashMap<String, Float> mapRefXYZ = customXYZRef.calculateCustomRef(minKey, maxKey, mWaveLengthInterval, mapXbar,
                                mapYbar, mapZbar, mapL);
                        X_ref = mapRefXYZ.get("refX") * 100.0f;
                        Y_ref = mapRefXYZ.get("refY") * 100.0f;
                        Z_ref = mapRefXYZ.get("refZ") * 100.0f;
                        // Values above 1 are divided by the scaled reference white. For example, X
                        // = 50 with refX = 0.95 gives X_ref = 95, and X becomes 0.5263. Values at
                        // or below 1 are kept as they are.
                        if (X > 1) {
                            X = X / X_ref;
                        }

                        if (Y > 1) {
                            Y = Y / Y_ref;
                        }
                        if (Z > 1) {
                            Z = Z / Z_ref;
                        }

                        try {
                            final float finalX = X;
                            final float finalY = Y;
                            final float finalZ = Z;
                            // Finite results are posted to the X, Y and Z views rounded to four
                            // places; produceResult later parses them back.
                            if (!Float.isNaN(finalX) && !Float.isNaN(finalY) && !Float.isNaN(finalZ)) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtXValue.setText(String.valueOf(OutputFormater.formateValue(finalX, OutputFormater.SCALE_FOUR)));
                                        txtYValue.setText(String.valueOf(OutputFormater.formateValue(finalY, OutputFormater.SCALE_FOUR)));
                                        txtZValue.setText(String.valueOf(OutputFormater.formateValue(finalZ, OutputFormater.SCALE_FOUR)));

                                    }
                                });
                            } else {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        txtXValue.setText(String.valueOf("0"));
                                        txtYValue.setText(String.valueOf("0"));
                                        txtZValue.setText(String.valueOf("0"));
                                    }
                                });
                                // A NaN result shows zeros and a message, and the method still
                                // returns true below.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(getActivity(), "Data not in proper range", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();

                        }


                        // Reaching this return is what lets callers set isXYZCalculated and open
                        // the spectrum chart.
                        return true;
                    } else {
                        // A step mismatch zeros the three values on the UI thread and shows the
                        // interval warning there.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtXValue.setText(String.valueOf("0"));
                                txtYValue.setText(String.valueOf("0"));
                                txtZValue.setText(String.valueOf("0"));
                                showToast(R.string.strInputIntervalNotMatched);
                            }
                        });

                    }

                } catch (NoSuchMethodException e) {
                    // Reflection failures are only logged, and the method falls through to return
                    // false.
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }


            } catch (ColorCalculatorException e) {

                // The chosen file could not be read as a sheet.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(getActivity(), "Please select .xls file", Toast.LENGTH_SHORT).show();
                    }
                });
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
        // Restricted mode with any interval other than 20 shows the restriction warning and reads
        // nothing.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                displayMessageDialog(getResources().getString(R.string.strRestrictedCustomSpectrumWarning));
            }
        });
        return false;
    }

    public void loadFragment() {
        // Runs only after onCreateView has bound the panels; both are hidden until the next output
        // or back action shows one.
        if (relativeOptions != null) {

            relativeOptions.setVisibility(View.GONE);

            linearForOutput.setVisibility(View.GONE);
        }
    }

    private void clearList() {
    }

    private void checkWriteStoragePermission() {
        // Runtime permission applies from API 23 on; older versions go straight to the chooser.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermission()) {
                showExcelSelectDialog(filePath);
            } else {
                // If the system suggests a rationale, the user denied once before, so the
                // permission is requested again.
                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    requestPermission();
                } else {
                    SharedPreferences permissionStatus = getActivity().getSharedPreferences(getString(R.string.permission_pref), Context.MODE_PRIVATE);
                    // A stored 0, written after a denial with "don't ask again", sends the user to
                    // the app's settings page. The default 1 means there is no record, so the
                    // first request goes ahead.
                    if (permissionStatus.getInt(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1) == 0) {
                        showToast("Please allow Storage permission.");
                        Intent intent = new Intent();
                        intent.setAction(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // Builds a package: URI for this app so the settings screen opens on its
                        // details.
                        Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        requestPermission();
                    }
                }

            }
        } else {
            showExcelSelectDialog(filePath);
        }
    }

    /**
     * Only external write access is checked; the chooser and the asset copy both need it.
     */
    private boolean checkPermission() {
        return (ContextCompat.checkSelfPermission(getActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
    }

    private void requestPermission() {
        requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // After permission is granted, clicking the file icon again runs the whole
                    // browse flow, including the permission check, which now passes.
                    imgFileSelection.performClick();
                } else {
                    // A denial without a rationale means "don't ask again" was chosen. Storing 0
                    // makes the next tap open the settings page instead of asking again.
                    if (!shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        SharedPreferences permissionStatus = getActivity().getSharedPreferences(getString(R.string.permission_pref), Context.MODE_PRIVATE);
                        permissionStatus.edit().putInt(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0).apply();
                    } else {
                        showToast("This operation requires Storage permission");
                    }
                }
                break;
        }

    }

    private boolean isValidRestrictedMode() {
        // Always true, so in restricted mode the interval alone decides whether the sheet is read.
        return true;
    }


    private int roundMinValueUp(int num) {
        // Rounds up to the next multiple of the interval; for example, 342 with interval 5 gives a
        // remainder of 2 and returns 345. An interval of 0 makes the modulo throw
        // ArithmeticException.
        int remainder = num % mWaveLengthInterval;
        if (remainder == 0) {
            return num;
        } else return num + (mWaveLengthInterval - remainder);
    }

    private int roundMaxValueUp(int num) {
        // Rounds down to a multiple of the interval; for example, 828 with interval 5 gives 825. A
        // value that is already a multiple, such as 830, is returned as it is.
        int remainder = num % mWaveLengthInterval;
        if (remainder == 0) {
            return num;
        } else return num - remainder;
    }

    View.OnClickListener btnClearOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Clears the range fields and the chosen file.
            clearValue();
        }
    };

    View.OnClickListener btnCalculateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
             // An interstitial is requested on every tap, before the check.
             new AdsUtility(mContext).showInterstitialAd(5000);
            // Conversion needs a completed read, because produceResult parses the X, Y and Z views
            // that readSheetInput fills.
            if (!isXYZCalculated) {
                Toast.makeText(getActivity(), "Please obtain XYZ first.", Toast.LENGTH_SHORT).show();
            } else
                produceResult();
        }
    };
    View.OnClickListener btnSpectrumOnClickListener = new View.OnClickListener() {

        @SuppressLint("LongLogTag")
        @Override
        public void onClick(View v) {
            try {
                // The interval comes from the spinner's selected text, which must be an integer.
                mWaveLengthInterval = Integer.parseInt(spnDataWaveLength.getSelectedItem()
                        .toString());
                String rangeMinValue = edtRangeMin.getText().toString();
                String rangeMaxValue = edtRangeMax.getText().toString();
                // The typed range is snapped to the interval. For example, 333–835 with interval
                // 10 becomes 340–830, which passes both bounds checks.
                minInterval = roundMinValueUp(Integer.parseInt(rangeMinValue));
                maxInterval = roundMaxValueUp(Integer.parseInt(rangeMaxValue));

                if (minInterval >= 340 && maxInterval <= 830) {
                    // With a file chosen but a rounded minimum not below the maximum, nothing
                    // happens and no message appears.
                    if (inputFilePath.length() > 1) {
                        if (minInterval >= 340 && maxInterval <= 830 && minInterval < maxInterval) {
                            // Runs on the UI thread here; after a successful read the spectrum
                            // chart opens, calculation is unlocked and the calculate button is
                            // shown.
                            boolean isSpectrumRead = readSheetInput(minInterval, maxInterval);

                            if (isSpectrumRead) {
                                openDialogForGraph(R.layout.spectrum_graph_custom);
                                isXYZCalculated = true;
                                btnCalculate.setVisibility(View.VISIBLE);
                            }


                        }
                    } else {
                        showToast(R.string.strCSValidation);
                    }


                } else {
                    showToast(R.string.strCSRangeValidation);
                }
            } catch (Exception e) {
                Toast.makeText(getActivity(), "Bad input data range.", Toast.LENGTH_SHORT).show();
            }


        }


    };
    View.OnClickListener btnBrowseOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Browsing always goes through the permission check first.
            checkWriteStoragePermission();
        }
    };


    private View.OnClickListener btnInfoClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Used by the labels inside the edit dialog, and routed the same way as the info
            // icons.
            displayInfo(v, true);
        }
    };
    View.OnClickListener btnCalculateXYZOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Starts a background read with the current seek bar range.
            updateXYZValue();
        }
    };
    View.OnClickListener editConversionOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the map that setResultToView attached, holding the block's header and its
            // displayed values.
            HashMap<String, Object> map = (HashMap<String, Object>) v.getTag();
            ArrayList<String> list = (ArrayList<String>) map.get("lstValue");
            String header = (String) map.get("header");
            displayEditDialog(header, mColorSpace, list);

        }
    };
    /**
     * Handler bound to the looper of the thread that creates the fragment; both popups and
     * produceResult post setBitmapView through it.
     */
    Handler handlerBitMapView = new Handler();
    /**
     * Rebuilds the chromaticity view when run; postDelayed gives the layouts time to be measured
     * first.
     */
    Runnable objRunnable = new Runnable() {
        @Override
        public void run() {
            setBitmapView();
        }
    };

    /**
     * Each call starts a new thread. The threads share fields such as key and mapSample, so the
     * lock is on readSheetInput and they read one at a time; the UI thread that starts them never
     * waits for it.
     */
    private void updateXYZValue() {

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Does nothing until a file is chosen; clearValue resets the path, which stops
                // recalculation.
                if (inputFilePath.length() > 1) {
                    try {
                        String rangeSeekvalue = txtRangeSeekValue.getText().toString();
                        String toseekValue = txtToSeekValue.getText().toString();
                        // The seek labels are parsed and snapped to the interval, like the typed
                        // range in the spectrum action; for example, 341–829 with interval 5 gives
                        // 345–825.
                        minInterval = roundMinValueUp(Integer.parseInt(rangeSeekvalue));
                        maxInterval = roundMaxValueUp(Integer.parseInt(toseekValue));

                        if (minInterval >= 340 && maxInterval <= 830 && minInterval < maxInterval) {
                            boolean isCalculated = readSheetInput(minInterval, maxInterval);
                            // A false result leaves isXYZCalculated unchanged, so earlier values
                            // can still be used by the calculate button.
                            if (isCalculated)
                                isXYZCalculated = true;

                        } else {
                            // A range that is out of bounds or empty after rounding shows zeros
                            // and the range message on the UI thread.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    txtXValue.setText(String.valueOf("0"));
                                    txtYValue.setText(String.valueOf("0"));
                                    txtZValue.setText(String.valueOf("0"));
                                    showToast(R.string.strCSRangeValidation);
                                }
                            });

                        }
                    } catch (NumberFormatException e) {
                        // Text that is not a whole number shows zeros and asks for integers.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                txtXValue.setText(String.valueOf("0"));
                                txtYValue.setText(String.valueOf("0"));
                                txtZValue.setText(String.valueOf("0"));
                                showToast("Values must be Integer number");
                            }
                        });
                    }
                }
            }
        }).start();


    }

    /**
     * Consumes touches on the bitmap view.
     */
    View.OnTouchListener bitmapViewOnTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    };

    View.OnClickListener btnExactxyYOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // clearList is empty, so nothing is reset before the typed values are read.
            clearList();
            // Both getters parse the boxes and round to four decimals; an empty box counts as 0.
            float xyyx = getxyYxValue();
            float xyyy = getxyYyValue();

            // 0, 0 runs the conversion with Y = 0 and draws no circle.
            if (xyyx == 0 && xyyy == 0) {
                setValueToOutput(xyYConversion(mColorSpace, xyyx, xyyy, 0.0f, false, X_ref, Y_ref, Z_ref));
            } else {
                m_gumutY = 0.3333f;
                // Chromaticity coordinates above 1 are rejected with a message rather than
                // converted.
                if (xyyx > 1 || xyyy > 1)
                    displayMessageDialog(getActivity().getString(R.string.strXYY_OutOfBoundMessage));
                else
                    setValueToOutput(xyYConversion(mColorSpace, xyyx, xyyy, m_gumutY, false, X_ref, Y_ref, Z_ref));
                // The marker is drawn at the typed point even when the out-of-bounds message was
                // shown.
                bitmapView.drawCircleAftercalculate(xyyx, xyyy);

            }
        }
    };

    /**
     * Sets up the edit dialog for one color space: labels, option spinners, prefilled values and
     * input limits. The edit fields are passed in because the dialog's click handler reads them
     * later.
     */
    public void setRefrencesOfEditDialog(View dialogInflater, ColorSpace cSpace, ArrayList<String> list, EditText edtInput1
            , EditText edtInput2, EditText edtInput3, EditText edtInput4
    ) {

        Spinner spinerIlluminant = (Spinner) dialogInflater.findViewById(R.id.spnIlluminant);
        Spinner spinerRGBModel = (Spinner) dialogInflater.findViewById(R.id.spnRGBModel);
        Spinner spinerAdaption = (Spinner) dialogInflater.findViewById(R.id.spnAdaptation);
        Spinner spinerGamma = (Spinner) dialogInflater.findViewById(R.id.spnGamma);
        CustomSpinner spinerObserver = (CustomSpinner) dialogInflater.findViewById(R.id.spnObserver);
        TextView txtInput1 = (TextView) dialogInflater.findViewById(R.id.txtInput1);
        TextView txtInput2 = (TextView) dialogInflater.findViewById(R.id.txtInput2);
        TextView txtInput3 = (TextView) dialogInflater.findViewById(R.id.txtInput3);
        TextView txtInput4 = (TextView) dialogInflater.findViewById(R.id.txtInput4);
        // The fourth column starts hidden and is shown below only for CMYK01.
        txtInput4.setVisibility(View.GONE);
        TextView txtColorData = (TextView) dialogInflater.findViewById(R.id.txtColorData);
        TextView txtilluminant = (TextView) dialogInflater.findViewById(R.id.txtilluminant);
        TextView txtAdaptation = (TextView) dialogInflater.findViewById(R.id.txtAdaptation);
        TextView txtObserver = (TextView) dialogInflater.findViewById(R.id.txtObserver);
        TextView txtRgbModel = (TextView) dialogInflater.findViewById(R.id.txtRgbModel);
        // Labels in the dialog open the same help as the main screen's info icons.
        txtColorData.setOnClickListener(btnInfoClickListener);
        txtilluminant.setOnClickListener(btnInfoClickListener);
        txtAdaptation.setOnClickListener(btnInfoClickListener);
        txtObserver.setOnClickListener(btnInfoClickListener);
        txtRgbModel.setOnClickListener(btnInfoClickListener);
        edtInput4.setVisibility(View.GONE);

        spinerRGBModel.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_layout, RGBColorModelEnum.values()));
        spinerIlluminant.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_layout, Illuminant.values()));
        spinerAdaption.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_layout, Adaptation.values()));
        spinerObserver.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_layout, Observer.values()));
        // Only the observer choice is copied from the main screen's spinner; the other dialog
        // spinners start at their first entry.
        spinerObserver.setSelection(spnObserver.getSelectedItemPosition());
        spinerGamma.setAdapter(new ArrayAdapter(getActivity(), R.layout.spinner_layout, Gamma.values()));


        // Column labels are the first characters of the enum name: XYZ gives X, Y, Z; xyY gives x,
        // y, Y; XYZScale gives X, Y, Z. The name must have at least three characters, and CMYK01
        // uses a fourth.
        String str = cSpace.name();
        char[] charSpace = str.toCharArray();
        txtInput1.setText(String.valueOf(charSpace[0]));
        txtInput2.setText(String.valueOf(charSpace[1]));
        txtInput3.setText(String.valueOf(charSpace[2]));
        // Prefill needs at least three entries, or four for CMYK01; an empty list fills zeros
        // instead.
        if (list.size() > 0) {
            edtInput1.setText(list.get(0));
            edtInput2.setText(list.get(1));
            edtInput3.setText(list.get(2));
            if (cSpace == ColorSpace.CMYK01) {
                txtInput4.setText(String.valueOf(charSpace[3]));
                edtInput4.setText(list.get(3));
                txtInput4.setVisibility(View.VISIBLE);
                edtInput4.setVisibility(View.VISIBLE);
            }
        } else {
            edtInput1.setText("0");
            edtInput2.setText("0");
            edtInput3.setText("0");
            if (cSpace == ColorSpace.CMYK01) {
                txtInput4.setVisibility(View.VISIBLE);
                edtInput4.setVisibility(View.VISIBLE);
                edtInput4.setText("0");
            }

        }
        // Only XYZ, xyY and XYZScale get a six-character limit and a decimal keypad; other spaces
        // keep the layout's defaults.
        InputFilter[] FilterArray = new InputFilter[1];

        switch (cSpace) {
            case XYZ:
                FilterArray[0] = new InputFilter.LengthFilter(6);
                edtInput1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput1.setFilters(FilterArray);
                edtInput2.setFilters(FilterArray);
                edtInput3.setFilters(FilterArray);
                break;
            case xyY:
                FilterArray[0] = new InputFilter.LengthFilter(6);
                edtInput1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput1.setFilters(FilterArray);
                edtInput2.setFilters(FilterArray);
                edtInput3.setFilters(FilterArray);
                break;
            case XYZScale:
                FilterArray[0] = new InputFilter.LengthFilter(6);
                edtInput1.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput3.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                edtInput1.setFilters(FilterArray);
                edtInput2.setFilters(FilterArray);
                edtInput3.setFilters(FilterArray);
                break;
        }

    }


    @SuppressLint("LongLogTag")
    private void displayEditDialog(String dailogValues, ColorSpace cSpace, ArrayList<String> list) {
        // Finds the enum whose display text equals the header. If none matches, the caller's space
        // is used.
        ColorSpace[] allColorspace = ColorSpace.values();
        ColorSpace colorSpaceEnum = cSpace;
        for (ColorSpace cs : allColorspace) {
            if (cs.toString().equals(dailogValues))
                colorSpaceEnum = cs;
        }


        LayoutInflater dialogInflater = getActivity().getLayoutInflater();
        final View inflateView = dialogInflater.inflate(R.layout.edit_conversion_layout, null);
        LinearLayout.LayoutParams params;
        // Phones stretch the dialog content to full width, and tablets wrap it.
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Phone)
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
        else
            params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);


        EditText edtInput1 = (EditText) inflateView.findViewById(R.id.edtInput1);
        EditText edtInput2 = (EditText) inflateView.findViewById(R.id.edtInput2);
        EditText edtInput3 = (EditText) inflateView.findViewById(R.id.edtInput3);
        EditText edtInput4 = (EditText) inflateView.findViewById(R.id.edtInput4);
        final ColorSpace selectedDataColorSpace = colorSpaceEnum;
        // The edited space, not mColorSpace, sets up the fields, so the dialog matches the block
        // that was tapped.
        setRefrencesOfEditDialog(inflateView, selectedDataColorSpace, list, edtInput1, edtInput2, edtInput3, edtInput4);
        Dialog dialog = new CustomDialogBuilder(mContext, params)
                .setTitleColor("#aa66cc")
                .setTitle(dailogValues).setIcon(R.drawable.ic_logo)
                .setCustomView(inflateView, mContext)
                .setDividerColor("#aa66cc")
                .setPositiveButton(getResources().getString(R.string.strCalculate), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // Only input that passes the inherited range check changes state. A
                        // rejected entry, or text that isn't a number, leaves mColorSpace and the
                        // maps as they were.
                        try {
                        if (checkRange(selectedDataColorSpace, edtInput1.getText().toString(), edtInput2.getText().toString(), edtInput3.getText().toString(), edtInput4.getText().toString())) {
                            // The edited space becomes the source space before the maps are
                            // cleared and rebuilt.
                            mColorSpace = selectedDataColorSpace;
                            clearHashmap();
                            clearList();
                            // All four inherited inputs are set before produceResult, because its
                            // xyY branch relies on them; the fourth box is parsed even when it is
                            // hidden. An empty box counts as 0, as in the range check.
                            input1 = TextUtils.isEmpty(edtInput1.getText()) ? 0.0f : Float.parseFloat(edtInput1.getText().toString());
                            input2 = TextUtils.isEmpty(edtInput2.getText()) ? 0.0f : Float.parseFloat(edtInput2.getText().toString());
                            input3 = TextUtils.isEmpty(edtInput3.getText()) ? 0.0f : Float.parseFloat(edtInput3.getText().toString());
                            input4 = TextUtils.isEmpty(edtInput4.getText()) ? 0.0f : Float.parseFloat(edtInput4.getText().toString());
                            produceResult(edtInput1, edtInput2, edtInput3, edtInput4, selectedDataColorSpace);

                        }
                        } catch (NumberFormatException e) {
                            showToast(R.string.strNumberOnly);
                        }
                    }
                })
                .setNegativeButton(getResources().getString(R.string.strCancle), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();

                    }
                }).create();


        dialog.show();

        // The standard button ids are looked up after show(), once the dialog's views exist, and
        // then restyled.
        Button btnPositive = (Button) dialog.findViewById(android.R.id.button1);
        Button btnNegative = (Button) dialog.findViewById(android.R.id.button2);
        btnPositive.setTextSize(20);
        btnNegative.setTextSize(20);
        btnPositive.setTextColor(Color.parseColor("#4D4D4D"));
        btnNegative.setTextColor(Color.parseColor("#4D4D4D"));
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Phones resize the dialog to the full display. This overwrites the shared width and
        // height fields, which getScreenSize recomputes before any popup uses them.
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Phone) {
            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            height = outMetrics.heightPixels;
            width = outMetrics.widthPixels;
            dialog.getWindow().setLayout(width, height);
        }

    }


    /**
     * Horizontal list of sampling steps. Tapping one sets mWaveLengthInterval directly and marks
     * it as selected; no recalculation starts until a seek bar moves or a new file is chosen.
     */
    class IntervalAdapter extends RecyclerView.Adapter<IntervalAdapter.IntervalViewHolder> {
        private List<Integer> intervalList = new ArrayList<Integer>() {
            {
                add(5);
                add(10);
                add(20);
            }
        };

        /**
         * Building the adapter selects the first step, 5, so a fresh adapter always resets the
         * interval.
         */
        private IntervalAdapter() {
            mWaveLengthInterval = intervalList.get(0);
        }

        @NonNull
        @Override
        public IntervalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new IntervalViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_selection_view, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull IntervalViewHolder holder, int position) {
            Integer value = intervalList.get(position);
            holder.txtName.setText(String.valueOf(value));
            // Comparing the int field with the boxed value unboxes it, so the test compares
            // numbers, not references.
            updateOnClick(holder, mWaveLengthInterval == value);
            holder.txtName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Every row is rebound so the old selection loses its highlight and the new
                    // one gains it.
                    mWaveLengthInterval = value;
                    notifyDataSetChanged();
                }
            });


        }

        /**
         * The selected item is drawn filled with white text, and the others are drawn outlined
         * with secondary text color.
         */
        void updateOnClick(IntervalViewHolder viewHolder, boolean isSection) {
            viewHolder.txtName.setBackground(ContextCompat.getDrawable(mContext, isSection
                    ? R.drawable.curved_filled_blue : R.drawable.curved_outline_blue));
            viewHolder.txtName.setTextColor(ContextCompat.getColor(mContext, isSection
                    ? android.R.color.white : android.R.color.secondary_text_light));
        }

        @Override
        public int getItemCount() {
            return intervalList.size();
        }

        public class IntervalViewHolder extends RecyclerView.ViewHolder {

            private TextView txtName;

            /**
             * The layout_selection_view row must contain a view with id txtName, or binding fails
             * with a null.
             */
            public IntervalViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtName);
            }
        }
    }
}
