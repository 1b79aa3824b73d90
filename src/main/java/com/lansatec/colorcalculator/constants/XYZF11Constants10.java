/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields
 * 103.863, 100 and 65.607.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZF11Constants10 implements XYZGetter
{
	
	public final float X = 103.863f;
	public final float Y =100.0f;
	public final float Z =65.607f;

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
