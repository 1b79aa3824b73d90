package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

/**
 * class is used to represent the CIE RGB. class defines the attributes and the
 * functionality of RGB to XYZ and XYZ to RGB used by CIE RGB.
 */
public class CIERGB implements ConversionRGBXYZ {

	public static Gamma objGamma = Gamma.G_2_2;

	public final String illuminant = "E";

	/**
	 * The model specific RGB start values.
	 */
	public final float RED_START_X = 0.735f;
	public final float RED_START_Y = 0.265f;
	public final float GREEN_START_X = 0.274f;
	public final float GREEN_START_Y = 0.717f;
	public final float BLUE_START_X = 0.167f;
	public final float BLUE_START_Y = 0.009f;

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
	public final float GAMMA = 2.200f;

	/**
	 * The value of White Balance point.
	 * 
	 */
	public final float WHITE_BALANCE_X = 0.3333f;
	public final float WHITE_BALANCE_Y = 0.3333f;

	/**
	 * The value of conversion matrix of RGB to XYZ & XYZ to RGB are specific to
	 * RGB model.
	 * 
	 */
	public final float rgbToXYZ[][] = { { 0.4887f, 0.3107f, 0.2006f },
			{ 0.1762f, 0.8130f, 0.0108f }, { 0.0000f, 0.0102f, 0.9898f } };

	public final float xyzToRGB[][] = { { 2.3707f, -0.9000f, -0.4706f },
			{ -0.5139f, 1.4253f, 0.0886f }, { 0.0053f, -0.0147f, 1.0094f } };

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
