package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.BaseConversion;
import com.lansatec.colorcalculator.constants.BradfordRGBToXYZConversionMetrix;
import com.lansatec.colorcalculator.constants.XYZScalingRGBToXYZConversionMetrix;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class ConvertToXYZ extends BaseConversion {
	
	public HashMap<String,Float> convertCMYKToXYZ(String refWhite, String rgbModel, int observer, Adaptation adaptation, Gamma gamma, HashMap<String, Float> cmykTorgb) throws IllegalAccessException{
		float r = cmykTorgb.get("red");
		float g = cmykTorgb.get("green");
		float b = cmykTorgb.get("blue");
		
		return convertRGBToXYZ(r,g, b, refWhite, rgbModel, observer, adaptation, gamma);
	}
	
	private HashMap<String, Float> convertRGBToXYZ(float r, float g, float b, String refWhite, String rgbModel, int observer, Adaptation adaptations, Gamma gamma) throws IllegalAccessException{
		float[][] convertMetrix = new float[0][0];
		float[][] adaptMetrix = new float[0][0];

		HashMap<String, Float> map = new HashMap<String, Float>();
		String	tempWhite = "";
		float red, green, blue, GAMMA = 0;
		String conversionType = "";
		
		try {
			Object obj = Class.forName("com.lansatec.colorcalculator.rgbmodel."+rgbModel).newInstance();
			tempWhite = obj.getClass().getMethod("getIlluminant").invoke(obj).toString();
			convertMetrix = (float[][]) obj.getClass().getMethod("getRgbToXYZ").invoke(obj);
			GAMMA = (float) obj.getClass().getMethod("getGAMMA").invoke(obj);
		} catch (ClassNotFoundException | InstantiationException | NoSuchMethodException | InvocationTargetException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		switch (gamma) {
		case G_1:
			GAMMA = 1f;
			break;
		case G_1_8:
			GAMMA = 1.8f;
			break;
		case G_2_2:
			GAMMA = 2.2f;
			break;
		case G_sRGB:
			GAMMA = 2.4f;
			break;
		case G_L_STAR:
			GAMMA = 3.0f;
			break;
		}

		conversionType = (tempWhite.toUpperCase() + "TO" + refWhite.toUpperCase());

		red = r / 255f;
		green = g / 255f;
		blue = b / 255f;

		if (gamma == Gamma.G_sRGB) {
			if (red > 0.04045f) {
				red = (float) Math.pow((red + 0.055f) / (1.055f), GAMMA);
			} else {
				red = red / 12.92f;
			}

			if (green > 0.04045f) {
				green = (float) Math.pow((green + 0.055f) / (1.055f), GAMMA);
			} else {
				green = green / 12.92f;
			}

			if (blue > 0.04045f) {
				blue = (float) Math.pow((blue + 0.055f) / (1.055f), GAMMA);
			} else {
				blue = blue / 12.92f;
			}
		}
		else if (gamma == Gamma.G_L_STAR) {
			if (red <= 0.08f) {
				red = (100 * red) / 903.3f;
			} else {
				red = (float) Math.pow((red + 0.16f) / (1.16f), GAMMA);
			}

			if (green <= 0.08f) {
				green = (100 * green) / 903.3f;
			} else {
				green = (float) Math.pow((green + 0.16f) / (1.16f), GAMMA);
			}

			if (blue <= 0.08f) {
				blue = (100 * blue) / 903.3f;
			} else {
				blue = (float) Math.pow((blue + 0.16f) / (1.16f), GAMMA);
			}
		}else {
			red = (float) Math.pow(red, GAMMA);
			green = (float) Math.pow(green, GAMMA);
			blue = (float) Math.pow(blue, GAMMA);
		}

		float rgb[] = new float[3];
		float xyz[] = new float[3];
		float X, Y, Z;
		
		int i, j;
		float temp[] = {red, green, blue};
		float total;

		for(i = 0; i < 3; i++){
			total = 0f;
			for(j = 0; j < 3 ; j++){
				total += (convertMetrix[i][j] * temp[j]); 	
			}
			rgb[i] = total;
		}

		for(i = 0; i < 3; i++){
			xyz[i] = rgb[i];
		}

		// Adapt to the reference white when it differs from the model's white
		if (!tempWhite.equals(refWhite)){
			switch (adaptations) {
			case Bradford:
				try {
					Object obj = new BradfordRGBToXYZConversionMetrix();
					adaptMetrix = (float[][]) obj.getClass().getMethod("get"+conversionType).invoke(obj);
				} catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
					e.printStackTrace();
				}
				
				for(i = 0; i < 3; i++){
					total = 0f;
					for(j = 0; j < 3 ; j++){
						total += (adaptMetrix[i][j] * xyz[j]); 	
					}
					rgb[i] = total;
				}

				for(i = 0; i < 3; i++){
					xyz[i] = rgb[i];
				}
				break;
			case XYZScaling:
				try {
					Object obj = new XYZScalingRGBToXYZConversionMetrix();
					adaptMetrix = (float[][]) obj.getClass().getMethod("get"+conversionType).invoke(obj);

				} catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException e) {
					e.printStackTrace();
				}
				
				for(i = 0; i < 3; i++){
					total = 0f;
					for(j = 0; j < 3 ; j++){
						total += (adaptMetrix[i][j] * xyz[j]); 	
					}
					rgb[i] = total;
				}

				for(i = 0; i < 3; i++){
					xyz[i] = rgb[i];
				}
				break;
			}
		}
		
		X = xyz[0];
		Y = xyz[1];
		Z = xyz[2];

		map.put(TAG_X, OutputFormater.formateValue(X, OutputFormater.SCALE_SIX));
		map.put(TAG_Y, OutputFormater.formateValue(Y, OutputFormater.SCALE_SIX));
		map.put(TAG_Z, OutputFormater.formateValue(Z, OutputFormater.SCALE_SIX));

		return map;
	}

	/**
	 * Converts CMY color model to XYZ color model and returns map of X,Y,Z with according values.
	 * @param refWhite
	 * @param cmyModel
	 * @param observer
	 * @param adaptation
	 * @param gamma
	 * @param cmyToRGB
	 * @return
	 */
	public HashMap<String,Float> convertCMYToXYZ(String refWhite, String cmyModel, int observer, Adaptation adaptation, Gamma gamma, HashMap<String, Float> cmyToRGB) throws IllegalAccessException{
		float r = cmyToRGB.get("red");
		float g = cmyToRGB.get("green");
		float b = cmyToRGB.get("blue");
		
		return convertRGBToXYZ(r,g,b, refWhite, cmyModel , observer, adaptation, gamma);
	}
	
	/**
	 * Converts HLab color model to XYZ color model and returns map of X,Y,Z with according values.
	 * @param hunterL
	 * @param hunterA
	 * @param hunterB
	 * @return
	 */
	public HashMap<String,Float> convertHLabToXYZ(float hunterL, float hunterA, float hunterB){
		
		float L = hunterL / 10;
		float s = (float) Math.pow(L, 2);
		HashMap<String, Float> map = new HashMap<String, Float>();
		
		map.put(TAG_X, OutputFormater.formateValue(((((hunterA / 17.5f) * L) + s)/1.02f)/100, OutputFormater.SCALE_SIX));
		map.put(TAG_Y, OutputFormater.formateValue(s/100, OutputFormater.SCALE_SIX));
		map.put(TAG_Z, OutputFormater.formateValue(-(((hunterB/7f) * L) - s)/ 0.847f/100, OutputFormater.SCALE_SIX));
		
		return map;
	}
	
	/**
	 * Converts HSL color model to XYZ color model and returns map of X,Y,Z with according values.
	 * @param refWhite
	 * @param hslModel
	 * @param observer
	 * @param adaptation
	 * @param gamma
	 * @param hslToRGB
	 * @return
	 */
	public HashMap<String,Float> convertHSLToXYZ(String refWhite, String hslModel, int observer, Adaptation adaptation, Gamma gamma, HashMap<String, Float> hslToRGB) throws IllegalAccessException{
		float r = hslToRGB.get("red");
		float g = hslToRGB.get("green");
		float b = hslToRGB.get("blue");
		
		return convertRGBToXYZ(r,g,b, refWhite, hslModel , observer, adaptation, gamma);
	}
	
	
	/**
	 * Converts HSV color model to XYZ color model and returns map of X,Y,Z with according values.
	 * @param hue
	 * @param saturation
	 * @param brightness
	 * @param refWhite
	 * @param rgbModel
	 * @param observer
	 * @param adaptations
	 * @param gamma
	 * @return
	 */
	public HashMap<String,Float> convertHSVToXYZ(float hue, float saturation, float brightness, 
			String refWhite, String rgbModel, int observer, Adaptation adaptations, Gamma gamma) throws IllegalAccessException
	{
		HashMap<String, Float> temp = new ConvertToRGB().convertHSVToRGB(hue, saturation, brightness);
		float r = temp.get("red");
		float g = temp.get("green");
		float b = temp.get("blue");
		
		return convertRGBToXYZ(r,g,b, refWhite, rgbModel, observer, adaptations, gamma);
	}

	/**
	 * Converts LCh color model to XYZ color model and returns map of X,Y,Z with according values.
	 * @param lightness from lighted(100) to dark(0)
	 * @param chroma distance from grey axis
	 * @param angle angle from grey axis in degrees (which can be blue, magenta, red, yellow, green, cyan)
	 * @return 
	 */
	public HashMap<String,Float> convertLchToXYZ(float lightness, float chroma, float angle, String whiteRef, int observer){
		
		HashMap<String,Float> lab = LchToLab.convertLchToLab(lightness, chroma, angle);
		return convertLabToXYZ(lab.get("L*"), lab.get("a"), lab.get("b"), whiteRef, observer);
	}
	
	/**
	 * Converts Lab color model to XYZ color model
	 * @param lighness
	 * @param a
	 * @param b
	 * @param whiteRef
	 * @param observer
	 * @return
	 */
	@SuppressWarnings("unused")
	public HashMap<String,Float> convertLabToXYZ(float lighness, float a, float b, String whiteRef, int observer){

		float fx, fy, fz, X, Y, Z;
		float x, y, z;
		float Fx, Fy, Fz;

		float Xn = 0f, Yn = 0f, Zn = 0f;

		try {
			Object obj = Class.forName("com.lansatec.colorcalculator.constants.XYZ"+whiteRef.toUpperCase()+"Constants"+observer).newInstance();
			Xn = (float) obj.getClass().getMethod("getX").invoke(obj);
			Yn = (float) obj.getClass().getMethod("getY").invoke(obj);
			Zn = (float) obj.getClass().getMethod("getZ").invoke(obj);

		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		y = (lighness + 16) / 116; 
		x = y + a / 500;
		z = y - b / 200;

		fx = (float) Math.pow(x, 3);
		fy = (float) Math.pow(y, 3);
		fz = (float) Math.pow(z, 3);

		if (!(fy > 0.008856f)) {
			Fy = (y - 0.13793103f) / 7.787f;
		} else {
			Fy = (float) Math.pow(y, 3);
		}

		if (!(fx > 0.008856f)) {
			Fx = (x - 0.13793103f) / 7.787f;
		} else {
			Fx = (float) Math.pow(x, 3);
		}

		if (!(fz > 0.008856f)) {
			Fz = (z - 0.13793103f) / 7.787f;
		} else {
			Fz = (float) Math.pow(z, 3);
		}

		X = Fx * Xn / 100;
		Y = Fy * Yn / 100;
		Z = Fz * Zn / 100;

		HashMap<String, Float> map = new HashMap<String, Float>();
		
		map.put(TAG_X, OutputFormater.formateValue(X, OutputFormater.SCALE_SIX));
		map.put(TAG_Y, OutputFormater.formateValue(Y, OutputFormater.SCALE_SIX));
		map.put(TAG_Z, OutputFormater.formateValue(Z, OutputFormater.SCALE_SIX));

		return map;
	}
	
	/**
	 * Converts LCh color model to XYZ color model and returns map of X,Y,Z with according values.
	 * @param lightness from lighted(100) to dark(0)
	 * @param chroma distance from grey axis
	 * @param angle angle from grey axis in degrees (which can be blue, magenta, red, yellow, green, cyan)
	 * @param whiteX, whiteY, whiteZ
	 * @return 
	 */
	public HashMap<String,Float> convertLchToXYZ(float lightness, float chroma, float angle,float whiteX, float whiteY, float whiteZ){
		
		HashMap<String,Float> lab = LchToLab.convertLchToLab(lightness, chroma, angle);
		return convertLabToXYZ(lab.get("L*"), lab.get("a"), lab.get("b"), whiteX, whiteY, whiteZ);
	}
	
	/**
	 * Converts Lab color model to XYZ color model
	 * @param lighness
	 * @param a
	 * @param b
	 * @param whiteX, whiteY, whiteZ
	 * @return
	 */
	@SuppressWarnings("unused")
	private HashMap<String,Float> convertLabToXYZ(float lighness, float a, float b, float whiteX, float whiteY, float whiteZ){

		float fx, fy, fz, X, Y, Z;
		float x, y, z;
		float Fx, Fy, Fz;

		y = (lighness + 16) / 116; 
		x = y + a / 500;
		z = y - b / 200;

		fx = (float) Math.pow(x, 3);
		fy = (float) Math.pow(y, 3);
		fz = (float) Math.pow(z, 3);

		if (!(fy > 0.008856f)) {
			Fy = (y - 0.13793103f) / 7.787f;
		} else {
			Fy = (float) Math.pow(y, 3);
		}

		if (!(fx > 0.008856f)) {
			Fx = (x - 0.13793103f) / 7.787f;
		} else {
			Fx = (float) Math.pow(x, 3);
		}

		if (!(fz > 0.008856f)) {
			Fz = (z - 0.13793103f) / 7.787f;
		} else {
			Fz = (float) Math.pow(z, 3);
		}

		X = Fx * whiteX / 100;
		Y = Fy * whiteY / 100;
		Z = Fz * whiteZ / 100;

		HashMap<String, Float> map = new HashMap<String, Float>();
		
		map.put(TAG_X, OutputFormater.formateValue(X, OutputFormater.SCALE_SIX));
		map.put(TAG_Y, OutputFormater.formateValue(Y, OutputFormater.SCALE_SIX));
		map.put(TAG_Z, OutputFormater.formateValue(Z, OutputFormater.SCALE_SIX));

		return map;
	}
	
	/**
	 * Converts Luv color model to XYZ color model from given white reference and observer
	 * @param lightness
	 * @param u
	 * @param v
	 * @param whiteRef
	 * @param observer
	 * @return
	 */
	public HashMap<String,Float> convertLuvToXYZ(float lightness, float u, float v, String whiteRef, int observer){

		float L,U,V,X,Y,Z;
		float u0, v0;
		float h1, h2, h3, h4;
		
		float Y0 = 0f;
		
		float X0 = 0f, Z0 = 0f;
		
		Y = (float)Math.pow(((lightness+16)/116), 3);
		if(!(Y > 0.008856f)){
			Y = lightness / 903.3f;
		}
		
		try {
			Object obj = Class.forName("com.lansatec.colorcalculator.constants.XYZ"+whiteRef.toUpperCase()+"Constants"+observer).newInstance();
			X0 = (float) obj.getClass().getMethod("getX").invoke(obj);
			Y0 = (float) obj.getClass().getMethod("getY").invoke(obj);
			Z0 = (float) obj.getClass().getMethod("getZ").invoke(obj);

		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | NoSuchMethodException | InvocationTargetException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		
		u0 = (4 * X0) / (X0 + 15 * Y0 + 3 * Z0);
		v0 = (9 * Y0) / (X0 + 15 * Y0 + 3 * Z0);
		
		L = lightness;
		U = u / (13 * L) + u0;
		V = v / (13 * L) + v0;
		
		Y = Y * 100;
		
		h1 = (9 * Y * U);
		h2 = ((U - 4) * V) - (U * V);
		X = -h1 / h2;
		
		h3 = (9 * Y - 15 * V * Y - V * X);
		h4 = 3*V;
		Z = h3 / h4;
		
		HashMap<String, Float> map = new HashMap<String, Float>();
		
		map.put(TAG_X, OutputFormater.formateValue(X/100, OutputFormater.SCALE_SIX));
		map.put(TAG_Y, OutputFormater.formateValue(Y/100, OutputFormater.SCALE_SIX));
		map.put(TAG_Z, OutputFormater.formateValue(Z/100, OutputFormater.SCALE_SIX));
		
		return map;
	}
	
	/**
	 * Converts Luv color model to XYZ color model from given white reference
	 * @param lightness
	 * @param u
	 * @param v
	 * @param whiteX, whiteY, whiteZ
	 * @return
	 */
	public HashMap<String,Float> convertLuvToXYZ(float lightness, float u, float v, float whiteX, float whiteY, float whiteZ){
		HashMap<String, Float> map = new HashMap<String, Float>();
		float L,U,V,X,Y,Z;
		float u0, v0;
		float h1, h2, h3, h4;
		Y = (float)Math.pow(((lightness+16)/116), 3);
		if(!(Y > 0.008856f)){
			Y = lightness / 903.3f;
		}
		
		u0 = (4 * whiteX) / (whiteX + 15 * whiteY + 3 * whiteZ);
		v0 = (9 * whiteY) / (whiteX + 15 * whiteY + 3 * whiteZ);
		
		L = lightness;
		U = u / (13 * L) + u0;
		V = v / (13 * L) + v0;
		
		Y = Y * 100;
		
		h1 = (9 * Y * U);
		h2 = ((U - 4) * V) - (U * V);
		X = -h1 / h2;
		
		h3 = (9 * Y - 15 * V * Y - V * X);
		h4 = 3*V;
		Z = h3 / h4;
		
		map.put(TAG_X, OutputFormater.formateValue(X/100, OutputFormater.SCALE_SIX));
		map.put(TAG_Y, OutputFormater.formateValue(Y/100, OutputFormater.SCALE_SIX));
		map.put(TAG_Z, OutputFormater.formateValue(Z/100, OutputFormater.SCALE_SIX));
		
		return map;
	}
	
	/**
	 * Converts xyY color model values to XYZ color model values
	 * @param x
	 * @param y
	 * @param yy
	 * @return
	 */
	public HashMap<String, Float> convertxyYToXYZ(float x, float y,float yy){
		float Y = yy;
		float increaser = Y / y;
		float X,Z,z;
		
		X = x * increaser;
		z = 1 - x -y;
		Z = z * increaser;
		
		HashMap<String, Float> map = new HashMap<String, Float>();
		
		map.put(TAG_X, OutputFormater.formateValue(X, OutputFormater.SCALE_SIX));
		map.put(TAG_Y, OutputFormater.formateValue(Y, OutputFormater.SCALE_SIX));
		map.put(TAG_Z, OutputFormater.formateValue(Z, OutputFormater.SCALE_SIX));
		
		return map;
	}
}
