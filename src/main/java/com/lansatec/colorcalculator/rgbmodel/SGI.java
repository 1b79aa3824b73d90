/*
 * Describes one RGB space as fixed data: the x,y chromaticities of three primaries and of the
 * white point, an illuminant name, transfer parameters, and a pair of 3x3 matrices between linear
 * RGB and XYZ. Each override only returns a field, so callers reach these numbers through the
 * ConversionRGBXYZ interface and nothing is computed here.
 */
package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

public class SGI implements ConversionRGBXYZ {

    /**
     * Static, so one value is shared by every SGI instance; getGAMMA returns the float GAMMA, not
     * this.
     */
    public static Gamma objGamma = Gamma.G_2_2;
    public final String illuminant = "D65";
    public final float RED_START_X = 0.625f;
    public final float RED_START_Y = 0.340f;
    public final float GREEN_START_X = 0.280f;
    public final float GREEN_START_Y = 0.595f;
    public final float BLUE_START_X = 0.155f;
    public final float BLUE_START_Y = 0.070f;
    public final float SLOPE = 1.000f;
    public final float OFFSET = 0.000f;
    /**
     * Equals 1 + OFFSET (1.000 = 1 + 0.000); with SLOPE 1.000, a scale-and-shift using these
     * leaves values unchanged.
     */
    public final float EXTENDED_OFFSET = 1.000f;
    public final float GAMMA = 2.200f;
    public final float WHITE_BALANCE_X = 0.3127f;
    public final float WHITE_BALANCE_Y = 0.3290f;
    /**
     * Row sums give white in XYZ with Y = 1: 0.9504, 0.2447 + 0.6720 + 0.0833 = 1.0000, and
     * 1.0889, matching 0.3127 / 0.3290 ≈ 0.9505 for X.
     */
    public final float rgbToXYZ[][] = {{0.4497f, 0.3162f, 0.1845f}, {0.2447f, 0.6720f, 0.0833f}, {0.0252f, 0.1412f, 0.9225f}};
    /**
     * Roughly the inverse of rgbToXYZ: 2.9516*0.4497 - 1.2894*0.2447 - 0.4738*0.0252 ≈ 0.9999.
     */
    public final float xyzToRGB[][] = {{2.9516f, -1.2894f, -0.4738f}, {-1.0851f, 1.9909f, 0.0372f}, {0.0855f, -0.2695f, 1.0913f}};

    /**
     * Returns the array itself; final fixes only the reference, so element writes by a caller
     * persist.
     */
    @Override
    public float[][] getRgbToXYZ() {
        return rgbToXYZ;
    }

    @Override
    public float[][] getXyzToRGB() {
        return xyzToRGB;
    }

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
}
