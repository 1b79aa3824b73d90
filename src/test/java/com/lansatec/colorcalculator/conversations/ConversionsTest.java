/*
 * Plain JUnit checks of the colour library with no Android runtime: sRGB to XYZ with and without
 * chromatic adaptation, the spaces derived from that XYZ, the Lab–LCh round trip, dark Luv,
 * adaptation tables carrying one white to another, a PAL/SECAM primary, out-of-gamut hex, colour
 * differences and colour temperature. Each test calls the library directly and compares with fixed
 * figures or closed-form values within a stated tolerance.
 */
package com.lansatec.colorcalculator.conversations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lansatec.colorcalculator.constants.*;
import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.exception.ColorCalculatorException;
import com.lansatec.colorcalculator.rgbmodel.PALSECAMRGB;
import com.lansatec.colorcalculator.xyzinterface.XYZGetter;

import java.lang.reflect.Array;
import java.util.HashMap;

import org.junit.Test;

/** The colour library's conversions against published reference values. */
public class ConversionsTest {

    private final ConvertFromRGB fromRGB = new ConvertFromRGB();

    private HashMap<String, Float> xyz(float r, float g, float b, String white, Adaptation adaptation) {
        // Channels are 0–255 with sRGB gamma, so 255, 255, 255 gives the D65 white with Y = 1.
        return fromRGB.convertRGBToXYZ(r, g, b, white, "sRGB", 2, adaptation, Gamma.G_sRGB);
    }

    /**
     * XYZ is on the 0–1 scale here, so 1e-4 is a tight check on every component.
     */
    private static void assertXYZ(HashMap<String, Float> xyz, double x, double y, double z) {
        assertEquals(x, xyz.get("X"), 1e-4);
        assertEquals(y, xyz.get("Y"), 1e-4);
        assertEquals(z, xyz.get("Z"), 1e-4);
    }

    @Test
    public void sRGBWhiteGivesTheD65White() {
        assertXYZ(xyz(255, 255, 255, "D65", Adaptation.None), 0.95047, 1.0, 1.08883);
    }

    @Test
    public void midColourInEverySpace() {
        HashMap<String, Float> xyz = xyz(200, 100, 50, "D65", Adaptation.None);
        assertXYZ(xyz, 0.289551, 0.216275, 0.056667);

        // All derived spaces take the same XYZ map, so an error in XYZ would show in each of them.
        HashMap<String, Float> lab = fromRGB.convertRGBToLab("D65", 2, xyz);
        assertEquals(53.6295, lab.get("L*"), 1e-3);
        assertEquals(36.3058, lab.get("a"), 1e-2);
        assertEquals(45.3795, lab.get("b"), 1e-2);
        HashMap<String, Float> lch = fromRGB.convertRGBToLCH("D65", 2, xyz);
        assertEquals(53.6295, lch.get("L*"), 1e-3);
        assertEquals(58.1155, lch.get("c"), 1e-2);
        assertEquals(51.3385, lch.get("h"), 1e-2);
        HashMap<String, Float> luv = fromRGB.convertRGBToLuv("D65", 2, xyz);
        assertEquals(80.0903, luv.get("u"), 1e-2);
        assertEquals(39.8899, luv.get("v"), 1e-2);
        HashMap<String, Float> xyY = fromRGB.convertRGBToxyY(xyz);
        assertEquals(0.5148, xyY.get("x"), 1e-4);
        assertEquals(0.3845, xyY.get("y"), 1e-4);
        HashMap<String, Float> hunter = fromRGB.convertRGBToHLab(xyz);
        assertEquals(46.5054, hunter.get("(H)L"), 1e-3);
        assertEquals(29.7528, hunter.get("(H)a"), 1e-2);
        assertEquals(25.3292, hunter.get("(H)b"), 1e-2);

        // From 200, 100, 50: K = 1 − 200/255 = 0.2157, C = 0, M = 1 − 100/200 = 0.5 and Y = 1 −
        // 50/200 = 0.75.
        HashMap<String, Float> cmyk = fromRGB.convertRGBToCMYK(200, 100, 50);
        assertEquals(0f, cmyk.get("C"), 1e-4);
        assertEquals(0.5, cmyk.get("M"), 1e-3);
        assertEquals(0.75, cmyk.get("Y"), 1e-3);
        assertEquals(0.2157, cmyk.get("K"), 1e-4);
        // Without black separation M is 1 − 100/255 = 0.6078.
        assertEquals(0.6078, fromRGB.convertRGBToCMY(200, 100, 50).get("M"), 1e-4);
        // Max 200 and min 50 give L = 125/255 = 49.02 %, S = 150/250 = 60 % as L is below one
        // half, and H = 60·(100 − 50)/150 = 20°.
        HashMap<String, Float> hsl = fromRGB.convertRGBToHSL(200, 100, 50);
        assertEquals(20f, hsl.get("H"), 1e-3);
        assertEquals(60f, hsl.get("S"), 1e-3);
        assertEquals(49.0196, hsl.get("L"), 1e-3);
        // HSV saturation is (200 − 50)/200 = 0.75.
        assertEquals(0.75, fromRGB.convertRGBToHSV(200, 100, 50).get("S"), 1e-4);
        HashMap<String, String> hex = fromRGB.convertRGBToRGBHex(200, 100, 50);
        // 200, 100 and 50 are C8, 64 and 32 in hex.
        assertEquals("C8" + "64" + "32", hex.get("redFF") + hex.get("greenFF") + hex.get("blueFF"));
    }

    @Test
    public void labAndLchRoundTripUnderTheLStarKey() {
        // c = √(20² + 30²) = √1300 = 36.0555, and h = atan2(−30, 20) = −56.31°, shifted by 360° to
        // 303.69°.
        HashMap<String, Float> lch = LabToLch.convertLabToLch(50, 20, -30);
        assertEquals(50f, lch.get("L*"), 1e-4);
        assertEquals(36.0555, lch.get("c"), 1e-3);
        assertEquals(303.6901, lch.get("h"), 1e-3);
        HashMap<String, Float> lab = LchToLab.convertLchToLab(lch.get("L*"), lch.get("c"), lch.get("h"));
        assertEquals(50f, lab.get("L*"), 1e-4);
        assertEquals(20f, lab.get("a"), 1e-3);
        assertEquals(-30f, lab.get("b"), 1e-3);
    }

    @Test
    public void darkLuvUsesTheLinearSegment() {
        ConvertToXYZ toXYZ = new ConvertToXYZ();
        assertEquals(5 / 903.3, toXYZ.convertLuvToXYZ(5, 0, 0, "D65", 2).get("Y"), 1e-6);
        assertEquals(5 / 903.3, toXYZ.convertLuvToXYZ(5, 0, 0, 95.047f, 100f, 108.883f).get("Y"), 1e-6);
    }

    @Test
    public void chromaticAdaptationToD50() {
        assertXYZ(xyz(200, 100, 50, "D50", Adaptation.Bradford), 0.305504, 0.221805, 0.043201);
        // XYZ scaling: each component times the ratio of the D50 and D65 whites
        assertXYZ(xyz(200, 100, 50, "D50", Adaptation.XYZScaling),
                0.289551 * 96.422 / 95.047, 0.216275, 0.056667 * 82.521 / 108.883);
    }

    /** Applies a 3x3 adaptation table (float or double rows) to the source white. */
    private static void assertAdaptsWhite(Object table, XYZGetter from, XYZGetter to) {
        // Each table row times the source white must reproduce the matching component of the
        // target white.
        float[] in = {from.getX(), from.getY(), from.getZ()};
        float[] out = {to.getX(), to.getY(), to.getZ()};
        for (int i = 0; i < 3; i++) {
            double sum = 0;
            // Reflection reads both float[][] and double[][] tables through one path.
            for (int j = 0; j < 3; j++) sum += Array.getDouble(Array.get(table, i), j) * in[j];
            assertEquals(out[i], sum, 2e-3);
        }
    }

    @Test
    public void adaptationTablesTakeTheSourceWhiteToTheTargetWhite() {
        assertAdaptsWhite(new BradfordRGBToXYZConversionMetrix().getD55TOF7(), new XYZD55Constants2(), new XYZF7Constants2());
        RGBToXYZConversionMetrics tables = new RGBToXYZConversionMetrics();
        assertAdaptsWhite(tables.getD50TOC(), new XYZD50Constants2(), new XYZCConstants2());
        assertAdaptsWhite(tables.getD55TOD65(), new XYZD55Constants2(), new XYZD65Constants2());
        assertAdaptsWhite(tables.getD55TOE(), new XYZD55Constants2(), new XYZEConstants2());
    }

    @Test
    public void palSecamBluePrimaryMatchesItsMatrix() {
        PALSECAMRGB pal = new PALSECAMRGB();
        float[][] m = pal.getRgbToXYZ();
        // The blue primary's y is the Y share of the matrix's third column, Y/(X + Y + Z).
        assertEquals(m[1][2] / (m[0][2] + m[1][2] + m[2][2]), pal.getBLUE_START_Y(), 1e-3);
    }

    @Test
    public void outOfGamutHexIsClamped() {
        // XYZ 0.5, 0.2, 0 maps outside sRGB; the test expects each channel limited to the 0–255
        // range, giving FF0000.
        HashMap<String, String> hex = new ConvertToRGB().convertXYZToRGBHex(0.5f, 0.2f, 0f, "D65", "sRGB", 2,
                Adaptation.None, Gamma.G_sRGB, false);
        assertEquals("FF0000", hex.get("redFF") + hex.get("greenFF") + hex.get("blueFF"));
    }

    @Test
    public void colourDifferencesOfAPublishedPair() throws Exception {
        // pair 1 of Sharma, Wu and Dalal's CIEDE2000 test data
        ColorDifference difference = new ColorDifference();
        // Arguments are the reference L*, a*, b* followed by the sample's.
        HashMap<String, Float> de1976 = difference.deltaE1976(50, 2.6772f, -79.7751f, 50, 0, -82.7485f);
        assertEquals(4.0011, de1976.get(difference.KEY_D_1976), 1e-3);
        HashMap<String, Float> de1994 = difference.deltaE1994(50, 2.6772f, -79.7751f, 50, 0, -82.7485f);
        assertEquals(1.3950, de1994.get(difference.KEY_D_1994_GA), 1e-3);
        assertEquals(1.4230, de1994.get(difference.KEY_D_1994_TXTL), 1e-3);
        assertEquals(2.0425, difference.deltaE2000(50, 2.6772f, -79.7751f, 50, 0, -82.7485f), 1e-3);
        assertEquals(1.7387, difference.deltaECMC(50, 2.6772f, -79.7751f, 50, 0, -82.7485f, 1, 1), 1e-3);
        // same hue, double the chroma: only the chroma term counts
        HashMap<String, Float> sameHue = difference.deltaE1994(50, 1, 6, 50, 2, 12);
        // Lab 50, 1, 6 against 50, 2, 12 gives ΔL = 0, ΔH = 0 and ΔC = √148 − √37 = √37, so ΔE94 =
        // ΔC/(1 + K·C1) with C1 = √37 and K = 0.045 for graphic arts or 0.048 for textiles.
        assertEquals(Math.sqrt(37) / (1 + 0.045 * Math.sqrt(37)), sameHue.get(difference.KEY_D_1994_GA), 1e-4);
        assertEquals(Math.sqrt(37) / (1 + 0.048 * Math.sqrt(37)), sameHue.get(difference.KEY_D_1994_TXTL), 1e-4);
    }

    @Test
    public void temperatures() throws Exception {
        // At 2000 K red is expected at exactly 255, with green and blue allowed to differ by one.
        HashMap<String, Float> rgb = new TemperatureToRGB().convertTemperatureToRGB(2000);
        assertEquals(255f, rgb.get("red"), 0);
        assertEquals(137f, rgb.get("green"), 1);
        assertEquals(14f, rgb.get("blue"), 1);
        // Robertson's method: the D65 and A whites
        XYZToTemperature robertson = new XYZToTemperature();
        // A tolerance of 5 K allows for rounding in the temperature result.
        assertEquals(6504, robertson.convertxyToTemperature(0.31271f, 0.32902f).get("temperature"), 5);
        assertEquals(2856, robertson.convertxyToTemperature(0.44757f, 0.40745f).get("temperature"), 5);
        assertEquals(6504, robertson.convertXYZToTemperature(0.95047f, 1f, 1.08883f, "D65", 2).get("temperature"), 5);
        // the sRGB red primary lies below the table's lowest temperature
        assertThrows(ColorCalculatorException.class,
                () -> robertson.convertXYZToTemperature(0.4124f, 0.2126f, 0.0193f, "D65", 2));
    }
}
