/*
 * Three adaptation choices, each printing a display label; ColorDifference switches on Bradford
 * and XYZScaling.
 */
package com.lansatec.colorcalculator.constants.enums;

public enum Adaptation {
	None("None"), Bradford("Bradford"), XYZScaling("XYZ-Scaling");
	private String adopt;

	private Adaptation(String adopt) {
		this.adopt = adopt;
	}

	@Override
	public String toString() {
		return adopt;
	}
}
