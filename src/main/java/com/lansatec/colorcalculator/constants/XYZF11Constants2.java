/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields
 * 100.962, 100 and 64.35.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZF11Constants2 implements XYZGetter
{
	public final float X = 100.962f;
	public final float Y =100.0f;
	public final float Z =64.350f;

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
