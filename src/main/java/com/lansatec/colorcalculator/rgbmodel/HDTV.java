package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

/**
 * class is used to represent the HDTV. class defines the attributes and the
 * functionality of RGB to XYZ and XYZ to RGB used by HDTV.
 */
public class HDTV implements ConversionRGBXYZ {

	public static Gamma objGamma = Gamma.G_2_2;

	public final String illuminant = "D65";

	/**
	 * The model specific RGB start values.
	 */
	public final float RED_START_X = 0.640f;
	public final float RED_START_Y = 0.330f;
	public final float GREEN_START_X = 0.300f;
	public final float GREEN_START_Y = 0.600f;
	public final float BLUE_START_X = 0.150f;
	public final float BLUE_START_Y = 0.060f;

	/**
	 * The value of SLOPE is specific to RGB model.
	 */
	public final float SLOPE = 4.500f;

	/**
	 * The value of OFFSET is specific to RGB model.
	 */
	public final float OFFSET = 0.099f;

	/**
	 * The value of EXTENDED_OFFSET is specific to RGB model.
	 */
	public final float EXTENDED_OFFSET = 1.099f;

	/**
	 * The value of GAMMA is specific to RGB model.
	 */
	public final float GAMMA = 2.200f;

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
	public final float rgbToXYZ[][] = { { 0.4125f, 0.3576f, 0.1804f },
			{ 0.2127f, 0.7152f, 0.0722f }, { 0.0193f, 0.1192f, 0.9503f } };

	public final float xyzToRGB[][] = { { 3.2405f, -1.5371f, -0.4985f },
			{ -0.9693f, 1.8760f, 0.0416f }, { 0.0556f, -0.2040f, 1.0572f } };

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
