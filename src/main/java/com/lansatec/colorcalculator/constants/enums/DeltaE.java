/*
 * Five constants whose toString returns a stored label such as 1.8 or L* instead of the name.
 */
package com.lansatec.colorcalculator.constants.enums;

public enum DeltaE {
	G_1("1.0"), G_1_8("1.8"), G_2_2("2.2"), G_sRGB("sRGB"), G_L_STAR(
			"L*");

	private String strDeltaE;

	private DeltaE(String strDeltaE) {
		this.strDeltaE = strDeltaE;
	}

	@Override
	public String toString() {
		return strDeltaE;
	}
}
