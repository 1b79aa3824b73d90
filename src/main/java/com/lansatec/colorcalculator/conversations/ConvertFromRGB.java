package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.BaseConversion;
import com.lansatec.colorcalculator.constants.BradfordRGBToXYZConversionMetrix;
import com.lansatec.colorcalculator.constants.XYZScalingRGBToXYZConversionMetrix;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

/**
 * The class contains all methods that contain the RGB conversions
 */
public class ConvertFromRGB extends BaseConversion
{
	/**
     * Convert RGB to XYZ
     * @param <b><i>red</i></b> represents the <i>red level</i> of the color when is given by our application the value <b>1</b>
     * @param <b><i>green</i></b> represents the <i>green level</i> of the color when is given by our application the value <b>1</b>
     * @param <b><i>blue</i></b> represents the <i>blue level</i> of the color when is given by our application the value <b>1</b>
     * @param <b><i>whitePoint</i></b> represents the <i>reference white</i> the <i>XYZ</i> values are adapted to when is
     * given by our application the value <b>2</b>
     * @param <b><i>rgbModelName</i></b> represents the <i>RGB model</i> when our application is given the value <b>3</b>
     * @param <b><i>observerDegree</i></b> represents the <i>observer</i> for the <i>RGB</i> input when is given by our application the value <b>4</b>
     * @param <b><i>adaptation</i></b> represents the <i>chromatic adaptation</i> of the color when is given by our application the value <b>5</b>
     * @param <b><i>gamma</i></b> represents the <i>gamma</i> used to calculate the <i>XYZ</i> scale <i>RGB</i> color
     * when is given by our application the value <b>6</b>
     * @return <b><i>xyzScaleRGBColor</i></b> represents the memory space where the <i>XYZ</i> scale <i>RGB</i> color is
     * put after using the above <b>parameters</b> from the function begginning
     */
    public HashMap<String, Float> convertRGBToXYZ(float red, float green, float blue, String whitePoint, String rgbModelName,
    		int observerDegree, Adaptation adaptation, Gamma gamma) {
    	float gamMa = 0 , powerR = 0, powerG = 0, powerB = 0;
    	float[][] rgbToXYZ = new float[0][],chromaticAdaptation = new float[0][];
    	String illuminant = "";
    	Object customSpaceH = null;

    	
    	try {
    		customSpaceH = Class.forName("com.lansatec.colorcalculator.rgbmodel." + rgbModelName).newInstance();
    		illuminant = customSpaceH.getClass().getMethod("getIlluminant", noparams).invoke(customSpaceH, noparamObj).toString();
    		rgbToXYZ = (float[][])customSpaceH.getClass().getMethod("getRgbToXYZ", noparams).invoke(customSpaceH, noparamObj);
    		gamMa = (float)customSpaceH.getClass().getMethod("getGAMMA", noparams).invoke(customSpaceH, noparamObj);
    	} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | IllegalArgumentException |
				NoSuchMethodException | InvocationTargetException e1) {
			e1.printStackTrace();
		}
    	
    	switch (gamma) {
			case G_1:
				gamMa = 1;
				break;
			case G_1_8:
				gamMa = (float)1.8;
				break;
			case G_2_2:
				gamMa = (float)2.2;
				break;
			case G_sRGB:
				gamMa = (float)2.4;
				break;
			case G_L_STAR:
				gamMa = 3;
				break;
			default:
				break;
		}
    	
    	String customSpaceTOreference = illuminant.toUpperCase()+ "TO" + whitePoint.toUpperCase();
    	
        float[] rgb, xyzScaleRGBColor = new float[3], xyzScaleRGBColorChromAdapt = new float[3];
        
        float Rc = (float)(red/255.0);
        float Gc = (float)(green/255.0);
        float Bc = (float)(blue/255.0);
        
        switch (gamma) {
        
        case G_sRGB:
        	if(Rc > 0.04045F) {
        		powerR = (float)Math.pow((Rc  + 0.055F) / 1.055F,gamMa);
        	} else {
        		powerR = Rc / 12.92F;
        	}
        	if(Gc > 0.04045F) {
        		powerG = (float)Math.pow((Gc  + 0.055F) / 1.055F,gamMa);
        	} else {
        		powerG = Gc / 12.92F;
        	}
        	if(Bc > 0.04045F) {
        		powerB = (float)Math.pow((Bc  + 0.055F) / 1.055F,gamMa);
        	} else {
        		powerB = Bc / 12.92F;
        	}
        	break;
        case G_L_STAR:
        	if (Rc <= 0.08F) {
        		powerR = (Rc * 100) / 903.3F;
        	} else {
        		powerR = (float)Math.pow((Rc + 0.16F) / 1.16F, gamMa);
        	}
        	if (Gc <= 0.08F) {
        		powerG = (Gc * 100) / 903.3F;
        	} else {
        		powerG = (float)Math.pow((Gc + 0.16F) / 1.16F, gamMa);
        	}
        	if (Bc <= 0.08F) {
        		powerB = (Bc * 100) / 903.3F;
        	} else {
        		powerB = (float)Math.pow((Bc + 0.16F) / 1.16F, gamMa);
        	}
        	break;
        default:
            powerR = (float) Math.pow(Rc, gamMa);
            powerG = (float) Math.pow(Gc, gamMa);
            powerB = (float) Math.pow(Bc, gamMa);
        	break;
        }
        
        rgb = new float[]{powerR,powerG,powerB};
        
        for (int i = 0; i < 3; i++) {
            float sum = 0f;
            for (int j = 0; j < 3; j++) {
                sum += rgbToXYZ[i][j] * rgb[j];
            }
            xyzScaleRGBColor[i] = sum;
        }
        for (int i = 0; i < 3; i++) {
        	xyzScaleRGBColorChromAdapt[i] = xyzScaleRGBColor[i];
        }
        
        if(!illuminant.equals(whitePoint)) {
	    	switch (adaptation) {
			case Bradford:
				try {
					BradfordRGBToXYZConversionMetrix metrix = new BradfordRGBToXYZConversionMetrix();
					chromaticAdaptation = (float [][])metrix.getClass().getMethod("get" + customSpaceTOreference,noparams).invoke(metrix, noparamObj);
				} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
					e.printStackTrace();
				}
				
				for (int i = 0; i < 3; i++) {
		            float sum = 0f;
		            for (int j = 0; j < 3; j++) {
		                sum += chromaticAdaptation[i][j] * xyzScaleRGBColor[j];
		            }
		            xyzScaleRGBColorChromAdapt[i] = sum;
		        }
		        for (int i = 0; i < 3; i++) {
		        	xyzScaleRGBColor[i] = xyzScaleRGBColorChromAdapt[i];
		        }
				break;

			case XYZScaling:		
				try {
					XYZScalingRGBToXYZConversionMetrix metrix = new XYZScalingRGBToXYZConversionMetrix();
					chromaticAdaptation = (float [][])metrix.getClass().getMethod("get" + customSpaceTOreference,noparams).invoke(metrix, noparamObj);
				} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
					e.printStackTrace();
				}
				
				for (int i = 0; i < 3; i++) {
		            float sum = 0f;
		            for (int j = 0; j < 3; j++) {
		                sum += chromaticAdaptation[i][j] * xyzScaleRGBColor[j];
		            }
		            xyzScaleRGBColorChromAdapt[i] = sum;
		        }
		        for (int i = 0; i < 3; i++) {
		        	xyzScaleRGBColor[i] = xyzScaleRGBColorChromAdapt[i];
		        }
				break;
			default:
				break;
			}
        }
        
        float X = xyzScaleRGBColor[0];
		float Y = xyzScaleRGBColor[1];
		float Z = xyzScaleRGBColor[2];
		
		HashMap<String, Float> XYZ = new HashMap<>();
		XYZ.put("X", OutputFormater.formateValue(X, OutputFormater.SCALE_SIX));
		XYZ.put("Y", OutputFormater.formateValue(Y, OutputFormater.SCALE_SIX));
		XYZ.put("Z", OutputFormater.formateValue(Z, OutputFormater.SCALE_SIX));

        return XYZ;
    }
    
	/**
	 * Convert RGB255 to RGB1
	 * 
	 * @param <b><i>red</i></b> represents the <i>red level</i> of the color when is given by our application the value <b>1</b>
	 * @param <b><i>green</i></b> represents the <i>green level</i> of the color when is given by our application the value <b>2</b>
	 * @param <b><i>blue</i></b> represents the <i>blue level</i> of the color when is given by our application the value <b>3</b>
	 * @return <b><i>rgb01</i></b> The RGB01 array
	 */
	public HashMap<String, Float> convertRGB255ToRGB01(float red, float green, float blue) {
		HashMap<String, Float> rgb01 = new HashMap<>();
		
		rgb01.put("red01", OutputFormater.formateValue(red / 255,OutputFormater.SCALE_FOUR));
		rgb01.put("green01", OutputFormater.formateValue(green / 255,OutputFormater.SCALE_FOUR));
		rgb01.put("blue01", OutputFormater.formateValue(blue / 255,OutputFormater.SCALE_FOUR));
		
		return rgb01;
	}
	
	/**
	 * Convert RGB255 to an Hexadecimal value (Hexadecimal Converter)
	 * 
	 * @param <b><i>red</i></b> represents the <i>red level</i> of the color when is given by our application the value <b>1</b>
	 * @param <b><i>green</i></b> represents the <i>green level</i> of the color when is given by our application the value <b>2</b>
	 * @param <b><i>blue</i></b> represents the <i>blue level</i> of the color when is given by our application the value <b>3</b>
	 * @return <b><i>rgbFF</i></b> The RGB hexadecimal value
	 */
	public HashMap<String, String> convertRGBToRGBHex(float red, float green, float blue) {
		
		//clamp to the 0-255 range
		red = red < 0 ? 0 : red > 255 ? 255 : red;
		green = green < 0 ? 0 : green > 255 ? 255 : green;
		blue = blue < 0 ? 0 : blue > 255 ? 255 : blue;
		
		HashMap<String, String> rgbFF = new HashMap<>();
		
		//Conversion from float to Hex
		String redFF = String.format("%02x", Float.valueOf(red).intValue() & 0xFF).toUpperCase();
		String greenFF = String.format("%02x", Float.valueOf(green).intValue() & 0xFF).toUpperCase();
		String blueFF = String.format("%02x", Float.valueOf(blue).intValue() & 0xFF).toUpperCase();

		rgbFF.put("redFF", redFF);
		rgbFF.put("greenFF", greenFF);
		rgbFF.put("blueFF", blueFF);
		
		return rgbFF;
	}
	
	/**
    * Convert RGB to CMYK
    * @param <b><i>red</i></b> represents the <i>red level</i> of the color when is given by our application the value <b>1</b>
    * @param <b><i>green</i></b> represents the <i>green level</i> of the color when is given by our application the value <b>2</b>
    * @param <b><i>blue</i></b> represents the <i>blue level</i> of the color when is given by our application the value <b>3</b>
    * @return <b><i>cmyk</i></b> represents the memory space where the <i>CMYK</i> value is
    * put after using the above <b>parameters</b> from the function begginning
    */
	public HashMap<String, Float> convertRGBToCMYK(float red, float green, float blue) {
		HashMap<String, Float> cmyk = new HashMap<>();
		cmyk = convertRGBToCMY(red, green, blue);
		float C = cmyk.get("C");
		float M = cmyk.get("M");
		float Y = cmyk.get("Y");
		
		float K = C < 1 ? C : 1;
		K = M < K ? M : K;
		K = Y < K ? Y : K;
		
		cmyk.clear();
		
		cmyk.put("K", OutputFormater.formateValue(K,OutputFormater.SCALE_FOUR));
		cmyk.put("K%", OutputFormater.formateValue(K * 100,OutputFormater.SCALE_FOUR));
		
		if (K == 1) {
			C = 0;
			M = 0;
			Y = 0;
		} else {
			C = (C - K) / (1 - K);
			M = (M - K) / (1 - K);
			Y = (Y - K) / (1 - K);
		}
		
		cmyk.put("C", OutputFormater.formateValue(C,OutputFormater.SCALE_FOUR));
		cmyk.put("M", OutputFormater.formateValue(M,OutputFormater.SCALE_FOUR));
		cmyk.put("Y", OutputFormater.formateValue(Y,OutputFormater.SCALE_FOUR));
		cmyk.put("C%", OutputFormater.formateValue(C * 100,OutputFormater.SCALE_FOUR));
		cmyk.put("M%", OutputFormater.formateValue(M * 100,OutputFormater.SCALE_FOUR));
		cmyk.put("Y%", OutputFormater.formateValue(Y * 100,OutputFormater.SCALE_FOUR));
		
		return cmyk;
	}

	/**
    * Convert RGB to CMY
    * @param <b><i>red</i></b> represents the <i>red level</i> of the color when is given by our application the value <b>1</b>
    * @param <b><i>green</i></b> represents the <i>green level</i> of the color when is given by our application the value <b>2</b>
    * @param <b><i>blue</i></b> represents the <i>blue level</i> of the color when is given by our application the value <b>3</b>
    * @return <b><i>dataCMY</i></b> represents the memory space where the <i>CMY</i> value is
    * put after using the above <b>parameters</b> from the function begginning
    */
	public HashMap<String, Float> convertRGBToCMY(float red, float green, float blue) {
		HashMap<String, Float> dataCMY = new HashMap<>();

		float C = 1 - red / 255;
		float M = 1 - green / 255;
		float Y = 1 - blue / 255;
		dataCMY.put("C", OutputFormater.formateValue(C,OutputFormater.SCALE_FOUR));
		dataCMY.put("M", OutputFormater.formateValue(M,OutputFormater.SCALE_FOUR));
		dataCMY.put("Y", OutputFormater.formateValue(Y,OutputFormater.SCALE_FOUR));
		dataCMY.put("C%", OutputFormater.formateValue(C * 100,OutputFormater.SCALE_FOUR));
		dataCMY.put("M%", OutputFormater.formateValue(M * 100,OutputFormater.SCALE_FOUR));
		dataCMY.put("Y%", OutputFormater.formateValue(Y * 100,OutputFormater.SCALE_FOUR));
		
		return dataCMY;
	}
	

	/**
	 * Convert RGB to LCH
	 * 
	 * @param <b><i>cieObserver</i></b> represents the <i>observer degree</i> of the color used by our application at conversions
	 * @param <b><i>cieIlluminant</i></b> represents the <i>CIE Illuminant</i> of the color used by our application at conversions
	 * @param <b><i>XYZcolor</i></b> represents the input color whose <i>CIE XYZ</i> values are passed to <i>convertXYZToLCH()</i>
	 * @return the LCH value of the input color
	 */
	public HashMap<String, Float> convertRGBToLCH(String cieIlluminant, int cieObserver,
			HashMap<String, Float> XYZColor) {
		ConvertFromXYZ fromXYZ = new ConvertFromXYZ();
		 
		return fromXYZ.convertXYZToLCH(XYZColor.get("X"), XYZColor.get("Y"), XYZColor.get("Z"), cieIlluminant , cieObserver);
	}
	
	/**
	 * Convert RGB to HSL
	 * 
	 * @param <b><i>red</i></b> represents the <i>red level</i> of the color when is given by our application the value <b>1</b>
	 * @param <b><i>green</i></b> represents the <i>green level</i> of the color when is given by our application the value <b>2</b>
	 * @param <b><i>blue</i></b> represents the <i>blue level</i> of the color when is given by our application the value <b>3</b>
	 * @return <b><i>hsl</i></b> The HSL value of the input color
	 * 
	 * <li>(H) Hue = (MaxDigree * h)</li>
	 * <li>(S) Saturation = (100 * s)</li>
	 * <li>(L) Lightness = (100 * l)</li>
	 */
	public HashMap<String, Float> convertRGBToHSL(float red, float green, float blue) {
		HashMap<String, Float> hsl = new HashMap<>();
		
		//Get color floats
		float Rc = red / 255;
		float Gc = green / 255;
		float Bc = blue / 255;
		
		float Cmin = Math.min(Rc, Math.min(Gc, Bc));
		float Cmax = Math.max(Rc, Math.max(Gc, Bc));
		
		float delta = Cmax - Cmin;
		float h = 0,s = 0,l = 0,deltaR = 0,deltaG = 0,deltaB = 0;
		
		//Calculate L
		l = (Cmax + Cmin) / 2;

		if (delta == 0) {
			h = 0;
			s = 0;
		} else {
			//Calculate S
			s = l < 0.5F ? delta / (Cmax + Cmin) : delta / (2 - Cmax - Cmin);
			
			deltaR = ((Cmax - Rc) / 6.0F + delta / 2.0F) / delta;
			deltaG = ((Cmax - Gc) / 6.0F + delta / 2.0F) / delta;
			deltaB = ((Cmax - Bc) / 6.0F + delta / 2.0F) / delta;
					
			//Calculate H
			if (Rc == Cmax) {
				h = deltaB - deltaG;
			} else if (Gc == Cmax) {
				h = 1.0F / 3.0F + deltaR - deltaB;
			} else if (Bc == Cmax) {
				h = 2.0F / 3.0F + deltaG - deltaR;
			}
		}
		if (h < 0) {
			h += 1.0F;
		}
		if (h > 1) {
			h -= 1.0F;
		}
		 
		hsl.put("H", OutputFormater.formateValue(h * MAX_DIGREE,OutputFormater.SCALE_FOUR));
		hsl.put("S", OutputFormater.formateValue(s * 100,OutputFormater.SCALE_FOUR));
		hsl.put("L", OutputFormater.formateValue(l * 100,OutputFormater.SCALE_FOUR));
		
		return hsl;
	}
	
	/**
	 * Convert an RGB color to HSV (<b>Hue Saturation Value</b>)
	 * 
	 * @param <b><i>red</i></b> represents the <i>red level</i> of the color when is given by our application the value <b>1</b>
	 * @param <b><i>green</i></b> represents the <i>green level</i> of the color when is given by our application the value <b>2</b>
	 * @param <b><i>blue</i></b> represents the <i>blue level</i> of the color when is given by our application the value <b>3</b>
	 * @return <b><i>hsv</i></b> The HSV value of the input color
	 * 
	 * <li>(H) Hue = (MaxDigree * h)</li>
	 * <li>(S) Saturation = s</li>
	 * <li>(V) Value = largest channel value</li>
	 */
	public HashMap<String, Float> convertRGBToHSV(float red, float green, float blue) {
		HashMap<String, Float> hsv = new HashMap<>();
		
		//Get color floats
		float Rc = red / 255;
		float Gc = green / 255;
		float Bc = blue / 255;
				
		float Cmin = Math.min(Rc, Math.min(Gc, Bc));
		float Cmax = Math.max(Rc, Math.max(Gc, Bc));
				
		float delta = Cmax - Cmin;
		float h = 0,s = 0,deltaR = 0,deltaG = 0,deltaB = 0;
		
		if (delta == 0) {
			h = 0;
			s = 0;
		} else {
			//Calculate S
			s = delta / Cmax;
			
			deltaR = ((Cmax - Rc) / 6.0F + delta / 2.0F) / delta;
			deltaG = ((Cmax - Gc) / 6.0F + delta / 2.0F) / delta;
			deltaB = ((Cmax - Bc) / 6.0F + delta / 2.0F) / delta;
					
			//Calculate H
			if (Rc == Cmax) {
				h = deltaB - deltaG;
			} else if (Gc == Cmax) {
				h = 1.0F / 3.0F + deltaR - deltaB;
			} else if (Bc == Cmax) {
				h = 2.0F / 3.0F + deltaG - deltaR;
			}
		}
		if (h < 0) {
			h += 1.0F;
		}
		if (h > 1) {
			h -= 1.0F;
		}
		
		hsv.put("H", OutputFormater.formateValue(h * MAX_DIGREE,OutputFormater.SCALE_FOUR));
		hsv.put("S", OutputFormater.formateValue(s,OutputFormater.SCALE_FOUR));
		hsv.put("V", OutputFormater.formateValue(Cmax,OutputFormater.SCALE_FOUR));
		
		return hsv;
	}
	
	/**
	 * Convert RGB color to HLAB
	 * 
	 * @param <b><i>XYZcolor</i></b> represents the input color whose <i>CIE XYZ</i> values are passed to <i>convertXYZToHLab()</i>
	 * @return <b><i>HLab</i></b> the HLab of XYZ input color
	 */
	public HashMap<String, Float> convertRGBToHLab(HashMap<String, Float> XYZColor) {
		ConvertFromXYZ fromXYZ = new ConvertFromXYZ();
		
		return fromXYZ.convertXYZToHLab(XYZColor.get("X"), XYZColor.get("Y"), XYZColor.get("Z"));
	}

	/**
	 * Convert RGB to Lab
	 * 
	 * @param <b><i>cieObserver</i></b> represents the <i>observer degree</i> of the color used by our application at conversions
	 * @param <b><i>cieIlluminant</i></b> represents the <i>CIE Illuminant</i> of the color used by our application at conversions
	 * @param <b><i>XYZColor</i></b> represents the input color from which the <i>conversion</i> is subsequently made
	 * @return The LAB value of the input color
	 */
	public HashMap<String, Float> convertRGBToLab(String cieIlluminant, int cieObserver, HashMap<String, Float> XYZColor) {
		ConvertFromXYZ fromXYZ = new ConvertFromXYZ();
		
		return fromXYZ.convertXYZToLab(XYZColor.get("X"), XYZColor.get("Y"), XYZColor.get("Z"), cieIlluminant , cieObserver);
	}

	/**
	 * Convert RGB to Luv
	 * 
	 * @param <b><i>cieObserver</i></b> represents the <i>observer degree</i> of the color used by our application at conversions
	 * @param <b><i>cieIlluminant</i></b> represents the <i>CIE Illuminant</i> of the color used by our application at conversions
	 * @param <b><i>XYZColor</i></b> represents the input color whose <i>CIE XYZ</i> values will be used for the <i>subsequent conversions</i> from within the method
	 * @return The LUV value of the input color
	 */
	public HashMap<String, Float> convertRGBToLuv(String cieIlluminant, int cieObserver, HashMap<String, Float> XYZColor) {
		ConvertFromXYZ fromXYZ = new ConvertFromXYZ();

		return fromXYZ.convertXYZToLuv(XYZColor.get("X"), XYZColor.get("Y"), XYZColor.get("Z"), cieIlluminant , cieObserver);
	}

	/**
    * Convert RGB to xyY
    * @param <b><i>XYZcolor</i></b> represents the input color which will be treated by methods used in the <i>convertXYZToxyY()</i> in order to get the <i>xyY</i> color
	* @return <b><i>xyY</i></b> the final color which contains the <i>x, y</i> chromatic coordinates and the <i>Y</i> luminance
    */
	public HashMap<String, Float> convertRGBToxyY(HashMap<String, Float> XYZColor) {
		ConvertFromXYZ fromXYZ = new ConvertFromXYZ();

		return fromXYZ.convertXYZToxyY(XYZColor.get("X"), XYZColor.get("Y"), XYZColor.get("Z"));
	}
}
