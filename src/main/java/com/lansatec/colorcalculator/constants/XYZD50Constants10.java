/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields 96.72,
 * 100 and 81.427.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZD50Constants10 implements XYZGetter
{
	public final float X = 96.720f;
	public final float Y =100.0f;
	public final float Z =81.427f;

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
