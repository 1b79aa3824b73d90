/*
 * Estimates a colour temperature from chromaticity by two routes. The two table methods turn their
 * input into a point (us, vs) and walk the 31 rows of uvt until the signed offset from each row's
 * line changes sign. They then interpolate between the neighbouring rt entries and return 1
 * divided by that value, so rt holds reciprocals of the result. xyToTemperature instead evaluates
 * a cubic in one slope term. Each method returns a new map with the rounded value under
 * "temperature", and the tables are never written.
 */
package com.lansatec.colorcalculator.conversations;

import com.lansatec.colorcalculator.constants.enums.ListExceptions;
import com.lansatec.colorcalculator.data.formater.OutputFormater;
import com.lansatec.colorcalculator.exception.ColorCalculatorException;

import java.util.HashMap;

public class XYZToTemperature {
	class UVT{
		double u,v,t;
		public UVT(double u, double v, double t){
			this.u = u;
			this.v = v;
			this.t = t;
		}
	};
	private final static double DBL_MIN				= 0.0;
	/**
	 * Paired index for index with uvt; interpolating onto entry 0, which is zero, divides by zero,
	 * and OutputFormater turns the infinite result into 0.
	 */
	double rt[]={ 	0.0,      1e-05,    2e-05,    3e-05,    4e-05,    5e-05,    6e-05,    7e-05,    8e-05,    9e-05,
			0.0001,   0.000125, 0.00015,  0.000175, 0.0002,   0.000225, 0.00025,  0.000275, 0.0003,   0.000325,
			0.00035,  0.000375, 0.0004,   0.000425, 0.00045,  0.000475, 0.0005,   0.000525, 0.00055,  0.000575,
			0.0006 };
	UVT uvt[] = {
            new UVT( 0.18006, 0.26352, -0.24341 ),
            new UVT( 0.18066, 0.26589, -0.25479 ),
            new UVT( 0.18133, 0.26846, -0.26876 ),
            new UVT( 0.18208, 0.27119, -0.28539 ),
            new UVT( 0.18293, 0.27407, -0.30470 ),
            new UVT( 0.18388, 0.27709, -0.32675 ),
            new UVT( 0.18494, 0.28021, -0.35156 ),
            new UVT( 0.18611, 0.28342, -0.37915 ),
            new UVT( 0.18740, 0.28668, -0.40955 ),
            new UVT( 0.18880, 0.28997, -0.44278 ),
            new UVT( 0.19032, 0.29326, -0.47888 ),
            new UVT( 0.19462, 0.30141, -0.58204 ),
            new UVT( 0.19962, 0.30921, -0.70471 ),
            new UVT( 0.20525, 0.31647, -0.84901 ),
            new UVT( 0.21142, 0.32312, -1.0182  ),
            new UVT( 0.21807, 0.32909, -1.2168  ),
            new UVT( 0.22511, 0.33439, -1.4512  ),
            new UVT( 0.23247, 0.33904, -1.7298  ),
            new UVT( 0.24010, 0.34308, -2.0637  ),
            new UVT( 0.24792, 0.34655, -2.4681  ),
            new UVT( 0.25591, 0.34951, -2.9641  ),
            new UVT( 0.26400, 0.35200, -3.5814  ),
            new UVT( 0.27218, 0.35407, -4.3633  ),
            new UVT( 0.28039, 0.35577, -5.3762  ),
            new UVT( 0.28863, 0.35714, -6.7262  ),
            new UVT( 0.29685, 0.35823, -8.5955  ),
            new UVT( 0.30505, 0.35907, -11.324  ),
            new UVT( 0.31320, 0.35968, -15.628  ),
            new UVT( 0.32129, 0.36011, -23.325  ),
            new UVT( 0.32931, 0.36038, -40.770  ),
            new UVT( 0.33724, 0.36051, -116.45  )
		};
	
	/**
	 * Throws ArithmeticException when X, Y and Z are all below 1e-20, and BadXYZInput when no sign
	 * change is found anywhere in the table.
	 */
	public HashMap<String, Float> convertXYZToTemperature(final float pX, final float pY, final float pZ, String pBeamType, int pObserver) throws ColorCalculatorException {
        int             i = 0;
        float			us, vs;
        float           di, dj, dm;
        HashMap<String, Float>         rtResult		= new HashMap<String, Float>();

        if( ( pX < 1e-20 ) && ( pY < 1e-20 ) && ( pZ < 1e-20 ) ){
        	throw new ArithmeticException("Possible Divide By Zero condition");
        }
        
        // us = 4X/D and vs = 6Y/D with D = X + 15Y + 3Z; the guard above rejects only the all-tiny
        // case, so negative inputs can still make D zero.
        di = (  pX + ( 15.0f * pY ) + (3.0f *pZ ) );
        us = ( 4.0f * pX ) / di;
        vs = ( 6.0f * pY ) / di;
        dm   = 0.0f;

        // Walk the isotemperature lines until the distance changes sign
        for ( ; ; )
        {
            dj = dm;
            // Signed offset of (us, vs) from the line through row i's point with slope t; row 0
            // only seeds dj, because the sign test needs a previous value.
            dm = (float)(vs - uvt[i].v - uvt[i].t * (us - uvt[i].u));
            if ( ( i != 0 ) && ((dm < 0.0 && dj >= 0.0) || (dm >= 0.0 && dj < 0.0) ))
				break;
            dj = dm;
            ++i;
            if ( i == 31 )
               throw ColorCalculatorException.handlingException(ListExceptions.BadXYZInput);
        }
        
        // Dividing by sqrt(1 + t²) turns each vertical offset into a perpendicular distance to its
        // line, so the two distances are on one scale.
        dm = (float)(dm / Math.sqrt(  1.0 + ( uvt[ i ].t * uvt[ i ].t ) ));
        dj = (float)(dj / Math.sqrt(  1.0 + ( uvt[i-1].t * uvt[i-1].t ) ));
        
		// dj and dm have opposite signs, so dj / (dj - dm) lies in [0, 1]. Example: dj = 0.002 and
		// dm = -0.006 at i = 15 give 0.25, LERP(0.0002, 0.000225, 0.25) = 0.00020625, and 1 /
		// 0.00020625 is about 4848.5.
		rtResult.put("temperature", OutputFormater.formateValue((float) (1.0 / LERP(  rt[ i-1 ],  rt[ i ], dj / ( dj - dm ) )), OutputFormater.SCALE_FOUR));
		return rtResult;

    }

	
	 /**
	  * Same walk from x, y, but running off the table does not throw: i steps back to 30 and the
	  * last pair is used. An exception inside the try yields a map holding only "status" = -100.
	  * The divide-by-zero guard sits outside the try, so it still throws.
	  */
	 public HashMap<String, Float> convertxyToTemperature(final float pX, final float pY){ 
		   float us = 0;
		   float vs = 0;
		   float p = 0;
		   float dT = 0;
		   float dm = 0;
		   float dj = 0;
		   HashMap<String, Float> medium = new HashMap<String, Float>();
		   int i;

		   if ( ( pX < 1e-20 ) && ( pY < 1e-20 )){
			   throw new ArithmeticException("Possible Divide By Zero condition");
		   }
		      
		   // u = 4x / (-2x + 12y + 3) and v = 6y over the same denominator, which can reach zero
		   // for inputs the guard lets through.
		   p   = -2.0f * pX + (12.0f * pY)+ 3.0f;
		   us  = ( 4.0f * pX )/ p;
		   vs  = ( 6.0f * pY )/ p;
		   dm  = dT = 0.0f;
		   dj  = 0.0f;
		   i   = 0;
		   
		   try {
		   while( true ){
		      dj = dm;
		      dm =  (float)(vs - uvt[i].v -  uvt[i].t * (us - uvt[i].u));
		      if ( ( i!=0 ) && ((dm < 0.0 && dj >= 0.0) || (dm >= 0.0 && dj < 0.0)) )
		         break;
		      dT = dm;
		      ++i;
		      if ( i == 31 ) {
		         --i;
		         break;
		      }
		   }

		  	  float dm_di = (float) (dm /  Math.sqrt( 1 + ( ( uvt[i].t ) * ( uvt[i].t ) ) ) );
		  	  float dT_di = (float) (dT /  Math.sqrt( 1 + ( ( uvt[i-1].t ) * ( uvt[i-1].t ) ) ) );
		  	  float p_v_i = dT_di/(dT_di-dm_di);
			  
		  		medium.put("temperature", OutputFormater.formateValue((float) ( 1.0/ LERP(rt[i-1], rt[i], p_v_i)), OutputFormater.SCALE_THREE));
		  	
		   } catch (Exception e) {
			   medium.put("status", -100f);
	            e.printStackTrace();
		   }
		  
		   return medium;
	}

	 
	 /**
	  * Computes 449 n³ + 3525 n² + 6823.3 n + 5520.33 with n = (x - 0.332) / (0.1858 - y).
	  * Example: x = 0.3127, y = 0.3290 gives n ≈ 0.1348 and about 6505. At y = 0.1858 the value is
	  * infinite or NaN, and formateValue returns it as 0.
	  */
	 public HashMap<String, Float> xyToTemperature(float pX, float pY) throws ColorCalculatorException {
	        float     dTCL;
	        float     dX, dY;
	        float     dLX, dLY, dS;
	        HashMap<String, Float>     result			= new HashMap<String, Float>();
	        float dX2, dX3;

	             // Cubic approximation around the epicenter (0.332, 0.1858)
	             dX       = pX;
	             dY       = pY;
	             dLX      = 0.332f;
	             dLY      = 0.1858f;
	             dS       = (dX - dLX)/(dLY - dY);

	             dX2 = ( dS * dS );
	             dX3 = ( dX2 * dS );

	             dTCL = ( 449.0f * dX3 ) + ( 3525.0f * dX2 )
	                + ( 6823.3f  * dS  ) + 5520.33f;

	             result.put("temperature", OutputFormater.formateValue(dTCL, OutputFormater.SCALE_THREE));
	             return result;
	}
	 
	 
	 
	 private double LERP(double leftLimit, double rightLimit, double x){
		return (leftLimit + (rightLimit-leftLimit)*x);
		}
}
