/*
 * Defines a checked exception for the color calculator and a static factory that turns a
 * ListExceptions constant into an instance with a fixed, human-readable message. Callers pick the
 * constant for the failure and get back a ready exception to throw.
 */
package com.lansatec.colorcalculator.exception;

import com.lansatec.colorcalculator.constants.enums.ListExceptions;

/**
 * Custom Exception class
 */
public class ColorCalculatorException extends Exception{
	/**
	 * Exception is Serializable, so a fixed id keeps serialized instances compatible across builds
	 * of this class.
	 */
	private static final long serialVersionUID = -9012331369613678524L;

	/**
	 * Creates the exception with the given message
	 * @param message
	 */
	public ColorCalculatorException(String message ) {
		super(message);
	}
	
	/**
	 * Handles custom exception and sets up appropriate custom message for exception
	 * @param exceptions
	 * @return exception object
	 */
	public static ColorCalculatorException handlingException(ListExceptions exceptions)
	{
		// Stays null, and is returned as null, for any constant that no case below matches.
		ColorCalculatorException ccException = null;
		// Switching on a null argument throws NullPointerException before any case runs.
		switch(exceptions)
		{
		case RGBLow:
			ccException = new ColorCalculatorException("Red,Green Or Blue went below its range.");
			break;
		case RGBHigh:
			ccException = new ColorCalculatorException("Red,Green Or Blue went above its range.");
			break;
		case XYZLow:
			ccException = new ColorCalculatorException("TAG_X,TAG_Y or TAG_Z went below its range.");
			break;
		case XYZHigh:
			ccException = new ColorCalculatorException("TAG_X,TAG_Y or TAG_Z went above its range.");
			break;
		case MatrixSingular:
			ccException = new ColorCalculatorException("Matrix is singular.");
			break;
		case MatrixInconsistant:
			ccException = new ColorCalculatorException("In-consistant data.");
			break;
		case HSLValueOutOfRange:
			ccException = new ColorCalculatorException("H,S,L values must be in range of 0 to 1.");
			break;
		case HSVValueOutOfRange:
			ccException = new ColorCalculatorException("H,S,V values must be in range of 0 to 1.");
			break;
		case XYValueOutOfRange:
			ccException = new ColorCalculatorException("x and y values must be in range of 0 to 1 and TAG_Y value must be in range of illuminant and Observer.");
			break;
		case BadXYZInput:
			ccException = new ColorCalculatorException("Bad XYZ input, color temperature would be less than minimum of 1666.7 degrees, or too far towards blue.");
			break;
		}
		// Each matched case builds a new instance, so no exception object is shared between calls.
		return ccException;
	}
}
