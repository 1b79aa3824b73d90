/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields 97.285,
 * 100 and 116.145.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZCConstants10 implements XYZGetter
{
	public final float X = 97.285f;
	public final float Y =100.0f;
	public final float Z =116.145f;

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
