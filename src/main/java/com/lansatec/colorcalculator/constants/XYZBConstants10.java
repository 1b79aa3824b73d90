/*
 * Fixed X, Y, Z triple, with Y at 100, handed out through XYZGetter; the public final fields can
 * also be read directly.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZBConstants10 implements XYZGetter
{
	public final float X = 99.195f;
	public final float Y =100.0f;
	public final float Z =84.357f;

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
