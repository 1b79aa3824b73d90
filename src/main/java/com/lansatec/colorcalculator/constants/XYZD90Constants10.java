/*
 * Serves a fixed XYZ triple through XYZGetter: getX, getY and getZ return the final fields
 * 94.2864, 100 and 136.03683.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

public class XYZD90Constants10 implements XYZGetter
{
	public final float X = 94.28640f;
	public final float Y = 100.00000f;
	public final float Z = 136.03683f;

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
