/*
 * Rounds computed values for output and maps infinite or NaN input to 0 instead of failing.
 */
package com.lansatec.colorcalculator.data.formater;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class OutputFormater {
    public static int SCALE_SIX = 6;
    public static int SCALE_FOUR = 4;
    public static int SCALE_THREE = 3;
    public static int SCALE_ZERO = 0;
    
    
    public static float formateValue(float pValue, int pScale){
    	if(!(Float.isInfinite(pValue) || Float.isNaN(pValue))){
	        // The float is widened to double before BigDecimal.valueOf, so the digits rounded are
	        // those of the widened value. HALF_EVEN sends an exact tie to the even neighbour: 2.5
	        // at scale 0 gives 2.
	        BigDecimal value = BigDecimal.valueOf(pValue);
	        value = value.setScale(pScale, BigDecimal.ROUND_HALF_EVEN);
	        return value.floatValue();
    	}
    	return 0;
    }
    
    public static double formateValue(double pValue, int pScale){
    	if(!(Double.isInfinite(pValue) || Double.isNaN(pValue))){
	        BigDecimal value = BigDecimal.valueOf(pValue);
	        value = value.setScale(pScale, BigDecimal.ROUND_HALF_EVEN);
	        return value.doubleValue();
    	}
    	return 0;
    }
    
    
    /**
     * "#00" pads to at least two digits and DecimalFormat rounds half-even, so 7.5f formats as
     * "08" and parses back to 8.
     */
    public static int formateValueInt(float pValue){
        String pattern = "#00";
        DecimalFormat formatter = new DecimalFormat(pattern);
        return Integer.parseInt(formatter.format(Double.parseDouble(""+pValue)));
    }
}
