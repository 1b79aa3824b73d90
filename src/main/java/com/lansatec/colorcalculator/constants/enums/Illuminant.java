/*
 * Eleven illuminant choices whose toString returns a display label, some with a descriptive suffix
 * such as D65 / Daylight.
 */
package com.lansatec.colorcalculator.constants.enums;

public enum Illuminant {
	A("A / Incandescent"), B("B"), C("C"), D50("D50"), D55("D55"), D65(
			"D65 / Daylight"), D75("D75"), E("E"), F2("F2 / Fluorescent"), F7(
					"F7"), F11("F11");

	private String illuminant;

	private Illuminant(String illuminant) {
		this.illuminant = illuminant;
	}

	@Override
	public String toString() {
		return illuminant;
	}
}
