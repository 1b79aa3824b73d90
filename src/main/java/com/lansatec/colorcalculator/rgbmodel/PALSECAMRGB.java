package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

/**
 * class is used to represent the PALSECAM RGB. class defines the attributes and
 * the functionality of RGB to XYZ and XYZ to RGB used by PALSECAM RGB.
 */
public class PALSECAMRGB implements ConversionRGBXYZ {

	public static Gamma objGamma = Gamma.G_2_2;

	public final String illuminant = "D65";

	/**
	 * The model specific RGB start values.
	 */
	public final float RED_START_X = 0.640f;
	public final float RED_START_Y = 0.330f;
	public final float GREEN_START_X = 0.290f;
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
	public final float rgbToXYZ[][] = { { 0.4306f, .3415f, 0.1783f },
			{ 0.2220f, 0.7066f, 0.0713f }, { 0.0202f, 0.1296f, 0.9391f } };

	public final float xyzToRGB[][] = { { 3.0629f, -1.3932f, -0.4756f },
			{ -0.9693f, 1.8760f, 0.0416f }, { 0.0679f, -0.2289f, 1.0693f } };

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
