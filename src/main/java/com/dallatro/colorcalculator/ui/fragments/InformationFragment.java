/*
 * Shows help text about the calculator's settings in the dialog built by
 * BaseFragment.showHelpDialog. The color space, RGB model, illuminant and adaptation methods each
 * map an enum constant to one string resource. They use the constant's toString text as the title.
 * The gamma and observer methods use a fixed title and text, and every path ends in a single
 * one-line help dialog.
 */
package com.dallatro.colorcalculator.ui.fragments;

import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.constants.enums.Illuminant;
import com.lansatec.colorcalculator.constants.enums.RGBColorModelEnum;
import com.dallatro.colorcalculator.R;

/**
 * Contains methods to display information
 */

public abstract class InformationFragment extends BaseFragment {

    /**
     * Fixed title from R.string.gamma with the gamma help text as its only line; the fragment must
     * be attached to resolve both.
     */
    void displayGammaInformation() {
        String gammaInfo = getResources().getString(R.string.strGammaHelp);
        showHelpDialog(getString(R.string.gamma), gammaInfo);
    }

    void displayColorSpaceInformation(ColorSpace colorSpace) {
        String title = "";

        // information starts null and every listed case replaces it. showHelpDialog needs each
        // line non-null because it measures the text length.
        String information = null;

        // valueOf(name()) returns the same constant, so the title is the constant's own toString
        // text.
        title = ColorSpace.valueOf(colorSpace.name()).toString();

        // Some spaces share one text: CMY01 and CMY100 both show strCMYInformation, and XYZ and
        // XYZScale both show strXYZInformation.
        switch (colorSpace) {
            case RGB255:

                information = getResources().getString(R.string.strRGBInformation);
                break;

            case RGB0FF:

                information = getResources().getString(R.string.strRGBHexaInformation);
                break;

            case RGB01:

                information = getResources().getString(R.string.strRGB01Information);
                break;

            case CMY01:

                information = getResources().getString(R.string.strCMYInformation);
                break;

            case CMY100:

                information = getResources().getString(R.string.strCMYInformation);
                break;

            case CMYK01:

                information = getResources().getString(R.string.strCMYKInformation);
                break;

            case Lab:

                information = getResources().getString(R.string.strLABInformation);

                break;

            case Lch:

                information = getResources().getString(R.string.strLCHInformation);
                break;
            case Luv:

                information = getResources().getString(R.string.strLUVInformation);
                break;

            case HunterLab:

                information = getResources().getString(R.string.strHunterLABInformation);
                break;

            case XYZ:

                information = getResources().getString(R.string.strXYZInformation);
                break;

            case XYZScale:

                information = getResources().getString(R.string.strXYZInformation);
                break;

            case xyY:

                information = getResources().getString(R.string.strYXYInformation);
                break;

            case HSL:

                information = getResources().getString(R.string.strHSLInformation);
                break;

            case HSV:

                information = getResources().getString(R.string.strHSVInformation);
                break;
        }

        // The chosen text becomes the dialog's single line under the title.
        showHelpDialog(title, information);
    }

    /**
     * Uses the same pattern for RGB working spaces, with one resource per RGBColorModelEnum
     * constant and the constant's toString text as the title.
     */
    void displayRgbModelInformation(RGBColorModelEnum rgbColorModel) {
        String title = "";

        String information = null;

        title = RGBColorModelEnum.valueOf(rgbColorModel.name()).toString();

        // Each of the twelve listed models has its own resource; none share text.
        switch (rgbColorModel) {
            case sRGB:

                information = getResources().getString(R.string.strsRGBInfo);
                break;

            case AdobeRGB:

                information = getResources().getString(R.string.strAdobeRGBInfo);
                break;

            case AppleRGB:

                information = getResources().getString(R.string.strAppleRGBInfo);
                break;

            case CIERGB:

                information = getResources().getString(R.string.strCIERGBInfo);
                break;

            case ColorMatchRGB:

                information = getResources().getString(R.string.strColorMatchRGBInfo);
                break;

            case HDTV:

                information = getResources().getString(R.string.strHDTVInfo);
                break;

            case NTSCRGB:

                information = getResources().getString(R.string.strNTSCInfo);
                break;

            case PALSECAMRGB:

                information = getResources().getString(R.string.strPALInfo);
                break;

            case SGI:

                information = getResources().getString(R.string.strSGIRGBInfo);
                break;

            case SMPTE_240M:

                information = getResources().getString(R.string.strSMPTE240MRGBInfo);
                break;

            case SMPTE_CRGB:

                information = getResources().getString(R.string.strSMPTECRGBInfo);
                break;

            case WideGumutRGB:

                information = getResources().getString(R.string.strWidegamutRGBInfo);
                break;
        }

        showHelpDialog(title, information);
    }

    /**
     * Uses the same pattern for the eleven listed illuminants, from A through the F series, each
     * mapped to its own info resource.
     */
    void displayIlluminantInformation(Illuminant illuminant) {
        String title = "";

        String information = null;

        title = Illuminant.valueOf(illuminant.name()).toString();

        switch (illuminant) {
            case A:

                information = getResources().getString(R.string.strIlluminantAInfo);
                break;

            case B:

                information = getResources().getString(R.string.strIlluminantBInfo);
                break;

            case C:

                information = getResources().getString(R.string.strIlluminantCInfo);
                break;

            case D50:

                information = getResources().getString(R.string.strIlluminantD50Info);
                break;

            case D55:

                information = getResources().getString(R.string.strIlluminantD55Info);
                break;

            case D65:

                information = getResources().getString(R.string.strIlluminantD65Info);
                break;

            case D75:

                information = getResources().getString(R.string.strIlluminantD75Info);
                break;

            case E:

                information = getResources().getString(R.string.strIlluminantEInfo);
                break;

            case F11:

                information = getResources().getString(R.string.strIlluminantF11Info);
                break;

            case F2:

                information = getResources().getString(R.string.strIlluminantF2Info);
                break;

            case F7:

                information = getResources().getString(R.string.strIlluminantF7Info);
                break;
        }

        showHelpDialog(title, information);
    }

    /**
     * Uses the same pattern for chromatic adaptation: None, Bradford and XYZScaling each map to
     * their own explanation.
     */
    void displayAdaptationInformation(Adaptation adaptation) {
        String title = "";

        String information = null;

        title = Adaptation.valueOf(adaptation.name()).toString();

        switch (adaptation) {
            case None:

                information = getResources().getString(R.string.strAdaptationNoneInfo);
                break;

            case Bradford:

                information = getResources().getString(R.string.strAdaptationBradfordInfo);
                break;

            case XYZScaling:

                information = getResources().getString(R.string.strAdaptationXYZScalingInfo);
                break;
        }

        showHelpDialog(title, information);
    }

    /**
     * Takes no argument, so it shows the same title from R.string.observer and the same text
     * whatever observer is selected.
     */
    void displayObserverInformation() {

        String information = getResources().getString(R.string.strObserverInformation);

        showHelpDialog(getString(R.string.observer), information);
    }
}
