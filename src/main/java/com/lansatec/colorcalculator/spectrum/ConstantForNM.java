/*
 * Stores CIE colour-matching functions, illuminant spectra and daylight basis functions as float
 * arrays and hands each one out as a fresh wavelength-keyed map built by toMap, which pads every
 * table onto one shared grid. D50, D55 and D75 are not stored: their getters run daylightConstants
 * for a fixed temperature, then daylight with three-decimal rounding of M1 and M2.
 * calculationForDSeries runs the same two steps for any temperature without rounding and also
 * returns the locus constants. Nothing is cached and there is no instance state, so calls may come
 * in any order.
 */
package com.lansatec.colorcalculator.spectrum;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * CIE spectral tables at 5 nm for the spectral screens and the custom spectrum.
 * <p>
 * Every map has one key per 5 nm from 340 to 830 nm, written as {@code String.valueOf(nm)};
 * wavelengths where a CIE table starts later or ends earlier hold 0.
 * <p>
 * The figures are the published CIE tables as shipped by Debian's colord-data package
 * (1.4.6, /usr/share/colord): cmf/CIE1931-2deg-XYZ.cmf and cmf/CIE1964-10deg-XYZ.cmf for the
 * colour-matching functions, ref/CIE-1986-daylight-SPD.cmf for S0, S1 and S2, and
 * illuminant/CIE-A, B, C, D65, F2, F7 and F11.sp for the illuminants (colord stores those
 * divided by 100; here they are multiplied back, A and D65 being 100 at 560 nm; A is sampled
 * every 5 nm from colord's 1 nm table). D50, D55 and D75 are computed from S0, S1 and S2 as
 * CIE 15 does: the daylight locus at 5003, 5503 and 7504 K, with M1 and M2 rounded to three
 * decimals. E is 100 everywhere.
 */
public class ConstantForNM {

    /**
     * These three constants fix every map's key set at (830 - 340) / 5 + 1 = 99 keys; toMap loops
     * over them and getIlluminantE sizes its array from them, so a change here changes every map
     * together.
     */
    private static final int FIRST_NM = 340;
    private static final int LAST_NM = 830;
    /**
     * Every table's start must lie on this 5 nm grid, because toMap's integer division would
     * otherwise read shifted entries: a table starting at 382 would serve nm 390 from values[1],
     * its 387 nm entry.
     */
    private static final int STEP_NM = 5;

    /** CIE 1931 2° x-bar, 360-830 nm. */
    private static final float[] X2 = {
            0.0001299f, 0.0002321f, 0.0004149f, 0.0007416f, 0.001368f, 0.002236f, 0.004243f, 0.00765f, 0.01431f, 0.02319f,
            0.04351f, 0.07763f, 0.13438f, 0.21477f, 0.2839f, 0.3285f, 0.34828f, 0.34806f, 0.3362f, 0.3187f,
            0.2908f, 0.2511f, 0.19536f, 0.1421f, 0.09564f, 0.05795001f, 0.03201f, 0.0147f, 0.0049f, 0.0024f,
            0.0093f, 0.0291f, 0.06327f, 0.1096f, 0.1655f, 0.2257499f, 0.2904f, 0.3597f, 0.4334499f, 0.5120501f,
            0.5945f, 0.6784f, 0.7621f, 0.8425f, 0.9163f, 0.9786f, 1.0263f, 1.0567f, 1.0622f, 1.0456f,
            1.0026f, 0.9384f, 0.8544499f, 0.7514f, 0.6424f, 0.5419f, 0.4479f, 0.3608f, 0.2835f, 0.2187f,
            0.1649f, 0.1212f, 0.0874f, 0.0636f, 0.04677f, 0.0329f, 0.0227f, 0.01584f, 0.01135916f, 0.008110916f,
            0.005790346f, 0.004109457f, 0.002899327f, 0.00204919f, 0.001439971f, 0.0009999493f, 0.0006900786f, 0.0004760213f, 0.0003323011f, 0.0002348261f,
            0.0001661505f, 0.000117413f, 0.0000830753f, 0.0000587065f, 0.0000415099f, 0.0000293533f, 0.0000206738f, 0.0000145598f, 0.000010254f, 0.0000072215f,
            0.0000050859f, 0.0000035817f, 0.0000025225f, 0.0000017765f, 0.0000012511f
    };

    /** CIE 1931 2° y-bar, 360-830 nm. */
    private static final float[] Y2 = {
            0.000003917f, 0.000006965f, 0.00001239f, 0.00002202f, 0.000039f, 0.000064f, 0.00012f, 0.000217f, 0.000396f, 0.00064f,
            0.00121f, 0.00218f, 0.004f, 0.0073f, 0.0116f, 0.01684f, 0.023f, 0.0298f, 0.038f, 0.048f,
            0.06f, 0.0739f, 0.09098f, 0.1126f, 0.13902f, 0.1693f, 0.20802f, 0.2586f, 0.323f, 0.4073f,
            0.503f, 0.6082f, 0.71f, 0.7932f, 0.862f, 0.9148501f, 0.954f, 0.9803f, 0.9949501f, 1.0f,
            0.995f, 0.9786f, 0.952f, 0.9154f, 0.87f, 0.8163f, 0.757f, 0.6949f, 0.631f, 0.5668f,
            0.503f, 0.4412f, 0.381f, 0.321f, 0.265f, 0.217f, 0.175f, 0.1382f, 0.107f, 0.0816f,
            0.061f, 0.04458f, 0.032f, 0.0232f, 0.017f, 0.01192f, 0.00821f, 0.005723f, 0.004102f, 0.002929f,
            0.002091f, 0.001484f, 0.001047f, 0.00074f, 0.00052f, 0.0003611f, 0.0002492f, 0.0001719f, 0.00012f, 0.0000848f,
            0.00006f, 0.0000424f, 0.00003f, 0.0000212f, 0.00001499f, 0.0000106f, 0.0000074657f, 0.0000052578f, 0.0000037029f, 0.0000026078f,
            0.0000018366f, 0.0000012934f, 0.0000009109f, 0.0000006415f, 0.0000004518f
    };

    /** CIE 1931 2° z-bar, 360-830 nm. */
    private static final float[] Z2 = {
            0.0006061f, 0.001086f, 0.001946f, 0.003486f, 0.006450001f, 0.01054999f, 0.02005001f, 0.03621f, 0.06785001f, 0.1102f,
            0.2074f, 0.3713f, 0.6456f, 1.03905f, 1.3856f, 1.62296f, 1.74706f, 1.7826f, 1.77211f, 1.7441f,
            1.6692f, 1.5281f, 1.28764f, 1.0419f, 0.8129501f, 0.6162f, 0.46518f, 0.3533f, 0.272f, 0.2123f,
            0.1582f, 0.1117f, 0.07824999f, 0.05725001f, 0.04216f, 0.02984f, 0.0203f, 0.0134f, 0.008749999f, 0.005749999f,
            0.0039f, 0.002749999f, 0.0021f, 0.0018f, 0.001650001f, 0.0014f, 0.0011f, 0.001f, 0.0008f, 0.0006f,
            0.00034f, 0.00024f, 0.00019f, 0.0001f, 0.00005f, 0.00003f, 0.00002f, 0.00001f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    /** CIE 1964 10° x-bar, 360-830 nm. */
    private static final float[] X10 = {
            0.0000001222f, 0.0000009193f, 0.0000059586f, 0.000033266f, 0.000159952f, 0.00066244f, 0.0023616f, 0.0072423f, 0.0191097f, 0.0434f,
            0.084736f, 0.140638f, 0.204492f, 0.264737f, 0.314679f, 0.357719f, 0.383734f, 0.386726f, 0.370702f, 0.342957f,
            0.302273f, 0.254085f, 0.195618f, 0.132349f, 0.080507f, 0.041072f, 0.016172f, 0.005132f, 0.003816f, 0.015444f,
            0.037465f, 0.071358f, 0.117749f, 0.172953f, 0.236491f, 0.304213f, 0.376772f, 0.451584f, 0.529826f, 0.616053f,
            0.705224f, 0.793832f, 0.878655f, 0.951162f, 1.01416f, 1.0743f, 1.11852f, 1.1343f, 1.12399f, 1.0891f,
            1.03048f, 0.95074f, 0.856297f, 0.75493f, 0.647467f, 0.53511f, 0.431567f, 0.34369f, 0.268329f, 0.2043f,
            0.152568f, 0.11221f, 0.0812606f, 0.05793f, 0.0408508f, 0.028623f, 0.0199413f, 0.013842f, 0.00957688f, 0.0066052f,
            0.00455263f, 0.0031447f, 0.00217496f, 0.0015057f, 0.00104476f, 0.00072745f, 0.000508258f, 0.00035638f, 0.000250969f, 0.00017773f,
            0.00012639f, 0.000090151f, 0.0000645258f, 0.000046339f, 0.0000334117f, 0.000024209f, 0.0000176115f, 0.000012855f, 0.0000094136f, 0.000006913f,
            0.0000050935f, 0.0000037671f, 0.0000027953f, 0.000002082f, 0.0000015531f
    };

    /** CIE 1964 10° y-bar, 360-830 nm. */
    private static final float[] Y10 = {
            0.0000000134f, 0.0000001007f, 0.0000006511f, 0.000003625f, 0.000017364f, 0.00007156f, 0.0002534f, 0.0007685f, 0.0020044f, 0.004509f,
            0.008756f, 0.014456f, 0.021391f, 0.029497f, 0.038676f, 0.049602f, 0.062077f, 0.074704f, 0.089456f, 0.106256f,
            0.128201f, 0.152761f, 0.18519f, 0.21994f, 0.253589f, 0.297665f, 0.339133f, 0.395379f, 0.460777f, 0.53136f,
            0.606741f, 0.68566f, 0.761757f, 0.82333f, 0.875211f, 0.92381f, 0.961988f, 0.9822f, 0.991761f, 0.99911f,
            0.99734f, 0.98238f, 0.955552f, 0.915175f, 0.868934f, 0.825623f, 0.777405f, 0.720353f, 0.658341f, 0.593878f,
            0.527963f, 0.461834f, 0.398057f, 0.339554f, 0.283493f, 0.228254f, 0.179828f, 0.140211f, 0.107633f, 0.081187f,
            0.060281f, 0.044096f, 0.0318004f, 0.0226017f, 0.0159051f, 0.0111303f, 0.0077488f, 0.0053751f, 0.00371774f, 0.00256456f,
            0.00176847f, 0.00122239f, 0.00084619f, 0.00058644f, 0.00040741f, 0.000284041f, 0.00019873f, 0.00013955f, 0.000098428f, 0.000069819f,
            0.000049737f, 0.0000355405f, 0.000025486f, 0.0000183384f, 0.000013249f, 0.0000096196f, 0.0000070128f, 0.0000051298f, 0.0000037647f, 0.0000027708f,
            0.0000020461f, 0.0000015168f, 0.0000011281f, 0.0000008422f, 0.0000006297f
    };

    /** CIE 1964 10° z-bar, 360-830 nm. */
    private static final float[] Z10 = {
            0.000000535f, 0.0000040283f, 0.0000261437f, 0.00014622f, 0.000704776f, 0.0029278f, 0.0104822f, 0.032344f, 0.0860109f, 0.19712f,
            0.389366f, 0.65676f, 0.972542f, 1.2825f, 1.55348f, 1.7985f, 1.96728f, 2.0273f, 1.9948f, 1.9007f,
            1.74537f, 1.5549f, 1.31756f, 1.0302f, 0.772125f, 0.57006f, 0.415254f, 0.302356f, 0.218502f, 0.159249f,
            0.112044f, 0.082248f, 0.060709f, 0.04305f, 0.030451f, 0.020584f, 0.013676f, 0.007918f, 0.003988f, 0.001091f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f,
            0.0f, 0.0f, 0.0f, 0.0f, 0.0f
    };

    /** Illuminant A, 340-830 nm. */
    private static final float[] ILLUMINANT_A = {
            3.58968f, 4.13648f, 4.74238f, 5.4107f, 6.14462f, 6.9472f, 7.82135f, 8.7698f, 9.7951f, 10.8996f,
            12.0853f, 13.3543f, 14.708f, 16.148f, 17.6753f, 19.2907f, 20.995f, 22.7883f, 24.6709f, 26.6425f,
            28.7027f, 30.8508f, 33.0859f, 35.4068f, 37.8121f, 40.3002f, 42.8693f, 45.5174f, 48.2423f, 51.0418f,
            53.9132f, 56.8539f, 59.8611f, 62.932f, 66.0635f, 69.2525f, 72.4959f, 75.7903f, 79.1326f, 82.5193f,
            85.947f, 89.4124f, 92.912f, 96.4423f, 100.0f, 103.582f, 107.184f, 110.803f, 114.436f, 118.08f,
            121.731f, 125.386f, 129.043f, 132.697f, 136.346f, 139.988f, 143.618f, 147.235f, 150.836f, 154.418f,
            157.979f, 161.516f, 165.028f, 168.51f, 171.963f, 175.383f, 178.769f, 182.118f, 185.429f, 188.701f,
            191.931f, 195.118f, 198.261f, 201.359f, 204.409f, 207.411f, 210.365f, 213.268f, 216.12f, 218.92f,
            221.667f, 224.361f, 227.0f, 229.585f, 232.115f, 234.589f, 237.008f, 239.37f, 241.675f, 243.924f,
            246.116f, 248.251f, 250.329f, 252.35f, 254.314f, 256.221f, 258.071f, 259.865f, 261.602f
    };

    /** Illuminant B, 340-770 nm. */
    private static final float[] ILLUMINANT_B = {
            2.4f, 4.0f, 5.6f, 7.6f, 9.6f, 12.4f, 15.2f, 18.8f, 22.4f, 26.85f,
            31.3f, 36.18f, 41.3f, 46.62f, 52.1f, 57.7f, 63.2f, 68.37f, 73.1f, 77.31f,
            80.8f, 83.44f, 85.4f, 86.88f, 88.3f, 90.08f, 92.0f, 93.75f, 95.2f, 96.23f,
            96.5f, 95.71f, 94.2f, 92.37f, 90.7f, 89.65f, 89.5f, 90.43f, 92.2f, 94.46f,
            96.9f, 99.16f, 101.0f, 102.2f, 102.8f, 102.92f, 102.6f, 101.9f, 101.0f, 100.07f,
            99.2f, 98.44f, 98.0f, 98.08f, 98.5f, 99.06f, 99.7f, 100.36f, 101.0f, 101.56f,
            102.2f, 103.05f, 103.9f, 104.59f, 105.0f, 105.08f, 104.9f, 104.55f, 103.9f, 102.84f,
            101.6f, 100.38f, 99.1f, 97.7f, 96.2f, 94.6f, 92.9f, 91.1f, 89.4f, 88.0f,
            86.9f, 85.9f, 85.2f, 84.8f, 84.7f, 84.9f, 85.4f
    };

    /** Illuminant C, 380-780 nm. */
    private static final float[] ILLUMINANT_C = {
            33.0f, 39.92f, 47.4f, 55.17f, 63.3f, 71.81f, 80.6f, 89.53f, 98.1f, 105.8f,
            112.4f, 117.75f, 121.5f, 123.45f, 124.0f, 123.6f, 123.1f, 123.3f, 123.8f, 124.09f,
            123.9f, 122.92f, 120.7f, 116.9f, 112.1f, 106.98f, 102.3f, 98.81f, 96.9f, 96.78f,
            98.0f, 99.94f, 102.1f, 103.95f, 105.2f, 105.67f, 105.3f, 104.11f, 102.3f, 100.15f,
            97.8f, 95.43f, 93.2f, 91.22f, 89.7f, 88.83f, 88.4f, 88.19f, 88.1f, 88.06f,
            88.0f, 87.86f, 87.8f, 87.99f, 88.2f, 88.2f, 87.9f, 87.22f, 86.3f, 85.3f,
            84.0f, 82.21f, 80.2f, 78.24f, 76.3f, 74.36f, 72.4f, 70.4f, 68.3f, 66.3f,
            64.4f, 62.8f, 61.5f, 60.2f, 59.2f, 58.5f, 58.1f, 58.0f, 58.2f, 58.5f,
            59.1f
    };

    /** Illuminant D65, 340-830 nm. */
    private static final float[] ILLUMINANT_D65 = {
            39.9488f, 42.4302f, 44.9117f, 45.775f, 46.6383f, 49.3637f, 52.0891f, 51.0323f, 49.9755f, 52.3118f,
            54.6482f, 68.7015f, 82.7549f, 87.1204f, 91.486f, 92.4589f, 93.4318f, 90.057f, 86.6823f, 95.7736f,
            104.865f, 110.936f, 117.008f, 117.41f, 117.812f, 116.336f, 114.861f, 115.392f, 115.923f, 112.367f,
            108.811f, 109.082f, 109.354f, 108.578f, 107.802f, 106.296f, 104.79f, 106.239f, 107.689f, 106.047f,
            104.405f, 104.225f, 104.046f, 102.023f, 100.0f, 98.1671f, 96.3342f, 96.0611f, 95.788f, 92.2368f,
            88.6856f, 89.3459f, 90.0062f, 89.8026f, 89.5991f, 88.6489f, 87.6987f, 85.4936f, 83.2886f, 83.4939f,
            83.6992f, 81.863f, 80.0268f, 80.1207f, 80.2146f, 81.2462f, 82.2778f, 80.281f, 78.2842f, 74.0027f,
            69.7213f, 70.6652f, 71.6091f, 72.979f, 74.349f, 67.9765f, 61.604f, 65.7448f, 69.8856f, 72.4863f,
            75.087f, 69.3398f, 63.5927f, 55.0054f, 46.4182f, 56.6118f, 66.8054f, 65.0941f, 63.3828f, 63.8434f,
            64.304f, 61.8779f, 59.4519f, 55.7054f, 51.959f, 54.6998f, 57.4406f, 58.8765f, 60.3125f
    };

    /** Illuminant F2, 380-780 nm. */
    private static final float[] ILLUMINANT_F2 = {
            1.18f, 1.48f, 1.84f, 2.15f, 3.44f, 15.69f, 3.85f, 3.74f, 4.19f, 4.62f,
            5.06f, 34.98f, 11.81f, 6.27f, 6.63f, 6.93f, 7.19f, 7.4f, 7.54f, 7.62f,
            7.65f, 7.62f, 7.62f, 7.45f, 7.28f, 7.15f, 7.05f, 7.04f, 7.16f, 7.47f,
            8.04f, 8.88f, 10.01f, 24.88f, 16.64f, 14.59f, 16.16f, 17.56f, 18.62f, 21.47f,
            22.79f, 19.29f, 18.66f, 17.73f, 16.54f, 15.21f, 13.8f, 12.36f, 10.95f, 9.65f,
            8.4f, 7.32f, 6.31f, 5.43f, 4.68f, 4.02f, 3.45f, 2.96f, 2.55f, 2.19f,
            1.89f, 1.64f, 1.53f, 1.27f, 1.1f, 0.99f, 0.88f, 0.76f, 0.68f, 0.61f,
            0.56f, 0.54f, 0.51f, 0.47f, 0.47f, 0.43f, 0.46f, 0.47f, 0.4f, 0.33f,
            0.27f
    };

    /** Illuminant F7, 380-780 nm. */
    private static final float[] ILLUMINANT_F7 = {
            2.56f, 3.18f, 3.84f, 4.53f, 6.15f, 19.37f, 7.37f, 7.05f, 7.71f, 8.41f,
            9.15f, 44.14f, 17.52f, 11.35f, 12.0f, 12.58f, 13.08f, 13.45f, 13.71f, 13.88f,
            13.95f, 13.93f, 13.82f, 13.64f, 13.43f, 13.25f, 13.08f, 12.93f, 12.78f, 12.6f,
            12.44f, 12.33f, 12.26f, 29.52f, 17.05f, 12.44f, 12.58f, 12.72f, 12.83f, 15.46f,
            16.75f, 12.83f, 12.67f, 12.45f, 12.19f, 11.89f, 11.6f, 11.35f, 11.12f, 10.95f,
            10.76f, 10.42f, 10.11f, 10.04f, 10.02f, 10.11f, 9.87f, 8.65f, 7.27f, 6.44f,
            5.83f, 5.41f, 5.04f, 4.57f, 4.12f, 3.77f, 3.46f, 3.08f, 2.73f, 2.47f,
            2.25f, 2.06f, 1.9f, 1.75f, 1.62f, 1.54f, 1.45f, 1.32f, 1.17f, 0.99f,
            0.81f
    };

    /** Illuminant F11, 380-780 nm. */
    private static final float[] ILLUMINANT_F11 = {
            0.91f, 0.63f, 0.46f, 0.37f, 1.29f, 12.68f, 1.59f, 1.79f, 2.46f, 3.33f,
            4.49f, 33.94f, 12.13f, 6.95f, 7.19f, 7.12f, 6.72f, 6.13f, 5.46f, 4.79f,
            5.66f, 14.29f, 14.96f, 8.97f, 4.72f, 2.33f, 1.47f, 1.1f, 0.89f, 0.83f,
            1.18f, 4.9f, 39.59f, 72.84f, 32.61f, 7.52f, 2.83f, 1.96f, 1.67f, 4.43f,
            11.28f, 14.76f, 12.73f, 9.74f, 7.33f, 9.72f, 55.27f, 42.58f, 13.18f, 13.16f,
            12.26f, 5.11f, 2.07f, 2.34f, 3.58f, 3.01f, 2.48f, 2.14f, 1.54f, 1.33f,
            1.46f, 1.94f, 2.0f, 1.2f, 1.35f, 4.1f, 5.58f, 2.51f, 0.57f, 0.27f,
            0.23f, 0.21f, 0.24f, 0.24f, 0.2f, 0.24f, 0.32f, 0.26f, 0.16f, 0.12f,
            0.09f
    };

    /** Daylight basis function S0, 340-830 nm. */
    private static final float[] S0 = {
            57.3f, 59.55f, 61.8f, 61.65f, 61.5f, 65.15f, 68.8f, 66.1f, 63.4f, 64.6f,
            65.8f, 80.3f, 94.8f, 99.8f, 104.8f, 105.35f, 105.9f, 101.35f, 96.8f, 105.35f,
            113.9f, 119.75f, 125.6f, 125.55f, 125.5f, 123.4f, 121.3f, 121.3f, 121.3f, 117.4f,
            113.5f, 113.3f, 113.1f, 111.95f, 110.8f, 108.65f, 106.5f, 107.65f, 108.8f, 107.05f,
            105.3f, 104.85f, 104.4f, 102.2f, 100.0f, 98.0f, 96.0f, 95.55f, 95.1f, 92.1f,
            89.1f, 89.8f, 90.5f, 90.4f, 90.3f, 89.35f, 88.4f, 86.2f, 84.0f, 84.55f,
            85.1f, 83.5f, 81.9f, 82.25f, 82.6f, 83.75f, 84.9f, 83.1f, 81.3f, 76.6f,
            71.9f, 73.1f, 74.3f, 75.35f, 76.4f, 69.85f, 63.3f, 67.5f, 71.7f, 74.35f,
            77.0f, 71.1f, 65.2f, 56.45f, 47.7f, 58.15f, 68.6f, 66.8f, 65.0f, 65.5f,
            66.0f, 63.5f, 61.0f, 57.15f, 53.3f, 56.1f, 58.9f, 60.4f, 61.9f
    };

    /** Daylight basis function S1, 340-830 nm. */
    private static final float[] S1 = {
            40.6f, 41.1f, 41.6f, 39.8f, 38.0f, 40.2f, 42.4f, 40.45f, 38.5f, 36.75f,
            35.0f, 39.2f, 43.4f, 44.85f, 46.3f, 45.1f, 43.9f, 40.5f, 37.1f, 36.9f,
            36.7f, 36.3f, 35.9f, 34.25f, 32.6f, 30.25f, 27.9f, 26.1f, 24.3f, 22.2f,
            20.1f, 18.15f, 16.2f, 14.7f, 13.2f, 10.9f, 8.6f, 7.35f, 6.1f, 5.15f,
            4.2f, 3.05f, 1.9f, 0.95f, 0.0f, -0.8f, -1.6f, -2.55f, -3.5f, -3.5f,
            -3.5f, -4.65f, -5.8f, -6.5f, -7.2f, -7.9f, -8.6f, -9.05f, -9.5f, -10.2f,
            -10.9f, -10.8f, -10.7f, -11.35f, -12.0f, -13.0f, -14.0f, -13.8f, -13.6f, -12.8f,
            -12.0f, -12.65f, -13.3f, -13.1f, -12.9f, -11.75f, -10.6f, -11.1f, -11.6f, -11.9f,
            -12.2f, -11.2f, -10.2f, -9.0f, -7.8f, -9.5f, -11.2f, -10.8f, -10.4f, -10.5f,
            -10.6f, -10.15f, -9.7f, -9.0f, -8.3f, -8.8f, -9.3f, -9.55f, -9.8f
    };

    /** Daylight basis function S2, 340-830 nm. */
    private static final float[] S2 = {
            7.8f, 7.25f, 6.7f, 6.0f, 5.3f, 5.7f, 6.1f, 4.55f, 3.0f, 2.1f,
            1.2f, 0.05f, -1.1f, -0.8f, -0.5f, -0.6f, -0.7f, -0.95f, -1.2f, -1.9f,
            -2.6f, -2.75f, -2.9f, -2.85f, -2.8f, -2.7f, -2.6f, -2.6f, -2.6f, -2.2f,
            -1.8f, -1.65f, -1.5f, -1.4f, -1.3f, -1.25f, -1.2f, -1.1f, -1.0f, -0.75f,
            -0.5f, -0.4f, -0.3f, -0.15f, 0.0f, 0.1f, 0.2f, 0.35f, 0.5f, 1.3f,
            2.1f, 2.65f, 3.2f, 3.65f, 4.1f, 4.4f, 4.7f, 4.9f, 5.1f, 5.9f,
            6.7f, 7.0f, 7.3f, 7.95f, 8.6f, 9.2f, 9.8f, 10.0f, 10.2f, 9.25f,
            8.3f, 8.95f, 9.6f, 9.05f, 8.5f, 7.75f, 7.0f, 7.3f, 7.6f, 7.8f,
            8.0f, 7.35f, 6.7f, 5.95f, 5.2f, 6.3f, 7.4f, 7.1f, 6.8f, 6.9f,
            7.0f, 6.7f, 6.4f, 5.95f, 5.5f, 5.8f, 6.1f, 6.3f, 6.5f
    };

    /**
     * All tables are static and no field belongs to an instance, so any instance returns the same
     * data; each getter builds a new HashMap per call, so callers may mutate the result.
     */
    public ConstantForNM() {
    }

    /**
     * The 2 degree tables start at 360 nm, so keys 340 to 355 come back as 0; the 95 values reach
     * exactly to 360 + 94 * 5 = 830.
     */
    public HashMap<String, Float> getOBSX2() {
        return toMap(360, X2);
    }

    /**
     * y-bar reaches exactly 1.0 at index 39, which toMap places at 360 + 39 * 5 = 555 nm.
     */
    public HashMap<String, Float> getOBSY2() {
        return toMap(360, Y2);
    }

    /**
     * The array's own zeros start at index 58, that is 650 nm, so this map is 0 from 650 to 830 as
     * well as from 340 to 355.
     */
    public HashMap<String, Float> getOBSZ2() {
        return toMap(360, Z2);
    }

    /**
     * Same 360 nm start and 95-value length as the 2 degree tables, so both observers share the
     * same zero padding below 360.
     */
    public HashMap<String, Float> getOBSX10() {
        return toMap(360, X10);
    }

    public HashMap<String, Float> getOBSY10() {
        return toMap(360, Y10);
    }

    /**
     * The 10 degree z-bar array holds 0 from index 40, so every key from 560 nm to 830 maps to 0.
     */
    public HashMap<String, Float> getOBSZ10() {
        return toMap(360, Z10);
    }

    /**
     * A covers the whole grid with 99 values, so toMap pads nothing; index (560 - 340) / 5 = 44
     * holds 100.
     */
    public HashMap<String, Float> getIlluminantA() {
        return toMap(340, ILLUMINANT_A);
    }

    /**
     * B's 87 values end at 340 + 86 * 5 = 770 nm, so keys 775 to 830 are 0.
     */
    public HashMap<String, Float> getIlluminantB() {
        return toMap(340, ILLUMINANT_B);
    }

    /**
     * C starts at 380 with 81 values and ends at 780, so keys 340 to 375 and 785 to 830 are 0; for
     * nm 340 the index (340 - 380) / 5 is -8, which the nm >= firstNm test in toMap keeps away
     * from the array.
     */
    public HashMap<String, Float> getIlluminantC() {
        return toMap(380, ILLUMINANT_C);
    }

    /**
     * Recomputed on every call from 5003 K with M1 and M2 rounded, and filled at all 99 grid keys
     * because S0, S1 and S2 span 340 to 830.
     */
    public HashMap<String, Float> getIlluminantD50() {
        return toMap(FIRST_NM, daylight(daylightConstants(5003), true));
    }

    /**
     * Follows the same path as D50 at 5503 K; both temperatures take the t <= 7000 branch of
     * daylightConstants.
     */
    public HashMap<String, Float> getIlluminantD55() {
        return toMap(FIRST_NM, daylight(daylightConstants(5503), true));
    }

    /**
     * D65 is read from its stored table rather than computed, so it carries the table's values and
     * not those of daylight at any temperature.
     */
    public HashMap<String, Float> getIlluminantD65() {
        return toMap(340, ILLUMINANT_D65);
    }

    /**
     * 7504 K is above 7000, so daylightConstants uses its second xD polynomial here, unlike for
     * D50 and D55.
     */
    public HashMap<String, Float> getIlluminantD75() {
        return toMap(FIRST_NM, daylight(daylightConstants(7504), true));
    }

    public HashMap<String, Float> getIlluminantE() {
        // (830 - 340) / 5 + 1 = 99 slots, one per grid key, all filled with 100, so toMap pads
        // nothing.
        float[] equalEnergy = new float[(LAST_NM - FIRST_NM) / STEP_NM + 1];
        Arrays.fill(equalEnergy, 100f);
        return toMap(FIRST_NM, equalEnergy);
    }

    public HashMap<String, Float> getIlluminantF2() {
        // F2, F7 and F11 each hold 81 values from 380 to 780 nm, so keys outside that span come
        // back as 0.
        return toMap(380, ILLUMINANT_F2);
    }

    public HashMap<String, Float> getIlluminantF7() {
        return toMap(380, ILLUMINANT_F7);
    }

    public HashMap<String, Float> getIlluminantF11() {
        // No interpolation is done anywhere; each key reads exactly one table entry or gets 0.
        return toMap(380, ILLUMINANT_F11);
    }

    /**
     * S0 is 100 at 560 nm while S1 and S2 are 0 there, which is why any daylight spectrum built
     * from them equals 100 at 560 whatever M1 and M2 are.
     */
    public HashMap<String, Float> getS0() {
        return toMap(340, S0);
    }

    /**
     * S1 is positive below 560 nm and negative above it, so a positive M1 raises the
     * short-wavelength end of a daylight spectrum and lowers the long one.
     */
    public HashMap<String, Float> getS1() {
        return toMap(340, S1);
    }

    /**
     * Returned as stored; combining S0, S1 and S2 needs the M1 and M2 that calculationForDSeries
     * returns under "m1" and "m2".
     */
    public HashMap<String, Float> getS2() {
        return toMap(340, S2);
    }

    /**
     * CIE daylight at the given correlated colour temperature: element 0 is the relative
     * spectral power S0 + M1 S1 + M2 S2 (100 at 560 nm), element 1 holds "xD", "yD", "m1" and
     * "m2" from the CIE daylight locus.
     */
    public ArrayList<HashMap<String, Float>> calculationForDSeries(float kelvin) {
        // kelvin is widened to double, so all locus arithmetic runs in double even though the
        // parameter is a float.
        double[] constants = daylightConstants(kelvin);

        // The constants are narrowed to float here, while the spectrum below is built from the
        // unnarrowed doubles.
        HashMap<String, Float> mapConstants = new HashMap<>();
        mapConstants.put("xD", (float) constants[0]);
        mapConstants.put("yD", (float) constants[1]);
        mapConstants.put("m1", (float) constants[2]);
        mapConstants.put("m2", (float) constants[3]);

        ArrayList<HashMap<String, Float>> result = new ArrayList<>();
        // Passing false skips rounding, so this spectrum can differ from getIlluminantD50's
        // wherever S1 or S2 is nonzero, even at 5003 K.
        result.add(toMap(FIRST_NM, daylight(constants, false)));
        result.add(mapConstants);
        return result;
    }

    /**
     * xD, yD, M1 and M2 of the CIE daylight locus; the second branch serves every temperature
     * above 7000 K.
     */
    private static double[] daylightConstants(double kelvin) {
        double t = kelvin;
        double xD;
        // Exactly 7000 K takes this first polynomial. Nothing bounds t from below, and t = 0 makes
        // the terms infinite with opposite signs, so xD and every value after it become NaN.
        if (t <= 7000) {
            // For 5003 K: -4.6070e9 / 5003^3 is about -0.03679, 2.9678e6 / 5003^2 is about 0.11857
            // and 99.11 / 5003 is about 0.01981, which with 0.244063 give xD of about 0.34565.
            xD = -4.6070e9 / (t * t * t) + 2.9678e6 / (t * t) + 0.09911e3 / t + 0.244063;
        } else {
            xD = -2.0064e9 / (t * t * t) + 1.9018e6 / (t * t) + 0.24748e3 / t + 0.237040;
        }
        // yD comes from xD on the locus parabola; at xD of about 0.34565 it gives about 0.35860.
        double yD = -3.000 * xD * xD + 2.870 * xD - 0.275;
        // m is the shared denominator of M1 and M2; for 5003 K it is about -0.15059.
        double m = 0.0241 + 0.2562 * xD - 0.7341 * yD;
        // For 5003 K the numerator is about 0.15640, so M1 is about -1.0386.
        double m1 = (-1.3515 - 1.7703 * xD + 5.9114 * yD) / m;
        // For 5003 K, -0.05456 / -0.15059 gives M2 of about 0.3623.
        double m2 = (0.0300 - 31.4424 * xD + 30.0717 * yD) / m;
        // The order xD, yD, M1, M2 is relied on by daylight (indices 2 and 3) and by
        // calculationForDSeries (indices 0 to 3).
        return new double[]{xD, yD, m1, m2};
    }

    /** S0 + M1 S1 + M2 S2, with M1 and M2 rounded to three decimals when cieRounding is set. */
    private static float[] daylight(double[] constants, boolean cieRounding) {
        double m1 = constants[2];
        double m2 = constants[3];
        // Rounding works on the scaled value: -1.0386 * 1000 = -1038.6 rounds to -1039, giving
        // -1.039; exact halves round toward positive infinity, so -1038.5 becomes -1038.
        if (cieRounding) {
            m1 = Math.round(m1 * 1000) / 1000.0;
            m2 = Math.round(m2 * 1000) / 1000.0;
        }
        // Sized from S0 and indexed into S1 and S2 with the same i, so all three arrays must keep
        // equal lengths; each holds 99, one per grid key from 340.
        float[] spd = new float[S0.length];
        for (int i = 0; i < spd.length; i++) {
            // Summed in double and narrowed once; at 560 nm S1 and S2 are 0, so the result there
            // is exactly S0's 100 for every finite M1 and M2.
            spd[i] = (float) (S0[i] + m1 * S1[i] + m2 * S2[i]);
        }
        return spd;
    }

    /** One key per 5 nm from 340 to 830; values[0] belongs to firstNm, and 0 fills the rest. */
    private static HashMap<String, Float> toMap(int firstNm, float[] values) {
        // Keys are built with String.valueOf of an int, so callers must look up "560", not
        // "560.0".
        HashMap<String, Float> map = new HashMap<>();
        for (int nm = FIRST_NM; nm <= LAST_NM; nm += STEP_NM) {
            // Before firstNm the index is negative, for example -8 for firstNm 380 and nm 340, so
            // the nm >= firstNm test below is what keeps it from reaching the array.
            int index = (nm - firstNm) / STEP_NM;
            // Past a table's end the index reaches values.length and the second test gives 0: for
            // B, nm 775 gives index (775 - 340) / 5 = 87 on an 87-value array.
            float value = nm >= firstNm && index < values.length ? values[index] : 0f;
            map.put(String.valueOf(nm), value);
        }
        return map;
    }
}
