/*
 * Holds the constants of one RGB space: primary and white-point chromaticities, illuminant,
 * transfer parameters, and forward and inverse 3x3 matrices between linear RGB and XYZ. Every
 * getter returns its field unchanged, so the values reach callers only through the
 * ConversionRGBXYZ interface and no state is updated.
 */
package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

public class SMPTE_240M implements ConversionRGBXYZ {

    /**
     * Static field shared by all instances and separate from the GAMMA float reported by getGAMMA.
     */
    public static Gamma objGamma = Gamma.G_2_2;
    public final String illuminant = "D65";
    public final float RED_START_X = 0.630f;
    public final float RED_START_Y = 0.340f;
    public final float GREEN_START_X = 0.310f;
    public final float GREEN_START_Y = 0.595f;
    public final float BLUE_START_X = 0.155f;
    public final float BLUE_START_Y = 0.070f;
    public final float SLOPE = 4.000f;
    public final float OFFSET = 0.112f;
    /**
     * Always 1 + OFFSET here: 1 + 0.112 = 1.112.
     */
    public final float EXTENDED_OFFSET = 1.112f;
    public final float GAMMA = 2.200f;
    public final float WHITE_BALANCE_X = 0.3127f;
    public final float WHITE_BALANCE_Y = 0.3290f;
    /**
     * Row sums give white in XYZ: 0.9504, 0.2124 + 0.7010 + 0.0865 = 0.9999, and 1.0888; X agrees
     * with 0.3127 / 0.3290 ≈ 0.9505.
     */
    public final float rgbToXYZ[][] = {{0.3936f, 0.3652f, 0.1916f}, {0.2124f, 0.7010f, 0.0865f}, {0.0187f, 0.1119f, 0.9582f}};
    /**
     * Approximates the inverse of rgbToXYZ, e.g. 3.5054*0.3936 - 1.7395*0.2124 - 0.5440*0.0187 ≈
     * 1.0001.
     */
    public final float xyzToRGB[][] = {{3.5054f, -1.7395f, -0.5440f}, {-1.0691f, 1.9778f, 0.0352f}, {0.0563f, -0.1970f, 1.0502f}};

    /**
     * Hands out the live array, so element changes by a caller are seen by this instance too.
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
