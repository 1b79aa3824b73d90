/*
 * Estimates a colour temperature from an RGB triple in two steps. ConvertFromRGB maps the triple
 * to XYZ using the given model, reference white, observer, adaptation and gamma. XYZToTemperature
 * then derives the temperature from X, Y and Z with that same white and observer.
 */
package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.BaseConversion;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.exception.ColorCalculatorException;

import java.util.HashMap;

public class RGBToTemperature {
	
	public HashMap<String,Float> convertRGBToTemperature(float r,float g, float b, String whiteRef, String rgbModel, int observer, Adaptation adaptations, Gamma gamma) throws ColorCalculatorException{
		
		// This anonymous instance only supplies the tag keys used to read X, Y and Z back out of
		// the XYZ map.
		BaseConversion baseConversion = new BaseConversion(){};
		ConvertFromRGB convertFromRGB = new ConvertFromRGB();
		HashMap<String, Float> xyz = convertFromRGB.convertRGBToXYZ(r, g, b, whiteRef, rgbModel, observer, adaptations, gamma);
		
		XYZToTemperature xyzToTemperature = new XYZToTemperature();
		
		return xyzToTemperature.convertXYZToTemperature(xyz.get(baseConversion.TAG_X), xyz.get(baseConversion.TAG_Y), xyz.get(baseConversion.TAG_Z), whiteRef, observer);
	}
}
