/*
 * Turns LCh into Lab: the hue in degrees is converted to radians, and chroma is split into a by
 * cosine and b by sine. L passes through unchanged.
 */
package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.BaseConversion;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

import java.util.HashMap;

public class LchToLab{
	
	public static HashMap<String,Float> convertLchToLab(float L, float c, float h){
		HashMap<String, Float> map = new HashMap<String, Float>();
		BaseConversion baseConversion = new BaseConversion() {
		};
		
		// For example, c=5 with h=90 gives a of about 0 and b of 5.
		float a = (float) (c * Math.cos(Math.toRadians(h)));
		float b = (float) (c * Math.sin(Math.toRadians(h)));
		
		map.put(baseConversion.TAG_LStar, OutputFormater.formateValue(L, OutputFormater.SCALE_FOUR));
		map.put(baseConversion.TAG_a, OutputFormater.formateValue(a, OutputFormater.SCALE_FOUR));
		map.put(baseConversion.TAG_b, OutputFormater.formateValue(b, OutputFormater.SCALE_FOUR));
		
		return map;
	}
}
