package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

/**
 * class is used to represent the Apple RGB. class defines the attributes and
 * the functionality of RGB to XYZ and XYZ to RGB used by Apple RGB.
 */
public class AppleRGB implements ConversionRGBXYZ {

	public static Gamma objGamma = Gamma.G_1_8;

	public final String illuminant = "D65";

	/**
	 * The model specific RGB start values.
	 */
	public final float RED_START_X = 0.625f;
	public final float RED_START_Y = 0.34f;
	public final float GREEN_START_X = 0.28f;
	public final float GREEN_START_Y = 0.595f;
	public final float BLUE_START_X = 0.155f;
	public final float BLUE_START_Y = 0.07f;

	/**
	 * The value of SLOPE is specific to RGB model.
	 */
	public final float SLOPE = 1.000f;

	/**
	 * The value of OFFSET is specific to RGB model.
	 */
	public final float OFFSET = 0.000f;

	/**
	 * The value of EXTENDED_OFFSET is specific to RGB model.
	 */
	public final float EXTENDED_OFFSET = 1.000f;

	/**
	 * The value of GAMMA is specific to RGB model.
	 */
	public final float GAMMA = 1.800f;

	/**
	 * The value of White Balance point.
	 * 
	 */
	public final float WHITE_BALANCE_X = 0.3127f;
	public final float WHITE_BALANCE_Y = 0.3290f;

	/**
	 * The value of conversion matrix of RGB to XYZ & XYZ to RGB are specific to
	 * RGB model.
	 * 
	 */
	public final float rgbToXYZ[][] = { { 0.4497f, 0.3162f, 0.1845f },
			{ 0.2447f, 0.6720f, 0.0833f }, { 0.0252f, 0.1412f, 0.9225f } };

	public final float xyzToRGB[][] = { { 2.9516f, -1.2894f, -0.4738f },
			{ -1.0851f, 1.9909f, 0.0372f }, { 0.0855f, -0.2695f, 1.0913f } };

	public float[][] getRgbToXYZ() {
		return rgbToXYZ;
	}

	public float[][] getXyzToRGB() {
		return xyzToRGB;
	}

	public float getBLUE_START_X() {
		return BLUE_START_X;
	}

	public float getBLUE_START_Y() {
		return BLUE_START_Y;
	}

	public float getEXTENDED_OFFSET() {
		return EXTENDED_OFFSET;
	}

	public float getGAMMA() {
		return GAMMA;
	}

	public float getGREEN_START_X() {
		return GREEN_START_X;
	}

	public float getGREEN_START_Y() {
		return GREEN_START_Y;
	}

	public String getIlluminant() {
		return illuminant;
	}

	public float getOFFSET() {
		return OFFSET;
	}

	public float getRED_START_X() {
		return RED_START_X;
	}

	public float getRED_START_Y() {
		return RED_START_Y;
	}

	public float getSLOPE() {
		return SLOPE;
	}

	public float getWHITE_BALANCE_X() {
		return WHITE_BALANCE_X;
	}

	public float getWHITE_BALANCE_Y() {
		return WHITE_BALANCE_Y;
	}

}
