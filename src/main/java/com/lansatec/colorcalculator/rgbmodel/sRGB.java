/*
 * Describes one RGB space as constants: primaries, a D65 white point, transfer parameters and
 * seven-digit 3x3 matrices between linear RGB and XYZ. Each interface method returns one field
 * unchanged, so callers using ConversionRGBXYZ get the values without computation here.
 */
package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

public class sRGB implements ConversionRGBXYZ {

    /**
     * Static, shared by all instances; unlike the other spaces it holds G_sRGB, while GAMMA below
     * is still 2.200.
     */
    public static Gamma objGamma = Gamma.G_sRGB;

    public final String illuminant = "D65";
    public final float RED_START_X = 0.640f;
    public final float RED_START_Y = 0.330f;
    public final float GREEN_START_X = 0.300f;
    public final float GREEN_START_Y = 0.600f;
    public final float BLUE_START_X = 0.150f;
    public final float BLUE_START_Y = 0.060f;
    /**
     * Returned by getSLOPE; the value set SLOPE 12.920, OFFSET 0.055 differs from the other
     * spaces.
     */
    public final float SLOPE = 12.920f;
    public final float OFFSET = 0.055f;
    /**
     * Equals 1 + OFFSET: 1 + 0.055 = 1.055.
     */
    public final float EXTENDED_OFFSET = 1.055f;
    public final float GAMMA = 2.200f;
    public final float WHITE_BALANCE_X = 0.3127f;
    public final float WHITE_BALANCE_Y = 0.3290f;
    /**
     * Row sums are white in XYZ: 0.95047, 0.2126729 + 0.7151522 + 0.0721750 ≈ 1.0000, and 1.08883;
     * X matches 0.3127 / 0.3290 ≈ 0.9505.
     */
    public final float rgbToXYZ[][] = {{0.4124564f, 0.3575761f, 0.1804375f}, {0.2126729f, 0.7151522f, 0.0721750f}, {0.0193339f, 0.1191920f, 0.9503041f}};
    /**
     * Near-inverse of rgbToXYZ: 3.2404542*0.4124564 - 1.5371385*0.2126729 - 0.4985314*0.0193339 ≈
     * 1.0000.
     */
    public final float xyzToRGB[][] = {{3.2404542f, -1.5371385f, -0.4985314f}, {-0.9692660f, 1.8760108f, 0.0415560f}, {0.0556434f, -0.2040259f, 1.0572252f}};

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
     * Exposes the array itself; final stops reassignment, not element writes.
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
