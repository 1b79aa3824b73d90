/*
 * Converts the values entered in the selected color space into every other supported space. Each
 * entry point first reduces its input to RGB and then calls the private rgbConversion, which fills
 * the inherited result maps starting from XYZ. Hunter Lab, Lab, LCH, Luv, xyY and the scaled XYZ
 * results all derive from that XYZ map. Each entry point returns true when the chain finishes and
 * false when any step throws, after printing the stack trace.
 */
package com.dallatro.colorcalculator.ui.fragments;

import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.conversations.ConvertFromRGB;
import com.lansatec.colorcalculator.conversations.ConvertToRGB;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

/**
 * Base Fragment which contains color space conversion operation
 */

public abstract class ColorSpaceConversionFragment extends XYZConversionFragment {

    /**
     * Y component of the last xyY result; it keeps 0.3333f until a conversion reaches the xyY
     * step.
     */
    float m_gumutY = 0.3333f;

    /**
     * Performs color space conversion
     *
     * @return true for successful conversion, false - conversion fails
     */
    protected boolean rgbConversion() {
        // input1, input2 and input3 are passed straight through as red, green and blue.
        return rgbConversion(input1, input2, input3);
    }

    private boolean rgbConversion(float r, float g, float b) {
        ConvertFromRGB convertFromRGB = new ConvertFromRGB();
        ConvertToRGB convertToRGB = new ConvertToRGB();
        try {
            // XYZ comes first because Hunter Lab here and the Lab, LCH, Luv and xyY steps below
            // all take mapXYZ. Its result depends on the illuminant, RGB model, observer,
            // adaptation and gamma settings.
            mapXYZ = convertFromRGB.convertRGBToXYZ(r, g, b, mIlluminant.name(), mRgbModel.name(), getObserverValue(), mAdaptation, mGamma);
            mapCMY = convertFromRGB.convertRGBToCMY(r, g, b);
            mapCMYK = convertFromRGB.convertRGBToCMYK(r, g, b);
            mapHLab = convertFromRGB.convertRGBToHLab(mapXYZ);
            // The selected space is not recomputed, so values stored by hslConversion or
            // hsvConversion stay as typed.
            if (mColorSpace != ColorSpace.HSL) {
                mapHSL = convertFromRGB.convertRGBToHSL(r, g, b);
            }

            if (mColorSpace != ColorSpace.HSV) {
                mapHSV = convertFromRGB.convertRGBToHSV(r, g, b);
            }

            // The freshly computed map takes the entered hue; for example, an HSL entry with H 120
            // also gives HSV an H of 120.
            if (mColorSpace == ColorSpace.HSL) {
                mapHSV.remove("H");
                mapHSV.put("H", mapHSL.get("H"));
            }

            if (mColorSpace == ColorSpace.HSV) {
                mapHSL.remove("H");
                mapHSL.put("H", mapHSV.get("H"));
            }

            mapRGBHax = convertFromRGB.convertRGBToRGBHex(r, g, b);
            mapRGB01 = convertFromRGB.convertRGB255ToRGB01(r, g, b);
            // RGB is rebuilt from the CMY result rather than taken from r, g and b.
            mapRGB = convertToRGB.convertCMYToRGB(mapCMY.get("C"), mapCMY.get("M"), mapCMY.get("Y"));

            // When XYZ holds a status entry, the XYZ-derived maps and m_gumutY keep their earlier
            // values and the method still returns true.
            if (!mapXYZ.containsKey("status")) {
                // Scaled XYZ is XYZ times 100, formatted with SCALE_SIX; for example, X 0.4124
                // becomes 41.24.
                mapXYZScale.put("X", OutputFormater.formateValue(mapXYZ.get("X") * 100, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Y", OutputFormater.formateValue(mapXYZ.get("Y") * 100, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Z", OutputFormater.formateValue(mapXYZ.get("Z") * 100, OutputFormater.SCALE_SIX));
                mapLab = convertFromRGB.convertRGBToLab(mIlluminant.name(), getObserverValue(), mapXYZ);
                mapLch = convertFromRGB.convertRGBToLCH(mIlluminant.name(), getObserverValue(), mapXYZ);
                mapLuv = convertFromRGB.convertRGBToLuv(mIlluminant.name(), getObserverValue(), mapXYZ);
                mapxyY = convertFromRGB.convertRGBToxyY(mapXYZ);
                m_gumutY = mapxyY.get("Y");
            }

            return true;

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Performs CMY to RGB conversion
     *
     * @return true for successful conversion, false - conversion fails
     */
    protected boolean cmyConversion() {
        ConvertToRGB convertToRGB = new ConvertToRGB();
        try {

            mapRGB = convertToRGB.convertCMYToRGB(input1, input2, input3);

            return rgbConversion(mapRGB.get("red"), mapRGB.get("green"), mapRGB.get("blue"));

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }

    }

    /**
     * Performs CMYK to RGB conversion
     *
     * @return true for successful conversion, false - conversion fails
     */
    protected boolean cmykConversion() {
        ConvertToRGB convertToRGB = new ConvertToRGB();
        try {

            mapRGB = convertToRGB.convertCMYKToRGB(input1, input2, input3, input4);

            return rgbConversion(mapRGB.get("red"), mapRGB.get("green"), mapRGB.get("blue"));

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Performs HSL to RGB conversion
     *
     * @return true for successful conversion, false - conversion fails
     */
    protected boolean hslConversion() {
        ConvertToRGB convertToRGB = new ConvertToRGB();

        try {

            mapRGB = convertToRGB.convertHSLToRGB(input1, input2, input3);
            float r = mapRGB.get("red");
            float g = mapRGB.get("green");
            float b = mapRGB.get("blue");

            // Entered HSL values are stored before rgbConversion runs; when mColorSpace is HSL
            // that method leaves mapHSL alone, so these values survive.
            mapHSL.put("H", input1);
            mapHSL.put("S", input2);
            mapHSL.put("L", input3);

            return rgbConversion(r, g, b);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }

    /**
     * Performs HSV to RGB conversion
     *
     * @return true for successful conversion, false - conversion fails
     */
    protected boolean hsvConversion() {
        ConvertToRGB convertToRGB = new ConvertToRGB();

        try {

            mapRGB = convertToRGB.convertHSVToRGB(input1, input2, input3);
            float r = mapRGB.get("red");
            float g = mapRGB.get("green");
            float b = mapRGB.get("blue");

            // Entered HSV values survive only when mColorSpace is HSV, as in the HSL case.
            mapHSV.put("H", input1);
            mapHSV.put("S", input2);
            mapHSV.put("V", input3);

            return rgbConversion(r, g, b);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
    }
}
