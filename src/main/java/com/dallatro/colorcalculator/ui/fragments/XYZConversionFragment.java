/*
 * Converts a colour entered in xyY, Lab, Luv, LCh or Hunter Lab into XYZ, then spreads that XYZ
 * into RGB, Hunter Lab, Lab, Luv, LCh and xyY, and derives CMY, CMYK, hex, HSL and HSV from the
 * RGB result. Every result goes into map fields inherited from BaseConversionFragment. Each
 * source-specific method first stores its XYZ in mapXYZ and then calls a shared xyzConversion back
 * end. The overloads without input arguments read the inherited input1, input2 and input3 fields.
 * Illuminant, RGB model, observer, adaptation and gamma also come from inherited fields, so they
 * must be set before any call. Each conversion runs inside a try block that prints any exception
 * and returns false, which can leave some maps updated and others stale.
 */
package com.dallatro.colorcalculator.ui.fragments;

import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.conversations.ConvertFromXYZ;
import com.lansatec.colorcalculator.conversations.ConvertToXYZ;
import com.lansatec.colorcalculator.data.formater.OutputFormater;

public abstract class XYZConversionFragment extends BaseConversionFragment {
    /**
     * Treats the inherited input fields as the XYZ triple and forwards to the overload below.
     */
    protected boolean xyzConversion(ColorSpace colorSpace, boolean isScaleRequired, float refWhiteX, float refWhiteY, float refWhiteZ) {
        return xyzConversion(colorSpace, input1, input2, input3, isScaleRequired, refWhiteX, refWhiteY, refWhiteZ);
    }

    /**
     * This overload never divides the inputs by 100. They go straight to every converter, and only
     * convertXYZToRGB is told about isScaleRequired. Lab is computed against the caller's white
     * point (refWhiteX, refWhiteY, refWhiteZ), while Luv and LCh use the current illuminant and
     * observer.
     */
    protected boolean xyzConversion(ColorSpace colorSpace, float input1, float input2, float input3, boolean isScaleRequired, float refWhiteX, float refWhiteY, float refWhiteZ)
    {
        boolean returnFlag = false;
        ConvertFromXYZ objConvertFromXYZ = new ConvertFromXYZ();
        try {
            if(colorSpace!=ColorSpace.XYZ || colorSpace!=ColorSpace.XYZScale)
            {
                // Copies the XYZ already held in mapXYZ, not the inputs, onto a 0–100 scale with
                // six decimals; for example, X 0.95047 becomes 95.047. mapXYZ must therefore
                // contain X, Y and Z first, or unboxing a missing value throws and the method
                // returns false.
                mapXYZScale.put("X", OutputFormater.formateValue(mapXYZ.get("X")*100.0F, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Y", OutputFormater.formateValue(mapXYZ.get("Y")*100.0F, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Z", OutputFormater.formateValue(mapXYZ.get("Z")*100.0F, OutputFormater.SCALE_SIX));
            }

            // RGB is converted first because CMY, CMYK, hex, HSL and HSV below are derived from
            // this map rather than from XYZ.
            mapRGB = objConvertFromXYZ.convertXYZToRGB(input1, input2, input3,mIlluminant.name(),mRgbModel.name(),getObserverValue(),mAdaptation, mGamma, isScaleRequired);

            mapHLab = objConvertFromXYZ.convertXYZToHLab(input1, input2, input3);
            mapLab = objConvertFromXYZ.convertXYZToLab( input1,  input2, input3,refWhiteX, refWhiteY, refWhiteZ);
            mapLuv = objConvertFromXYZ.convertXYZToLuv(input1, input2, input3,mIlluminant.name(), getObserverValue());
            mapLch = objConvertFromXYZ.convertXYZToLCH(input1, input2, input3,mIlluminant.name(), getObserverValue());
            mapxyY = objConvertFromXYZ.convertXYZToxyY(input1, input2, input3);


            // If the RGB result contains a "status" key, none of the RGB-derived maps, mapRGB01
            // included, are refreshed and they keep their previous contents. The method still
            // returns true in that case.
            if(!mapRGB.containsKey("status"))
            {
                mapCMY = objConvertFromXYZ.convertXYZToCMY(mapRGB);
                mapCMYK = objConvertFromXYZ.convertXYZToCMYK(mapRGB);

                // Copies the red01, green01 and blue01 entries from the RGB result into the
                // separate mapRGB01 map.
                mapRGB01.put("red01", mapRGB.get("red01"));
                mapRGB01.put("green01", mapRGB.get("green01"));
                mapRGB01.put("blue01", mapRGB.get("blue01"));


                mapRGBHax = objConvertFromXYZ.convertXYZToRGBHex(mapRGB);

                mapHSL = objConvertFromXYZ.convertXYZToHSL(mapRGB);
                mapHSV=  objConvertFromXYZ.convertXYZToHSV(mapRGB);
            }
            returnFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnFlag;
    }

    /**
     * Shared back end for the Lab, Luv, LCh and Hunter Lab paths and for the xyY path without a
     * white point. When isScaleRequired is true, the inputs are treated as 0–100 XYZ. RGB receives
     * them unchanged together with the flag, while every other converter gets them divided by 100;
     * for example, Y 50 becomes 0.5. Lab here uses the current illuminant and observer, not an
     * explicit white point.
     */
    private boolean xyzConversion(boolean isScaleRequired,float inputX, float inputY, float inputZ)
    {
        boolean returnFlag = false;
        ConvertFromXYZ objConvertFromXYZ = new ConvertFromXYZ();
        try {
            if(mColorSpace!=ColorSpace.XYZ || mColorSpace!=ColorSpace.XYZScale)
            {
                mapXYZScale.put("X", OutputFormater.formateValue(mapXYZ.get("X")*100.0F, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Y", OutputFormater.formateValue(mapXYZ.get("Y")*100.0F, OutputFormater.SCALE_SIX));
                mapXYZScale.put("Z", OutputFormater.formateValue(mapXYZ.get("Z")*100.0F, OutputFormater.SCALE_SIX));
            }

            mapRGB =objConvertFromXYZ.convertXYZToRGB( inputX, inputY,  inputZ,mIlluminant.name(),mRgbModel.name(),getObserverValue(),mAdaptation, mGamma, isScaleRequired);

            if( isScaleRequired) {
                mapHLab = objConvertFromXYZ.convertXYZToHLab( inputX / 100.0F,  inputY / 100.0F,  inputZ / 100.0F);
                mapLab = objConvertFromXYZ.convertXYZToLab(inputX / 100.0F, inputY / 100.0F, inputZ / 100.0F, mIlluminant.name(), getObserverValue());
                mapLuv = objConvertFromXYZ.convertXYZToLuv(inputX / 100.0F, inputY / 100.0F, inputZ / 100.0F, mIlluminant.name(), getObserverValue());
                mapLch = objConvertFromXYZ.convertXYZToLCH(inputX / 100.0F, inputY / 100.0F, inputZ / 100.0F, mIlluminant.name(), getObserverValue());
                mapxyY = objConvertFromXYZ.convertXYZToxyY( inputX / 100.0F, inputY / 100.0F, inputZ / 100.0F);

            }
            else {
                mapHLab = objConvertFromXYZ.convertXYZToHLab(inputX, inputY, inputZ);
                mapLab = objConvertFromXYZ.convertXYZToLab(inputX, inputY, inputZ, mIlluminant.name(), getObserverValue());
                mapLuv = objConvertFromXYZ.convertXYZToLuv(inputX, inputY, inputZ, mIlluminant.name(), getObserverValue());
                mapLch = objConvertFromXYZ.convertXYZToLCH(inputX, inputY, inputZ, mIlluminant.name(), getObserverValue());
                // This checks the mColorSpace field, not a parameter. When the screen's space is
                // xyY, mapxyY is left as the caller stored it, so the typed x, y, Y survive. The
                // scaled branch above always recomputes mapxyY.
                if(!mColorSpace.name().equals(ColorSpace.xyY.name()))
                {
                    mapxyY = objConvertFromXYZ.convertXYZToxyY(inputX, inputY, inputZ);
                }
            }



            if(!mapRGB.containsKey("status"))
            {
                mapCMY = objConvertFromXYZ.convertXYZToCMY(mapRGB);
                mapCMYK = objConvertFromXYZ.convertXYZToCMYK(mapRGB);

                mapRGB01.put("red01", mapRGB.get("red01"));
                mapRGB01.put("green01", mapRGB.get("green01"));
                mapRGB01.put("blue01", mapRGB.get("blue01"));


                mapRGBHax = objConvertFromXYZ.convertXYZToRGBHex(mapRGB);

                mapHSL = objConvertFromXYZ.convertXYZToHSL(mapRGB);
                mapHSV = objConvertFromXYZ.convertXYZToHSV(mapRGB);
            }
            returnFlag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnFlag;
    }

    protected boolean xyzConversion(boolean isScaleRequired)
    {
        // Runs the shared back end on the inherited input fields, which must already hold XYZ.
        return xyzConversion(isScaleRequired, input1, input2, input3);
    }

    /**
     * Turns the x, y, Y inputs into XYZ, stores the result in mapXYZ, and then runs the shared
     * back end without scaling.
     */
    protected boolean xyYConversion(ColorSpace colorSpace, float input1, float input2, float input3)
    {
        ConvertToXYZ  objConvertToXYZ = new ConvertToXYZ();
        boolean returnFlag = false;
        try {
            mapXYZ = objConvertToXYZ.convertxyYToXYZ(input1, input2, input3);

            // for xyY input keep the entered values
            if (colorSpace.name().equals(ColorSpace.xyY.name()))
            {
                mapxyY.put("x", input1);
                mapxyY.put("y", input2);
                mapxyY.put("Y", input3);
            }

            // These gets unbox Float values, so a converter map that lacks X, Y or Z throws here
            // and the method returns false.
            float m_iX = mapXYZ.get("X");
            float m_iY = mapXYZ.get("Y");
            float m_iZ = mapXYZ.get("Z");
            // the XYZ of an x, y point is on the 0-1 scale
            returnFlag = xyzConversion(false, m_iX, m_iY, m_iZ);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnFlag;
    }

    protected boolean xyYConversion(ColorSpace colorSpace)
    {
        return xyYConversion(colorSpace,input1,input2,input3);
    }

    /**
     * Converts the Lab inputs to XYZ using the current illuminant and observer, then runs the
     * shared back end.
     */
    protected boolean labConversion(ColorSpace colorSpace)
    {
        boolean returnFlag= false;
        ConvertToXYZ objConvertToXYZ = new ConvertToXYZ();
        try
        {
            mapXYZ = objConvertToXYZ.convertLabToXYZ(input1, input2, input3,mIlluminant.name(),getObserverValue());
            float m_iX = mapXYZ.get("X");
            float m_iY = mapXYZ.get("Y");
            float m_iZ = mapXYZ.get("Z");
            // The flag is false only when colorSpace is Lab, so the XYZ is used as returned. For
            // any other space it is true, and the back end divides by 100 for the non-RGB
            // converters.
            boolean flag = (colorSpace.name().equals(ColorSpace.Lab.name()))?false:true;
            returnFlag = xyzConversion(flag, m_iX, m_iY, m_iZ);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return returnFlag;
    }

    protected boolean luvConversion(ColorSpace colorSpace)
    {
        boolean returnFlag= false;
        ConvertToXYZ objConvertToXYZ = new ConvertToXYZ();
        try {
            mapXYZ = objConvertToXYZ.convertLuvToXYZ(input1, input2, input3,mIlluminant.name(),getObserverValue());
            float m_iX = mapXYZ.get("X");
            float m_iY = mapXYZ.get("Y");
            float m_iZ = mapXYZ.get("Z");
            // Same flag rule as in labConversion, keyed on Luv.
            boolean flag = (colorSpace.name().equals(ColorSpace.Luv.name()))?false:true;
            returnFlag = xyzConversion(flag, m_iX, m_iY, m_iZ);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnFlag;
    }

    protected boolean lchConversion(ColorSpace colorSpace)
    {
        boolean returnFlag= false;
        ConvertToXYZ objConvertToXYZ = new ConvertToXYZ();
        try
        {
            // Converts the LCh inputs to XYZ using the current illuminant and observer.
            mapXYZ= objConvertToXYZ.convertLchToXYZ(input1, input2, input3,mIlluminant.name(),getObserverValue());
            float m_iX = mapXYZ.get("X");
            float m_iY = mapXYZ.get("Y");
            float m_iZ = mapXYZ.get("Z");
            // Same flag rule as in labConversion, keyed on Lch.
            boolean flag = (colorSpace.name().equals(ColorSpace.Lch.name()))?false:true;
            returnFlag = xyzConversion(flag, m_iX, m_iY, m_iZ);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return returnFlag;

    }

    protected boolean hunterLabConversion(ColorSpace colorSpace)
    {
        boolean returnFlag= false;
        ConvertToXYZ objConvertToXYZ = new ConvertToXYZ();
        try
        {
            // Unlike the other sources, the Hunter Lab to XYZ step takes no illuminant or
            // observer.
            mapXYZ = objConvertToXYZ.convertHLabToXYZ(input1, input2, input3);
            float m_iX = mapXYZ.get("X");
            float m_iY = mapXYZ.get("Y");
            float m_iZ = mapXYZ.get("Z");
            // Same flag rule as in labConversion, keyed on HunterLab.
            boolean flag = (colorSpace.name().equals(ColorSpace.HunterLab.name()))?false:true;
            returnFlag = xyzConversion(flag, m_iX, m_iY, m_iZ);

        }
        catch (Exception e)
        {

            e.printStackTrace();

        }
        return returnFlag;
    }

    /**
     * White-point variant of xyYConversion: it keeps the caller's isScaleRequired and white point
     * and hands them to the public xyzConversion overload.
     */
    protected boolean xyYConversion(ColorSpace colorSpace, boolean isScaleRequired, float refWhiteX, float refWhiteY, float refWhiteZ)
    {
        return xyYConversion(colorSpace, input1, input2, input3, isScaleRequired, refWhiteX, refWhiteY, refWhiteZ);
    }

    protected boolean xyYConversion(ColorSpace colorSpace, float input1, float input2, float input3, boolean isScaleRequired, float refWhiteX, float refWhiteY, float refWhiteZ)
    {
        boolean returnFlag = false;
        ConvertToXYZ objConvertToXYZ = new ConvertToXYZ();
        try {
            mapXYZ = objConvertToXYZ.convertxyYToXYZ  (input1, input2, input3);

            // for xyY input keep the entered values
            if (colorSpace.name().equals(ColorSpace.xyY.name())) {
                mapxyY.put("x", input1);
                mapxyY.put("y", input2);
                mapxyY.put("Y", input3);
            }
            float inputXYZ1 = mapXYZ.get("X");
            float inputXYZ2 = mapXYZ.get("Y");
            float inputXYZ3 = mapXYZ.get("Z");
            // The public back end reassigns mapxyY from the round-tripped XYZ without any
            // colour-space check, so the map filled above is replaced.
            returnFlag = xyzConversion(colorSpace, inputXYZ1, inputXYZ2, inputXYZ3, isScaleRequired,refWhiteX,refWhiteY,refWhiteZ);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return returnFlag;
    }

}
