/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields 95.682,
 * 100 and 92.149.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZD55Constants2 implements XYZGetter
{
	public final float X = 95.682f;
	public final float Y =100.0f;
	public final float Z =92.149f;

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
