/*
 * Converts CIE XYZ values into other colour models. The RGB path loads the RGB model's illuminant,
 * XYZ-to-RGB matrix and gamma by reflection, can adapt the input white point with a Bradford or
 * XYZ-scaling matrix, multiplies, applies companding, and returns 0–255 and 0–1 channels in a map.
 * The hex, CMY, CMYK, HSL and HSV methods read the "red", "green" and "blue" entries of that map,
 * so convertXYZToRGB runs before them. The Lab, Luv, LCH, Hunter Lab and xyY methods work on XYZ
 * directly, with a reference white either passed in or loaded by reflection from illuminant and
 * observer. Reflection failures are only printed, and the computation continues with the zero or
 * empty defaults.
 */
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
 * Conversions from the XYZ color space to other color models.
 **/
public class ConvertFromXYZ extends BaseConversion {

  /**
   * Convert XYZ to RGB.
   */
  public HashMap<String, Float> convertXYZToRGB(float X, float Y, float Z,
                                                String illuminant, String rgbModelName,
                                                int observer,
                                                Adaptation adaptation,
                                                Gamma gamma, boolean factor100) {
    HashMap<String, Float> rgb = new HashMap<>();

    Class class_name = null;
    Object object = null;
    Method getIlluminant,
            getXyzToRGB, getGamma,
            getXYZConversion = null;
    // These defaults remain if the reflective lookup below fails: an empty matrix and a gamma of
    // 1.0.
    float[][] XyzToRGB = new float[0][];
    float GAMMA = 1.0f;


    float[][] matrix = new float[0][];

    //convert from percent to float if needs
    float x = X;
    float y = Y;
    float z = Z;
    // With factor100 the input is on a 0–100 scale, e.g. X = 95.047 becomes 0.95047, and every
    // later step works on the scaled values.
    if (factor100) {
      x /= 100;
      y /= 100;
      z /= 100;
    }

    // Each stage (adaptation, then the RGB matrix) updates xyz; newXyz is scratch space, so a
    // multiply never reads a component it has already overwritten.
    float[] xyz = {x, y, z};
    float[] newXyz = new float[3];

    String illuminantModel = "";
    try {
      // the RGB model class provides its illuminant, conversion matrix and gamma
      class_name = Class.forName("com.lansatec.colorcalculator.rgbmodel." + rgbModelName);

      // rgbModelName must be the exact simple class name in the rgbmodel package, and that class
      // needs a public no-argument constructor.
      object = class_name.newInstance();

      getIlluminant = object.getClass().getMethod("getIlluminant");
      // toString of the returned illuminant gives the name compared below with the caller's
      // illuminant string.
      illuminantModel = getIlluminant.invoke(object).toString();

      getXyzToRGB = object.getClass().getMethod("getXyzToRGB");
      XyzToRGB = (float[][]) getXyzToRGB.invoke(object);

      getGamma = object.getClass().getMethod("getGAMMA");
      // The cast unboxes, so getGAMMA must return a float; this is only a default that the gamma
      // switch may replace.
      GAMMA = (float) getGamma.invoke(object);


    } catch (ClassNotFoundException | InvocationTargetException | IllegalArgumentException | NoSuchMethodException | IllegalAccessException | InstantiationException e) {
      e.printStackTrace();
    }

    // The caller's gamma choice overrides the model's, and G_sRGB stores 2.4 as the exponent of
    // the curve's power segment; a constant not listed keeps the model's value, and a null gamma
    // throws NullPointerException.
    switch (gamma) {
      case G_1:
        GAMMA = 1.0f;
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

    // Builds the getter suffix, e.g. illuminant "d50" with a model illuminant "D65" gives
    // "D50TOD65", looked up as getD50TOD65.
    String chromaticAdaptationTransform = illuminant.toUpperCase() + "TO" + illuminantModel.toUpperCase();

    // Chromatic adaptation from the input illuminant to the RGB model's illuminant

    if (!illuminantModel.equals(illuminant)) {

      // Adaptation runs only when the two names differ; that comparison is case-sensitive, while
      // the getter name above is upper-cased.
      switch (adaptation) {

        case Bradford:
          try {
            BradfordRGBToXYZConversionMetrix bradford = new BradfordRGBToXYZConversionMetrix();

            // Each adaptation class exposes one no-argument getter per source/target pair; a
            // missing pair is only printed, and matrix stays empty.
            getXYZConversion = bradford.getClass().getMethod(
                    "get" + chromaticAdaptationTransform);
            matrix = (float[][]) getXYZConversion.invoke(bradford);

          } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException |
                  IllegalAccessException e) {
            e.printStackTrace();
          }

          // Matrix multiply
          for (int i = 0; i < 3; i++) {
            // Row i of the 3×3 matrix dotted with the current xyz gives new component i; an
            // identity matrix leaves xyz unchanged.
            float var_sum = 0f;
            for (int j = 0; j < 3; j++) {
              var_sum += matrix[i][j] * xyz[j];
            }
            newXyz[i] = var_sum;
          }

          // The copy back waits until all three rows are computed.
          for (int i = 0; i < 3; i++) {
            xyz[i] = newXyz[i];
          }
          break;
        // Same steps as the Bradford case, with the XYZ-scaling matrix class.
        case XYZScaling:
          try {
            XYZScalingRGBToXYZConversionMetrix xyzScalling = new XYZScalingRGBToXYZConversionMetrix();

            getXYZConversion = xyzScalling.getClass().getMethod(
                    "get" + chromaticAdaptationTransform);
            matrix = (float[][]) getXYZConversion.invoke(xyzScalling);

          } catch (NoSuchMethodException | IllegalArgumentException | InvocationTargetException |
                  IllegalAccessException e) {
            e.printStackTrace();
          }

          // Matrix multiply
          for (int i = 0; i < 3; i++) {
            float var_sum = 0f;
            for (int j = 0; j < 3; j++) {
              var_sum += matrix[i][j] * xyz[j];
            }
            newXyz[i] = var_sum;
          }

          for (int i = 0; i < 3; i++) {
            xyz[i] = newXyz[i];
          }
          break;
      }

    }


    // Calculate R, G and B

    // Matrix multiply
    for (int i = 0; i < 3; i++) {
      // Linear RGB is XyzToRGB times the adapted xyz; colours outside the model's gamut give
      // components below 0 or above 1, and nothing here clamps them.
      float var_sum = 0f;
      for (int j = 0; j < 3; j++) {
        var_sum += XyzToRGB[i][j] * xyz[j];
      }
      newXyz[i] = var_sum;
    }

    for (int i = 0; i < 3; i++) {
      xyz[i] = newXyz[i];
    }


    // Apply gamma companding

    float _R = xyz[0];
    float _G = xyz[1];
    float _B = xyz[2];
    // Reciprocal of the chosen gamma, e.g. about 0.4545 for G_2_2.
    float XYZ_1div2_4 = 1 / GAMMA;

    // Above 0.0031308 the value is raised to 1/2.4 and rescaled, e.g. 0.5 → 0.7492 × 1.055 − 0.055
    // ≈ 0.7354, about 187.5 after ×255; at or below it a linear segment applies, e.g. 0.002 →
    // 0.02584.
    if (gamma == Gamma.G_sRGB) {
      _R = _R > 0.0031308f ? (float) Math.pow(_R, XYZ_1div2_4) * 1.055f - 0.055f : 12.92f * _R;
      _G = _G > 0.0031308f ? (float) Math.pow(_G, XYZ_1div2_4) * 1.055f - 0.055f : 12.92f * _G;
      _B = _B > 0.0031308f ? (float) Math.pow(_B, XYZ_1div2_4) * 1.055f - 0.055f : 12.92f * _B;
    } else {

      if (gamma == Gamma.G_L_STAR) {
        // Exponent 1/3 here, e.g. 0.125 → 0.5 × 1.16 − 0.16 = 0.42; values at or below 0.008856
        // are scaled by 9.033, e.g. 0.005 → 0.045165.
        _R = _R > 0.008856f ? (float) Math.pow(_R, XYZ_1div2_4) * 1.16f - 0.16f : _R * 903.3f / 100;
        _G = _G > 0.008856f ? (float) Math.pow(_G, XYZ_1div2_4) * 1.16f - 0.16f : _G * 903.3f / 100;
        _B = _B > 0.008856f ? (float) Math.pow(_B, XYZ_1div2_4) * 1.16f - 0.16f : _B * 903.3f / 100;
      } else {

        // The plain power law acts on the magnitude, so negatives keep their sign: with gamma 2.2,
        // −0.25 → −(0.25^0.4545) ≈ −0.5326.
        _R = (float) (_R < 0 ? -Math.pow(-_R, XYZ_1div2_4) : Math.pow(_R, XYZ_1div2_4));
        _G = (float) (_G < 0 ? -Math.pow(-_G, XYZ_1div2_4) : Math.pow(_G, XYZ_1div2_4));
        _B = (float) (_B < 0 ? -Math.pow(-_B, XYZ_1div2_4) : Math.pow(_B, XYZ_1div2_4));
      }
    }

    // Scales to 0–255; values outside the gamut stay outside this range.
    _R *= 255;
    _G *= 255;
    _B *= 255;


    // These whole-number entries, rounded with Math.round, are the keys the hex, CMY, CMYK, HSL
    // and HSV methods read.
    int formatValue = OutputFormater.SCALE_ZERO;
    rgb.put("red", (float) Math.round(OutputFormater.formateValue(_R, formatValue)));
    rgb.put("green", (float) Math.round(OutputFormater.formateValue(_G, formatValue)));
    rgb.put("blue", (float) Math.round(OutputFormater.formateValue(_B, formatValue)));

    formatValue = OutputFormater.SCALE_FOUR;
    // The 0–1 entries divide the unrounded channel by 255, so they keep precision the rounded
    // entries lose.
    rgb.put("red01", OutputFormater.formateValue(_R / 255, formatValue));
    rgb.put("green01", OutputFormater.formateValue(_G / 255, formatValue));
    rgb.put("blue01", OutputFormater.formateValue(_B / 255, formatValue));

    return rgb;

  }


  /**
   * Convert XYZ to RGB HEX.
   */
  public HashMap<String, String> convertXYZToRGBHex(HashMap<String, Float> model) {

    // Unboxing throws NullPointerException if the map lacks the key; each channel is clamped to
    // 0–255 first, e.g. 300 → 255 and −3 → 0.
    float _R = model.get("red").floatValue();
    _R = _R > 255 ? 255 : _R;
    _R = _R < 0 ? 0 : _R;

    float _G = model.get("green").floatValue();
    _G = _G > 255 ? 255 : _G;
    _G = _G < 0 ? 0 : _G;

    float _B = model.get("blue").floatValue();
    _B = _B > 255 ? 255 : _B;
    _B = _B < 0 ? 0 : _B;

    HashMap<String, String> rgb = new HashMap<>();

    // Rounds, then prints two upper-case hex digits, e.g. 187.6 → 188 → "BC"; after clamping, &
    // 0xFF keeps the whole value.
    String _R_hex = String.format("%02x", Float.valueOf(Math.round(_R)).intValue() & 0xFF).toUpperCase();
    String _G_hex = String.format("%02x", Float.valueOf(Math.round(_G)).intValue() & 0xFF).toUpperCase();
    String _B_hex = String.format("%02x", Float.valueOf(Math.round(_B)).intValue() & 0xFF).toUpperCase();

    rgb.put("redFF", _R_hex);
    rgb.put("greenFF", _G_hex);
    rgb.put("blueFF", _B_hex);

    return rgb;

  }


  /**
   * Convert XYZ to CMY.
   */
  public HashMap<String, Float> convertXYZToCMY(HashMap<String, Float> model) {

    // Expects a map returned by convertXYZToRGB, whose rounded 0–255 channels are passed on
    // without clamping.
    ConvertFromRGB convertFromRGB = new ConvertFromRGB();

    // get RGB values
    float _R = model.get("red").floatValue();
    float _G = model.get("green").floatValue();
    float _B = model.get("blue").floatValue();

    // calculate the C, M, Y model from previously calculated RGB model values
    return convertFromRGB.convertRGBToCMY(_R, _G, _B);

  }


  /**
   * Convert XYZ to CMYK.
   */
  public HashMap<String, Float> convertXYZToCMYK(HashMap<String, Float> model) {

    // Like convertXYZToCMY, this hands the rounded channels of a convertXYZToRGB result to the RGB
    // converter.
    ConvertFromRGB convertFromRGB = new ConvertFromRGB();

    // get RGB values
    float _R = model.get("red").floatValue();
    float _G = model.get("green").floatValue();
    float _B = model.get("blue").floatValue();

    // calculate the C, M, Y, K model from previously calculated RGB model values
    return convertFromRGB.convertRGBToCMYK(_R, _G, _B);

  }


  /**
   * Convert XYZ to HSL.
   */
  public HashMap<String, Float> convertXYZToHSL(HashMap<String, Float> model) {

    // Same delegation as convertXYZToCMY, producing HSL.
    ConvertFromRGB convertFromRGB = new ConvertFromRGB();

    // get RGB values
    float _R = model.get("red").floatValue();
    float _G = model.get("green").floatValue();
    float _B = model.get("blue").floatValue();

    return convertFromRGB.convertRGBToHSL(_R, _G, _B);

  }


  /**
   * Convert XYZ to HSV.
   */
  public HashMap<String, Float> convertXYZToHSV(HashMap<String, Float> model) {

    // Same delegation as convertXYZToCMY, producing HSV.
    ConvertFromRGB convertFromRGB = new ConvertFromRGB();

    // get RGB values
    float _R = model.get("red").floatValue();
    float _G = model.get("green").floatValue();
    float _B = model.get("blue").floatValue();

    return convertFromRGB.convertRGBToHSV(_R, _G, _B);

  }


  /**
   * Convert XYZ to Hunter LAB.
   */
  public HashMap<String, Float> convertXYZToHLab(float X, float Y, float Z) {

    HashMap<String, Float> model = new HashMap<String, Float>();

    // Y = 0.25 gives L = 5, stored as 50; a Y of zero makes a and b divide by zero, giving
    // infinity or NaN rather than an exception.
    float _L_ = (float) (10 * Math.sqrt(Y));
    float _a_ = (float) (17.5 * (((1.02f * X) - Y) / Math.sqrt(Y)));
    float _b_ = (float) (7.0 * ((Y - (0.847f * Z)) / Math.sqrt(Y)));

    int formatValue = OutputFormater.SCALE_FOUR;
    // All three stored components are multiplied by 10.
    model.put("(H)L", OutputFormater.formateValue(_L_ * 10, formatValue));
    model.put("(H)a", OutputFormater.formateValue(_a_ * 10, formatValue));
    model.put("(H)b", OutputFormater.formateValue(_b_ * 10, formatValue));

    return model;
  }


  /**
   * Convert XYZ to LAB.
   */
  public HashMap<String, Float> convertXYZToLab(float valueX, float valueY, float valueZ, float XYZConstantX, float XYZConstantY, float XYZConstantZ) {

    HashMap<String, Float> model = new HashMap<String, Float>();

    // Reference X, Y and Z refer to specific illuminants and observers.

    float var_X = valueX * 100 / XYZConstantX;
    // Each ratio to the reference white carries a ×100, e.g. valueX 0.95047 with XYZConstantX
    // 95.047 gives 1.0.
    float var_Y = valueY * 100 / XYZConstantY;
    float var_Z = valueZ * 100 / XYZConstantZ;

    // Above 0.008856 the cube root is taken, below it a linear segment, e.g. var_Y = 0.008 → 7.787
    // × 0.008 + 16/116 ≈ 0.2002, giving L* ≈ 7.23; a value equal to its white gives 1 and L* =
    // 100.
    float var_X_3 = var_X > 0.008856f ? (float) (Math.pow(var_X, (1.0 / 3))) : (7.787f * var_X) + (16.0f / 116);
    float var_Y_3 = var_Y > 0.008856f ? (float) (Math.pow(var_Y, (1.0 / 3))) : (7.787f * var_Y) + (16.0f / 116);
    float var_Z_3 = var_Z > 0.008856 ? (float) (Math.pow(var_Z, (1.0 / 3))) : (7.787f * var_Z) + (16.0f / 116);


    // Equal transformed values give a = 0 and b = 0.
    float _a_ = 500 * (var_X_3 - var_Y_3);
    float _b_ = 200 * (var_Y_3 - var_Z_3);

    float _L_;
    // L* is set to 0 only when the transformed Y is exactly zero, which the linear branch gives at
    // var_Y ≈ −0.0177.
    if (var_Y_3 != 0) {
      _L_ = (116 * var_Y_3) - 16;
    } else {
      _L_ = 0;
    }

    int formatValue = OutputFormater.SCALE_FOUR;
    model.put("L*", OutputFormater.formateValue(_L_, formatValue));
    model.put("a", OutputFormater.formateValue(_a_, formatValue));
    model.put("b", OutputFormater.formateValue(_b_, formatValue));

    return model;
  }


  /**
   * Convert XYZ to LCH color.
   */
  public HashMap<String, Float> convertXYZToLCH(float valueX, float valueY, float valueZ, String illuminant, int observer) {
    // Computes Lab with the white loaded for illuminant and observer, then passes L*, a and b to
    // LabToLch.
    HashMap<String, Float> model = convertXYZToLab(valueX, valueY, valueZ, illuminant, observer);

    return LabToLch.convertLabToLch(model.get("L*").floatValue(), model.get("a").floatValue(), model.get("b").floatValue());
  }


  /**
   * Convert XYZ to LAB.
   * The reference white X0 Y0 Z0 is taken from the constants of the given illuminant and observer.
   **/
  public HashMap<String, Float> convertXYZToLab(float valueX, float valueY, float valueZ, String illuminant, int observer) {

    HashMap<String, Float> model = new HashMap<String, Float>();

    // Reference X, Y and Z refer to specific illuminants and observers.

    Class class_name_input = null;
    Object object_input = null;
    Method getXC_i, getYC_i, getZC_i = null;
    float xConst = 0;
    float yConst = 0;
    float zConst = 0;

    int formatValue;

    try {
      // Builds the class name from illuminant and observer, e.g. "d65" with observer 2 gives
      // XYZD65Constants2; its getX, getY and getZ must return floats.
      String input_const = "XYZ" + illuminant.toUpperCase() + "Constants" + String.valueOf(observer);
      class_name_input = Class.forName("com.lansatec.colorcalculator.constants." + input_const);
      object_input = class_name_input.newInstance();
      getXC_i = object_input.getClass().getMethod("getX");
      xConst = (float) getXC_i.invoke(object_input);
      getYC_i = object_input.getClass().getMethod("getY");
      yConst = (float) getYC_i.invoke(object_input);
      getZC_i = object_input.getClass().getMethod("getZ");
      zConst = (float) getZC_i.invoke(object_input);

    } catch (ClassNotFoundException | InstantiationException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
      e.printStackTrace();
    }

    // If loading failed the constants stay 0, and float division by zero gives infinity or NaN
    // instead of throwing.
    float var_X = (float) 100 * valueX / xConst;
    float var_Y = (float) 100 * valueY / yConst;
    float var_Z = (float) 100 * valueZ / zConst;

    // Same transform and formulas as the overload that takes the white directly.
    float var_X_3 = var_X > 0.008856f ? (float) (Math.pow(var_X, (1.0 / 3))) : (7.787f * var_X) + (16.0f / 116);
    float var_Y_3 = var_Y > 0.008856f ? (float) (Math.pow(var_Y, (1.0 / 3))) : (7.787f * var_Y) + (16.0f / 116);
    float var_Z_3 = var_Z > 0.008856 ? (float) (Math.pow(var_Z, (1.0 / 3))) : (7.787f * var_Z) + (16.0f / 116);

    float _a_ = 500 * (var_X_3 - var_Y_3);
    float _b_ = 200 * (var_Y_3 - var_Z_3);

    float _L_;
    if (var_Y_3 != 0) {
      _L_ = (116 * var_Y_3) - 16;
    } else {
      _L_ = 0;
    }
    formatValue = OutputFormater.SCALE_FOUR;
    model.put("L*", OutputFormater.formateValue(_L_, formatValue));
    model.put("a", OutputFormater.formateValue(_a_, formatValue));
    model.put("b", OutputFormater.formateValue(_b_, formatValue));

    return model;
  }


  /**
   * Convert XYZ to LUV.
   */
  public HashMap<String, Float> convertXYZToLuv(float valueX, float valueY, float valueZ, String illuminant, int observer) {

    HashMap<String, Float> model = new HashMap<String, Float>();

    // Reference X, Y and Z refer to specific illuminants and observers.

    Class class_name_input = null;
    Object object_input = null;
    Method getXC_i, getYC_i, getZC_i = null;

    float xConst = 0;
    float yConst = 0;
    float zConst = 0;

    try {
      // Same reflective lookup as in convertXYZToLab.
      String input_const = "XYZ" + illuminant.toUpperCase() + "Constants" + String.valueOf(observer);
      class_name_input = Class.forName("com.lansatec.colorcalculator.constants." + input_const);
      object_input = class_name_input.newInstance();
      getXC_i = object_input.getClass().getMethod("getX");
      xConst = (float) getXC_i.invoke(object_input);

      getYC_i = object_input.getClass().getMethod("getY");
      yConst = (float) getYC_i.invoke(object_input);

      getZC_i = object_input.getClass().getMethod("getZ");
      zConst = (float) getZC_i.invoke(object_input);

    } catch (ClassNotFoundException | InstantiationException | NoSuchMethodException | IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
      e.printStackTrace();
    }

    // The ×100 factors cancel within each ratio; an all-zero input gives 0/0, which is NaN.
    float var_u = valueX * 100.0f * 4 / ((valueX * 100.0f) + (valueY * 100.0f * 15) + (valueZ * 100.0f * 3));
    float var_v = valueY * 100.0f * 9 / ((valueX * 100.0f) + (valueY * 100.0f * 15) + (valueZ * 100.0f * 3));

    // The ×100 and /100 cancel, so this step uses valueY itself, not a ratio to the reference
    // white.
    float var_y = valueY * 100.0f / 100.0f;

    if (var_y > 0.008856f) {
      var_y = (float) Math.pow((double) var_y, (1.0 / 3));
    } else {
      var_y = (7.787f * var_y) + (16.0f / 116.0f);
    }

    float ref_X = xConst;
    float ref_Y = yConst;
    float ref_Z = zConst;

    // For a white of 95.047, 100, 108.883 the denominator is 1921.696, ref_u ≈ 0.1978 and ref_v ≈
    // 0.4683.
    float ref_u = 4 * ref_X / (ref_X + (15 * ref_Y) + (3 * ref_Z));
    float ref_v = 9 * ref_Y / (ref_X + (15 * ref_Y) + (3 * ref_Z));

    float _L_ = (116 * var_y) - 16.0f;
    // The offset from the white's chromaticity is scaled by 13 × L*, so an input with the white's
    // chromaticity gives u = v = 0.
    float _u_ = (var_u - ref_u) * _L_ * 13;
    float _v_ = (var_v - ref_v) * _L_ * 13;

    int formatValue = OutputFormater.SCALE_FOUR;
    model.put("L*", OutputFormater.formateValue(_L_, formatValue));
    model.put("u", OutputFormater.formateValue(_u_, formatValue));
    model.put("v", OutputFormater.formateValue(_v_, formatValue));

    return model;
  }


  /**
   * Convert XYZ to LUV using the given reference white.
   */
  public HashMap<String, Float> convertXYZToLuv(float valueX, float valueY, float valueZ, float XYZConstantX, float XYZConstantY, float XYZConstantZ) {

    HashMap<String, Float> model = new HashMap<String, Float>();

    // Reference X, Y and Z refer to specific illuminants and observers.

    float _u_1 = valueX * 100.0f * 4 / ((valueX * 100.0f) + (valueY * 100.0f * 15) + (valueZ * 100.0f * 3));
    // Same computation as the illuminant overload, with the reference white passed in instead of
    // loaded.
    float _v_1 = valueY * 100.0f * 9 / ((valueX * 100.0f) + (valueY * 100.0f * 15) + (valueZ * 100.0f * 3));

    float _y_ = valueY * 100.0f / 100.0f;

    if (_y_ > 0.008856f) {
      _y_ = (float) Math.pow((double) _y_, (1.0 / 3));
    } else {
      _y_ = (7.787f * _y_) + (16.0f / 116.0f);
    }

    float ref_X = XYZConstantX;
    float ref_Y = XYZConstantY;
    float ref_Z = XYZConstantZ;

    float ref_u = 4 * ref_X / (ref_X + (15 * ref_Y) + (3 * ref_Z));
    float ref_v = 9 * ref_Y / (ref_X + (15 * ref_Y) + (3 * ref_Z));

    float _L_ = (116 * _y_) - 16.0f;
    float _u_ = (_u_1 - ref_u) * _L_ * 13;
    float _v_ = (_v_1 - ref_v) * _L_ * 13;

    int formatValue = OutputFormater.SCALE_FOUR;
    model.put("L*", OutputFormater.formateValue(_L_, formatValue));
    model.put("u", OutputFormater.formateValue(_u_, formatValue));
    model.put("v", OutputFormater.formateValue(_v_, formatValue));

    return model;
  }

  /**
   * Convert XYZ to xyY.
   */
  public HashMap<String, Float> convertXYZToxyY(float valueX, float valueY, float valueZ) {
    HashMap<String, Float> model = new HashMap<String, Float>();

    // Y passes through unchanged; X = Y = Z = 1 gives x = y ≈ 0.3333, and a zero sum yields NaN.
    float summa = valueX + valueY + valueZ;
    float _x_ = valueX / summa;
    float _y_ = valueY / summa;

    int formatValue = OutputFormater.SCALE_FOUR;
    model.put("x", OutputFormater.formateValue(_x_, formatValue));
    model.put("y", OutputFormater.formateValue(_y_, formatValue));
    model.put("Y", OutputFormater.formateValue(valueY, formatValue));

    return model;
  }

}
