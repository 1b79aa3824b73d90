/*
 * Computes the colour difference between a reference and a sample CIELAB colour under several
 * formulas, and shows an RGB swatch for each colour. Each of the six L, a and b channels is held
 * by a FloatingSeekbar whose value is mirrored as text in a TextView. Tapping that TextView opens
 * a ValueSelectorDialog that nudges the seek bar one step at a time. A calculate tap first runs
 * checkRange over six EditText fields; only if that passes does produceResult parse the six
 * mirrored TextViews and hand them to ColorDifference. clearValue resets the EditTexts, swatches
 * and result labels, and onCreateView must call initComponents before setUpView and clickListener.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.lansatec.colorcalculator.conversations.ColorDifference;
import com.lansatec.colorcalculator.data.formater.OutputFormater;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.customcontrol.FloatingSeekbar;
import com.dallatro.colorcalculator.ui.dialogs.ValueSelectorDialog;
import com.dallatro.colorcalculator.usercontrol.CustomDialogBuilder;

import java.math.BigDecimal;
import java.util.HashMap;

public class DeltaECalculatorFragment extends BaseFragment {
	
	public static final String TAG = "DeltaECalculatorFragmen";
			
	/**
	 * Root of the inflated layout; every findViewById in this class goes through it, so it must be
	 * assigned before initComponents runs.
	 */
	View view;
	Dialog informationDialog;

	EditText edtReferenceL, edtReferenceA, edtReferenceB, edtSampleL, edtSampleA, edtSampleB;
	TextView txtD1976Value, txtD1994GAValue, txtD1994TextileValue, txtD2000Value;
	TextView txtDCMC_1_1_Value, txtDCMC_2_1_Value;
	TextView txtColorReference, txtColorSample;
	TextView txtD1976, txtD1994GA, txtD1994Textile, txtD2000;
	TextView txtDCMC_1_1, txtDCMC_2_1;

	Button btnCalculate, btnClear;
	private Context context;
	/**
	 * Application context set in onCreateView and used for colour lookups in setUpView and for the
	 * ad helper on calculate.
	 */
	private Context mContext;

	/**
	 * The seek bars hold the channel values that produceResult actually uses, read back through
	 * the mirrored TextViews below. setUpView gives L a range of 0 to 100 and a and b a range of
	 * -128 to 128.
	 */
	private FloatingSeekbar seekRefL, seekRefa, seekRefb;
	private FloatingSeekbar seekSampleL, seekSamplea, seekSampleb;
	private TextView txtCalculate;
	/**
	 * Mirror the current seek bar values as text. They are updated by onSeekChangeListener, parsed
	 * back to numbers by the selector dialogs and by produceResult, and tapped to open a selector.
	 */
	private TextView txtRefL, txtRefa, txtRefb;
	private TextView txtSampleL, txtSamplea, txtSampleb;

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		// Clearing on hide means the entered fields and results do not survive a switch to another
		// fragment.
		if (hidden) {
			clearValue();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Each time the fragment becomes visible it hides the host's option menu entry and records
		// its own tag with the host activity.
		getActivityInstance().hideOption();
		getActivityInstance().setCurrentFrag(getTag());

	}

	@Override
	public boolean onBackPressed() {
		// Reports true without changing any state of its own; the caller decides what that result
		// means.
		return true;

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// With no container there is no view, so none of the fields below get assigned.
		if (container == null) {
			return null;
		}
		// The fragment instance is not kept across configuration changes, so a rotation builds a
		// new instance and runs this method again.
		setRetainInstance(false);

		// attachToRoot is false because the fragment manager attaches the returned view itself.
		view = inflater.inflate(R.layout.color_diffrences_layout, container, false);
		mContext = getActivity().getApplicationContext();
		// initComponents must come first because setUpView and clickListener both dereference the
		// seek bars and TextViews it looks up.
		initComponents();
		setUpView();
		clickListener();

		// The EditTexts are looked up here, after setUpView and clickListener, which do not touch
		// them. setInputType and setMexLength below depend on them being assigned.
		edtReferenceL = (EditText) view.findViewById(R.id.edtRefrenceL);
		edtReferenceA = (EditText) view.findViewById(R.id.edtRefrenceA);
		edtReferenceB = (EditText) view.findViewById(R.id.edtRefrenceB);

		edtSampleL = (EditText) view.findViewById(R.id.edtSampleL);
		edtSampleA = (EditText) view.findViewById(R.id.edtSampleA);
		edtSampleB = (EditText) view.findViewById(R.id.edtSampleB);

		txtD1976Value = (TextView) view.findViewById(R.id.txtD1976Value);
		txtD1994GAValue = (TextView) view.findViewById(R.id.txtD1994GAValue);
		txtD1994TextileValue = (TextView) view.findViewById(R.id.txtD1994TextileValue);
		txtD2000Value = (TextView) view.findViewById(R.id.txtD2000Value);

		txtDCMC_1_1_Value = (TextView) view.findViewById(R.id.txtDCMC_1_1_Value);
		txtDCMC_2_1_Value = (TextView) view.findViewById(R.id.txtDCMC_2_1_Value);

		txtColorReference = (TextView) view.findViewById(R.id.txtColorReference);
		txtColorSample = (TextView) view.findViewById(R.id.txtColorSample);

		// The swatches stay hidden until produceResult first fills them and makes them visible.
		txtColorReference.setVisibility(View.INVISIBLE);
		txtColorSample.setVisibility(View.INVISIBLE);

		btnCalculate = (Button) view.findViewById(R.id.btnCalculate);
		btnClear = (Button) view.findViewById(R.id.btnClear);

		// txtCalculate is also wired to this same listener in setUpView, so both controls run the
		// same validation and calculation.
		btnCalculate.setOnClickListener(btnCalculateOnClickListener);
		btnClear.setOnClickListener(btnClearOnclickListener);

		txtD1976 = (TextView) view.findViewById(R.id.txtD1976);
		txtD1994Textile = (TextView) view.findViewById(R.id.txtD1994Textile);
		txtD1994GA = (TextView) view.findViewById(R.id.txtD1994GA);
		txtD2000 = (TextView) view.findViewById(R.id.txtD2000);

		txtDCMC_1_1 = (TextView) view.findViewById(R.id.txtDCMC_1_1);
		txtDCMC_2_1 = (TextView) view.findViewById(R.id.txtDCMC_2_1);

		txtD1976.setOnClickListener(textViewOnClickListener);
		txtD1994GA.setOnClickListener(textViewOnClickListener);
		txtD1994Textile.setOnClickListener(textViewOnClickListener);
		txtD2000.setOnClickListener(textViewOnClickListener);
		txtDCMC_1_1.setOnClickListener(textViewOnClickListener);
		txtDCMC_2_1.setOnClickListener(textViewOnClickListener);

		// This signed decimal type reaches only the a and b fields; setInputType gives the two L
		// fields an unsigned decimal type.
		setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);

		// Seven characters leaves room for a value such as -127.50, which counts sign and point.
		setMexLength(7);

		// The keyboard starts hidden, and the window pans instead of resizing when it does open.
		getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

		return view;
	}

	/**
	 * Gives each mirrored TextView a ValueSelectorDialog seeded with its current text and its seek
	 * bar's range. Increase and decrease move the seek bar progress by one step, and that change
	 * flows back into the TextView through onSeekChangeListener. Both onValueChanged callbacks
	 * have no effect here.
	 */
	private void clickListener() {
		this.txtSampleL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The text parses as a double because setUpView and onSeekChangeListener only ever
				// write String.valueOf of a float into it.
				new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
						.setThemeColor(getActivityInstance().getThemeColor())
						.setValueF(Double.parseDouble(txtSampleL.getText().toString()), 4, seekSampleL.toValue, seekSampleL.fromValue)
						.setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
							@Override
							public void onIncrease() {
								// One step of progress; SeekBar clamps progress to its maximum, so
								// at the top this has no visible effect.
								seekSampleL.incrementProgressBy(1);

							}

							@Override
							public void onDecrease() {
								// setProgress clamps negative values to zero, so decreasing at the
								// bottom of the range leaves the value unchanged.
								seekSampleL.setProgress(seekSampleL.getProgress() - 1);

							}

							@Override
							public void onValueChanged(int value) {

							}

							@Override
							public void onValueChanged(Double value) {

							}
						})
						.show();
			}
		});

		// Same wiring as above, for the sample a channel.
		this.txtSamplea.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
						.setThemeColor(getActivityInstance().getThemeColor())
						.setValueF(Double.parseDouble(txtSamplea.getText().toString()), 4, seekSamplea.toValue, seekSamplea.fromValue)
						.setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
							@Override
							public void onIncrease() {
								seekSamplea.incrementProgressBy(1);

							}

							@Override
							public void onDecrease() {
								seekSamplea.setProgress(seekSamplea.getProgress() - 1);

							}

							@Override
							public void onValueChanged(int value) {

							}

							@Override
							public void onValueChanged(Double value) {

							}
						})
						.show();
			}
		});

		// Same wiring, for the sample b channel.
		this.txtSampleb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
						.setThemeColor(getActivityInstance().getThemeColor())
						.setValueF(Double.parseDouble(txtSampleb.getText().toString()), 4, seekSampleb.toValue, seekSampleb.fromValue)
						.setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
							@Override
							public void onIncrease() {
								seekSampleb.incrementProgressBy(1);

							}

							@Override
							public void onDecrease() {
								seekSampleb.setProgress(seekSampleb.getProgress() - 1);

							}

							@Override
							public void onValueChanged(int value) {

							}

							@Override
							public void onValueChanged(Double value) {

							}
						})
						.show();
			}
		});

		// Same wiring, for the reference L channel.
		this.txtRefL.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
						.setThemeColor(getActivityInstance().getThemeColor())
						.setValueF(Double.parseDouble(txtRefL.getText().toString()), 4, seekRefL.toValue, seekRefL.fromValue)
						.setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
							@Override
							public void onIncrease() {
								seekRefL.incrementProgressBy(1);

							}

							@Override
							public void onDecrease() {
								seekRefL.setProgress(seekRefL.getProgress() - 1);

							}

							@Override
							public void onValueChanged(int value) {

							}

							@Override
							public void onValueChanged(Double value) {

							}
						})
						.show();
			}
		});

		// Same wiring, for the reference a channel.
		this.txtRefa.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
						.setThemeColor(getActivityInstance().getThemeColor())
						.setValueF(Double.parseDouble(txtRefa.getText().toString()), 4, seekRefa.toValue, seekRefa.fromValue)
						.setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
							@Override
							public void onIncrease() {
								seekRefa.incrementProgressBy(1);

							}

							@Override
							public void onDecrease() {
								seekRefa.setProgress(seekRefa.getProgress() - 1);

							}

							@Override
							public void onValueChanged(int value) {

							}

							@Override
							public void onValueChanged(Double value) {

							}
						})
						.show();
			}
		});

		// Same wiring, for the reference b channel.
		this.txtRefb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				new ValueSelectorDialog(getActivity(), R.style.DialogStyle)
						.setThemeColor(getActivityInstance().getThemeColor())
						.setValueF(Double.parseDouble(txtRefb.getText().toString()), 4, seekRefb.toValue, seekRefb.fromValue)
						.setValueSelectorI(new ValueSelectorDialog.ValueSelectorI() {
							@Override
							public void onIncrease() {
								seekRefb.incrementProgressBy(1);

							}

							@Override
							public void onDecrease() {
								seekRefb.setProgress(seekRefb.getProgress() - 1);

							}

							@Override
							public void onValueChanged(int value) {

							}

							@Override
							public void onValueChanged(Double value) {

							}
						})
						.show();
			}
		});
	}

	/**
	 * Tints every seek bar's track and thumb, sets each range, and registers the shared change
	 * listener. It then writes the starting text. It needs mContext and the views from
	 * initComponents.
	 */
	private void setUpView() {
		seekSampleL.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
		seekSampleL.getThumb().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);

		seekSamplea.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
		seekSamplea.getThumb().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);

		seekSampleb.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
		seekSampleb.getThumb().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);

		seekRefL.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
		seekRefL.getThumb().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);

		seekRefa.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
		seekRefa.getThumb().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);

		seekRefb.getProgressDrawable().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);
		seekRefb.getThumb().setColorFilter(ContextCompat.getColor(mContext, R.color.red), PorterDuff.Mode.SRC_IN);

		// Arguments run from-value, to-value, then 4; the selector dialogs read the ranges back
		// through the toValue and fromValue fields.
		this.seekSampleL.setValue(0, 100, 4);
		this.seekSamplea.setValue(-128, 128, 4);
		this.seekSampleb.setValue(-128, 128, 4);

		this.seekRefL.setValue(0, 100, 4);
		this.seekRefa.setValue(-128, 128, 4);
		this.seekRefb.setValue(-128, 128, 4);

		this.seekSampleL.setOnSeekBarChangeListener(onSeekChangeListener);
		this.seekSamplea.setOnSeekBarChangeListener(onSeekChangeListener);
		this.seekSampleb.setOnSeekBarChangeListener(onSeekChangeListener);

		this.seekRefL.setOnSeekBarChangeListener(onSeekChangeListener);
		this.seekRefa.setOnSeekBarChangeListener(onSeekChangeListener);
		this.seekRefb.setOnSeekBarChangeListener(onSeekChangeListener);

		// The listener was attached only after the ranges were set, so the initial mirrored text
		// has to be written explicitly here.
		this.txtSampleL.setText(String.valueOf(this.seekSampleL.getFloatValue()));
		this.txtSamplea.setText(String.valueOf(this.seekSamplea.getFloatValue()));
		this.txtSampleb.setText(String.valueOf(this.seekSampleb.getFloatValue()));

		this.txtRefL.setText(String.valueOf(this.seekRefL.getFloatValue()));
		this.txtRefa.setText(String.valueOf(this.seekRefa.getFloatValue()));
		this.txtRefb.setText(String.valueOf(this.seekRefb.getFloatValue()));

		this.txtCalculate.setOnClickListener(btnCalculateOnClickListener);
	}

	/**
	 * Looks up only the seek bars and their TextViews; the EditTexts and result labels are looked
	 * up later in onCreateView.
	 */
	private void initComponents() {
		seekSampleL = (FloatingSeekbar) view.findViewById(R.id.seekSampleL);
		seekSamplea = (FloatingSeekbar) view.findViewById(R.id.seekSamplea);
		seekSampleb = (FloatingSeekbar) view.findViewById(R.id.seekSampleb);

		seekRefL = (FloatingSeekbar) view.findViewById(R.id.seekRefL);
		seekRefa = (FloatingSeekbar) view.findViewById(R.id.seekRefa);
		seekRefb = (FloatingSeekbar) view.findViewById(R.id.seekRefb);

		txtCalculate = (TextView) view.findViewById(R.id.txtCalculate);

		txtRefL = (TextView) view.findViewById(R.id.txtRefL);
		txtRefa = (TextView) view.findViewById(R.id.txtRefa);
		txtRefb = (TextView) view.findViewById(R.id.txtRefb);

		txtSampleL = (TextView) view.findViewById(R.id.txtSampleL);
		txtSamplea = (TextView) view.findViewById(R.id.txtSamplea);
		txtSampleb = (TextView) view.findViewById(R.id.txtSampleb);
	}

	/**
	 * Listener for Help text
	 */
	View.OnClickListener textViewOnClickListener = new View.OnClickListener() {

		// Maps the tapped formula label to a title and description and passes them to
		// showHelpDialog. The two 1994 labels share one text, and so do the two CMC labels. An
		// unmatched id leaves both strings empty.
		@Override
		public void onClick(View v) {
			String strDialogTitle = "";
			String strDialougMessage = "";

			switch (v.getId()) {
				case R.id.txtD1976:
					strDialogTitle = getResources().getString(R.string.strD1976Header);
					strDialougMessage = getResources().getString(R.string.strDelta76Description);

					break;
				case R.id.txtD1994GA:
					strDialogTitle = getResources().getString(R.string.strD1994Header);
					strDialougMessage = getResources().getString(R.string.strDelta94Description);

					break;
				case R.id.txtD1994Textile:
					strDialogTitle = getResources().getString(R.string.strD1994Header);
					strDialougMessage = getResources().getString(R.string.strDelta94Description);
					break;
				case R.id.txtD2000:
					strDialogTitle = getResources().getString(R.string.strD2000Header);
					strDialougMessage = getResources().getString(R.string.strDelta2000Description);
					break;
				case R.id.txtDCMC_1_1:
					strDialogTitle = getResources().getString(R.string.strDCMCHeader);
					strDialougMessage = getResources().getString(R.string.strDeltaCMCDescription);
					break;
				case R.id.txtDCMC_2_1:
					strDialogTitle = getResources().getString(R.string.strDCMCHeader);
					strDialougMessage = getResources().getString(R.string.strDeltaCMCDescription);
					break;
			}
			showHelpDialog(strDialogTitle,strDialougMessage);
		}
	};

	/**
	 * Uses the given view's window token, so the view must be attached to a window for the
	 * keyboard to close.
	 */
	private void closeKeyboard(View view) {
		InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * Empties the six EditTexts, moves focus to reference L with the cursor at its now-zero
	 * length, and closes the keyboard. It sets both swatches to white and GONE, unlike the
	 * INVISIBLE used at creation, so they also free their layout space. Every result label shows
	 * "0". The seek bars and their mirrored labels keep their values.
	 */
	public void clearValue() {
		edtReferenceL.setText("");
		edtReferenceL.requestFocus();
		edtReferenceL.setSelection(edtReferenceL.length());
		closeKeyboard(edtReferenceL);
		edtReferenceA.setText("");
		edtReferenceB.setText("");

		edtSampleL.setText("");
		edtSampleA.setText("");
		edtSampleB.setText("");

		txtColorReference.setBackgroundColor(getResources().getColor(android.R.color.white));
		txtColorSample.setBackgroundColor(getResources().getColor(android.R.color.white));

		txtColorReference.setVisibility(View.GONE);
		txtColorSample.setVisibility(View.GONE);

		txtD1976Value.setText("0");
		txtD1994GAValue.setText("0");
		txtD1994TextileValue.setText("0");
		txtD2000Value.setText("0");

		txtDCMC_1_1_Value.setText("0");
		txtDCMC_2_1_Value.setText("0");
	}

	View.OnClickListener btnClearOnclickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			clearValue();
		}
	};

	/**
	 * One LengthFilter array is shared by all six fields; setFilters replaces any filters a field
	 * already had.
	 */
	private void setMexLength(int MaxLength) {
		InputFilter[] FilterArray = new InputFilter[1];
		FilterArray[0] = new InputFilter.LengthFilter(MaxLength);
		edtSampleL.setFilters(FilterArray);
		edtSampleA.setFilters(FilterArray);
		edtSampleB.setFilters(FilterArray);

		edtReferenceL.setFilters(FilterArray);
		edtReferenceA.setFilters(FilterArray);
		edtReferenceB.setFilters(FilterArray);
	}

	/**
	 * Returning "" drops the typed text and returning null accepts it unchanged. Input is dropped
	 * when the edit ends past index 1, or when any character has a code above 70 or is neither a
	 * digit nor a letter. For example, digits (codes 48 to 57) pass, while lowercase letters (97
	 * and up) and '-' are dropped.
	 */
	InputFilter objinpuFilter = new InputFilter() {

		@Override
		public CharSequence filter(CharSequence source, int start, int end,
								   Spanned dest, int dstart, int dend) {
			if (dend > 1) {
				return "";
			}
			for (int index = start; index < end; index++) {
				if (source.charAt(index) > 70) {
					return "";
				}

				if (!Character.isDigit(source.charAt(index))
						&& !Character.isLetter(source.charAt(index))) {
					return "";
				}
			}
			return null;
		}

	};

	/**
	 * The two L fields get a fixed number-and-decimal type without the signed flag, so a minus
	 * sign cannot be typed there; only the a and b fields receive ntp.
	 */
	private void setInputType(int ntp) {
		edtReferenceL.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		edtReferenceA.setInputType(ntp);
		edtReferenceB.setInputType(ntp);
		edtSampleL.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		edtSampleA.setInputType(ntp);
		edtSampleB.setInputType(ntp);

	}

	/**
	 * Copies the moved seek bar's float value into its matching TextView. onProgressChanged also
	 * fires for progress set from code, which is how the dialog's increase and decrease steps
	 * reach the text.
	 */
	private SeekBar.OnSeekBarChangeListener onSeekChangeListener = new SeekBar.OnSeekBarChangeListener() {
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

			switch (seekBar.getId()) {
				case R.id.seekRefL:
					txtRefL.setText(String.valueOf(seekRefL.getFloatValue()));
					break;
				case R.id.seekRefa:
					txtRefa.setText(String.valueOf(seekRefa.getFloatValue()));
					break;
				case R.id.seekRefb:
					txtRefb.setText(String.valueOf(seekRefb.getFloatValue()));
					break;
				case R.id.seekSampleL:
					txtSampleL.setText(String.valueOf(seekSampleL.getFloatValue()));
					break;
				case R.id.seekSamplea:
					txtSamplea.setText(String.valueOf(seekSamplea.getFloatValue()));
					break;
				case R.id.seekSampleb:
					txtSampleb.setText(String.valueOf(seekSampleb.getFloatValue()));
					break;
			}

		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {

		}

		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {

		}
	};

	/**
	 * Calculation runs only when checkRange passes; an invalid range shows the validation dialog
	 * instead, and no results change.
	 */
	View.OnClickListener btnCalculateOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			if (checkRange()) {

				// The ad is requested before the results are produced, with 5000 passed straight
				// to showInterstitialAd.
				new AdsUtility(mContext).showInterstitialAd(5000);
				produceResult();

			}

		}
	};

	/**
	 * Builds an app-branded message dialog whose OK button cancels it, then restyles that button's
	 * text size and colour.
	 */
	private void displayMessageDialog(String Message) {
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);

		AlertDialog objAlertDialog =new CustomDialogBuilder(getActivity(),params)
				.setIcon(R.drawable.ic_logo)
				.setTitle(getResources().getString(R.string.app_name))
				.setTitleColor("#aa66cc")
				.setDividerColor("#aa66cc")
				.setMessage(Message)
				.setPositiveButton(R.string.strOk,
						new Dialog.OnClickListener() {
							public void onClick(DialogInterface dialog, int which) {
								dialog.cancel();
							}
						}).create();
		objAlertDialog.show();
		// button1 is the positive button's id, and it can be found only after show(), because the
		// dialog's content views are created at that point.
		Button okButton= (Button) objAlertDialog.findViewById(android.R.id.button1);
		okButton.setTextSize(20);
		okButton.setTextColor(Color.parseColor("#4D4D4D"));


	}

	/**
	 * A NumberFormatException from parsing text such as "-" or "." is treated the same as an
	 * out-of-range value, so both show the validation message.
	 */
	private boolean checkRange() {
		boolean valid;
		try {
			valid = checkCIELABRange();
		} catch (NumberFormatException e) {
			valid = false;
		}
		if (!valid) {
			displayMessageDialog(getActivity().getString(R.string.strDeltaEValidationMessage));
		}
		return valid;

	}

	/**
	 * Reads the six EditTexts; an empty field or a single space counts as 0. It returns false at
	 * the first value out of range, checking the reference before the sample. For example, a
	 * reference a of "130" fails before any sample field is read. Text that still fails to parse
	 * throws NumberFormatException back to checkRange.
	 */
	private boolean checkCIELABRange() {


		float RRefrenceL = 0, RRefrenceA = 0, RRefrenceB = 0;

		if (edtReferenceL.getText().toString().equals(""))
			RRefrenceL = 0;
		else if (edtReferenceL.getText().toString().equalsIgnoreCase(" "))
			RRefrenceL = 0;
		else
			RRefrenceL = Float.parseFloat(edtReferenceL.getText().toString());

		if (edtReferenceA.getText().toString().equals(""))
			RRefrenceA = 0;
		else if (edtReferenceA.getText().toString().equalsIgnoreCase(" "))
			RRefrenceA = 0;
		else
			RRefrenceA = Float.parseFloat(edtReferenceA.getText().toString());

		if (edtReferenceB.getText().toString().equals(""))
			RRefrenceB = 0;
		else if (edtReferenceB.getText().toString().equalsIgnoreCase(" "))
			RRefrenceB = 0;
		else
			RRefrenceB = Float.parseFloat(edtReferenceB.getText().toString());

		// L is checked only against 100 from above; a and b must lie within -128 to 128 inclusive.
		if (RRefrenceL > 100)
			return false;
		else if (RRefrenceA < -128 || RRefrenceA > 128)
			return false;
		else if (RRefrenceB < -128 || RRefrenceB > 128)
			return false;

		float XSampleL = 0, XSampleA = 0, XSampleB = 0;

		if (edtSampleL.getText().toString().equals(""))
			XSampleL = 0;
		else if (edtSampleL.getText().toString().equalsIgnoreCase(" "))
			XSampleL = 0;
		else
			XSampleL = Float.parseFloat(edtSampleL.getText().toString());

		if (edtSampleA.getText().toString().equals(""))
			XSampleA = 0;
		else if (edtSampleA.getText().toString().equalsIgnoreCase(" "))
			XSampleA = 0;
		else
			XSampleA = Float.parseFloat(edtSampleA.getText().toString());

		if (edtSampleB.getText().toString().equals(""))
			XSampleB = 0;
		else if (edtSampleB.getText().toString().equalsIgnoreCase(" "))
			XSampleB = 0;
		else
			XSampleB = Float.parseFloat(edtSampleB.getText().toString());

		// Same bounds as the reference; reaching the last branch means all six values are in
		// range.
		if (XSampleL > 100)
			return false;
		else if (XSampleA < -128 || XSampleA > 128)
			return false;
		else if (XSampleB < -128 || XSampleB > 128)
			return false;
		else
			return true;

	}

	/**
	 * Takes its six inputs from the mirrored seek bar TextViews, not from the EditTexts that
	 * checkRange validated. It fills every result label and both swatches from ColorDifference.
	 */
	private void produceResult() {

		float RL = Float.parseFloat(txtRefL.getText().toString());
		float RA = Float.parseFloat(txtRefa.getText().toString());
		float RB = Float.parseFloat(txtRefb.getText().toString());
		float SL = Float.parseFloat(txtSampleL.getText().toString());
		float SA = Float.parseFloat(txtSamplea.getText().toString());
		float SB = Float.parseFloat(txtSampleb.getText().toString());

		// The swatches are made visible before they are coloured; clearValue sets them back to
		// GONE.
		txtColorReference.setVisibility(View.VISIBLE);
		txtColorSample.setVisibility(View.VISIBLE);

		HashMap<String, Float> map1976 = null;

		ColorDifference objColorDifference = new ColorDifference();

		try {
			map1976 = objColorDifference.deltaE1976(RL, RA, RB, SL, SA, SB);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}


		// BigDecimal.valueOf widens the float to a double before it is turned into text.
		txtD1976Value.setText(String.valueOf(BigDecimal.valueOf(map1976.get(objColorDifference.KEY_D_1976))));

		// Besides the 1976 difference, the map also carries RGB components for both colours.
		// intValue truncates toward zero, so 254.9 becomes 254 and -0.7 becomes 0.
		int R76 = map1976.get(objColorDifference.Refrence_R_Key).intValue();
		int G76 = map1976.get(objColorDifference.Refrence_G_Key).intValue();
		int B76 = map1976.get(objColorDifference.Refrence_B_Key).intValue();

		// Clamped to 0 to 255 because Color.rgb shifts each channel into place without masking, so
		// 300 would spill into the next channel; 300 becomes 255 and -12 becomes 0.
		if (R76 > 255)
			R76 = 255;
		if (R76 < 0)
			R76 = 0;
		if (G76 > 255)
			G76 = 255;
		if (G76 < 0)
			G76 = 0;
		if (B76 > 255)
			B76 = 255;
		if (B76 < 0)
			B76 = 0;

		txtColorReference.setBackgroundColor(Color.rgb(R76, G76, B76));

		// Same truncation and clamping for the sample colour's swatch.
		int R76Sample = map1976.get(objColorDifference.Sample_R_Key).intValue();
		int G76Sample = map1976.get(objColorDifference.Sample_G_Key).intValue();
		int B76Sample = map1976.get(objColorDifference.Sample_B_Key).intValue();

		if (R76Sample > 255)
			R76Sample = 255;
		if (R76Sample < 0)
			R76Sample = 0;
		if (G76Sample > 255)
			G76Sample = 255;
		if (G76Sample < 0)
			G76Sample = 0;
		if (B76Sample > 255)
			B76Sample = 255;
		if (B76Sample < 0)
			B76Sample = 0;

		txtColorSample.setBackgroundColor(Color.rgb(R76Sample, G76Sample, B76Sample));

		// One call yields both 1994 variants, read by separate keys for the textile and graphic
		// arts labels.
		HashMap<String, Float> map1994 = objColorDifference.deltaE1994(RL, RA, RB, SL, SA, SB);

		txtD1994TextileValue.setText(String.valueOf(BigDecimal.valueOf(map1994.get(objColorDifference.KEY_D_1994_TXTL))));
		txtD1994GAValue.setText(String.valueOf(BigDecimal.valueOf(map1994.get(objColorDifference.KEY_D_1994_GA))));

		// The 2000 and CMC results pass through OutputFormater at SCALE_SIX before display; the
		// 1976 and 1994 values are shown as returned.
		float _2000 = OutputFormater.formateValue(objColorDifference.deltaE2000(RL, RA, RB, SL, SA, SB), OutputFormater.SCALE_SIX);

		txtD2000Value.setText(String.valueOf(BigDecimal.valueOf(_2000)));

		// The last two arguments are 1 and 1 here and 2 and 1 below, matching the CMC labels they
		// fill.
		float DCMC_1_1 = OutputFormater.formateValue(objColorDifference.deltaECMC(RL, RA, RB, SL, SA, SB, 1, 1), OutputFormater.SCALE_SIX);

		txtDCMC_1_1_Value.setText(String.valueOf(BigDecimal.valueOf(DCMC_1_1)));

		float DCMC_2_1 = OutputFormater.formateValue(objColorDifference.deltaECMC(RL, RA, RB, SL, SA, SB, 2, 1), OutputFormater.SCALE_SIX);

		txtDCMC_2_1_Value.setText(String.valueOf(BigDecimal.valueOf(DCMC_2_1)));

	}

}
