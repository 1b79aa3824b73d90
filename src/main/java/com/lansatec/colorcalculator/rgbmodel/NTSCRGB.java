package com.lansatec.colorcalculator.rgbmodel;

import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.xyzinterface.ConversionRGBXYZ;

/**
 * class is used to represent the NTSC RGB. class defines the attributes and the
 * functionality of RGB to XYZ and XYZ to RGB used by NTSC RGB.
 */
public class NTSCRGB implements ConversionRGBXYZ {

	public static Gamma objGamma = Gamma.G_2_2;

	public final String illuminant = "C";

	/**
	 * The model specific RGB start values.
	 */
	public final float RED_START_X = 0.670f;
	public final float RED_START_Y = 0.330f;
	public final float GREEN_START_X = 0.210f;
	public final float GREEN_START_Y = 0.710f;
	public final float BLUE_START_X = 0.140f;
	public final float BLUE_START_Y = 0.080f;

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
	public final float WHITE_BALANCE_X = 0.3101f;
	public final float WHITE_BALANCE_Y = 0.3161f;

	/**
	 * The value of conversion matrix of RGB to XYZ & XYZ to RGB are specific to
	 * RGB model.
	 * 
	 */
	public final float rgbToXYZ[][] = { { 0.6069f, 0.1735f, 0.2003f },
			{ 0.2989f, 0.5866f, 0.1145f }, { 0.0000f, 0.0661f, 1.1162f } };

	public final float xyzToRGB[][] = { { 1.9100f, -0.5325f, -0.2882f },
			{ -0.9847f, 1.9992f, -0.0283f }, { 0.0583f, -0.1184f, 0.8976f } };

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
