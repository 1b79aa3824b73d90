/*
 * Holds two floats: a lower comparison bound of 0.04045 and a multiplier of 100.
 */
package com.lansatec.colorcalculator.constants;

public class RGBToXYZConstants {
	public static final float COMPARE_LOW_BOUNDRY = 0.04045f;
	public static final float XYZ_MULTIPLICAION = 100.0f;
}
