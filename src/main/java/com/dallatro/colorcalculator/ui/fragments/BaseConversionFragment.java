/*
 * Shared base for the conversion screens. It holds the chosen color space, illuminant, RGB model,
 * observer, adaptation and gamma, the numeric inputs, and one map per color model keyed by
 * component name. A subclass calls checkRange before converting: it picks the bounds check that
 * fits the color space and, when the inputs fail, shows a message dialog and returns false. Every
 * check parses the text fields the same way, counting an empty or single-space field as 0, and
 * tests only the limits written in that method.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;

import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.constants.enums.Illuminant;
import com.lansatec.colorcalculator.constants.enums.Observer;
import com.lansatec.colorcalculator.constants.enums.RGBColorModelEnum;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.usercontrol.CustomDialogBuilder;

import java.util.HashMap;

public abstract class BaseConversionFragment extends InformationFragment {
    /**
     * Fields for subclasses; the range checks below parse into their own locals and do not read or
     * write these.
     */
    protected float input1, input2, input3, input4;

    protected ColorSpace mColorSpace = ColorSpace.RGB255;
    protected Illuminant mIlluminant = Illuminant.A;
    protected RGBColorModelEnum mRgbModel = RGBColorModelEnum.AdobeRGB;
    protected Observer mObserver = Observer.TWO;
    protected Adaptation mAdaptation = Adaptation.None;
    protected Gamma mGamma = Gamma.G_2_2;

    /**
     * Maps the observer to its degree number: TWO gives 2 and any other value gives 10.
     */
    int getObserverValue() {
        return (this.mObserver == Observer.TWO) ? 2 : 10;
    }

    /**
     * Result maps, one per color model; mapRGBHax holds strings and the rest hold floats.
     */
    protected HashMap<String, String> mapRGBHax = new HashMap<String, String>();
    protected HashMap<String, Float> mapXYZ = new HashMap<String, Float>();
    protected HashMap<String, Float> mapRGB = new HashMap<String, Float>();
    protected HashMap<String, Float> mapRGB01 = new HashMap<String, Float>();
    protected HashMap<String, Float> mapxyY = new HashMap<String, Float>();
    protected HashMap<String, Float> mapLuv = new HashMap<String, Float>();
    protected HashMap<String, Float> mapLab = new HashMap<String, Float>();
    protected HashMap<String, Float> mapLch = new HashMap<String, Float>();
    protected HashMap<String, Float> mapCMY = new HashMap<String, Float>();
    protected HashMap<String, Float> mapCMYK = new HashMap<String, Float>();
    protected HashMap<String, Float> mapHSL = new HashMap<String, Float>();
    protected HashMap<String, Float> mapHSV = new HashMap<String, Float>();
    protected HashMap<String, Float> mapHLab = new HashMap<String, Float>();
    protected HashMap<String, Float> mapXYZScale = new HashMap<String, Float>();


    /**
     * Switches on colorSpace to the matching check and shows that model's out-of-range message if
     * it fails. A color space with no case returns true. Parse errors are not caught here, so
     * non-numeric text makes Float.parseFloat throw NumberFormatException out of this method.
     */
    protected boolean checkRange(ColorSpace colorSpace, String strInput1, String strInput2, String strInput3, String strInput4) {
        boolean allowConvert = true;
        switch (colorSpace) {
            case RGB01:
                allowConvert = check0To1Range(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    // getActivity() is used without a check, so call this only while the fragment
                    // is attached.
                    displayMessageDialog(getActivity().getString(R.string.strRgb01OutOfBoundMessage));
                }
                break;
            case RGB255:
                allowConvert = check0To255Range(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strRgb255OutOfBoundMessage));
                }
                break;
            case CMY01:
                allowConvert = check0To1Range(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strCmyOutOfBoundMessage));
                }
                break;
            case CMY100:
                allowConvert = check0To100Range(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strCmy100OutOfBoundMessage));
                }
                break;
            case CMYK01:
                allowConvert = checkCMYKRange(strInput1, strInput2, strInput3, strInput4);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strCmykOutOfBoundMessage));
                }
                break;
            case HSL:
                // HSL and HSV share one check, which reads colorSpace again to pick the scale for
                // the second and third components.
                allowConvert = checkHSL_HSV_Range(colorSpace, strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strHslOutOfBoundMessage));
                }
                break;
            case HSV:
                allowConvert = checkHSL_HSV_Range(colorSpace, strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strHsvOutOfBoundMessage));
                }
                break;
            // Hunter Lab is checked against the CIE Lab limits and shows the same message as Lab.
            case HunterLab:
                allowConvert = checkCIELABRange(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strL_OutOfBoundMessage));
                }
                break;
            case Lab:
                allowConvert = checkCIELABRange(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strL_OutOfBoundMessage));
                }
                break;
            case Lch:
                allowConvert = checkCIELCHRange(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strLH_OutOfBoundMessage));
                }
                break;
            case Luv:
                allowConvert = checkCIELUVRange(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strLUVOutOfBoundMessage));
                }
                break;
            case XYZ:
                // XYZ is checked against a limit of 1, while XYZScale uses the 0 to 100 check.
                allowConvert = check0To1Range(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strXYZ_OutOfBoundMessage));
                }
                break;
            case XYZScale:
                allowConvert = check0To100Range(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strXYZ_Scale_OutOfBoundMessage));
                }
                break;
            case xyY:
                allowConvert = check0To1Range(strInput1, strInput2, strInput3);
                if (!allowConvert) {
                    displayMessageDialog(getActivity().getString(R.string.strXYY_OutOfBoundMessage));
                }
                break;
            default:
                break;
        }
        return allowConvert;
    }


    /**
     * Tries integer parsing first, so "128" is read exactly; a decimal such as "12.7" throws, and
     * the fallback parses all three fields as floats and truncates them, giving 12. Truncation
     * lets "255.9" pass as 255. Both attempts count an empty or single-space field as 0. Only the
     * upper limit of 255 is tested.
     */
    protected boolean check0To255Range(String strInput1, String strInput2, String strInput3) {
        int input1, input2, input3;
        try {
            // A field that is empty or exactly one space counts as 0; equalsIgnoreCase changes
            // nothing for a space, so this is a plain equality test.
            input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Integer.valueOf(strInput1) : 0;
            input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Integer.valueOf(strInput2) : 0;
            input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Integer.valueOf(strInput3) : 0;

        } catch (NumberFormatException e) {
            input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.valueOf(strInput1).intValue() : 0;
            input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.valueOf(strInput2).intValue() : 0;
            input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.valueOf(strInput3).intValue() : 0;
        }
        return !(input1 > 255 || input2 > 255 || input3 > 255);
    }

    /**
     * Builds the shared alert with the app icon and name and a single OK button that cancels it.
     * The button is styled after show(), when the alert's button views exist.
     */
    protected void displayMessageDialog(String str) {
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        CustomDialogBuilder customDialogBuilder = new CustomDialogBuilder(getActivity(), layoutParams);
        AlertDialog dialog = customDialogBuilder
                .setIcon(R.drawable.ic_logo).setTitle(getResources().getString(R.string.app_name))
                .setTitleColor("#aa66cc").setDividerColor("#aa66cc").setMessage(str)
                .setPositiveButton(R.string.strOk, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).create();
        dialog.show();
        Button btnDialogOk = dialog.findViewById(android.R.id.button1);
        btnDialogOk.setTextSize(20);
        btnDialogOk.setTextColor(Color.parseColor("#4D4D4D"));
    }

    /**
     * Tests only the upper limit of 1 on floats, so "1.0001" fails and "-0.5" passes.
     */
    protected boolean check0To1Range(String strInput1, String strInput2, String strInput3) {
        float input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.parseFloat(strInput1) : 0;
        float input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.parseFloat(strInput2) : 0;
        float input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.parseFloat(strInput3) : 0;
        return !(input1 > 1 || input2 > 1 || input3 > 1);
    }

    /**
     * Hue is capped at 360 in both spaces. HSL caps its second and third components at 100, and
     * HSV caps them at 1. The check stops at the first component that fails. Any other colorSpace
     * passes as long as hue is at most 360.
     */
    protected boolean checkHSL_HSV_Range(ColorSpace colorSpace, String strInput1, String strInput2, String strInput3) {
        boolean allowConvert = true;
        float input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.parseFloat(strInput1) : 0;
        float input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.parseFloat(strInput2) : 0;
        float input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.parseFloat(strInput3) : 0;
        if (input1 > 360) {
            allowConvert = false;
        } else {
            if (colorSpace == ColorSpace.HSL) {
                if (input2 > 100) {
                    allowConvert = false;
                } else if (input3 > 100) {
                    allowConvert = false;
                }
            } else if (colorSpace == ColorSpace.HSV) {
                if (input2 > 1) {
                    allowConvert = false;
                } else if (input3 > 1) {
                    allowConvert = false;
                }
            }
        }
        return allowConvert;
    }

    /**
     * Caps each of the three components at 100; CMY100 and XYZScale use this check.
     */
    protected boolean check0To100Range(String strInput1, String strInput2, String strInput3) {
        float input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.parseFloat(strInput1) : 0;
        float input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.parseFloat(strInput2) : 0;
        float input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.parseFloat(strInput3) : 0;
        return !(input1 > 100 || input2 > 100 || input3 > 100);
    }


    /**
     * The first component must be at most 100 and the second and third must lie between -128 and
     * 128 inclusive, so (50, 0, 130) fails on the third.
     */
    protected boolean checkCIELABRange(String strInput1, String strInput2, String strInput3) {
        float input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.parseFloat(strInput1) : 0;
        float input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.parseFloat(strInput2) : 0;
        float input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.parseFloat(strInput3) : 0;
        return !(input1 > 100 || input2 > 128 || input2 < -128 || input3 > 128 || input3 < -128);
    }

    /**
     * The first component must be at most 100, the second between 0 and 100, and the third at most
     * 360, so (50, 40, 361) fails.
     */
    protected boolean checkCIELCHRange(String strInput1, String strInput2, String strInput3) {
        float input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.parseFloat(strInput1) : 0;
        float input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.parseFloat(strInput2) : 0;
        float input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.parseFloat(strInput3) : 0;
        return !(input1 > 100 || input2 > 100 || input2 < 0 || input3 > 360);
    }

    /**
     * All bounds are inclusive: the first component must be at most 100, the second between -134
     * and 224, and the third between -140 and 122. So a second value of 225 fails and -134 passes.
     */
    protected boolean checkCIELUVRange(String strInput1, String strInput2, String strInput3) {
        float input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.parseFloat(strInput1) : 0;
        float input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.parseFloat(strInput2) : 0;
        float input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.parseFloat(strInput3) : 0;
        return !(input1 > 100
                || input2 > 224 || input2 < -134
                || input3 > 122 || input3 < -140);
    }

    /**
     * Caps all four components at 1; the fourth uses the same empty-or-space default, so an empty
     * fourth field counts as 0.
     */
    protected boolean checkCMYKRange(String strInput1, String strInput2, String strInput3, String strInput4) {
        float input1 = !TextUtils.isEmpty(strInput1) && !strInput1.equalsIgnoreCase(" ") ? Float.parseFloat(strInput1) : 0;
        float input2 = !TextUtils.isEmpty(strInput2) && !strInput2.equalsIgnoreCase(" ") ? Float.parseFloat(strInput2) : 0;
        float input3 = !TextUtils.isEmpty(strInput3) && !strInput3.equalsIgnoreCase(" ") ? Float.parseFloat(strInput3) : 0;
        float input4 = !TextUtils.isEmpty(strInput4) && !strInput4.equalsIgnoreCase(" ") ? Float.parseFloat(strInput4) : 0;
        return !(input1 > 1 || input2 > 1 || input3 > 1 || input4 > 1);
    }
}
