/*
 * Two observer choices; toString returns a label with a degree sign and a year in brackets.
 */
package com.lansatec.colorcalculator.constants.enums;

public enum Observer {
	TWO("2\u00b0 (1931)"), TEN("10\u00b0 (1964)");

	private String observer;

	private Observer(String observer) {
		this.observer = observer;
	}

	@Override
	public String toString() {
		return observer;
	}
}
