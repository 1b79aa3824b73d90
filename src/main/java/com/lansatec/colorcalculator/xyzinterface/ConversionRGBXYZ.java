/*
 * Getters for one RGB space: RGB-to-XYZ and reverse matrices, red, green, blue and white x/y
 * coordinates, an illuminant name and four curve parameters.
 */
package com.lansatec.colorcalculator.xyzinterface;

public interface ConversionRGBXYZ {

    float[][] getRgbToXYZ();
    float[][] getXyzToRGB();
    float getRED_START_X();
    float getRED_START_Y();
    float getGREEN_START_X();
    float getGREEN_START_Y();
    float getBLUE_START_X();
    float getBLUE_START_Y();
    float getWHITE_BALANCE_X();
    float getWHITE_BALANCE_Y();
    String getIlluminant();
    float getGAMMA();
    float getOFFSET();
    float getSLOPE();
    float getEXTENDED_OFFSET();
}
