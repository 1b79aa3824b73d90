package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

public class ColorMatchRGB implements ConversionRGBXYZ {

	public static Gamma objGamma = Gamma.G_1_8;

	public final String illuminant = "D50";

	/**
	 * The model specific RGB start values.
	 */
	public final float RED_START_X = 0.630f;
	public final float RED_START_Y = 0.340f;
	public final float GREEN_START_X = 0.295f;
	public final float GREEN_START_Y = 0.605f;
	public final float BLUE_START_X = 0.150f;
	public final float BLUE_START_Y = 0.075f;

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
	public final float WHITE_BALANCE_X = 0.3457f;
	public final float WHITE_BALANCE_Y = 0.3585f;

	/**
	 * The value of conversion matrix of RGB to XYZ & XYZ to RGB are specific to
	 * RGB model.
	 * 
	 */
	public final float rgbToXYZ[][] = { { 0.5093f, 0.3209f, 0.1340f },
			{ 0.2749f, 0.6581f, 0.0670f }, { 0.0243f, 0.1088f, 0.6922f } };

	public final float xyzToRGB[][] = { { 2.6423f, -1.2234f, -0.3930f },
			{ -1.1120f, 2.0590f, 0.0160f }, { 0.0822f, -0.2807f, 1.4560f } };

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
