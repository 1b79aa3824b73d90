/*
 * Turns Lab into LCh: a and b become a chroma and a hue angle in degrees, and L passes through.
 * All three are formatted at scale four under BaseConversion's tag keys.
 */
package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.BaseConversion;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

import java.util.HashMap;

public class LabToLch{

	public static HashMap<String, Float> convertLabToLch(float L, float a, float b){
		
		BaseConversion baseConversion = new BaseConversion() {
		};
		HashMap<String, Float> map = new HashMap<String, Float>();
		
		float h = (float) Math.atan2(Double.parseDouble(b+""),Double.parseDouble(a+""));
	
		// atan2 gives radians from -pi to pi, so positive results convert straight to degrees and
		// the rest are wrapped, e.g. a=0, b=-1 gives -pi/2, so 360 - 90 = 270.
		if(h > 0){
			h = (float) ((h / Math.PI) * 180f);
		}else{
			h = (float) (360 - (Math.abs(h)/ Math.PI) * 180f);
		}
		
		// Chroma is the length of (a, b), e.g. a=3, b=4 gives 5.
		float c = (float) Math.sqrt((float)(Math.pow(a, 2) + Math.pow(b, 2)));	
		
		map.put(baseConversion.TAG_LStar, OutputFormater.formateValue(L, OutputFormater.SCALE_FOUR));
		map.put(baseConversion.TAG_c, OutputFormater.formateValue(c, OutputFormater.SCALE_FOUR));
		map.put(baseConversion.TAG_h, OutputFormater.formateValue(h, OutputFormater.SCALE_FOUR));
		
		return map;
	}
}
