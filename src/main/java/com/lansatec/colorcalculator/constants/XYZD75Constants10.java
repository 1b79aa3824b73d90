/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields 94.416,
 * 100 and 120.641.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZD75Constants10 implements XYZGetter
{
	public final float X = 94.416f;
	public final float Y =100.0f;
	public final float Z =120.641f;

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
