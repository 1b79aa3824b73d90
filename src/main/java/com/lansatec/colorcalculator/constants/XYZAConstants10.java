/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields
 * 111.144, 100 and 35.2.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZAConstants10 implements XYZGetter
{
	public final float X = 111.144f;
	public final float Y =100.0f;
	public final float Z =35.200f;

	@Override
	public float getX()
	{
		return X;
	}

	@Override
	public float getY()
	{
		return Y;
	}

	@Override
	public float getZ()
	{
		return Z;
	}	
}
