/*
 * Approximates an RGB colour for a temperature in kelvin with piecewise curves. Each curve splits
 * at 66 after the input is divided by 100, and each channel is clamped to 0..255.
 */
package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.BaseConversion;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

import java.util.HashMap;

public class TemperatureToRGB extends BaseConversion {

	public TemperatureToRGB() {
	}
	
	public HashMap<String, Float> convertTemperatureToRGB(float kelvin){
		float kelvin100 = kelvin / 100;
		float rMag, gMag, bMag;
		
		// Red saturates at 255 up to 6600 K and falls along a power curve above it. For example,
		// 10000 K gives 329.7 * 40^-0.1332, about 202.
		if(kelvin100<=66){
			rMag = 255;
		}else{
			rMag = (float) (329.698727446f * Math.pow((kelvin100-60), -0.1332047592f));
			if (rMag < 0){
				rMag = 0;
			}
			if (rMag > 255){
				rMag = 255;
			}
		}
		
		System.err.println(kelvin100);
		// Green is logarithmic at or below 66, e.g. 6500 K gives 99.47 * ln 65 - 161.12, about
		// 254. A kelvin of 0 takes the log of zero, which is negative infinity and clamps to 0.
		if(kelvin100<=66){
			gMag = (float) (99.4708025861f * Math.log(kelvin100) - 161.119567890f);
			if (gMag < 0){
				gMag = 0;
			}
			if (gMag > 255){
				gMag = 255;
			}
		}else{
			gMag = (float) (288.1221695283 * Math.pow(kelvin100 - 60, -0.0755148492f));
			if (gMag < 0){
				gMag = 0;
			}
			if (gMag > 255){
				gMag = 255;
			}
		}
		
		if (kelvin100 >= 66){
			bMag = 255;
		} else{
			// Blue is 0 at or below 1900 K and follows a log curve between that and 6600 K.
			if(kelvin100 <= 19){
				bMag = 0;
			}else{
				bMag = (float) (138.5177307129f * Math.log(kelvin100 - 10f) - 305.044799805f);
				if (bMag < 0){
					bMag = 0;
				}
				if (bMag > 255){
					bMag = 255;
				}
			}
		}
		
		HashMap<String, Float> map = new HashMap<String, Float>();
		// The keys "red", "green" and "blue" are the literal names ConvertToXYZ reads from its RGB
		// maps. Values are rounded to whole numbers.
		map.put("red", OutputFormater.formateValue(rMag, OutputFormater.SCALE_ZERO));
		map.put("green", OutputFormater.formateValue(gMag, OutputFormater.SCALE_ZERO));
		map.put("blue", OutputFormater.formateValue(bMag, OutputFormater.SCALE_ZERO));
		return map;
		
	}
}
