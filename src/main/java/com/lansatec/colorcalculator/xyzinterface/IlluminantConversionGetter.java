/*
 * Exposes one float[][] getter for each ordered pair of eleven distinct illuminant names (D50,
 * D55, D65, D75, A, B, C, E, F2, F7, F11), named as source TO target. Every pair appears in both
 * directions, which gives 110 getters. None maps a name to itself, so converting between equal
 * illuminants has no getter to call.
 */
package com.lansatec.colorcalculator.xyzinterface;

public interface IlluminantConversionGetter {

    /**
     * D50 paired with each of the other ten names, each getter followed by its reverse.
     */
    float[][] getD50TOD55();
    float[][] getD55TOD50();

    float[][] getD50TOD65();
    float[][] getD65TOD50();

    float[][] getD50TOD75();
    float[][] getD75TOD50();

    float[][] getD50TOA();
    float[][] getATOD50();

    float[][] getD50TOB();
    float[][] getBTOD50();

    float[][] getD50TOC();
    float[][] getCTOD50();

    float[][] getD50TOE();
    float[][] getETOD50();

    float[][] getD50TOF2();
    float[][] getF2TOD50();

    float[][] getD50TOF7();
    float[][] getF7TOD50();

    float[][] getD50TOF11();
    float[][] getF11TOD50();



    /**
     * D55 pairs not already listed with D50.
     */
    float[][] getD55TOD65();
    float[][] getD65TOD55();

    float[][] getD55TOD75();
    float[][] getD75TOD55();

    float[][] getD55TOA();
    float[][] getATOD55();

    float[][] getD55TOB();
    float[][] getBTOD55();

    float[][] getD55TOC();
    float[][] getCTOD55();

    float[][] getD55TOE();
    float[][] getETOD55();

    float[][] getD55TOF2();
    float[][] getF2TOD55();

    float[][] getD55TOF7();
    float[][] getF7TOD55();

    float[][] getD55TOF11();
    float[][] getF11TOD55();


    /**
     * D65 paired with D75, A, B, C, E and the F names.
     */
    float[][] getD65TOD75();
    float[][] getD75TOD65();

    float[][] getD65TOA();
    float[][] getATOD65();

    float[][] getD65TOB();
    float[][] getBTOD65();

    float[][] getD65TOC();
    float[][] getCTOD65();

    float[][] getD65TOE();
    float[][] getETOD65();

    float[][] getD65TOF2();
    float[][] getF2TOD65();

    float[][] getD65TOF7();
    float[][] getF7TOD65();

    float[][] getD65TOF11();
    float[][] getF11TOD65();


    /**
     * D75 paired with A, B, C, E and the F names.
     */
    float[][] getD75TOA();
    float[][] getATOD75();

    float[][] getD75TOB();
    float[][] getBTOD75();

    float[][] getD75TOC();
    float[][] getCTOD75();

    float[][] getD75TOE();
    float[][] getETOD75();

    float[][] getD75TOF2();
    float[][] getF2TOD75();

    float[][] getD75TOF7();
    float[][] getF7TOD75();

    float[][] getD75TOF11();
    float[][] getF11TOD75();

    /**
     * E paired with A, B, C and the F names; its D pairs appear in the groups above.
     */
    float[][] getETOA();
    float[][] getATOE();

    float[][] getETOB();
    float[][] getBTOE();

    float[][] getETOC();
    float[][] getCTOE();

    float[][] getETOF2();
    float[][] getF2TOE();

    float[][] getETOF7();
    float[][] getF7TOE();

    float[][] getETOF11();
    float[][] getF11TOE();


    /**
     * F2 with F7 and F11, then F7 with F11.
     */
    float[][] getF2TOF7();
    float[][] getF7TOF2();

    float[][] getF2TOF11();
    float[][] getF11TOF2();


    float[][] getF7TOF11();
    float[][] getF11TOF7();


    /**
     * A paired with B, C and the F names.
     */
    float[][] getATOB();
    float[][] getBTOA();

    float[][] getATOC();
    float[][] getCTOA();

    float[][] getATOF2();
    float[][] getF2TOA();

    float[][] getATOF7();
    float[][] getF7TOA();

    float[][] getATOF11();
    float[][] getF11TOA();


    /**
     * B paired with the F names and C, then C paired with the F names.
     */
    float[][] getBTOF2();
    float[][] getF2TOB();

    float[][] getBTOF7();
    float[][] getF7TOB();

    float[][] getBTOF11();
    float[][] getF11TOB();

    float[][] getBTOC();
    float[][] getCTOB();


    float[][] getCTOF2();
    float[][] getF2TOC();

    float[][] getCTOF7();
    float[][] getF7TOC();

    float[][] getCTOF11();
    float[][] getF11TOC();

}
