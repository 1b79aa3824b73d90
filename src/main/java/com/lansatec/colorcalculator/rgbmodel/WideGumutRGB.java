/*
 * Carries the constant description of one RGB space for the ConversionRGBXYZ interface: primary
 * chromaticities, a D50 white point, transfer parameters, and 3x3 matrices from linear RGB to XYZ
 * and back. Getters just return fields, so these numbers fix every result a caller derives from
 * this space.
 */
package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

public class WideGumutRGB implements ConversionRGBXYZ {

    /**
     * Static and shared by all instances; getGAMMA reports the GAMMA float, not this.
     */
    public static Gamma objGamma = Gamma.G_2_2;

    public final String illuminant = "D50";
    public final float RED_START_X = 0.7347f;
    public final float RED_START_Y = 0.2653f;
    public final float GREEN_START_X = 0.1152f;
    public final float GREEN_START_Y = 0.8264f;
    public final float BLUE_START_X = 0.1566f;
    public final float BLUE_START_Y = 0.0177f;
    public final float SLOPE = 1.0000f;
    public final float OFFSET = 0.0000f;
    /**
     * Equals 1 + OFFSET (1.0000 = 1 + 0.0000); with SLOPE 1.0000 a scale-and-shift by these is
     * neutral.
     */
    public final float EXTENDED_OFFSET = 1.0000f;
    public final float GAMMA = 2.2000f;
    public final float WHITE_BALANCE_X = 0.3457f;
    /**
     * White z = 1 - 0.3457 - 0.3585 = 0.2958.
     */
    public final float WHITE_BALANCE_Y = 0.3585f;
    /**
     * Row sums are white in XYZ: 0.96422, 0.2581874 + 0.7249378 + 0.0168748 = 1.0000, and 0.82521,
     * against x / y ≈ 0.9643 and z / y ≈ 0.8251; the zero means red adds nothing to the third
     * output.
     */
    public final float rgbToXYZ[][] = {{0.7161046f, 0.1009296f, 0.1471858f}, {0.2581874f, 0.7249378f, 0.0168748f}, {0.0000000f, 0.0517813f, 0.7734287f}};
    /**
     * Inverse of rgbToXYZ to rounding: 1.4628067*0.7161046 - 0.1840623*0.2581874 ≈ 1.0000.
     */
    public final float xyzToRGB[][] = {{1.4628067f, -0.1840623f, -0.2743606f}, {-0.5217933f, 1.4472381f, 0.0677227f}, {0.0349342f, -0.0968930f, 1.2884100f}};

    @Override
    public String getIlluminant() {
        return illuminant;
    }

    @Override
    public float getRED_START_X() {
        return RED_START_X;
    }

    @Override
    public float getRED_START_Y() {
        return RED_START_Y;
    }

    @Override
    public float getGREEN_START_X() {
        return GREEN_START_X;
    }

    @Override
    public float getGREEN_START_Y() {
        return GREEN_START_Y;
    }

    @Override
    public float getBLUE_START_X() {
        return BLUE_START_X;
    }

    @Override
    public float getBLUE_START_Y() {
        return BLUE_START_Y;
    }

    @Override
    public float getSLOPE() {
        return SLOPE;
    }

    @Override
    public float getOFFSET() {
        return OFFSET;
    }

    @Override
    public float getEXTENDED_OFFSET() {
        return EXTENDED_OFFSET;
    }

    @Override
    public float getGAMMA() {
        return GAMMA;
    }

    @Override
    public float getWHITE_BALANCE_X() {
        return WHITE_BALANCE_X;
    }

    @Override
    public float getWHITE_BALANCE_Y() {
        return WHITE_BALANCE_Y;
    }

    /**
     * Returns the array object itself, so element writes by callers persist.
     */
    @Override
    public float[][] getRgbToXYZ() {
        return rgbToXYZ;
    }

    @Override
    public float[][] getXyzToRGB() {
        return xyzToRGB;
    }
}
