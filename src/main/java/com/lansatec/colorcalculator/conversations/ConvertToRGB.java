package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.BaseConversion;
import com.lansatec.colorcalculator.constants.BradfordRGBToXYZConversionMetrix;
import com.lansatec.colorcalculator.constants.XYZScalingRGBToXYZConversionMetrix;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * This class help to convert color data to RGB model includes RGB, RGB01 and HEX
 * 
 * @implSpec
 * This class has method to convert 
 * to RGB and HEX
 * 
 * via CMY,
 *     CMYK,
 *     HSL,
 *     HSV,
 *     Hunter Lab,
 *     Lab,
 *     LCH,
 *     Luv,
 *     XYZ,
 *     xyY
 */
public class ConvertToRGB extends BaseConversion {
	/**
	 * This method would return the HEX from the XYZ Values.
	 * Uses the {@link BradfordRGBToXYZConversionMetrix} or {@link XYZScalingRGBToXYZConversionMetrix}
	 * @param X : the values of x as float
	 * @param Y : the values of y as float
	 * @param Z : the values of z as float
	 * @param illuminantO : the values of {@link D50l2, D55l2, D65l2}
	 * @param rgbModelO : the values of {@link rgbmodels}
	 * @param scaleO : the scale of the values
	 * @param chromaticCorrI : the values of {@link Bradford, XYZScaling}
	 * @param gammaO : the values of {@link G_1, G_1_8, G_2_2, G_sRGB, G_L_STAR}
	 * @param isAsPercentInput : true if the values of x, y, z are given in percent
	 * @return HashMap<String, String> with <b>{@link redFF, greenFF, blueFF}</b> String values XYZ to HEX
	 */
	public HashMap<String, String> convertXYZToRGBHex(float X, float Y, float Z, String illuminantO, String rgbModelO, int scaleO, Adaptation chromaticCorrI, Gamma gammaO, boolean isAsPercentInput) {
		/* Get the RGB map from RGBValues */
		HashMap<String, Float> mapRGB = convertXYZToRGB(X, Y, Z, illuminantO, rgbModelO, scaleO, chromaticCorrI, gammaO, isAsPercentInput);
		
		/* Clamp to 0-255 and convert the values to HEX */
		return new ConvertFromXYZ().convertXYZToRGBHex(mapRGB);
		
	}
	
	/**
	 * This method would return the RGB Value from the XYZ Values.
	 * Uses the {@link BradfordRGBToXYZConversionMetrix} or {@link XYZScalingRGBToXYZConversionMetrix}
	 * @param X : the values of x as float
	 * @param Y : the values of y as float
	 * @param Z : the values of z as float
	 * @param illuminantO : the values of {@link D50l2, D55l2, D65l2}
	 * @param rgbModelO : the values of {@link rgbmodels}
	 * @param scaleO : the scale of the values
	 * @param chromaticCorrI : The method of chromatic adaptation
	 * @param gammaO : the values of {@link G_1, G_1_8, G_2_2, G_sRGB, G_L_STAR}
	 * @param isAsPercentInput : true if the values of x, y, z are given in percent
	 * @return HashMap<String, Float> with <b>{@link red, green, blue, red01, green01, blue01}</b> Values of RGB
	 */
	private HashMap<String, Float> convertXYZToRGB(float X, float Y, float Z, String illuminantO, String rgbModelO, int scaleO, Adaptation chromaticCorrI, Gamma gammaO, boolean isAsPercentInput) {
		/* Make a Map to extract the values of RGB */
		HashMap<String, Float> mapRGB = new HashMap<String, Float>();
		float[][] ChromaticBradford = new float[0][];
		float[][] AdaptedChromatic = new float[0][];
		float[] RGBA = new float[3];

		if(isAsPercentInput == true) {
			X /= 100;
			Y /= 100;
			Z /= 100;
		}
		float[] xyz = { X, Y, Z };
				
		float GAMMA = (float) 0.0;
		String illuminantD = "";
		
		try {
			/* Get the values of WhiteReference from the rgbModelO */
			Class<?> rgbModelC = Class.forName("com.lansatec.colorcalculator.rgbmodel." + rgbModelO);
			
			/* Create the Instance for rgbModelO with NoParams */
			Object rgbModelInstance = rgbModelC.newInstance();
			
			/* Get the values of Illuminant Model */
			Method getIlluminantM = rgbModelInstance.getClass().getMethod("getIlluminant", noparams);
			illuminantD = (getIlluminantM.invoke(rgbModelInstance, noparamObj)).toString();

			/* Get the values of Reference Model */
			Method getXyzToRGBM = rgbModelInstance.getClass().getMethod("getXyzToRGB", noparams);
			AdaptedChromatic = (float[][]) getXyzToRGBM.invoke(rgbModelInstance, noparamObj);
			
			/* Get the value of Gamma from the rgbModelO */
			Method getGammaM = rgbModelInstance.getClass().getMethod("getGAMMA", noparams);
			GAMMA = (float) getGammaM.invoke(rgbModelInstance, noparamObj);
		} catch (ClassNotFoundException | InstantiationException | NoSuchMethodException | IllegalAccessException
				| InvocationTargetException | IllegalArgumentException errE) {
			errE.printStackTrace();
			/* Fall back to a linear gamma */
			GAMMA = (float) 1.0;
		}
		
		GAMMA = switch(gammaO) {
			case G_1 -> { GAMMA = 1;  yield GAMMA; }
			case G_1_8 -> { GAMMA = (float) 1.8; yield GAMMA; }
			case G_2_2 -> { GAMMA = (float) 2.2;  yield GAMMA; }
			case G_sRGB -> { GAMMA = (float) 2.4;  yield GAMMA; }
			case G_L_STAR -> { GAMMA = 3;  yield GAMMA; }
			default -> GAMMA;
		};
		
		/* Convert each value to its ConversionMetrix Values */
		String illuminantAD = illuminantO.toUpperCase();
		illuminantAD += "TO";
		illuminantAD += illuminantD.toUpperCase();
						
		/* If From and Reference Values are same then it would not need the ChromaticBradford conversion */
		if(!illuminantD.equals(illuminantO)) {
			/* Get the ChromaticBradford(ConversionMetrix) from the illuminantO */
			BradfordRGBToXYZConversionMetrix bradfordConversion;
			XYZScalingRGBToXYZConversionMetrix xyzScalingConversion;
			
			switch(chromaticCorrI) {
				case Bradford -> {
					/* Get the values of ChromaticBradford */
					try {
						bradfordConversion = new BradfordRGBToXYZConversionMetrix();			
						Method setColorConverBradfordM = bradfordConversion.getClass().getMethod("get" + illuminantAD, noparams);
						ChromaticBradford = (float[][]) setColorConverBradfordM.invoke(bradfordConversion, noparamObj);
					} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException | InvocationTargetException bradfordE) {
						bradfordE.printStackTrace();
					}
					
					/* Multiple XYZ Value with the ConversionMetrix to get the ChromativeY */
					for (int i = 0; i < 3; i++) {
						float t = 0;
				  	      for (int j = 0; j < 3; j++) {
				  	    	  t += ChromaticBradford[i][j] * xyz[j];
				  	      }
				  	    RGBA[i] = t;
					}			
					/* Add ChromativeY to xyz */
					for (int h = 0; h < 3; h++) {
						xyz[h] = RGBA[h];
					}
				}
				
				case XYZScaling -> {
					/* Get the values of ChromaticBradford */
					try {
						xyzScalingConversion = new XYZScalingRGBToXYZConversionMetrix();			
						Method setColorConverBradfordM = xyzScalingConversion.getClass().getMethod("get" + illuminantAD, noparams);
						ChromaticBradford = (float[][]) setColorConverBradfordM.invoke(xyzScalingConversion, noparamObj);
					} catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException xyzScalingE) {
						xyzScalingE.printStackTrace();
					}
					
					/* Multiple XYZ Value with the ConversionMetrix to get the ChromativeY */
					for (int i = 0; i < 3; i++) {
						float t = 0;
				  	      for (int j = 0; j < 3; j++) {
				  	    	  t += ChromaticBradford[i][j] * xyz[j];
				  	      }
				  	    RGBA[i] = t;
					}			
					/* Add ChromativeY to xyz */
					for (int h = 0; h < 3; h++) {
						xyz[h] = RGBA[h];
					}
				}							
			}
		}

		/* Multiple XYZ Value with the ConversionMetrix to get the RGB */
		for (int i = 0; i < 3; i++) {
			float t = 0;
	  	      for (int j = 0; j < 3; j++) {
	  	    	  t += AdaptedChromatic[i][j] * xyz[j];
	  	      }
	  	    RGBA[i] = t;
		}

		/* Put the values of RGBA to xyz */
		for (int h = 0; h < 3; h++) {
			xyz[h] = RGBA[h];
		}

		/* Assign the values of X, Y, Z */
		X = xyz[0];
		Y = xyz[1];
		Z = xyz[2];

		/* Calculate the RGB from XYZ */
		float GammaV = 1/GAMMA;
		if(gammaO == Gamma.G_sRGB) {
				// Red
				X = X <= 0.0031308f ? 12.92f * X : 1.055f * (float) Math.pow(X, GammaV) - 0.055f;
				// Green
				Y = Y <= 0.0031308f ? 12.92f * Y : 1.055f * (float) Math.pow(Y, GammaV) - 0.055f;
				// Blue
				Z = Z <= 0.0031308f ? 12.92f * Z : 1.055f * (float) Math.pow(Z, GammaV) - 0.055f;
		} else if(gammaO == Gamma.G_L_STAR) {
			/*
			 * L* RGB uses the CIE 1976 Lab gamma correction, because it should be
			 *  perceptually linear. Luminance is divided by 100 to give L* in the range 0 to 1.
			*/			
				// Red
				X = X <= 0.008856f ? 903.3f * X / 100 : 1.16f * (float) Math.pow(X, GammaV) - 0.16f;
				// Green
				Y = Y <= 0.008856f ? 903.3f * Y / 100 : 1.16f * (float) Math.pow(Y, GammaV) - 0.16f;
				// Blue
				Z = Z <= 0.008856f ? 903.3f * Z / 100 : 1.16f * (float) Math.pow(Z, GammaV) - 0.16f;
		} else {
				// Red
				X = X >= 0.0f ? (float) Math.pow(X, GammaV) : (float) -Math.pow(-X, GammaV);
				// Green
				Y = Y >= 0.0f ? (float) Math.pow(Y, GammaV) : (float) -Math.pow(-Y, GammaV);
				// Blue
				Z = Z >= 0.0f ? (float) Math.pow(Z, GammaV) : (float) -Math.pow(-Z, GammaV);
		}

	// multiply by 255.0 to produce values in the range 0 to 255.
		X *= 255;
		Y *= 255;
		Z *= 255;

		/* Push the values of RGB in the map to extract its values */
		mapRGB.put("red", (float) Math.round(OutputFormater.formateValue(X, OutputFormater.SCALE_ZERO)));
		mapRGB.put("green", (float) Math.round(OutputFormater.formateValue(Y, OutputFormater.SCALE_ZERO)));
		mapRGB.put("blue", (float) Math.round(OutputFormater.formateValue(Z, OutputFormater.SCALE_ZERO)));

		mapRGB.put("red01", OutputFormater.formateValue(X / 255, OutputFormater.SCALE_FOUR));
		mapRGB.put("green01", OutputFormater.formateValue(Y / 255, OutputFormater.SCALE_FOUR));
		mapRGB.put("blue01", OutputFormater.formateValue(Z / 255, OutputFormater.SCALE_FOUR));

		return mapRGB;
	}
	
	/**
	 * This Method converts the CMYK to RGB Values. Value of Color should be in Percentage
	 * @param C : Value of Color C
	 * @param M : Value of Color M
	 * @param Y : Value of Color Y
	 * @param K : Value of Color K
	 * @return HashMap<String, Float> as <b>red, green, blue</b> Values of RGB
	 */
	public HashMap<String, Float> convertCMYKToRGB(float C, float M, float Y, float K) {
		/*
		 * 	0 <= C <= 100
		 * 	0 <= M <= 100
		 * 	0 <= Y <= 100
		 * 	0 <= K <= 100
		 */
		
		/* Value of C should be in Percentage */
		if(C > 1) C /= 100;
		
		/* Value of M should be in Percentage */
		if(M > 1) M /= 100;

		/* Value of Y should be in Percentage */
		if(Y > 1) Y /= 100;

		/* Value of K should be in Percentage */
		if(K > 1) K /= 100;
		
		/* Convert the values to CMY */
		C *= (1 - K);
		C += K;
		
		M *= (1 - K);
		M +=  K;
		
		Y *= (1 - K);
		Y +=  K;
		
		return convertCMYToRGB(C, M, Y);
	}
	
	/**
	 * This Method converts the CMY to RGB Values. Value of Color should be in Percentage
	 * @param C : Value of Color C
	 * @param M : Value of Color M
	 * @param Y : Value of Color Y
	 * @return HashMap<String, Float> as <b>red, green, blue</b> Values of RGB
	 */
	public HashMap<String, Float> convertCMYToRGB(float C, Float M, Float Y) {
		/* Make a Map to extract the values of RGB */
		HashMap<String, Float> mapRGB = new HashMap<String, Float>();
		float red, green, blue;
		
		/* Value of C should be in Percentage */
		if(C > 1) C /= 100;
		
		/* Value of M should be in Percentage */
		if(M > 1) M /= 100;

		/* Value of Y should be in Percentage */
		if(Y > 1) Y /= 100;

		/* Convert the values to RGB */
		red = 255 * (1 - C);
		green = 255 * (1 - M);
		blue = 255 * (1 - Y);
		
		/* Push the values of RGB in the map to extract its values */
		mapRGB.put("red", (float) Math.round(OutputFormater.formateValue(red, OutputFormater.SCALE_ZERO)));
		mapRGB.put("green", (float) Math.round(OutputFormater.formateValue(green, OutputFormater.SCALE_ZERO)));
		mapRGB.put("blue", (float) Math.round(OutputFormater.formateValue(blue, OutputFormater.SCALE_ZERO)));
		
		return mapRGB;
	}
	
	/**
	 * This method converts Hunter Lab to RGB values
	 * @param L : L* Value of HunterLAB 
	 * @param a : a Value of Hunter LAB
	 * @param b : b Value of Hunter LAB
	 * @param WhiteReferenceO : Reference of WhiteRefers of {@link D50l, D50l2, D55l, D55l2, D65l } degree
	 * @param rgbModelO : Values of RGB Model
	 * @param scaleO : Values of Scale
	 * @param chromaticCorrI : Chromatic correction of RGB Values {@link Bradford, XYZScaling}
	 * @param gammaO : The values of {@link Gamma}
	 * @param isAsPercentInput : If the Input Value is provided as Percent Input
	 * @return HashMap<String, Float> as <b>{@link red, green, blue}</b> Values of RGB
	 */
	public HashMap<String, Float> convertHLabToRGB(float L, float a, float b, String WhiteReferenceO, String rgbModelO, int scaleO, Adaptation chromaticCorrI, Gamma gammaO, boolean isAsPercentInput) {
		/* Convert HLab to XYZ */
		ConvertToXYZ convertToXYZ = new ConvertToXYZ();
		HashMap<String, Float> mapXYZ = convertToXYZ.convertHLabToXYZ(L, a, b);

		/* Get the Value of XYZ */
		float X = mapXYZ.get("X");
		float Y = mapXYZ.get("Y");
		float Z = mapXYZ.get("Z");
		
		/* Convert XYZ to RGB */
		return convertXYZToRGB(X, Y, Z, WhiteReferenceO, rgbModelO, scaleO, chromaticCorrI, gammaO, isAsPercentInput);
	}
	
	/**
	 * This method converts HSL to RGB
	 * @param hO : Hue of HSL
	 * @param satO : Saturation of HSL
	 * @param lum : Luminance of HSL
	 * @return HashMap<String, Float> as <b>{@link red, green, blue}</b> Values of RGB
	 */
	public HashMap<String, Float> convertHSLToRGB(float hO, float satO, float lum) {
		/* Make a Map to extract the values of RGB */		
		HashMap<String, Float> mapRGB = new HashMap<String, Float>();
		float red, green, blue;
	  	float temp1, temp2;
	  	float hueN = hO/MAX_DIGREE;
	  	float satN = satO/100;
	  	float lumN = lum/100;
	  	
	  	if(satN == 0) {
	  		red = green = blue = lumN * 255;
	  	} else {
	  		if(lumN < (float) 0.5) {
	  			temp2 = lumN * (1 + satN);
	  		} else {
	  			temp2 = (lumN + satN) - (satN * lumN);
	  		}
	  		
	  		temp1 = 2 * lumN - temp2;
	  		red = 255 * hueToRGB(temp1, temp2, hueN + ((float) 1/3));
	  		green = 255 * hueToRGB(temp1, temp2, hueN);
	  		blue = 255 * hueToRGB(temp1, temp2, hueN - ((float) 1/3));
	  		
	  	}
		
		/* Push the values of RGB in the map to extract its values */
		mapRGB.put("red", (float) Math.round(OutputFormater.formateValue(red, OutputFormater.SCALE_ZERO)));
		mapRGB.put("green", (float) Math.round(OutputFormater.formateValue(green, OutputFormater.SCALE_ZERO)));
		mapRGB.put("blue", (float) Math.round(OutputFormater.formateValue(blue, OutputFormater.SCALE_ZERO)));
		
		return mapRGB;
	}
	
	/**
	 * This method converts HSV to RGB
	 * @param h : Hue of HSV
	 * @param s : Saturation of HSV
	 * @param v : Value of HSV
	 * @return HashMap<String, Float> as <b>{@link red, green, blue}</b> Values of RGB
	 */
	public HashMap<String, Float> convertHSVToRGB(float h, float s, float v) {
		/* Make a Map to extract the values of RGB */
		HashMap<String, Float> mapRGB = new HashMap<String, Float>();
		float red, green, blue;
		float hue = h / MAX_DIGREE;
		float scaledHue, lowValue, fallingValue;
		float i;

				if(s == 0) {
					red = v * 255;
					green = v * 255;
					blue = v * 255;
				} else {
					scaledHue = hue * 6;
					if(scaledHue == 6) scaledHue = 0;
					i = (float) Math.floor(scaledHue);
					lowValue = v * (1 - s);
					fallingValue = v * (1 - s * (scaledHue - i));
					float t = v * (1 - s * (1 - (scaledHue - i)));
					float p = lowValue;
					float q = fallingValue;
					
					if (i == 0) {
						red   = v;
						green = t;
						blue  = p;
					} else if(i == 1) {
						red   = q;
						green = v;
						blue  = p;
					} else if(i == 2) {
						red   = p;
						green = v;
						blue  = t;
					} else if(i == 3) {
						red   = p;
						green = q;
						blue  = v;
					} else if(i == 4) {
						red   = t;
						green = p;
						blue  = v;
					} else {
						red   = v;
						green = p;
						blue  = q;
					}
					
					red *= 255;
					green *= 255;
					blue *= 255;
				}
		
		/* Push the values of RGB in the map to extract its values */
		mapRGB.put("red", (float) Math.round(OutputFormater.formateValue(red, OutputFormater.SCALE_ZERO)));
		mapRGB.put("green", (float) Math.round(OutputFormater.formateValue(green, OutputFormater.SCALE_ZERO)));
		mapRGB.put("blue", (float) Math.round(OutputFormater.formateValue(blue, OutputFormater.SCALE_ZERO)));
		
		return mapRGB;
	}
	
	/**
	 * This method converts LCH to RGB values
	 * @param L : L* Value of LCH
	 * @param C : C Value of LCH
	 * @param H : H Value of LCH
	 * @param WhiteReferenceO : Reference of WhiteRefers of {@link D50l, D50l2, D55l, D55l2, D65l } degree
	 * @param rgbModelO : Values of RGB Model
	 * @param scaleO : Values of Scale
	 * @param chromaticCorrI : Chromatic correction of RGB Values {@link Bradford, XYZScaling}
	 * @param gammaO  : The values of {@link Gamma}
	 * @param isAsPercentInput : If the Input Value is provided as Percent Input
	 * @return HashMap<String, Float> as <b>{@link red, green, blue}</b> Values of RGB
	 */
	public HashMap<String, Float> convertLchToRGB(float L, float C, float H, String WhiteReferenceO, String rgbModelO, int scaleO, Adaptation chromaticCorrI, Gamma gammaO, boolean isAsPercentInput) {
		/* Convert LCH to Lab */
		HashMap<String, Float> mapLab = LchToLab.convertLchToLab(L, C, H);
		
		/* Get the Values of Lab */
		float a = mapLab.get("a");
		float b = mapLab.get("b");
		float l = mapLab.get("L*");
		
		/* Convert Lab to RGB */
		return convertLabToRGB(l, a, b, WhiteReferenceO, rgbModelO, scaleO, chromaticCorrI, gammaO, isAsPercentInput);
	}
	
	/**
	 * This method converts Lab to RGB values
	 * @param WhiteReferenceO : Reference of WhiteRefers of {@link D50l, D50l2, D55l, D55l2, D65l } degree
	 * @param rgbModelO : Values of RGB Model
	 * @param scaleO : Values of Scale
	 * @param chromaticCorrI : Chromatic correction of RGB Values {@link Bradford, XYZScaling}
	 * @param gammaO  : The values of {@link Gamma}
	 * @return HashMap<String, Float> as <b>{@link red, green, blue}</b> Values of RGB
	 */
	private HashMap<String, Float> convertLabToRGB(float L, float a, float b, String WhiteReferenceO, String rgbModelO, int scaleO, Adaptation chromaticCorrI, Gamma gammaO, boolean isAsPercentInput) {
		/* Convert Lab to XYZ */
		ConvertToXYZ convertToXYZ = new ConvertToXYZ();
		HashMap<String, Float> mapXYZ = convertToXYZ.convertLabToXYZ(L, a, b, WhiteReferenceO, scaleO);

		/* Get the Value of XYZ */
		float X = mapXYZ.get("X");
		float Y = mapXYZ.get("Y");
		float Z = mapXYZ.get("Z");
		
		/* Convert XYZ to RGB */
		return convertXYZToRGB(X, Y, Z, WhiteReferenceO, rgbModelO, scaleO, chromaticCorrI, gammaO, isAsPercentInput);
	}
	
	/**
	 * This method converts Luv to RGB values
	 * @param WhiteReferenceO : Reference of WhiteRefers of {@link D50l, D50l2, D55l, D55l2, D65l } degree
	 * @param rgbModelO : Values of RGB Model
	 * @param scaleO  : Values of Scale
	 * @param chromaticCorrI : Chromatic correction of RGB Values {@link Bradford, XYZScaling}
	 * @param gammaO  : The values of {@link Gamma}
	 * @return HashMap<String, Float> as <b>{@link red, green, blue}</b> Values of RGB
	 */
	public HashMap<String, Float> convertLuvToRGB(float L, float u, float v, String WhiteReferenceO, String rgbModelO, int scaleO, Adaptation chromaticCorrI, Gamma gammaO, boolean isAsPercentInput) {
		/* Convert Luv to XYZ */
		ConvertToXYZ convertToXYZ = new ConvertToXYZ();
		HashMap<String, Float> mapXYZ = convertToXYZ.convertLuvToXYZ(L, u, v, WhiteReferenceO, scaleO);

		/* Get the Value of XYZ */
		float X = mapXYZ.get("X");
		float Y = mapXYZ.get("Y");
		float Z = mapXYZ.get("Z");
		
		/* Convert XYZ to RGB */
		return convertXYZToRGB(X, Y, Z, WhiteReferenceO, rgbModelO, scaleO, chromaticCorrI, gammaO, isAsPercentInput);
	}
	
	/**
	 * This method converts xyY to RGB Color Part
	 * @param x : x Value of xyY
	 * @param y : y Value of xyY
	 * @param Y : Y Value of xyY
	 * @param WhiteReferenceO : Reference of WhiteRefers of {@link D50l, D50l2, D55l, D55l2, D65l } degree
	 * @param rgbModelO : Values of RGB Model
	 * @param scaleO  : Values of Scale
	 * @param chromaticCorrI  : Chromatic correction of RGB Values {@link Bradford, XYZScaling}
	 * @param gammaO  : The values of {@link Gamma}
	 * @return HashMap<String, Float> as <b>{@link red, green, blue}</b> Values of RGB
	 */
	public HashMap<String, Float> xyYToRGB(float x, float y, float Y, String WhiteReferenceO, String rgbModelO, int scaleO, Adaptation chromaticCorrI, Gamma gammaO, boolean isAsPercentInput) {
		ConvertToXYZ convertToXYZ = new ConvertToXYZ();
		
		HashMap<String, Float> mapXYZ = convertToXYZ.convertxyYToXYZ(x, y, Y);
		float X = mapXYZ.get("X");
		    Y = mapXYZ.get("Y");
		float Z = mapXYZ.get("Z");		    
		
		return convertXYZToRGB(X, Y, Z, WhiteReferenceO, rgbModelO, scaleO, chromaticCorrI, gammaO, isAsPercentInput);
		
	}
	
	private float hueToRGB(float v1, float v2, float hue) {
		if(hue < 0) hue += 1;
		if(hue > 1) hue -= 1;
	  	if ((6 * hue) < 1 ) return (v1 + (v2 - v1) * 6 * hue );
	  	if ((2 * hue) < 1 ) return (v2);
	  	if ((3 * hue) < 2 ) return (v1 + (v2 - v1) * ((float) 2 / 3 - hue) * 6 );
	  	return (v1);
	}
}
