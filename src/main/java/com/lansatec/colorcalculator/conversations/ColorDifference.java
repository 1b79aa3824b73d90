/*
 * Compares two CIE Lab colours with four difference formulas: CIE76 Euclidean distance, CIE94
 * under two weight sets, CIEDE2000 and CMC. Only deltaE1976 also converts both colours to 0–255
 * sRGB. It goes from Lab to XYZ with a white point loaded by class name, then from XYZ to RGB with
 * a matrix, gamma and optional chromatic adaptation, all read reflectively from other classes. The
 * other three formulas are arithmetic on their arguments alone. deltaE1976 and deltaE1994 round
 * through OutputFormater, while the other two return unrounded floats, and MAX_DIGREE comes from
 * BaseConversion.
 */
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
 * Declares no fields, so each call depends only on its arguments and the classes it loads by name.
 */
public class ColorDifference extends BaseConversion {

	/**
	 * Both colours are treated as D65 with observer 2. D1976 is the straight-line Lab distance:
	 * (50,0,0) against (50,3,4) gives sqrt(0+9+16)=5. A NoSuchMethodException escapes only when
	 * the loaded RGB model lacks one of its getters, because that lookup's catch leaves it out.
	 */
	public HashMap<String, Float> deltaE1976(float labL1, float labA1, float labB1, float labL2, float labA2,
			float labB2) throws NoSuchMethodException {
		HashMap<String, Float> rgbMap = new HashMap<>();
		HashMap<String, Float> rgb = convertLabToRGB(labL1, labA1, labB1, "D65", 2);
		rgbMap.put("refrenceR", rgb.get("red"));
		rgbMap.put("refrenceG", rgb.get("green"));
		rgbMap.put("refrenceB", rgb.get("blue"));
		HashMap<String, Float> rgb1 = convertLabToRGB(labL2, labA2, labB2, "D65", 2);
		rgbMap.put("sampleR", rgb1.get("red"));
		rgbMap.put("sampleG", rgb1.get("green"));
		rgbMap.put("sampleB", rgb1.get("blue"));
		// Each squared difference is cast to float before summing, and the root is rounded to six
		// decimals.
		rgbMap.put("D1976", OutputFormater.formateValue(
				(float) Math.sqrt(
						((float) Math.pow((labL1 - labL2), 2)) + ((float) Math.pow((labA1 - labA2), 2))
								+ ((float) Math.pow((labB1 - labB2), 2))),
				OutputFormater.SCALE_SIX));

		return rgbMap;

	}

	/**
	 * Inverts the Lab transform against a white point found by class name: D65 with observer 2
	 * loads com.lansatec.colorcalculator.constants.XYZD65Constants2 and calls getX, getY and getZ.
	 * If that lookup fails, the trace is printed and X, Y and Z stay 0, so every XYZ output is 0.
	 */
	private HashMap<String, Float> convertLabToRGB(float L, float A, float B, String illuminant, int observerVal)
			throws NoSuchMethodException {
		float X = 0f, Y = 0f, Z = 0f;
		Object cs;
		try {
			cs = Class.forName("com.lansatec.colorcalculator.constants.XYZ" + illuminant.toUpperCase() + "Constants"
					+ observerVal + "").newInstance();
			X = (float) cs.getClass().getMethod("getX").invoke(cs);
			Y = (float) cs.getClass().getMethod("getY").invoke(cs);
			Z = (float) cs.getClass().getMethod("getZ").invoke(cs);
		} catch (ClassNotFoundException | InstantiationException | NoSuchMethodException | IllegalAccessException
				| InvocationTargetException | IllegalArgumentException e) {
			e.printStackTrace();
		}
		// L=50, a=0, b=0 gives var_Y = 66/116 ≈ 0.569, with var_X and var_Z equal to it.
		float var_Y = (L + 16) / 116;
		float var_X = A / 500 + var_Y;
		float var_Z = var_Y - B / 200;

		// A cube above 0.008856 is used directly, otherwise the linear segment applies. L=50 cubes
		// to about 0.184, while L=0 gives 16/116, whose cube is below the threshold, so the linear
		// branch returns exactly 0.
		var_Y = var_Y * var_Y * var_Y > 0.008856f ? var_Y * var_Y * var_Y : (var_Y - 16f / 116f) / 7.787f;
		var_X = var_X * var_X * var_X > 0.008856f ? var_X * var_X * var_X : (var_X - 16f / 116f) / 7.787f;
		var_Z = var_Z * var_Z * var_Z > 0.008856f ? var_Z * var_Z * var_Z : (var_Z - 16f / 116f) / 7.787f;
		// Dividing by 100 gives a 0–1 scale when the white point is on a 0–100 scale; passing
		// ref=false below prevents a second division.
		float valX = var_X * X / 100f, valY = var_Y * Y / 100f, valZ = var_Z * Z / 100f;
		// XYZ is rounded to six decimals first, so the RGB step works from the rounded values.
		valX = OutputFormater.formateValue(valX, OutputFormater.SCALE_SIX);
		valY = OutputFormater.formateValue(valY, OutputFormater.SCALE_SIX);
		valZ = OutputFormater.formateValue(valZ, OutputFormater.SCALE_SIX);

		// The model, adaptation and gamma are fixed here, so deltaE1976 reports values for the
		// sRGB model.
		return convertXYZToRGB(valX, valY, valZ, illuminant, "sRGB", observerVal, Adaptation.Bradford,
				Gamma.G_sRGB, false);

	}

	/**
	 * Converts XYZ to rounded 0–255 RGB. It loads
	 * com.lansatec.colorcalculator.rgbmodel.<colourSpace> for its illuminant name, XYZ-to-RGB
	 * matrix and gamma, then adapts XYZ when the illuminant names differ. It then multiplies by
	 * the model matrix and applies the curve chosen by gamma. Nothing is clamped, so out-of-gamut
	 * colours can fall below 0 or above 255.
	 */
	private HashMap<String, Float> convertXYZToRGB(float X, float Y, float Z, String illuminant, String colourSpace,
			int observer, Adaptation adaptation, Gamma gamma, boolean ref) throws NoSuchMethodException {
		HashMap<String, Float> dataMap = new HashMap<>();
		// Zero-length placeholders that the reflective lookups below replace before any
		// multiplication reads them.
		float[][] tmpIlluminateConversionMetrix = new float[0][], xyzToRgb = new float[0][];
		float[] tmpRGB;
		float[] tmpXYZ = new float[3];
		float GAMMA = 0;
		float RR, GG, BB, RDash, GDash, BDash;
		// normalize if necessary
		if (ref) {
			X = X / 100;
			Y = Y / 100;
			Z = Z / 100;
		}
		float[] tmpXYZArray = new float[] { X, Y, Z };

		String illuminantModel = "";
		Object colourModle;
		try {
			colourModle = Class.forName("com.lansatec.colorcalculator.rgbmodel." + colourSpace).newInstance();
			illuminantModel = colourModle.getClass().getMethod("getIlluminant").invoke(colourModle).toString();
			xyzToRgb = (float[][]) colourModle.getClass().getMethod("getXyzToRGB").invoke(colourModle);
			GAMMA = (float) colourModle.getClass().getMethod("getGAMMA").invoke(colourModle);
		} catch (ClassNotFoundException | InstantiationException | IllegalAccessException | InvocationTargetException
				| IllegalArgumentException e) {
			e.printStackTrace();
			// Fallback used when the model class cannot be loaded or read; the switch below
			// overwrites it anyway.
			GAMMA = 1.0f;
		}

		// Every Gamma constant has a case, so the model's getGAMMA value is always replaced.
		// G_sRGB's 2.4 and G_L_STAR's 3 feed the piecewise curves further down.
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
			GAMMA = 3f;
			break;
		}

		// Builds the matrix getter name: D65 against a D50 model gives getD65TOD50. The name is
		// upper-cased, but the comparison below uses the names as given, so d65 against D65 counts
		// as different.
		String conversionKey = illuminant.toUpperCase() + "TO" + illuminantModel.toUpperCase();

		// chromatic adaptation when the illuminants differ
		if (!illuminantModel.equals(illuminant)) {
			switch (adaptation) {
			case Bradford:
				try {
					// If the matrix class lacks that getter, the trace is printed and the
					// zero-length placeholder is kept.
					BradfordRGBToXYZConversionMetrix conversionMetrix = new BradfordRGBToXYZConversionMetrix();
					tmpIlluminateConversionMetrix = (float[][]) conversionMetrix.getClass()
							.getMethod("get" + conversionKey).invoke(conversionMetrix);
				} catch (NoSuchMethodException | IllegalArgumentException | IllegalAccessException
						| InvocationTargetException e) {
					e.printStackTrace();
				}
				// Matrix times vector, where output r is row r dotted with all three inputs.
				// Results go to tmpXYZ and are copied back only after every row is done, because
				// each row still needs the original inputs.
				for (int r = 0; r < 3; r++) {
					tmpRGB = new float[3];
					float tmpRGBVal = 0;
					for (int c = 0; c < 3; c++) {
						tmpRGBVal = tmpRGBVal + tmpIlluminateConversionMetrix[r][c] * tmpXYZArray[c];
					}
					tmpRGB[r] = tmpRGBVal;
					tmpXYZ[r] = tmpRGB[r];
				}

				for (int i = 0; i < 3; i++) {
					tmpXYZArray[i] = tmpXYZ[i];
				}
				break;
			// Same multiplication with the scaling matrix class; None falls to default and leaves
			// XYZ unadapted.
			case XYZScaling:
				// simple XYZ sclaling
				try {
					XYZScalingRGBToXYZConversionMetrix conversionMetrix = new XYZScalingRGBToXYZConversionMetrix();
					tmpIlluminateConversionMetrix = (float[][]) conversionMetrix.getClass()
							.getMethod("get" + conversionKey).invoke(conversionMetrix);
				} catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException
						| IllegalAccessException e) {
					e.printStackTrace();
				}
				for (int r = 0; r < 3; r++) {
					tmpRGB = new float[3];
					float tmpRGBVal = 0;
					for (int c = 0; c < 3; c++) {
						tmpRGBVal = tmpRGBVal + tmpIlluminateConversionMetrix[r][c] * tmpXYZArray[c];
					}
					tmpRGB[r] = tmpRGBVal;
					tmpXYZ[r] = tmpRGB[r];
				}

				for (int i = 0; i < 3; i++) {
					tmpXYZArray[i] = tmpXYZ[i];
				}
				break;
			default:
				break;
			}

		}

		// The model matrix turns the (possibly adapted) XYZ into linear RGB, again buffered so no
		// input is overwritten while still needed.
		for (int i = 0; i < 3; i++) {
			tmpRGB = new float[3];
			float tmpRGBVal = 0;
			for (int j = 0; j < 3; j++) {
				tmpRGBVal = tmpRGBVal + xyzToRgb[i][j] * tmpXYZArray[j];
			}
			tmpRGB[i] = tmpRGBVal;
			tmpXYZ[i] = tmpRGB[i];
		}
		for (int i = 0; i < 3; i++) {
			tmpXYZArray[i] = tmpXYZ[i];
		}
		RR = tmpXYZArray[0];
		GG = tmpXYZArray[1];
		BB = tmpXYZArray[2];

		final float invGAMMA = 1 / GAMMA;

		RDash = RR;
		GDash = GG;
		BDash = BB;
		// sRGB curve: a value at or below 0.0031308 is multiplied by 12.92, otherwise it becomes
		// 1.055·v^(1/2.4) − 0.055. A linear 0.184 becomes about 0.466, which is 119 after scaling
		// by 255.
		if (gamma == Gamma.G_sRGB) {
			RDash = RDash <= 0.0031308f ? RDash * 12.92f
					: (1f * 1.055f * ((float) Math.pow(RR, invGAMMA))) - 0.055f;
			GDash = GDash <= 0.0031308f ? GDash * 12.92f
					: (1f * 1.055f * ((float) Math.pow(GG, invGAMMA))) - 0.055f;
			BDash = BDash <= 0.0031308f ? BDash * 12.92f
					: (1f * 1.055f * ((float) Math.pow(BB, invGAMMA))) - 0.055f;
		} else if (gamma == Gamma.G_L_STAR) {
			RDash = RDash <= 0.008856f ? 903.3f * RDash / 100f
					: (1f * 1.16f * ((float) Math.pow(RR, invGAMMA))) - 0.16f;
			GDash = GDash <= 0.008856f ? 903.3f * GDash / 100f
					: (1f * 1.16f * ((float) Math.pow(GG, invGAMMA))) - 0.16f;
			BDash = BDash <= 0.008856f ? 903.3f * BDash / 100f
					: (1f * 1.16f * ((float) Math.pow(BB, invGAMMA))) - 0.16f;
		} else {
			RDash = RDash < 0 ? -(float) Math.pow(-RR, invGAMMA) : (float) Math.pow(RR, invGAMMA);
			GDash = GDash < 0 ? -(float) Math.pow(-GG, invGAMMA) : (float) Math.pow(GG, invGAMMA);
			BDash = BDash < 0 ? -(float) Math.pow(-BB, invGAMMA) : (float) Math.pow(BB, invGAMMA);
		}

		// Scaled to 0–255, rounded to zero decimals by OutputFormater and again by Math.round,
		// then stored as float.
		float valR = RDash * 255f, valG = GDash * 255f, valB = BDash * 255f;
		valR = OutputFormater.formateValue(valR, OutputFormater.SCALE_ZERO);
		valG = OutputFormater.formateValue(valG, OutputFormater.SCALE_ZERO);
		valB = OutputFormater.formateValue(valB, OutputFormater.SCALE_ZERO);
		dataMap.put("red", (float) Math.round(valR));
		dataMap.put("green", (float) Math.round(valG));
		dataMap.put("blue", (float) Math.round(valB));
		return dataMap;
	}

	/**
	 * Returns two CIE94 values from the same differences. D1994GA uses lightness divisor 1 with
	 * factors 0.045 and 0.015, and D1994TXTL uses divisor 2 with 0.048 and 0.014. Both weight by
	 * C1 only, so order matters: (50,0,0) against (50,3,4) gives 5, but the swapped call gives
	 * 5/1.225 ≈ 4.082 for D1994GA.
	 */
	public HashMap<String, Float> deltaE1994(float l1, float a1, float b1, float l2, float a2, float b2) {
		HashMap<String, Float> colorDiff1994GA = new HashMap<>();
		final float sC1 = 1f;
		final float kXCGA = 0.045f;
		final float kXHGA = 0.015f;
		float C1 = (float) Math.sqrt((float) Math.pow(a1, 2) + (float) Math.pow(b1, 2));
		float C2 = (float) Math.sqrt((float) Math.pow(a2, 2) + (float) Math.pow(b2, 2));
		float dC_ab = C1 - C2;
		float dL = l1 - l2;
		// The squared hue difference is the squared a/b distance minus the squared chroma
		// difference; Math.max clamps small negative float results so sqrt gets no negative.
		float dH_ab = (float) Math
				.sqrt(Math.max(0f, (float) Math.pow((a1 - a2), 2) + (float) Math.pow((b1 - b2), 2) - ((float) Math.pow(dC_ab, 2))));
		float LH2 = (float) Math.pow((dL / (2.0f)), 2);
		float LH1 = (float) Math.pow((dL / (1.0f)), 2);
		float CH2 = (float) Math
				.pow((dC_ab / ((0.048f * C1 + 1f) * sC1)), 2);
		float CH1 = (float) Math
				.pow((dC_ab / ((kXCGA * C1 + 1f) * sC1)), 2);
		float HH2 = (float) Math
				.pow((dH_ab / ((0.014f * C1 + 1f) * sC1)), 2);
		float HH1 = (float) Math
				.pow((dH_ab / ((kXHGA * C1 + 1f) * sC1)), 2);
		float DE1994TXTL = (float) Math.sqrt(LH2 + CH2 + HH2);
		float DE1994GA = (float) Math.sqrt(LH1 + CH1 + HH1);
		DE1994TXTL = OutputFormater.formateValue(DE1994TXTL, OutputFormater.SCALE_SIX);
		DE1994GA = OutputFormater.formateValue(DE1994GA, OutputFormater.SCALE_SIX);
		colorDiff1994GA.put("D1994TXTL", DE1994TXTL);
		colorDiff1994GA.put("D1994GA", DE1994GA);
		return colorDiff1994GA;
	}

	/**
	 * CIEDE2000 with kl, kc and kh all 1, returned unrounded; identical colours give 0.
	 */
	public float deltaE2000(float l1, float a1, float b1, float l2, float a2, float b2) {
		final float kl = 1.0f, kc = 1.0f, kh = 1.0f;
		float deltaE = 0.0f;
		float lBarPr = (l1 + l2) / 2;
		float c1 = (float) Math.sqrt((a1 * a1) + (b1 * b1));
		float c2 = (float) Math.sqrt((a2 * a2) + (b2 * b2));
		float cBar = (c1 + c2) / 2;
		float db1 = (float) Math.pow(cBar, 7);
		// With mean chroma 0, g1 is 0.5 and a is stretched by 1.5; as mean chroma grows, g nears
		// 1.
		float g1 = (1.0f - (float) Math.sqrt(db1 / (db1 + 6.1035156E9f))) * 0.5f;
		float g = 1.0f + g1;
		float aPr1 = (g * a1);
		float aPr2 = (g * a2);
		float cPr1 = (float) Math.sqrt(((aPr1 * aPr1) + (b1 * b1)));
		float cPr2 = (float) Math.sqrt(((aPr2 * aPr2) + (b2 * b2)));
		float cBarPr = (cPr1 + cPr2) / 2;
		// Hue in degrees from atan2 of b and the stretched a; a negative angle is raised by
		// MAX_DIGREE.
		float hPr1 = (float) Math.atan2(b1, aPr1) * 180 / 3.1415927f;
		if (hPr1 < 0) {
			hPr1 += MAX_DIGREE;
		}
		float hPr2 = (float) Math.atan2(b2, aPr2) * 180 / 3.1415927f;
		if (hPr2 < 0) {
			hPr2 += MAX_DIGREE;
		}
		float deltaHPr;
		// deltaHPr here holds the hue sum, which gets MAX_DIGREE added when the hues are more than
		// 180 degrees apart and is halved next to give the mean hue.
		if (Math.abs(hPr1 - hPr2) > 180) {
			deltaHPr = (hPr1 + hPr2 + MAX_DIGREE);
		} else {
			deltaHPr = (hPr1 + hPr2);
		}

		deltaHPr *= 0.5f;

		// Weights the hue term by the mean hue through four cosines, with angles converted to
		// radians by ×π/180.
		float t = 1.0f - 0.17f
				* (float) Math.cos(((deltaHPr - 30.0f) * 3.1415927f) / 180.0f)
				+ 0.24f * (float) Math.cos(((deltaHPr * 2.0f) * 3.1415927f) / 180.0f)
				+ 0.32f
						* (float) Math.cos(((deltaHPr * 3.0f + 6.0f) * 3.1415927f) / 180.0f)
				- 0.20f
						* (float) Math.cos(((deltaHPr * 4.0f - 63.0f) * 3.1415927f) / 180.0f);

		// The signed hue difference is shifted by MAX_DIGREE when its magnitude exceeds 180
		// degrees.
		float dhPr = hPr2 - hPr1;
		if (Math.abs(dhPr) > 180) {
			if (hPr2 <= hPr1) {
				dhPr += MAX_DIGREE;
			} else {
				dhPr -= MAX_DIGREE;
			}
		}
		float dLPr = l2 - l1;
		float dCPr = cPr2 - cPr1;
		// 2·sqrt(C1'·C2')·sin(Δh/2), so if either chroma is 0 this is 0 whatever the hues.
		float dHPr = 2 * (float) Math.sqrt(cPr1 * cPr2)
				* (float) Math.sin((dhPr * 0.5f * 3.1415927f) / 180.0f);

		float lBarPr50 = lBarPr - 50.0f;
		// Equals 1 at mean lightness 50 and grows either side: at 30 or 70 it is 1 + 6/sqrt(420) ≈
		// 1.293.
		float sThetaL = 1.0f
				+ ((0.015f * (lBarPr50 * lBarPr50)) / (float) Math.sqrt(20f + lBarPr50
						* lBarPr50));
		float sThetaC = 1.0f + 0.045f * cBarPr;
		float sThetaH = 1.0f + 0.015f * cBarPr * t;
		// Peaks at 30 degrees for mean hue 275 and falls off with width 25; rC tends to 0 as mean
		// chroma tends to 0.
		float delTheta = 30.0f
				* (float) Math.exp(-((deltaHPr - 275.0f) / 25.0f)
						* ((deltaHPr - 275.0f) / 25.0f));
		float sCPr = (float) Math.pow(cBarPr, 7);
		float rC = 2.0f * (float) Math.sqrt(sCPr / (sCPr + 6.1035156E9f));
		float RThetaC = -(float) Math.sin((2.0f * delTheta * 3.1415927f) / 180.0f) * rC;
		float dLT = (dLPr / (sThetaL * kl));
		float dCT = (dCPr / (sThetaC * kc));
		float dHT = (dHPr / (sThetaH * kh));

		// dLPr, dCPr and dhPr all take colour 2 minus colour 1, so swapping colours flips both
		// factors of the rotation term and leaves it unchanged.
		deltaE = dLT * dLT + dCT * dCT + dHT * dHT + RThetaC * dCT * dHT;
		deltaE = (float) Math.sqrt(deltaE);
		return deltaE;
	}

	/**
	 * CMC difference where kl divides the lightness term and kc the chroma term. sL, sC, sH and
	 * the hue come from the first colour only, so swapping arguments can change the result, which
	 * is returned unrounded.
	 */
	public float deltaECMC(float l1, float a1, float b1, float l2, float a2, float b2, float kl, float kc) {
		float deltaE;
		float c1 = (float) Math.sqrt((a1 * a1) + (b1 * b1));
		float c2 = (float) Math.sqrt((a2 * a2) + (b2 * b2));
		float h1;
		float t;
		float sL = 0;
		// Below lightness 16 sL is fixed at 0.511; at 50 it is 2.049/1.8825 ≈ 1.088.
		if (l1 < 16) {
			sL = 0.511f;
		} else {
			sL = (0.040975f * l1) / (1.0f + 0.01765f * l1);
		}
		float sC = (0.0638f * c1) / (1.0f + 0.0131f * c1) + 0.638f;

		// Near-zero chroma gets hue 0 instead of an atan2 angle; the loops then bring any angle
		// into [0, MAX_DIGREE).
		if (c1 < 0.000001f) {
			h1 = 0.0f;
		} else {
			h1 = (float) Math.atan2(b1, a1) * 180 / 3.1415927f;
		}
		while (h1 < 0) {
			h1 += MAX_DIGREE;
		}
		while (h1 >= MAX_DIGREE) {
			h1 -= MAX_DIGREE;
		}

		// Hues from 164 to 345 inclusive use the first t formula; a neutral colour with h1=0 gets
		// 0.36 + 0.4·cos 35° ≈ 0.688.
		if (h1 >= 164 && h1 <= 345) {
			t = 0.56f + Math.abs((0.2f * (float) Math.cos((3.1415927f * (h1 + 168) / 180))));
		} else {
			t = 0.36f + Math.abs((0.4f * (float) Math.cos((3.1415927f * (h1 + 35) / 180))));
		}

		// f is 0 at chroma 0, making sH equal sC, and nears 1 for large chroma, where t takes full
		// effect.
		float c14 = c1 * c1 * c1 * c1;
		float f = (float) Math.sqrt((c14) / (c14 + 1900));
		float sH = sC * (f * t + 1 - f);
		float dC = c1 - c2;
		float da = a1 - a2;
		float db = b1 - b2;
		// Squared hue difference, used directly without a square root.
		float dH2 = da * da + db * db - dC * dC;
		if (kl != 2.0f) {
			deltaE = (float) Math.sqrt(((l1 - l2) / (kl * sL)) * ((l1 - l2) / (kl * sL))
					+ ((dC / (kc * sC)) * (dC / (kc * sC))) + dH2 / (sH * sH));
		} else {
			deltaE = (float) Math.sqrt(((l1 - l2) / (kl * sL)) * ((l1 - l2) / (kl * sL))
					+ ((dC / (kc * sC)) * (dC / (kc * sC))) + dH2 / (sH * sH));
		}

		return deltaE;
	}
}
