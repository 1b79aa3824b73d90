/*
 * Ten plain constants with no fields, labels or methods of their own.
 */
package com.lansatec.colorcalculator.constants.enums;

public enum ListExceptions {
	RGBLow,
	RGBHigh,
	XYZLow,
	XYZHigh,
	MatrixSingular,
	MatrixInconsistant,
	HSLValueOutOfRange, 
	HSVValueOutOfRange, 
	XYValueOutOfRange,
	BadXYZInput
}
