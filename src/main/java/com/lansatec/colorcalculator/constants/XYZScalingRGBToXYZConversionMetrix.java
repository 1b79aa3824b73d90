/*
 * Builds 3x3 diagonal matrices that carry XYZ values from one illuminant's white to another's,
 * with one getter for every ordered pair of D50, D55, D65, D75, A, B, C, E, F2, F7 and F11, 110 in
 * all. Each getter calls scaling with newly constructed source and destination constant objects,
 * so the class holds no state and every call returns a new array. The forward and reverse getters
 * of a pair differ only in argument order, which gives them reciprocal diagonals.
 */
package com.lansatec.colorcalculator.constants;

import com.lansatec.colorcalculator.xyzinterface.IlluminantConversionGetter;
import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

/**
 * XYZ-Scaling chromatic adaptation: each matrix is diag(Xd/Xs, Yd/Ys, Zd/Zs),
 * built from the 2 degree white points of the source and destination illuminants.
 */
public class XYZScalingRGBToXYZConversionMetrix implements IlluminantConversionGetter {

    /**
     * Divides each destination component by the matching source component and leaves every
     * off-diagonal entry at 0, so X, Y and Z are scaled independently. Example: a source X of 50
     * and a destination X of 100 put 2.0 at [0][0], and an input X of 20 then becomes 40. Row i
     * multiplies channel i of a column vector. A zero source component gives Infinity or NaN under
     * float division rather than an exception.
     */
    private static float[][] scaling(XYZGetter source, XYZGetter destination) {
        return new float[][]{
            {destination.getX() / source.getX(), 0f, 0f},
            {0f, destination.getY() / source.getY(), 0f},
            {0f, 0f, destination.getZ() / source.getZ()}
        };
    }

    /**
     * Multiplying this matrix by a column vector [X, Y, Z] taken under D50 gives the same colour
     * scaled to the D55 white.
     */
    @Override
    public float[][] getD50TOD55() {
        return scaling(new XYZD50Constants2(), new XYZD55Constants2());
    }

    /**
     * Each diagonal entry is the reciprocal of the matching one in getD50TOD55, so their product
     * is the identity up to float rounding.
     */
    @Override
    public float[][] getD55TOD50() {
        return scaling(new XYZD55Constants2(), new XYZD50Constants2());
    }

    /**
     * Equals the entry-wise product of getD50TOD55 and getD55TOD65, because the D55 components
     * cancel in every ratio.
     */
    @Override
    public float[][] getD50TOD65() {
        return scaling(new XYZD50Constants2(), new XYZD65Constants2());
    }

    /**
     * Reverse of getD50TOD65; applying it after getD50TOD65 gives back the original vector up to
     * rounding.
     */
    @Override
    public float[][] getD65TOD50() {
        return scaling(new XYZD65Constants2(), new XYZD50Constants2());
    }

    /**
     * Each call builds fresh constant objects and a fresh array, so a caller may change the result
     * without affecting later calls.
     */
    @Override
    public float[][] getD50TOD75() {
        return scaling(new XYZD50Constants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOD50() {
        return scaling(new XYZD75Constants2(), new XYZD50Constants2());
    }

    /**
     * Source first, destination second: swapping the two arguments of scaling turns this into
     * getATOD50.
     */
    @Override
    public float[][] getD50TOA() {
        return scaling(new XYZD50Constants2(), new XYZAConstants2());
    }

    /**
     * Divides D50's components by A's, the inverse of the entries in getD50TOA.
     */
    @Override
    public float[][] getATOD50() {
        return scaling(new XYZAConstants2(), new XYZD50Constants2());
    }

    /**
     * Entry [1][1] is the Y ratio; when both whites have the same Y it is exactly 1 and luminance
     * is unchanged.
     */
    @Override
    public float[][] getD50TOB() {
        return scaling(new XYZD50Constants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOD50() {
        return scaling(new XYZBConstants2(), new XYZD50Constants2());
    }

    @Override
    public float[][] getD50TOC() {
        return scaling(new XYZD50Constants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOD50() {
        return scaling(new XYZCConstants2(), new XYZD50Constants2());
    }

    @Override
    public float[][] getD50TOE() {
        return scaling(new XYZD50Constants2(), new XYZEConstants2());
    }

    @Override
    public float[][] getETOD50() {
        return scaling(new XYZEConstants2(), new XYZD50Constants2());
    }

    /**
     * Composing this with getF2TOD50 returns to D50 up to rounding; the class holds 55 such
     * inverse pairs.
     */
    @Override
    public float[][] getD50TOF2() {
        return scaling(new XYZD50Constants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOD50() {
        return scaling(new XYZF2Constants2(), new XYZD50Constants2());
    }

    /**
     * Only the two constant classes named here decide the result; the method does no arithmetic of
     * its own.
     */
    @Override
    public float[][] getD50TOF7() {
        return scaling(new XYZD50Constants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOD50() {
        return scaling(new XYZF7Constants2(), new XYZD50Constants2());
    }

    /**
     * D50 is paired with each of the other ten illuminants across the twenty getters that start at
     * getD50TOD55.
     */
    @Override
    public float[][] getD50TOF11() {
        return scaling(new XYZD50Constants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOD50() {
        return scaling(new XYZF11Constants2(), new XYZD50Constants2());
    }

    /**
     * From here the D55 getters pair D55 with the nine illuminants other than D50, whose pairing
     * appears above.
     */
    @Override
    public float[][] getD55TOD65() {
        return scaling(new XYZD55Constants2(), new XYZD65Constants2());
    }

    @Override
    public float[][] getD65TOD55() {
        return scaling(new XYZD65Constants2(), new XYZD55Constants2());
    }

    @Override
    public float[][] getD55TOD75() {
        return scaling(new XYZD55Constants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOD55() {
        return scaling(new XYZD75Constants2(), new XYZD55Constants2());
    }

    /**
     * Equals getD55TOD50 followed by getD50TOA, applied entry by entry, up to float rounding.
     */
    @Override
    public float[][] getD55TOA() {
        return scaling(new XYZD55Constants2(), new XYZAConstants2());
    }

    @Override
    public float[][] getATOD55() {
        return scaling(new XYZAConstants2(), new XYZD55Constants2());
    }

    @Override
    public float[][] getD55TOB() {
        return scaling(new XYZD55Constants2(), new XYZBConstants2());
    }

    /**
     * Reverse of getD55TOB, with the B white as source.
     */
    @Override
    public float[][] getBTOD55() {
        return scaling(new XYZBConstants2(), new XYZD55Constants2());
    }

    @Override
    public float[][] getD55TOC() {
        return scaling(new XYZD55Constants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOD55() {
        return scaling(new XYZCConstants2(), new XYZD55Constants2());
    }

    @Override
    public float[][] getD55TOE() {
        return scaling(new XYZD55Constants2(), new XYZEConstants2());
    }

    @Override
    public float[][] getETOD55() {
        return scaling(new XYZEConstants2(), new XYZD55Constants2());
    }

    /**
     * Equivalent to getD55TOD65 followed by getD65TOF2 entry by entry, since diagonal matrices
     * commute.
     */
    @Override
    public float[][] getD55TOF2() {
        return scaling(new XYZD55Constants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOD55() {
        return scaling(new XYZF2Constants2(), new XYZD55Constants2());
    }

    @Override
    public float[][] getD55TOF7() {
        return scaling(new XYZD55Constants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOD55() {
        return scaling(new XYZF7Constants2(), new XYZD55Constants2());
    }

    @Override
    public float[][] getD55TOF11() {
        return scaling(new XYZD55Constants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOD55() {
        return scaling(new XYZF11Constants2(), new XYZD55Constants2());
    }

    /**
     * The D65 block covers the eight partners that remain, D75 onward, so no pair is built twice.
     */
    @Override
    public float[][] getD65TOD75() {
        return scaling(new XYZD65Constants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOD65() {
        return scaling(new XYZD75Constants2(), new XYZD65Constants2());
    }

    /**
     * Scaling the D65 white's own X, Y and Z by this matrix reproduces A's white up to rounding,
     * since each entry is the ratio of the two.
     */
    @Override
    public float[][] getD65TOA() {
        return scaling(new XYZD65Constants2(), new XYZAConstants2());
    }

    @Override
    public float[][] getATOD65() {
        return scaling(new XYZAConstants2(), new XYZD65Constants2());
    }

    @Override
    public float[][] getD65TOB() {
        return scaling(new XYZD65Constants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOD65() {
        return scaling(new XYZBConstants2(), new XYZD65Constants2());
    }

    @Override
    public float[][] getD65TOC() {
        return scaling(new XYZD65Constants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOD65() {
        return scaling(new XYZCConstants2(), new XYZD65Constants2());
    }

    /**
     * Two calls return arrays with equal contents but distinct identities, so comparing results
     * needs Arrays.deepEquals rather than ==.
     */
    @Override
    public float[][] getD65TOE() {
        return scaling(new XYZD65Constants2(), new XYZEConstants2());
    }

    @Override
    public float[][] getETOD65() {
        return scaling(new XYZEConstants2(), new XYZD65Constants2());
    }

    @Override
    public float[][] getD65TOF2() {
        return scaling(new XYZD65Constants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOD65() {
        return scaling(new XYZF2Constants2(), new XYZD65Constants2());
    }

    /**
     * Float division keeps about seven significant digits, so a forward and reverse product may
     * miss 1 in the last place.
     */
    @Override
    public float[][] getD65TOF7() {
        return scaling(new XYZD65Constants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOD65() {
        return scaling(new XYZF7Constants2(), new XYZD65Constants2());
    }

    @Override
    public float[][] getD65TOF11() {
        return scaling(new XYZD65Constants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOD65() {
        return scaling(new XYZF11Constants2(), new XYZD65Constants2());
    }

    /**
     * The D75 block pairs D75 with A, B, C, E, F2, F7 and F11.
     */
    @Override
    public float[][] getD75TOA() {
        return scaling(new XYZD75Constants2(), new XYZAConstants2());
    }

    @Override
    public float[][] getATOD75() {
        return scaling(new XYZAConstants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOB() {
        return scaling(new XYZD75Constants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOD75() {
        return scaling(new XYZBConstants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOC() {
        return scaling(new XYZD75Constants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOD75() {
        return scaling(new XYZCConstants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOE() {
        return scaling(new XYZD75Constants2(), new XYZEConstants2());
    }

    @Override
    public float[][] getETOD75() {
        return scaling(new XYZEConstants2(), new XYZD75Constants2());
    }

    /**
     * Source D75 divides and destination F2 multiplies, as in every getter.
     */
    @Override
    public float[][] getD75TOF2() {
        return scaling(new XYZD75Constants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOD75() {
        return scaling(new XYZF2Constants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOF7() {
        return scaling(new XYZD75Constants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOD75() {
        return scaling(new XYZF7Constants2(), new XYZD75Constants2());
    }

    @Override
    public float[][] getD75TOF11() {
        return scaling(new XYZD75Constants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOD75() {
        return scaling(new XYZF11Constants2(), new XYZD75Constants2());
    }

    /**
     * The E block pairs E with A, B, C, F2, F7 and F11, the partners not already covered above.
     */
    @Override
    public float[][] getETOA() {
        return scaling(new XYZEConstants2(), new XYZAConstants2());
    }

    @Override
    public float[][] getATOE() {
        return scaling(new XYZAConstants2(), new XYZEConstants2());
    }

    @Override
    public float[][] getETOB() {
        return scaling(new XYZEConstants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOE() {
        return scaling(new XYZBConstants2(), new XYZEConstants2());
    }

    /**
     * An entry above 1 raises that channel and one below 1 lowers it; with no off-diagonal terms,
     * a channel holding 0 stays 0.
     */
    @Override
    public float[][] getETOC() {
        return scaling(new XYZEConstants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOE() {
        return scaling(new XYZCConstants2(), new XYZEConstants2());
    }

    @Override
    public float[][] getETOF2() {
        return scaling(new XYZEConstants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOE() {
        return scaling(new XYZF2Constants2(), new XYZEConstants2());
    }

    @Override
    public float[][] getETOF7() {
        return scaling(new XYZEConstants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOE() {
        return scaling(new XYZF7Constants2(), new XYZEConstants2());
    }

    /**
     * Reverse of getF11TOE below; the two diagonals multiply to ones.
     */
    @Override
    public float[][] getETOF11() {
        return scaling(new XYZEConstants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOE() {
        return scaling(new XYZF11Constants2(), new XYZEConstants2());
    }

    /**
     * F2, F7 and F11 are paired among themselves here in six getters, before the A, B and C
     * groups.
     */
    @Override
    public float[][] getF2TOF7() {
        return scaling(new XYZF2Constants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOF2() {
        return scaling(new XYZF7Constants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOF11() {
        return scaling(new XYZF2Constants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOF2() {
        return scaling(new XYZF11Constants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF7TOF11() {
        return scaling(new XYZF7Constants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOF7() {
        return scaling(new XYZF11Constants2(), new XYZF7Constants2());
    }

    /**
     * The A block pairs A with B, C, F2, F7 and F11; its F11 reverse sits at the very end of the
     * class.
     */
    @Override
    public float[][] getATOB() {
        return scaling(new XYZAConstants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOA() {
        return scaling(new XYZBConstants2(), new XYZAConstants2());
    }

    @Override
    public float[][] getATOC() {
        return scaling(new XYZAConstants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOA() {
        return scaling(new XYZCConstants2(), new XYZAConstants2());
    }

    @Override
    public float[][] getATOF2() {
        return scaling(new XYZAConstants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOA() {
        return scaling(new XYZF2Constants2(), new XYZAConstants2());
    }

    @Override
    public float[][] getATOF7() {
        return scaling(new XYZAConstants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOA() {
        return scaling(new XYZF7Constants2(), new XYZAConstants2());
    }

    /**
     * The reverse of this matrix is getF11TOA, placed last rather than next to it.
     */
    @Override
    public float[][] getATOF11() {
        return scaling(new XYZAConstants2(), new XYZF11Constants2());
    }

    /**
     * The B block pairs B with F2, F7, F11 and C.
     */
    @Override
    public float[][] getBTOF2() {
        return scaling(new XYZBConstants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOB() {
        return scaling(new XYZF2Constants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOF7() {
        return scaling(new XYZBConstants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOB() {
        return scaling(new XYZF7Constants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOF11() {
        return scaling(new XYZBConstants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOB() {
        return scaling(new XYZF11Constants2(), new XYZBConstants2());
    }

    @Override
    public float[][] getBTOC() {
        return scaling(new XYZBConstants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOB() {
        return scaling(new XYZCConstants2(), new XYZBConstants2());
    }

    /**
     * The C block closes the set with C's pairings to F2, F7 and F11.
     */
    @Override
    public float[][] getCTOF2() {
        return scaling(new XYZCConstants2(), new XYZF2Constants2());
    }

    @Override
    public float[][] getF2TOC() {
        return scaling(new XYZF2Constants2(), new XYZCConstants2());
    }

    /**
     * The diagonal entries are F7's white components divided by C's, one component at a time.
     */
    @Override
    public float[][] getCTOF7() {
        return scaling(new XYZCConstants2(), new XYZF7Constants2());
    }

    @Override
    public float[][] getF7TOC() {
        return scaling(new XYZF7Constants2(), new XYZCConstants2());
    }

    @Override
    public float[][] getCTOF11() {
        return scaling(new XYZCConstants2(), new XYZF11Constants2());
    }

    @Override
    public float[][] getF11TOC() {
        return scaling(new XYZF11Constants2(), new XYZCConstants2());
    }

    /**
     * Inverse of getATOF11 and the last of the 110 getters; with it every ordered pair of distinct
     * illuminants has exactly one getter.
     */
    @Override
    public float[][] getF11TOA() {
        return scaling(new XYZF11Constants2(), new XYZAConstants2());
    }
}
