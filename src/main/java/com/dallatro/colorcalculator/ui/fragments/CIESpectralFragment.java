/*
 * Plots spectral value curves on an AChartEngine line chart and exports a computed D-series curve.
 * Curves are picked either from a scrolling option list, whose adapter draws or removes a line
 * each time a row binds, or from checkboxes in a draggable popup added straight to the activity's
 * WindowManager. Both routes go through drawChart, which appends a series and its renderer in
 * step, and refreshChartOnUnchecked, which removes that same pair. The popup's seekbar feeds the
 * D-series calculation, whose series and constants maps are kept for the export dialog. Export
 * checks storage permission, creates the output folders, then writes a spreadsheet, a PNG of the
 * chart frame, or both.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansatec.colorcalculator.data.formater.OutputFormater;
import com.lansatec.colorcalculator.exceloperation.SpreadSheetWrite;
import com.lansatec.colorcalculator.spectrum.ConstantForNM;
import com.dallatro.colorcalculator.CollectFiles;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.customcontrol.FloatingSeekbar;
import com.dallatro.colorcalculator.ui.activity.HomePageActivity;
import com.dallatro.colorcalculator.ui.dialogs.ValueSelectorDialog;
import com.dallatro.colorcalculator.usercontrol.CustomDialogBuilder;
import com.dallatro.colorcalculator.usercontrol.RecyclerSmoothScroller;
import com.dallatro.colorcalculator.validation.Validation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.achartengine.ChartFactory;
import org.achartengine.GraphicalView;
import org.achartengine.chart.PointStyle;
import org.achartengine.model.SeriesSelection;
import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.SimpleSeriesRenderer;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Fragment holding the chart, the option list and the popup; mContext, showToast and
 * getActivityInstance come from BaseFragment.
 */
public class CIESpectralFragment extends BaseFragment {

    public static final String TAG = "CIESpectralFragment";
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private static final int WRITE_EXTERNAL_STORAGE_CODE = 100;
    TextView btnCalculateDSeries;
    TextView btnExportDSeries;
    WindowManager objWindowManager;
    /**
     * Raw screen coordinates of the finger at ACTION_DOWN, the reference point for the drag deltas
     * in moveOptionsDialog.
     */
    int X_PositionOnScreen;
    int Y_PositionOnScreen;

    /**
     * Layout of the popup window; built once in openDialogForInputs, then changed in place while
     * dragging and handed back to updateViewLayout.
     */
    WindowManager.LayoutParams param;
    /**
     * Popup size in pixels, filled by getScreenSize before param is built.
     */
    int width;
    int height;
    GraphicalView lineChart;
    View popUpLayout;
    /*   Checkbox object */
    CheckBox chkX2;
    CheckBox chkX10;
    CheckBox chkY2;
    CheckBox chkY10;
    CheckBox chkZ2;
    CheckBox chkZ10;
    CheckBox chkIlluminantA;
    CheckBox chkIlluminantB;
    CheckBox chkIlluminantC;
    CheckBox chkIlluminantD50;
    CheckBox chkIlluminantD75;
    CheckBox chkIlluminantD55;
    CheckBox chkIlluminantD65;
    CheckBox chkIlluminantE;
    CheckBox chkIlluminantF2;
    CheckBox chkIlluminantF7;
    CheckBox chkIlluminantF11;
    CheckBox chkDSeries;
    EditText edtInputDSeries;
    LinearLayout linearLayoutForHeader;
    private FloatingSeekbar seekColorTempSet;
    /**
     * Holds every drawn series; its index order must match the renderer order in mRenderer, which
     * drawChart and refreshChartOnUnchecked keep by adding and removing in pairs.
     */
    private XYMultipleSeriesDataset mDataSet;
    /**
     * Wavelength range of both the x axis and the sampling loop in drawChart: 340 to 830 in steps
     * of m_waveLength_Interval (5) gives 99 points.
     */
    private final int LOWEST_WAVE_LENGTH = 340;
    private final int HIGHEST_WAVE_LENGHT = 830;
    /**
     * Series and renderer of the line last drawn by the D-series calculation or setDefaultGraph,
     * so the next calculation, or unchecking chkDSeries, can remove it.
     */
    XYSeries recentLine = null;
    XYSeriesRenderer renderer = null;
    /**
     * Source of every spectral map used here and of the D-series calculation.
     */
    ConstantForNM objConstantForNM = new ConstantForNM();
    /**
     * Keys of the map drawChart returns, carrying the new series and its renderer back to the
     * caller.
     */
    final String HASHMAP_KEY_FOR_LINE = "objLine";
    final String HASHMAP_KEY_FOR_RENDERER = "objRenderer";
    private TextView txtTemperatureValue;
    FrameLayout spectralGraphDisplay;
    /**
     * Overlay in the top-right corner of the chart frame that shows the last tapped point.
     */
    TextView txtSelectedPointAnnotation = null;
    /**
     * Wavelength step in nm; it is also passed to SpreadSheetWrite together with
     * LOWEST_WAVE_LENGTH.
     */
    int m_waveLength_Interval = 5;
    /**
     * Tells the export dialog's dismiss listener whether to reopen it: show() sets it false,
     * Cancel and a finished export set it true. It starts null, so it must be set by show() before
     * any dismiss, which exportDialog does by showing through show().
     */
    private Boolean canceled;
    public File dirColorCalculator;
    public File dirExcel, dirExport;
    public File dirImages;
    /**
     * Popup origin kept between drags; each ACTION_MOVE offsets param from it and ACTION_UP stores
     * the new origin.
     */
    int startX = 0;
    int startY = 0;
    /**
     * Checked states gathered on tablets in removeViewFromWindowManager; as a set of Boolean it
     * holds at most true and false, and nothing clears it, so once true is added contains(true)
     * stays true.
     */
    HashSet<Boolean> setCheckedValues = new HashSet<>();
    /**
     * Hold index 0 and 1 of calculationForDSeries' result: the D-series values keyed by wavelength
     * strings, as drawChart reads them, and named constants; export reads xD, yD, m1 and m2 from
     * mapDConst, so a calculation must come before a spreadsheet export.
     */
    HashMap<String, Float> mapDSeries = new HashMap<>();
    HashMap<String, Float> mapDConst = new HashMap<>();
    /**
     * Last color temperature used for a D-series calculation; also passed to SpreadSheetWrite at
     * export.
     */
    float inputValue = 5000f;
    private View txtCalculate;

    private View.OnClickListener optionsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {


        }
    };
    /**
     * Preference key under which createDirs stores the excel folder path.
     */
    String defaultExcelFilePath = "defaultFilePath";
    private XYMultipleSeriesRenderer mRenderer;

    private List<Option> optionList;
    private RecyclerView optionsRecycler;
    private OptionAdapter adapter;
    /**
     * Shows the tapped point in the overlay. getCurrentSeriesAndPoint is null when the tap hits no
     * point; the series index picks the matching renderer because series and renderers are added
     * in the same order. Lines drawn in Color.TRANSPARENT are not annotated, and Y is formatted
     * with OutputFormater.SCALE_FOUR while X prints raw, e.g. "X = 555.0".
     */
    View.OnClickListener lineChartOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            SeriesSelection sel = lineChart.getCurrentSeriesAndPoint();
            if (sel != null) {
                SimpleSeriesRenderer renderer = mRenderer.getSeriesRendererAt(sel.getSeriesIndex());
                Log.e(TAG, mRenderer.getXTitle());
                if (renderer.getColor() != Color.TRANSPARENT) {
                    txtSelectedPointAnnotation.setVisibility(View.VISIBLE);
                    txtSelectedPointAnnotation.setText("X = " + sel.getXValue() + "\nY = " + OutputFormater.formateValue((float) sel.getValue(), OutputFormater.SCALE_FOUR));
                }
            }
        }
    };
    /**
     * Drags the popup: each ACTION_MOVE sets the window to the stored origin plus the finger's
     * travel since ACTION_DOWN. Example: origin (0, 0), down at (100, 200), move to (130, 180)
     * gives param (30, -20); ACTION_UP then saves (30, -20) as the origin of the next drag.
     * Returning true consumes every event so no other handler sees the drag.
     */
    private View.OnTouchListener moveOptionsDialog = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    X_PositionOnScreen = (int) event.getRawX();
                    Y_PositionOnScreen = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    param.x = startX + ((int) event.getRawX() - X_PositionOnScreen);
                    param.y = startY + ((int) event.getRawY() - Y_PositionOnScreen);
                    // updateViewLayout needs the popup already attached, which openDialogForInputs
                    // does with the same param object.
                    objWindowManager.updateViewLayout(popUpLayout, param);
                    break;
                case MotionEvent.ACTION_UP:

                    startX = param.x;
                    startY = param.y;
                    break;
            }
            return true;
        }
    };

    /**
     * Shared by all popup checkboxes. Checking a curve box draws it and stores the returned
     * series/renderer map in the box's tag; unchecking reads that tag back to remove exactly that
     * pair, so the tag must have been set by an earlier check. chkDSeries draws nothing itself;
     * unchecking it removes the line held in recentLine.
     */
    CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (buttonView.getId() != R.id.chkDSeries) {

                if (isChecked) {
                    // These defaults stay only for an id not listed below; every listed case
                    // replaces the map, title and color together.
                    HashMap<String, Float> spectralValueMap = null;
                    int title = R.string.title;
                    int color = R.color.yellow;

                    switch (buttonView.getId()) {


                        case R.id.chkX2:
                            spectralValueMap = objConstantForNM.getOBSX2();
                            title = R.string.strObserverValueX2;
                            color = R.color.clrX2;
                            break;

                        case R.id.chkX10:
                            spectralValueMap = objConstantForNM.getOBSX10();
                            title = R.string.strObserverValueX10;
                            color = R.color.clrX10;
                            break;

                        case R.id.chkY2:
                            spectralValueMap = objConstantForNM.getOBSY2();
                            title = R.string.strObserverValueY2;
                            color = R.color.clrY2;
                            break;

                        case R.id.chkY10:
                            spectralValueMap = objConstantForNM.getOBSY10();
                            title = R.string.strObserverValueY10;
                            color = R.color.clrY10;
                            break;

                        case R.id.chkZ2:
                            spectralValueMap = objConstantForNM.getOBSZ2();
                            title = R.string.strObserverValueZ2;
                            color = R.color.clrZ2;
                            break;

                        case R.id.chkZ10:
                            spectralValueMap = objConstantForNM.getOBSZ10();
                            title = R.string.strObserverValueZ10;
                            color = R.color.clrZ10;
                            break;

                        case R.id.chkIlluminantA:
                            spectralValueMap = objConstantForNM.getIlluminantA();
                            title = R.string.strIlluminantA;
                            color = R.color.clrIlluminantA;

                            break;

                        case R.id.chkIlluminantB:
                            spectralValueMap = objConstantForNM.getIlluminantB();
                            title = R.string.strIlluminantB;
                            color = R.color.clrIlluminantB;

                            break;

                        case R.id.chkIlluminantC:
                            spectralValueMap = objConstantForNM.getIlluminantC();
                            title = R.string.strIlluminantC;
                            color = R.color.clrIlluminantC;

                            break;

                        case R.id.chkIlluminantD50:
                            spectralValueMap = objConstantForNM.getIlluminantD50();
                            title = R.string.strIlluminantD50;
                            color = R.color.clrIlluminantD50;

                            break;

                        case R.id.chkIlluminantD55:
                            spectralValueMap = objConstantForNM.getIlluminantD55();
                            title = R.string.strIlluminantD55;
                            color = R.color.clrIlluminantD55;

                            break;

                        case R.id.chkIlluminantD65:
                            spectralValueMap = objConstantForNM.getIlluminantD65();
                            title = R.string.strIlluminantD65;
                            color = R.color.clrIlluminantD65;

                            break;

                        case R.id.chkIlluminantD75:
                            spectralValueMap = objConstantForNM.getIlluminantD75();
                            title = R.string.strIlluminantD75;
                            color = R.color.clrIlluminantD75;

                            break;

                        case R.id.chkIlluminantE:
                            spectralValueMap = objConstantForNM.getIlluminantE();
                            title = R.string.strIlluminantE;
                            color = R.color.clrIlluminantE;

                            break;

                        case R.id.chkIlluminantF2:
                            spectralValueMap = objConstantForNM.getIlluminantF2();
                            title = R.string.strIlluminantF2;
                            color = R.color.clrIlluminantF2;

                            break;

                        case R.id.chkIlluminantF7:
                            spectralValueMap = objConstantForNM.getIlluminantF7();
                            title = R.string.strIlluminantF7;
                            color = R.color.clrIlluminantF7;

                            break;

                        case R.id.chkIlluminantF11:
                            spectralValueMap = objConstantForNM.getIlluminantF11();
                            title = R.string.strIlluminantF11;
                            color = R.color.clrIlluminantF11;

                            break;
                    }
                    // ContextCompat.getColor turns the color resource into an ARGB int before
                    // drawChart hands it to the renderer.
                    buttonView.setTag(drawChart(spectralValueMap, getString(title), ContextCompat.getColor(mContext, color)));
                } else {
                    HashMap<String, Object> objectHashMap = (HashMap<String, Object>) buttonView.getTag();
                    refreshChartOnUnchecked((XYSeries) objectHashMap.get(HASHMAP_KEY_FOR_LINE), (XYSeriesRenderer) objectHashMap.get(HASHMAP_KEY_FOR_RENDERER));
                }

            } else if (!isChecked && recentLine != null && renderer != null) {
                refreshChartOnUnchecked(recentLine, renderer);
            }
        }
    };

    /**
     * Computes the D-series for the seekbar's current temperature; values under 5000 only show a
     * validation toast. Otherwise both result maps are kept for export, the popup is shown again
     * on phones, the previous D-series line is removed and the new one drawn with a title such as
     * "<D-series label> 6500.0", since the float prints with one decimal.
     */
    View.OnClickListener btnCalculateDSeriesOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ArrayList<HashMap<String, Float>> arrayList = new ArrayList<>();
            // Reads the popup's seekbar, so the popup must already be built by
            // openDialogForInputs; this button lives in that same popup.
            inputValue = (float) seekColorTempSet.getFloatValue();
            if (inputValue >= 5000) {

                arrayList = objConstantForNM.calculationForDSeries(inputValue);
                Log.e("input Data",inputValue+"");
                mapDSeries = arrayList.get(0);
                mapDConst = arrayList.get(1);
                if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Phone) {
                    spectralDisplayMenuClick();
                }
                // Removing before drawing keeps one D-series line on the chart; recentLine and
                // renderer are then replaced by the new pair.
                if (recentLine != null) {
                    refreshChartOnUnchecked(recentLine, renderer);
                }

                HashMap<String, Object> objectHashMap = drawChart(mapDSeries, getActivity().getResources().getString(R.string.strIlluminantDSeries) + " " + inputValue, ContextCompat.getColor(mContext, R.color.clrIlluminantCustomD));
                recentLine = (XYSeries) objectHashMap.get(HASHMAP_KEY_FOR_LINE);
                renderer = (XYSeriesRenderer) objectHashMap.get(HASHMAP_KEY_FOR_RENDERER);

            } else {

                showToast(R.string.strDSeriesValueValidation);
            }
        }
    };
    /**
     * Export needs a D-series line in recentLine and the chart; in restricted mode a warning
     * dialog replaces the export.
     */
    View.OnClickListener btnExportDSeriesOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (recentLine != null && lineChart != null) {
                if (!((HomePageActivity) getActivity()).isRestrictedMode())
                    checkWriteStoragePermission();
                else
                    displayMessageDialog(getResources().getString(R.string.strRestrictedSpectralWarning));
            } else {
                showToast(R.string.strDSeriesValidation);
            }
        }
    };

    public CIESpectralFragment() {
        // Required empty public constructor
    }

    /**
     * Hiding tears the popup state down through removeViewFromWindowManager; showing again records
     * this fragment as current in the activity by its tag.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden)
            removeViewFromWindowManager();
        else {
            getActivityInstance().setCurrentFrag(getTag());
        }

    }


    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Detaches the popup, which lives in the WindowManager rather than in this fragment's view
     * tree, and clears the reference so the next openDialogForInputs rebuilds it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (objWindowManager != null)
            objWindowManager.removeView(popUpLayout);
        objWindowManager = null;
    }

    /**
     * On every resume the activity hides its option control and records this fragment as current.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivityInstance().hideOption();
        getActivityInstance().setCurrentFrag(getTag());
    }

    /**
     * Returns no view when there is no container. The order matters: initComponents finds the
     * views that setUpView fills, and clickListener needs the lineChart that setUpView creates.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        if (container == null) {
            return null;
        }
        // Not retained, so a configuration change rebuilds the fragment and its chart from
        // scratch.
        setRetainInstance(false);
        View rootView = inflater.inflate(R.layout.spectral_display_layout, container, false);
        initComponents(rootView);
        setUpView();
        clickListener();
        // Keeps the soft keyboard hidden when this screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        return rootView;
    }


    /**
     * Binds the chart tap handler and the calculate button, which shows an interstitial ad through
     * AdsUtility before opening the popup.
     */
    private void clickListener() {
        lineChart.setOnClickListener(lineChartOnClickListener);

        txtCalculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AdsUtility(mContext).showInterstitialAd(5000);
                spectralDisplayMenuClick();
            }
        });
    }

    /**
     * Only finds the frame, recycler and button; the annotation TextView is created in code and
     * placed in the frame by setUpView.
     */
    private void initComponents(View view) {
        optionsRecycler = view.findViewById(R.id.optionsRecycler);
        spectralGraphDisplay = view.findViewById(R.id.spectralGraphDisplay);
        txtSelectedPointAnnotation = new TextView(getActivity());
        txtCalculate = view.findViewById(R.id.txtCalculate);
    }

    /**
     * Configures the shared renderer, creates the chart over an empty dataset, adds the hidden
     * point overlay and fills the option list.
     */
    private void setUpView() {
        mRenderer = new XYMultipleSeriesRenderer();
        mRenderer.setZoomButtonsVisible(false);
        mRenderer.setApplyBackgroundColor(true);
        mRenderer.setShowGrid(true);
        mRenderer.setShowTickMarks(true);
        mRenderer.setExternalZoomEnabled(true);
        mRenderer.setClickEnabled(true);
        mRenderer.setAxisTitleTextSize(14f);
        mRenderer.setChartTitleTextSize(14f);
        mRenderer.setLabelsTextSize(14f);
        mRenderer.setMargins(new int[]{5, 25, 25, 5});
        // The x axis is pinned to the sampled range so every curve shares the same span.
        mRenderer.setXAxisMin(LOWEST_WAVE_LENGTH);
        mRenderer.setXAxisMax(HIGHEST_WAVE_LENGHT);

        mRenderer.setGridColor(Color.BLACK);
        mRenderer.setBackgroundColor(Color.WHITE);
        mRenderer.setMarginsColor(Color.WHITE);
        mRenderer.setLabelsColor(getResources().getColor(android.R.color.black));
        mRenderer.setXLabelsColor(getResources().getColor(android.R.color.black));
        mRenderer.setYLabelsColor(0, getResources().getColor(android.R.color.black));
        mRenderer.setXTitle(getActivity().getResources().getString(R.string.strWaveLength));
        mRenderer.setYTitle(getActivity().getResources().getString(R.string.strLamda));

        /*set graph title*/
        mRenderer.setChartTitle(getActivity().getString(R.string.strSpectralDisplay));

        mDataSet = new XYMultipleSeriesDataset();

        // drawChart and refreshChartOnUnchecked later change mDataSet and mRenderer and repaint
        // this view instead of creating a new chart.
        lineChart = ChartFactory.getLineChartView(getActivity(), mDataSet, mRenderer);
        ViewGroup.LayoutParams layout = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        lineChart.setLayoutParams(layout);
        spectralGraphDisplay.addView(lineChart, layout);

        txtSelectedPointAnnotation.setTextColor(Color.WHITE);
        txtSelectedPointAnnotation.setTextSize(18);
        txtSelectedPointAnnotation.setBackgroundResource(R.drawable.green_gradient);


        // The overlay sits at the top right, 10 px from the top and 20 px from the right, and
        // draws above the chart because it is added to the FrameLayout after it.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 20, 0);
        layoutParams.gravity = Gravity.RIGHT;

        txtSelectedPointAnnotation.setText("X = 0.0000\nY = 0.0000");
        spectralGraphDisplay.addView(txtSelectedPointAnnotation, layoutParams);

        // Hidden until a curve is drawn; drawChart makes it visible.
        txtSelectedPointAnnotation.setVisibility(View.GONE);

        // Seventeen rows; their order sets the row order and which row DEFAULT_POSITION picks,
        // while setGraph chooses data by string id. Index 15 here is strIlluminantD65 (X2, Y2, Z2,
        // X10, Y10, Z10, A, B, C, E, F2, F7, F11, D50, D55 fill 0 to 14).
        optionList = new ArrayList<Option>() {{
            add(new Option(R.string.strObserverValueX2));
            add(new Option(R.string.strObserverValueY2));
            add(new Option(R.string.strObserverValueZ2));
            add(new Option(R.string.strObserverValueX10));
            add(new Option(R.string.strObserverValueY10));
            add(new Option(R.string.strObserverValueZ10));
            add(new Option(R.string.strIlluminantA));
            add(new Option(R.string.strIlluminantB));
            add(new Option(R.string.strIlluminantC));
            add(new Option(R.string.strIlluminantE));
            add(new Option(R.string.strIlluminantF2));
            add(new Option(R.string.strIlluminantF7));
            add(new Option(R.string.strIlluminantF11));
            add(new Option(R.string.strIlluminantD50));
            add(new Option(R.string.strIlluminantD55));
            add(new Option(R.string.strIlluminantD65));
            add(new Option(R.string.strIlluminantD75));
        }};
        RecyclerSmoothScroller scroller = new RecyclerSmoothScroller(mContext);

        optionsRecycler.setLayoutManager(scroller);
        adapter = new OptionAdapter();
        optionsRecycler.setAdapter(adapter);
        // Scrolls to the preselected row; binding it draws the default curve because that position
        // starts in selectedPosition.
        optionsRecycler.smoothScrollToPosition(adapter.DEFAULT_POSITION);
    }

    /**
     * Draws the D65 curve and records it as recentLine, so the next D-series calculation removes
     * it.
     */
    private void setDefaultGraph() {

        HashMap<String, Object> objectHashMap = drawChart(objConstantForNM.getIlluminantD65(),
                getString(R.string.strIlluminantD65), ContextCompat.getColor(mContext, R.color.clrIlluminantD65));
        recentLine = (XYSeries) objectHashMap.get(HASHMAP_KEY_FOR_LINE);
        renderer = (XYSeriesRenderer) objectHashMap.get(HASHMAP_KEY_FOR_RENDERER);
    }

    /**
     * Finds every popup checkbox and button in the inflated popup and attaches the shared
     * listeners; these fields stay null until this runs, which is why removeViewFromWindowManager
     * tests objWindowManager, chkX2 or chkIlluminantD65 before touching them.
     */
    public void dialogOptionDisplay(View view) {
        chkX2 = view.findViewById(R.id.chkX2);
        chkX2.setOnCheckedChangeListener(checkedChangeListener);

        chkX10 = view.findViewById(R.id.chkX10);
        chkX10.setOnCheckedChangeListener(checkedChangeListener);

        chkY2 = view.findViewById(R.id.chkY2);
        chkY2.setOnCheckedChangeListener(checkedChangeListener);

        chkY10 = view.findViewById(R.id.chkY10);
        chkY10.setOnCheckedChangeListener(checkedChangeListener);

        chkZ2 = view.findViewById(R.id.chkZ2);
        chkZ2.setOnCheckedChangeListener(checkedChangeListener);

        chkZ10 = view.findViewById(R.id.chkZ10);
        chkZ10.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantA = view.findViewById(R.id.chkIlluminantA);
        chkIlluminantA.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantB = view.findViewById(R.id.chkIlluminantB);
        chkIlluminantB.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantC = view.findViewById(R.id.chkIlluminantC);
        chkIlluminantC.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantD50 = view.findViewById(R.id.chkIlluminantD50);
        chkIlluminantD50.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantD55 = view.findViewById(R.id.chkIlluminantD55);
        chkIlluminantD55.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantD65 = view.findViewById(R.id.chkIlluminantD65);
        chkIlluminantD65.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantD75 = view.findViewById(R.id.chkIlluminantD75);
        chkIlluminantD75.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantE = view.findViewById(R.id.chkIlluminantE);
        chkIlluminantE.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantF2 = view.findViewById(R.id.chkIlluminantF2);
        chkIlluminantF2.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantF7 = view.findViewById(R.id.chkIlluminantF7);
        chkIlluminantF7.setOnCheckedChangeListener(checkedChangeListener);

        chkIlluminantF11 = view.findViewById(R.id.chkIlluminantF11);
        chkIlluminantF11.setOnCheckedChangeListener(checkedChangeListener);

        chkDSeries = view.findViewById(R.id.chkDSeries);
        chkDSeries.setOnCheckedChangeListener(checkedChangeListener);

        edtInputDSeries = view.findViewById(R.id.edtInputDSeries);
        btnCalculateDSeries = view.findViewById(R.id.btnCalculateDSeries);
        btnCalculateDSeries.setOnClickListener(btnCalculateDSeriesOnClickListener);

        btnExportDSeries = view.findViewById(R.id.btnExportDSeries);
        btnExportDSeries.setOnClickListener(btnExportDSeriesOnClickListener);
    }

    /**
     * Samples data at each wavelength from LOWEST to HIGHEST in m_waveLength_Interval steps, using
     * the wavelength as a string key ("340", "345", ...); every such key must be present, since a
     * missing one unboxes null. The series and a new renderer are appended to mDataSet and
     * mRenderer in step, the chart is repainted and its zoom reset, and the pair is returned under
     * the two HASHMAP_KEY constants so the caller can remove exactly this line later.
     */
    public HashMap<String, Object> drawChart(HashMap<String, Float> data, String title, int color) {

        // Shows the overlay, with whatever text it last had, as soon as any curve is drawn.
        txtSelectedPointAnnotation.setVisibility(View.VISIBLE);

        HashMap<String, Object> returnHashmap = new HashMap<>();
        XYSeries series = new XYSeries(title);

        for (int valueWavelength = LOWEST_WAVE_LENGTH; valueWavelength <= HIGHEST_WAVE_LENGHT; valueWavelength += m_waveLength_Interval) {

            series.add(valueWavelength, data.get(String.valueOf(valueWavelength)));

        }
        mDataSet.addSeries(series);

        XYSeriesRenderer renderer = new XYSeriesRenderer();
        renderer.setColor(color);
        renderer.setLineWidth(2);
        renderer.setPointStyle(PointStyle.CIRCLE);
        renderer.setDisplayBoundingPoints(true);
        renderer.setFillPoints(true);
        renderer.setDisplayChartValuesDistance(1);

        mRenderer.addSeriesRenderer(renderer);
        lineChart.invalidate();
        lineChart.repaint();
        // Returns the view to the full axis range after a curve is added.
        lineChart.zoomReset();
        lineChart.setFitsSystemWindows(true);

        returnHashmap.put(HASHMAP_KEY_FOR_LINE, series);
        returnHashmap.put(HASHMAP_KEY_FOR_RENDERER, renderer);

        return returnHashmap;
    }

    /**
     * Entry point used by the calculate handler and the calculate button to show the popup.
     */
    public void spectralDisplayMenuClick() {
        openDialogForInputs();
    }

    /**
     * Height is the full display height; width is 90% in integer math with the multiply first, so
     * 1080 px gives 1080 * 9 / 10 = 972.
     */
    private void getScreenSize() {
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        height = outMetrics.heightPixels;
        width = outMetrics.widthPixels * 9 / 10;
    }

    /**
     * Builds the popup once: inflates it, wires its controls, sizes it from getScreenSize and adds
     * it to the activity's WindowManager at (startX, startY). While objWindowManager is set, later
     * calls only make the hidden popup visible again, so its checkboxes and seekbar keep their
     * state.
     */
    private void openDialogForInputs() {
        if (objWindowManager == null) {
            getScreenSize();

            objWindowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
            // Inflated without a parent, since it becomes the root of its own window.
            popUpLayout = View.inflate(getActivity(), R.layout.spectral_options_layout, null);
            popUpLayout.setVisibility(View.VISIBLE);

            dialogOptionDisplay(popUpLayout);

            ImageView imgClose = popUpLayout.findViewById(R.id.imgClose);
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Close only hides the popup; it stays attached to the WindowManager until
                    // onDestroyView removes it.
                    popUpLayout.setVisibility(View.GONE);
                    getActivity().invalidateOptionsMenu();
                }
            });

            // TYPE_APPLICATION ties the window to the activity, FLAG_WATCH_OUTSIDE_TOUCH lets it
            // receive ACTION_OUTSIDE for touches beyond its bounds, and TRANSLUCENT allows the
            // layout's transparency.
            param = new WindowManager.LayoutParams(
                    width,
                    height,
                    startX,
                    startY,
                    WindowManager.LayoutParams.TYPE_APPLICATION,
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT);
            // These controls exist only in the popup, so the fields stay null until its first
            // build.
            seekColorTempSet = popUpLayout.findViewById(R.id.seekColorTempSet);
            txtTemperatureValue = popUpLayout.findViewById(R.id.txtTemperatureValue);

            seekColorTempSet.setThemeColor(getActivityInstance().getThemeColor());
            seekColorTempSet.setValue(5000, 40000, 2);
            // The label is the seekbar value followed by " K"; the selector dialog strips that
            // suffix to parse it, so the label must keep exactly this format or parseDouble
            // throws.
            txtTemperatureValue.setText(String.valueOf(seekColorTempSet.getFloatValue()).concat(" K"));
            txtTemperatureValue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens a numeric selector starting from the label's value; its increase and
                    // decrease callbacks move the seekbar progress by one step, which fires
                    // onProgressChanged and updates the label.
                    new ValueSelectorDialog(getActivity(), R.style.DialogStyle).setThemeColor(getActivityInstance().getThemeColor()).setValueF(
                            Double.parseDouble(txtTemperatureValue.getText().toString().replace(" K", "")),
                            2,
                            seekColorTempSet.toValue, seekColorTempSet.fromValue).setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
                        @Override
                        public void onValueChanged(Double doubleValue) {

                        }

                        @Override
                        public void onValueChanged(int i) {

                        }

                        @Override
                        public void onIncrease() {
                            seekColorTempSet.incrementProgressBy(1);
                        }

                        @Override
                        public void onDecrease() {
                            seekColorTempSet.setProgress(seekColorTempSet.getProgress() - 1);
                        }
                    }).show();
                }
            });
            // Keeps the label in step with every progress change, whether from a drag or from the
            // selector dialog.
            seekColorTempSet.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    txtTemperatureValue.setText(String.valueOf(seekColorTempSet.getFloatValue()).concat(" K"));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {

                }
            });

            // Attached last, once param and all listeners are ready; from here a non-null
            // objWindowManager marks the popup as built.
            objWindowManager.addView(popUpLayout, param);
        } else
            popUpLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Hides the popup and unchecks every curve box except chkIlluminantD65; since a checkbox only
     * notifies when its state actually changes, only boxes that were checked remove their lines
     * through checkedChangeListener. On tablets the same unchecking repeats when setCheckedValues
     * holds true. Finally D65 is checked if it was not, which draws the D65 curve, so the chart
     * ends with it shown.
     */
    public void removeViewFromWindowManager() {


        if (objWindowManager != null) {
            popUpLayout.setVisibility(View.GONE);
            chkX2.setChecked(false);
            chkX10.setChecked(false);
            chkY2.setChecked(false);
            chkY10.setChecked(false);
            chkZ2.setChecked(false);
            chkZ10.setChecked(false);
            chkDSeries.setChecked(false);
            chkIlluminantA.setChecked(false);
            chkIlluminantB.setChecked(false);
            chkIlluminantC.setChecked(false);
            chkIlluminantD50.setChecked(false);
            chkIlluminantD55.setChecked(false);
            chkIlluminantD75.setChecked(false);
            chkIlluminantE.setChecked(false);
            chkIlluminantF2.setChecked(false);
            chkIlluminantF7.setChecked(false);
            chkIlluminantF11.setChecked(false);
        }

        // Casts the activity to HomePageActivity, so this fragment must be hosted there.
        if (((HomePageActivity) getActivity()).getDeviceType() == HomePageActivity.DeviceType.Tablet) {
            if (chkX2 != null) {

                // The states only record in the set whether true or false has been seen, not which
                // box had which state.
                setCheckedValues.add(chkX2.isChecked());
                setCheckedValues.add(chkX10.isChecked());
                setCheckedValues.add(chkY2.isChecked());
                setCheckedValues.add(chkY10.isChecked());
                setCheckedValues.add(chkZ2.isChecked());
                setCheckedValues.add(chkZ10.isChecked());
                setCheckedValues.add(chkDSeries.isChecked());
                setCheckedValues.add(chkIlluminantA.isChecked());
                setCheckedValues.add(chkIlluminantB.isChecked());
                setCheckedValues.add(chkIlluminantC.isChecked());
                setCheckedValues.add(chkIlluminantD50.isChecked());
                setCheckedValues.add(chkIlluminantD55.isChecked());
                setCheckedValues.add(chkIlluminantD65.isChecked());
                setCheckedValues.add(chkIlluminantD75.isChecked());
                setCheckedValues.add(chkIlluminantE.isChecked());
                setCheckedValues.add(chkIlluminantF2.isChecked());
                setCheckedValues.add(chkIlluminantF7.isChecked());
                setCheckedValues.add(chkIlluminantF11.isChecked());

                if (setCheckedValues.contains(true)) {
                    chkX2.setChecked(false);
                    chkX10.setChecked(false);
                    chkY2.setChecked(false);
                    chkY10.setChecked(false);
                    chkZ2.setChecked(false);
                    chkZ10.setChecked(false);
                    chkDSeries.setChecked(false);
                    chkIlluminantA.setChecked(false);
                    chkIlluminantB.setChecked(false);
                    chkIlluminantC.setChecked(false);
                    chkIlluminantD50.setChecked(false);
                    chkIlluminantD55.setChecked(false);
                    chkIlluminantD75.setChecked(false);
                    chkIlluminantE.setChecked(false);
                    chkIlluminantF2.setChecked(false);
                    chkIlluminantF7.setChecked(false);
                    chkIlluminantF11.setChecked(false);
                }
            }

        }

        // Leaves D65 checked; when it was unchecked, checking it draws its curve through the
        // listener.
        if (chkIlluminantD65 != null && !chkIlluminantD65.isChecked()) {
            chkIlluminantD65.setChecked(true);
        }
    }

    /**
     * Removes a series and its renderer together so mDataSet indexes keep matching mRenderer's;
     * the parameters shadow the fields of the same names.
     */
    private void refreshChartOnUnchecked(XYSeries recentLine, XYSeriesRenderer renderer) {

        mDataSet.removeSeries(recentLine);
        mRenderer.removeSeriesRenderer(renderer);
        lineChart.invalidate();
        lineChart.repaint();
    }

    /**
     * Older versions export directly. On M and later a granted permission exports; a true
     * rationale flag means an earlier plain denial, so it asks again. The flag is also false
     * before the first request, so the stored preference tells that case apart: 0, written by
     * onRequestPermissionsResult after a denial without rationale, sends the user to the app's
     * settings screen, while the default 1 asks.
     */
    private void checkWriteStoragePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//this is marshmallow version
            if (checkPermission())//check this permission allow/disable
            {

                exportDialog();//permission allowed

            } else {//if not allow or disable

                if (shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE))//this check dont allow checkbox
                {
                    requestPermission();//request for permission

                }
                else {

                    SharedPreferences sharedPreferences = getActivity().getSharedPreferences(getString(R.string.permission_pref), Context.MODE_PRIVATE); //get shared preference
                    if (sharedPreferences.getInt(Manifest.permission.WRITE_EXTERNAL_STORAGE, 1) == 0)// permission denied completely
                    {
                        showToast("Please allow Storage permission."); //give message to user
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);//open app details settings
                        i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(i);

                    } else { // permission not denied allow to give permission

                        requestPermission();

                    }

                }
            }
        }
        else
        {
            exportDialog();
        }

    }

    private boolean checkPermission() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }


    /**
     * The answer arrives in onRequestPermissionsResult under WRITE_EXTERNAL_STORAGE_CODE.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_CODE);
        }
    }


    /**
     * An empty grantResults, as from an interrupted request, counts as a denial. After a denial a
     * false rationale flag is stored as 0 for checkWriteStoragePermission, while a true flag only
     * shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case WRITE_EXTERNAL_STORAGE_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    exportDialog();
                } else {
                    boolean showRationale;

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                        showRationale = shouldShowRequestPermissionRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    else
                        showRationale = false;

                    if (!showRationale) {
                        getActivity().getSharedPreferences(getString(R.string.permission_pref), Context.MODE_PRIVATE).edit().putInt(Manifest.permission.WRITE_EXTERNAL_STORAGE, 0).apply(); //remember that the user declined the permission permanently

                    } else {

                        showToast("This operation requires Storage permission");

                    }

                }
                break;
        }
    }


    /**
     * Shows a one-button message dialog; the positive button is looked up after show() because
     * AlertDialog creates its buttons then.
     */
    private void displayMessageDialog(String msg) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CustomDialogBuilder objAlertDialogBuilder = (CustomDialogBuilder) new CustomDialogBuilder(getActivity(), layoutParams).setIcon(R.drawable.ic_logo)
                .setTitle(getResources().getString(R.string.app_name)).setTitleColor("#aa66cc")
                .setDividerColor("#aa66cc")
                .setMessage(msg).setPositiveButton(R.string.strOk, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = objAlertDialogBuilder.create();

        alertDialog.show();
        Button positive = (Button) alertDialog.findViewById(android.R.id.button1);
        positive.setTextSize(20);
        positive.setTextColor(Color.parseColor("#4D4D4D"));
    }

    /**
     * Builds the file-name dialog with graph and spreadsheet checkboxes. It keeps itself open
     * through the dismiss listener: AlertDialog dismisses after any button click, and unless
     * canceled was set true first the listener shows it again with a file-name error. So OK with
     * an empty name toasts and reopens, while Cancel and a finished export set canceled before
     * dismissing. An exception while building the dialog is only printed.
     */
    private void exportDialog() {

        try {

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Seventy percent of each screen side: 1080 x 1920 gives 756 x 1344.
            int dialogHeight = outMetrics.heightPixels * 7 / 10;
            int dialogWidth = outMetrics.widthPixels * 7 / 10;
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(getActivity(), layoutParams).setTitle(getString(R.string.strExport)).setTitleColor("#aa66cc").setDividerColor("#aa66cc");

            final LinearLayout linearLayoutForInput = new LinearLayout(getActivity());
            linearLayoutForInput.setOrientation(LinearLayout.VERTICAL);
            customDialogBuilder.setCustomView(linearLayoutForInput, getActivity());
            final AlertDialog objAlertDialog = customDialogBuilder.create();
            objAlertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            LayoutInflater inflater = objAlertDialog.getLayoutInflater();
            View view = inflater.inflate(R.layout.file_name_export_layout, linearLayoutForInput);
            final EditText edtInput1 = (EditText) view.findViewById(R.id.edtInput1);
            final CheckBox chkIsGraphExport = (CheckBox) view.findViewById(R.id.chkIsGraphExport);
            final CheckBox chkIsExcelExport = (CheckBox) view.findViewById(R.id.chkIsExcelExport);

            edtInput1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start,
                                              int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start,
                                          int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Runs Validation.hasText on the field after every edit.
                    Validation.hasText(edtInput1);
                }

            });

            // Back and outside taps cannot close it, so only the two buttons end the dialog.
            objAlertDialog.setCancelable(false);
            objAlertDialog.setCanceledOnTouchOutside(false);

            objAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (!canceled) {

                        show(objAlertDialog);
                        edtInput1.setError(getActivity().getResources().getString(R.string.strFileNameRequired));
                    }
                }
            });

            objAlertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    canceled = true;
                }
            });

            objAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getResources().getString(R.string.strCancle), new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    canceled = true;
                    objAlertDialog.dismiss();
                }
            });

            objAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.strOk), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // canceled is false while the dialog shows, so this rejects an empty name; the
                    // automatic dismiss that follows reopens the dialog with the error.
                    if (!canceled && edtInput1.getText().length() < 1) {
                        showToast(R.string.strFileNameRequired);

                    } else {
                        // Folders are created on the first export; the same call sets
                        // dirColorCalculator, which basePath relies on.
                        if (dirExport == null || dirImages == null) {
                            createDirs();
                        }

                        String basePath = dirColorCalculator.getAbsolutePath() + "/";
                        // Both outputs use the typed name as entered, under the export and image
                        // folders; only the image gets an extension here.
                        String excelFileLoc = dirExport.getAbsolutePath() + "/" + edtInput1.getText().toString();
                        String imageFileLoc = dirImages.getAbsolutePath() + "/" + edtInput1.getText().toString();
                        boolean exported = true;

                        // The spreadsheet combines mapDSeries with the S0, S1 and S2 maps,
                        // mapDConst's xD, yD, m1 and m2, inputValue and the wavelength start and
                        // step. Each constant unboxes from mapDConst, so it must hold the result
                        // of a D-series calculation; a write failure clears exported and toasts
                        // its message.
                        if (chkIsExcelExport.isChecked()) {
                            HashMap<String, Float> s0 = objConstantForNM.getS0();
                            HashMap<String, Float> s1 = objConstantForNM.getS1();
                            HashMap<String, Float> s2 = objConstantForNM.getS2();
                            float xD = mapDConst.get("xD");
                            float yD = mapDConst.get("yD");
                            float m1 = mapDConst.get("m1");
                            float m2 = mapDConst.get("m2");
                            Log.e("Sample Size", "" + mapDSeries.size());
                            SpreadSheetWrite spreadSheetWrite = new SpreadSheetWrite(mapDSeries, s0, s1, s2, xD, yD, m1, m2, inputValue, m_waveLength_Interval, LOWEST_WAVE_LENGTH, excelFileLoc);
                            try {
                                spreadSheetWrite.write();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                exported = false;
                                showToast(ex.getMessage());
                            }
                        }

                        if (chkIsGraphExport.isChecked()) {
                            try {
                                // Turning the drawing cache off and on drops any earlier bitmap,
                                // so getDrawingCache captures the frame as it looks now, chart and
                                // overlay together.
                                spectralGraphDisplay.setDrawingCacheEnabled(false);
                                spectralGraphDisplay.setDrawingCacheEnabled(true);
                                spectralGraphDisplay.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
                                Bitmap bitmapGraph = spectralGraphDisplay.getDrawingCache(true);
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                // PNG is lossless, so the quality value of 100 does not change the
                                // output.
                                bitmapGraph.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

                                // createNewFile leaves an existing file in place; the stream below
                                // then overwrites its content.
                                File imageFile = new File(imageFileLoc + ".png");
                                imageFile.createNewFile();
                                // try-with-resources closes the stream even when the write throws.
                                try (FileOutputStream fileOutputStream = new FileOutputStream(imageFile)) {
                                    fileOutputStream.write(byteArrayOutputStream.toByteArray());
                                }

                                spectralGraphDisplay.invalidate();
                            } catch (Exception ex) {
                                exported = false;
                                showToast(ex.getMessage());
                            }
                        }
                        // Set before dismiss so the dismiss listener does not reopen the dialog;
                        // the success toast names the base folder and appears only if no chosen
                        // export failed.
                        canceled = true;
                        objAlertDialog.dismiss();
                        if (exported)
                            showToast(String.format(getString(R.string.strFileExportedTo), basePath));
                    }
                }
            });

            // Centers the window both through setGravity and by writing gravity into the window
            // attributes.
            objAlertDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams params = objAlertDialog.getWindow().getAttributes();
            params.gravity = Gravity.CENTER;
            objAlertDialog.getWindow().setAttributes(params);

            show(objAlertDialog);
            // after show(): showing a floating dialog resets its window to wrap its content
            objAlertDialog.getWindow().setLayout(dialogWidth, dialogHeight);

            // The buttons exist only after show(), so they are styled last.
            Button positive = (Button) objAlertDialog.findViewById(android.R.id.button1);
            Button negative = (Button) objAlertDialog.findViewById(android.R.id.button2);
            positive.setTextSize(18);
            negative.setTextSize(18);
            positive.setTextColor(Color.parseColor("#4D4D4D"));
            negative.setTextColor(Color.parseColor("#4D4D4D"));
            positive.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            negative.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Resets canceled before showing, so a later dismiss reopens the dialog unless Cancel or a
     * finished export sets it true again.
     */
    public void show(AlertDialog alertDialog) {
        canceled = false;
        alertDialog.show();
    }

    /**
     * Builds the app, excel, export and image folders under the external storage root from
     * string-resource suffixes. A missing app folder or subfolder triggers mkdirs and then chmod
     * 777 on the three subfolders, each as its own process that is waited for and destroyed;
     * failures are only printed. Finally the excel folder path is saved under defaultExcelFilePath
     * and the storage root is handed to CollectFiles.
     */
    public void createDirs() {

        String sdCard = Environment.getExternalStorageDirectory().getAbsolutePath();
         /*creating ColorCalculator folders in external storage*/
        dirColorCalculator = new File(sdCard + getResources().getString(R.string.strColorCalDirLoc));
        dirExcel = new File(sdCard + getResources().getString(R.string.strColorCalExcelDirLoc));
        dirExport = new File(sdCard + getResources().getString(R.string.strColorCalExportExcelLoc));
        dirImages = new File(sdCard + getResources().getString(R.string.strColorCalExportedImageLoc));

        boolean chmodFlag = false;
        // mkdir creates only the last level; the subfolders use mkdirs, and the export folder is
        // created by the next check.
        if (!dirColorCalculator.exists()) {
            dirColorCalculator.mkdir();
            dirExcel.mkdirs();
            dirImages.mkdirs();
            chmodFlag = true;
        }

        // Also recreates subfolders deleted after the app folder already existed.
        if (!dirExcel.exists() || !dirExport.exists() || !dirImages.exists()) {
            dirExcel.mkdirs();
            dirExport.mkdirs();
            dirImages.mkdirs();
            chmodFlag = true;
        }

        if (chmodFlag) {
            try {
                String[] excelCommannd = {"chmod", "777", dirExcel.getAbsolutePath()};
                ProcessBuilder processBuilderExcel = new ProcessBuilder(excelCommannd);
                Process mProcess = processBuilderExcel.start();

                String[] exportCommannd = {"chmod", "777", dirExport.getAbsolutePath()};
                ProcessBuilder processBuilderExport = new ProcessBuilder(exportCommannd);
                Process exportProcess = processBuilderExport.start();

                String[] imagesCommand = {"chmod", "777", dirImages.getAbsolutePath()};
                ProcessBuilder processBuilderImages = new ProcessBuilder(imagesCommand);
                Process imageProcess = processBuilderImages.start();
                // Waiting on each process lets its chmod finish before destroy; an interrupt skips
                // the remaining waits, but all three processes are still destroyed.
                try {
                    mProcess.waitFor();
                    exportProcess.waitFor();
                    imageProcess.waitFor();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                mProcess.destroy();
                exportProcess.destroy();
                imageProcess.destroy();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }



        // Saves the excel folder path under the key held in defaultExcelFilePath.
        mContext.getSharedPreferences(getString(R.string.str_shared_preferences), Context.MODE_PRIVATE)
                .edit()
                .putString(defaultExcelFilePath,dirExcel.getPath())
                .apply();
        CollectFiles.setHomeBrowseFilePath(sdCard);

    }

    @Override
    public boolean onBackPressed() {
        return true;
    }

    /**
     * Per-row state of the option list: the label string id, which also selects the row's data in
     * setGraph, the series/renderer pair drawn for it, and isRendered so a rebind does not draw
     * the same curve twice.
     */
    class Option {
        private int stringId;
        private XYSeries recentLine = null;
        private XYSeriesRenderer renderer = null;
        private boolean isRendered = false;

        private Option(int stringId) {
            this.stringId = stringId;
        }
    }

    /**
     * A row is selected when its position is in selectedPosition; binding is what draws or removes
     * its curve, so notifyItemChanged after a tap both restyles the row and updates the chart.
     */
    class OptionAdapter extends RecyclerView.Adapter<OptionAdapter.OptionView> {

        /**
         * Index 15 of optionList is strIlluminantD65, so D65 is selected and drawn when its row
         * first binds.
         */
        private final int DEFAULT_POSITION = 15;
        /*Contains seleted index for poping value*/
        List<Integer> selectedPosition = new ArrayList<Integer>() {{
            add(DEFAULT_POSITION);
        }};

        @NonNull
        @Override
        public OptionAdapter.OptionView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OptionView(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_option, parent, false));
        }

        /**
         * A selected row is drawn only if not yet rendered; an unselected bind clears isRendered,
         * removes the row's stored pair and restyles it. Rows also bind again when recycled during
         * scrolling, not only after taps.
         */
        @Override
        public void onBindViewHolder(@NonNull OptionAdapter.OptionView holder, int position) {
            Option option = optionList.get(position);
            int stringId = option.stringId;
            holder.txtOption.setText(getString(stringId));

            if (selectedPosition.contains(position)) {
                selectOption(holder);

                if (!option.isRendered) {
                    setGraph(stringId,option);
                }
            } else {
                option.isRendered = false;
                refreshChartOnUnchecked(option.recentLine, option.renderer);
                deselectOption(holder);
            }
        }

        /**
         * Selected rows use the selected state with white text.
         */
        private void selectOption(@NonNull OptionView holder) {
            holder.txtOption.setSelected(true);
            holder.txtOption.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        }

        /**
         * Maps a string id to its data map, title and color, draws it and stores the returned pair
         * on the Option for later removal; each of the seventeen ids in optionList has a case
         * here.
         */
        private void setGraph(int stringId,Option option) {
            HashMap<String, Float> spectralValueMap = null;
            int title = R.string.title;
            int color = R.color.yellow;

            switch (stringId) {
                case R.string.strObserverValueX2:
                    spectralValueMap = objConstantForNM.getOBSX2();
                    title = R.string.strObserverValueX2;
                    color = R.color.clrX2;
                    break;

                case R.string.strObserverValueX10:
                    spectralValueMap = objConstantForNM.getOBSX10();
                    title = R.string.strObserverValueX10;
                    color = R.color.clrX10;
                    break;

                case R.string.strObserverValueY2:
                    spectralValueMap = objConstantForNM.getOBSY2();
                    title = R.string.strObserverValueY2;
                    color = R.color.clrY2;
                    break;

                case R.string.strObserverValueY10:
                    spectralValueMap = objConstantForNM.getOBSY10();
                    title = R.string.strObserverValueY10;
                    color = R.color.clrY10;
                    break;

                case R.string.strObserverValueZ2:
                    spectralValueMap = objConstantForNM.getOBSZ2();
                    title = R.string.strObserverValueZ2;
                    color = R.color.clrZ2;
                    break;

                case R.string.strObserverValueZ10:
                    spectralValueMap = objConstantForNM.getOBSZ10();
                    title = R.string.strObserverValueZ10;
                    color = R.color.clrZ10;
                    break;

                case R.string.strIlluminantA:
                    spectralValueMap = objConstantForNM.getIlluminantA();
                    title = R.string.strIlluminantA;
                    color = R.color.clrIlluminantA;

                    break;

                case R.string.strIlluminantB:
                    spectralValueMap = objConstantForNM.getIlluminantB();
                    title = R.string.strIlluminantB;
                    color = R.color.clrIlluminantB;

                    break;

                case R.string.strIlluminantC:
                    spectralValueMap = objConstantForNM.getIlluminantC();
                    title = R.string.strIlluminantC;
                    color = R.color.clrIlluminantC;

                    break;

                case R.string.strIlluminantD50:
                    spectralValueMap = objConstantForNM.getIlluminantD50();
                    title = R.string.strIlluminantD50;
                    color = R.color.clrIlluminantD50;

                    break;

                case R.string.strIlluminantD55:
                    spectralValueMap = objConstantForNM.getIlluminantD55();
                    title = R.string.strIlluminantD55;
                    color = R.color.clrIlluminantD55;

                    break;

                case R.string.strIlluminantD65:
                    spectralValueMap = objConstantForNM.getIlluminantD65();
                    title = R.string.strIlluminantD65;
                    color = R.color.clrIlluminantD65;

                    break;

                case R.string.strIlluminantD75:
                    spectralValueMap = objConstantForNM.getIlluminantD75();
                    title = R.string.strIlluminantD75;
                    color = R.color.clrIlluminantD75;

                    break;

                case R.string.strIlluminantE:
                    spectralValueMap = objConstantForNM.getIlluminantE();
                    title = R.string.strIlluminantE;
                    color = R.color.clrIlluminantE;

                    break;

                case R.string.strIlluminantF2:
                    spectralValueMap = objConstantForNM.getIlluminantF2();
                    title = R.string.strIlluminantF2;
                    color = R.color.clrIlluminantF2;

                    break;

                case R.string.strIlluminantF7:
                    spectralValueMap = objConstantForNM.getIlluminantF7();
                    title = R.string.strIlluminantF7;
                    color = R.color.clrIlluminantF7;

                    break;

                case R.string.strIlluminantF11:
                    spectralValueMap = objConstantForNM.getIlluminantF11();
                    title = R.string.strIlluminantF11;
                    color = R.color.clrIlluminantF11;

                    break;
            }
            HashMap<String, Object> objectHashMap = drawChart(spectralValueMap, getString(title), ContextCompat.getColor(mContext, color));
            option.recentLine = (XYSeries) objectHashMap.get(HASHMAP_KEY_FOR_LINE);
            option.renderer = (XYSeriesRenderer) objectHashMap.get(HASHMAP_KEY_FOR_RENDERER);
            option.isRendered = true;
        }

        @Override
        public int getItemCount() {
            return optionList.size();
        }

        /**
         * Unselected rows return to the orange text color.
         */
        private void deselectOption(OptionView holder) {
            holder.txtOption.setSelected(false);
            holder.txtOption.setTextColor(ContextCompat.getColor(mContext, R.color.orange));
        }

        public class OptionView extends RecyclerView.ViewHolder {
            private TextView txtOption;
            public OptionView(View itemView) {
                super(itemView);
                txtOption = itemView.findViewById(R.id.txtOption);
                txtOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                        // The view's selected state mirrors membership in selectedPosition. The
                        // Integer cast makes remove drop that value instead of the element at that
                        // index: removing position 10 from [15, 10] must not mean index 10.
                        if (view.isSelected()) {
                            selectedPosition.remove((Integer)getAdapterPosition());
                        } else
                            selectedPosition.add(getAdapterPosition());

                        // Rebinding this row draws or removes its curve in onBindViewHolder.
                        notifyItemChanged(getAdapterPosition());
                    }
                });
            }
        }
    }
}
