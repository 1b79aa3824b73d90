/*
 * Checks ConstantForNM's spectral tables against the white-point classes. For observers 2 and 10,
 * each illuminant's table is weighted by the three observer tables at 5 nm steps from 340 to 830
 * nm and scaled to Y = 100. X and Z are then compared with the matching XYZ…Constants class, which
 * is loaded by reflection. Further tests check that the D-series spectrum at 6504 K has the shape
 * of D65 and check its chromaticity at 5000 K. A last test checks a Lab conversion with illuminant
 * "B" and observer 10.
 */
package com.lansatec.colorcalculator.spectrum;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.lansatec.colorcalculator.constants.enums.Illuminant;
import com.lansatec.colorcalculator.conversations.ConvertFromXYZ;
import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import org.junit.Test;

public class ConstantForNMTest {

    private final ConstantForNM constants = new ConstantForNM();

    @SuppressWarnings("unchecked")
    private HashMap<String, Float> table(String getter) throws Exception {
        // The getter is looked up by a name built from text, so each illuminant and observer table
        // is reached by the same code; a missing getter fails the test with NoSuchMethodException.
        return (HashMap<String, Float>) ConstantForNM.class.getMethod(getter).invoke(constants);
    }

    /** Integrates illuminant and observer tables over 340-830 nm into a white with Y = 100. */
    private double[] white(HashMap<String, Float> s, HashMap<String, Float> x,
                           HashMap<String, Float> y, HashMap<String, Float> z) {
        double sx = 0, sy = 0, sz = 0;
        for (int nm = 340; nm <= 830; nm += 5) {
            String key = String.valueOf(nm);
            sx += s.get(key) * x.get(key);
            sy += s.get(key) * y.get(key);
            sz += s.get(key) * z.get(key);
        }
        // Dividing by the Y sum cancels both the table's absolute scale and the 5 nm step width,
        // so only the shape of the spectrum matters.
        return new double[]{100 * sx / sy, 100, 100 * sz / sy};
    }

    @Test
    public void illuminantsIntegrateToTheWhitesOfTheConstantsClasses() throws Exception {
        for (int observer : new int[]{2, 10}) {
            HashMap<String, Float> x = table("getOBSX" + observer);
            HashMap<String, Float> y = table("getOBSY" + observer);
            HashMap<String, Float> z = table("getOBSZ" + observer);
            for (Illuminant illuminant : Illuminant.values()) {
                HashMap<String, Float> spd = table("getIlluminant" + illuminant.name());
                for (HashMap<String, Float> map : Arrays.asList(x, y, z, spd)) {
                    // 99 = (830 − 340) / 5 + 1 samples; a missing wavelength key would also fail
                    // in white() when a null is unboxed.
                    assertEquals(99, map.size());
                }
                double[] computed = white(spd, x, y, z);
                // An enum value D65 with observer 10 would need
                // com.lansatec.colorcalculator.constants.XYZD65Constants10, which implements
                // XYZGetter and has a no-argument constructor.
                XYZGetter expected = (XYZGetter) Class.forName("com.lansatec.colorcalculator.constants.XYZ"
                        + illuminant.name() + "Constants" + observer).getDeclaredConstructor().newInstance();
                String what = illuminant.name() + "/" + observer;
                // The tolerance is 0.5% of the expected value; for example, an expected X of 95.0
                // allows ±0.475.
                assertEquals(what + " X", expected.getX(), computed[0], expected.getX() * 0.005);
                assertEquals(what + " Z", expected.getZ(), computed[2], expected.getZ() * 0.005);
            }
        }
    }

    @Test
    public void dSeriesFollowsTheDaylightLocus() {
        HashMap<String, Float> d65 = constants.getIlluminantD65();
        // Index 0 of the returned list is the spectrum, and index 1 carries the chromaticity under
        // the keys xD and yD.
        HashMap<String, Float> computed = constants.calculationForDSeries(6504).get(0);
        assertEquals(99, computed.size());
        // Only 380 to 780 nm is compared, with both spectra scaled so that 560 nm reads 100; an
        // overall scale difference therefore passes, while a shape error above 2% fails.
        for (int nm = 380; nm <= 780; nm += 5) {
            String key = String.valueOf(nm);
            double expected = 100 * d65.get(key) / d65.get("560");
            double actual = 100 * computed.get(key) / computed.get("560");
            assertEquals(key + " nm", expected, actual, expected * 0.02);
        }

        ArrayList<HashMap<String, Float>> d5000 = constants.calculationForDSeries(5000);
        assertEquals(0.3457, d5000.get(1).get("xD"), 0.001);
        assertEquals(0.3587, d5000.get(1).get("yD"), 0.001);
    }

    @Test
    public void labWithIlluminantBAndTenDegreeObserverIsNotZero() {
        HashMap<String, Float> lab = new ConvertFromXYZ().convertXYZToLab(0.2f, 0.2f, 0.2f, "B", 10);
        // 51.84 = 116 · 0.2^(1/3) − 16 = 116 · 0.5848 − 16, so the conversion must treat Y = 0.2
        // relative to a white Y of 1, not 100.
        assertEquals(51.84, lab.get("L*"), 0.1);
        assertNotEquals(0f, lab.get("a"), 0.01f);
        assertNotEquals(0f, lab.get("b"), 0.01f);
    }
}
