/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields 95.041,
 * 100 and 108.747.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZF7Constants2 implements XYZGetter
{
	public final float X = 95.041f;
	public final float Y =100.0f;
	public final float Z =108.747f;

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
