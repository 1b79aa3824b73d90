/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields 94.972,
 * 100 and 122.638.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZD75Constants2 implements XYZGetter
{
	public final float X = 94.972f;
	public final float Y =100.0f;
	public final float Z =122.638f;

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
