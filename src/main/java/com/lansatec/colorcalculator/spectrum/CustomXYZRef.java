/*
 * Turns a sampled spectrum into a reference XYZ triple. For each wavelength from start to end in
 * steps of wave, it multiplies the x, y and z curve values by the sample, sums each product,
 * divides the three sums by the y sum and rounds them to scale six.
 */
package com.lansatec.colorcalculator.spectrum;

import com.lansatec.colorcalculator.data.formater.OutputFormater;

import java.util.HashMap;

public class CustomXYZRef {

    public HashMap<String, Float> calculateCustomRef(int start, int end, int wave,
                                              HashMap<String, Float> x, HashMap<String, Float> y,
                                                     HashMap<String, Float> z, HashMap<String, Float> valueColorPercentage) {
        float wx = 0;
        float wy = 0;
        float wz = 0;
        float wo = 0;

        // wave must be positive or i never passes end, and every visited key, such as "380", "385"
        // and "390" for 380 to 390 in steps of 5, must exist in all four maps.
        for(int i =start; i<=end; i+=wave){
            float xColorPercentage =   (x.get(String.valueOf(i)) * valueColorPercentage.get(String.valueOf(i)));
            float yColorPercentage =   (y.get(String.valueOf(i)) * valueColorPercentage.get(String.valueOf(i)));
            float zColorPercentage =   (z.get(String.valueOf(i)) * valueColorPercentage.get(String.valueOf(i)));
            // This is the same product as yColorPercentage, so refY is 1 before rounding whenever
            // wo is nonzero.
            float tempWOPercentage = (y.get(String.valueOf(i)) * valueColorPercentage.get(String.valueOf(i)));

            wx +=  xColorPercentage;
            wy += yColorPercentage;
            wz += zColorPercentage;
            wo += tempWOPercentage;
        }

        HashMap<String, Float> xyzValues = new HashMap<>();
        xyzValues.put("refX", OutputFormater.formateValue((wx/wo), OutputFormater.SCALE_SIX));
        xyzValues.put("refY", OutputFormater.formateValue((wy/wo), OutputFormater.SCALE_SIX));
        xyzValues.put("refZ", OutputFormater.formateValue((wz/wo), OutputFormater.SCALE_SIX));

        return xyzValues;
    }
}
