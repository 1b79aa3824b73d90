/*
 * Read-only access to a single X, Y, Z float triple.
 */
package com.lansatec.colorcalculator.xyzinterface;

public interface XYZGetter {

    float getX();
    float getY();
    float getZ();
}
