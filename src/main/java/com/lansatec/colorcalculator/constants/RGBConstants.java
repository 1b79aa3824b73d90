/*
 * Groups float constants named G_ (3, 2.4, 1.8, 2.2, 1.0), a "status" key, and the 0 to 255
 * bounds.
 */
package com.lansatec.colorcalculator.constants;

public class RGBConstants {
	public static final float G_L_STAR = 3;
	public static final float G_sRGB = 2.4f;
	public static final float G_1_8 = 1.8f;
	public static final float G_2_2 = 2.2f;
	public static final float G_1 = 1.0f;
	public static final String STATUS = "status";
	public static final float RGB_HIGH_BOUNDRY = 255f;
	public static final float RGB_LOW_BOUNDRY = 0f;
}
