/*
 * Provides a fixed table of 3×3 float matrices, one public final instance field per ordered pair
 * of the labels A, B, C, D50, D55, D65, D75, E, F2, F7 and F11, named SOURCETOTARGET and each
 * exposed again through a matching getter. There is no logic here: a caller creates an instance,
 * picks a matrix by name and does any arithmetic itself. Opposite-direction pairs such as ATOB and
 * BTOA, or D50TOD65 and D65TOD50, multiply to the identity within about six decimals. D65TOD65 is
 * the one entry whose source and target labels match. Getters hand out the field's own array, so
 * all callers of one instance read the same numbers.
 */
package com.lansatec.colorcalculator.constants;

/**
 * All matrices are instance fields, not static ones, so an instance must be created before any
 * getter can be called, and each instance builds its own 111 arrays. The fields are final, but
 * that fixes only the reference: an element written through a field or a getter changes what later
 * readers of that instance see.
 */
public class BradfordRGBToXYZConversionMetrix {

    /**
     * Rows are the first index and columns the second, each literal carrying an f suffix, so
     * values are rounded to float's 24-bit mantissa (about seven significant digits). Worked
     * inverse check with BTOA: row 0 of ATOB dotted with column 0 of BTOA is 0.8905163×1.1389718 −
     * 0.0829136×0.1046012 − 0.2680945×0.0208883 ≈ 1.0143 − 0.0087 − 0.0056 ≈ 1.0000, and with
     * column 1 it is ≈ 0.0687 − 0.0775 + 0.0087 ≈ 0.0000.
     */
    public final float ATOB[][] = {
        {0.8905163f, -0.0829136f, 0.2680945f},
        {-0.0971524f, 1.0754262f, 0.0879463f},
        {0.0538970f, -0.0908558f, 2.4838552f}
    };


    /**
     * Across the ten A-source matrices the [2][2] entry is always the largest, ranging from
     * 1.8568836 in ATOF11 to 3.6068969 in ATOD75, while [0][0] stays between 0.8310208 and
     * 0.9214338 and [1][1] between 1.0609434 and 1.1060318, so the third row dominates every
     * product built from this group.
     */
    public final float ATOC[][] = {
        {0.8530161f, -0.1130268f, 0.4404346f},
        {-0.1238786f, 1.0853435f, 0.1425803f},
        {0.0911907f, -0.1553658f, 3.477625f}
    };


    public final float ATOD50[][] = {
        {0.8779529f, -0.0915288f, 0.2566181f},
        {-0.1117372f, 1.0924325f, 0.0851788f},
        {0.0502012f, -0.0837636f, 2.3994030f}
    };


    public final float ATOD55[][] = {
        {0.8644459f, -0.1021330f, 0.3073182f},
        {-0.1222890f, 1.0982533f, 0.1013945f},
        {0.0609732f, -0.1022820f, 2.6887536f}
    };


    public final float ATOD65[][] = {
        {0.8446965f, -0.1179225f, 0.3948108f},
        {-0.1366303f, 1.1041226f, 0.1291718f},
        {0.0798489f, -0.1348999f, 3.1924010f}
    };


    public final float ATOD75[][] = {
        {0.8310208f, -0.1290882f, 0.4662974f},
        {-0.1456744f, 1.1060318f, 0.1517254f},
        {0.0954696f, -0.1620076f, 3.6068969f}
    };


    public final float ATOE[][] = {
        {0.8815963f, -0.0908179f, 0.3439213f},
        {-0.1006757f, 1.0708987f, 0.1115462f},
        {0.0709158f, -0.1206464f, 2.9302950f}
    };


    /**
     * The smallest [2][2] of the A-source group after ATOF11; its off-diagonal entries are also
     * the smallest in magnitude of the group, none above 0.18.
     */
    public final float ATOF2[][] = {
        {0.9083396f, -0.0683719f, 0.1754134f},
        {-0.0853260f, 1.0728419f, 0.0587007f},
        {0.0336526f, -0.0557284f, 1.9465816f}
    };


    public final float ATOF7[][] = {
        {0.8447932f, -0.1178395f, 0.3941104f},
        {-0.1365823f, 1.1041477f, 0.1289531f},
        {0.0796929f, -0.1346275f, 3.1882950f}
    };


    public final float ATOF11[][] = {
        {0.9214338f, -0.0587653f, 0.1579041f},
        {-0.0725224f, 1.0609434f, 0.0526133f},
        {0.0306110f, -0.0508982f, 1.8568836f}
    };


    /**
     * B-source matrices start here and run in the same target order as the A group, skipping the
     * source label itself: A, C, D50, D55, D65, D75, E, F2, F7, F11. BTOA is the inverse of ATOB
     * above; its [2][2] of 0.4037039 is close to 1 / 2.4838552 ≈ 0.4026, the reciprocal of ATOB's
     * [2][2].
     */
    public final float BTOA[][] = {
        {1.1389718f, 0.0771960f, -0.1256680f},
        {0.1046012f, 0.9341802f, -0.0443668f},
        {-0.0208883f, 0.0324959f, 0.4037039f}
    };


    public final float BTOC[][] = {
        {0.9505386f, -0.0254257f, 0.0756230f},
        {-0.0305443f, 1.0089768f, 0.0249746f},
        {0.0149704f, -0.0250917f, 1.3993642f}
    };


    /**
     * Diagonal entries 0.9850292, 1.0146711 and 0.9660561 and off-diagonal entries all under 0.015
     * in magnitude make this one of the matrices closest to the identity in the B group, so a
     * vector passed through it changes by only a few percent per component.
     */
    public final float BTOD50[][] = {
        {0.9850292f, -0.0093910f, -0.0026720f},
        {-0.0147751f, 1.0146711f, -0.0000389f},
        {-0.0017035f, 0.0035957f, 0.9660561f}
    };


    public final float BTOD55[][] = {
        {0.9674769f, -0.0186924f, 0.0199637f},
        {-0.0265230f, 1.0198210f, 0.0075752f},
        {0.0025844f, -0.0034696f, 1.0823360f}
    };


    public final float BTOD65[][] = {
        {0.9415037f, -0.0321240f, 0.0584672f},
        {-0.0428238f, 1.0250998f, 0.0203309f},
        {0.0101511f, -0.0161170f, 1.2847354f}
    };


    public final float BTOD75[][] = {
        {0.9232662f, -0.0412875f, 0.0895406f},
        {-0.0533960f, 1.0269180f, 0.0304876f},
        {0.0164490f, -0.0267652f, 1.4513087f}
    };


    public final float BTOE[][] = {
        {0.9874297f, -0.0056086f, 0.0320832f},
        {-0.0049796f, 0.9962653f, 0.0101710f},
        {0.0069424f, -0.0120086f, 1.1794125f}
    };


    public final float BTOF2[][] = {
        {1.0237573f, 0.0119487f, -0.0403007f},
        {0.0138105f, 0.9975484f, -0.0131781f},
        {-0.0081608f, 0.0137933f, 0.7840861f}
    };


    public final float BTOF7[][] = {
        {0.9416371f, -0.0320617f, 0.0581686f},
        {-0.0427619f, 1.0251198f, 0.0202354f},
        {0.0100877f, -0.0160079f, 1.2830853f}
    };


    /**
     * Last matrix of the B group; together with BTOF2 it is one of the two B-source matrices whose
     * [2][2] falls below 1 (0.7480426 here, 0.7840861 in BTOF2).
     */
    public final float BTOF11[][] = {
        {1.0400419f, 0.0213649f, -0.0494410f},
        {0.0272759f, 0.9872237f, -0.0167167f},
        {-0.0092461f, 0.0151560f, 0.7480426f}
    };


    /**
     * C-source matrices, same target order as before. Their [2][2] entries fall below 1 for
     * targets A, B, D50, D55, D65, E, F2, F7 and F11 and rise above 1 only for D75 (1.0370815).
     */
    public final float CTOA[][] = {
        {1.2040147f, 0.1029527f, -0.1567072f},
        {0.1407450f, 0.9280261f, -0.0558735f},
        {-0.0252839f, 0.0387607f, 0.2891656f}
    };


    public final float CTOB[][] = {
        {1.0537465f, 0.0251266f, -0.0573939f},
        {0.0321644f, 0.9914304f, -0.0194323f},
        {-0.0106963f, 0.0175083f, 0.7148758f}
    };


    public final float CTOD50[][] = {
        {1.0376976f, 0.0153932f, -0.0582624f},
        {0.0170675f, 1.0056038f, -0.0188973f},
        {-0.0120126f, 0.0204361f, 0.6906380f}
    };


    public final float CTOD55[][] = {
        {1.0186605f, 0.0061268f, -0.0408925f},
        {0.0047723f, 1.0105478f, -0.0128799f},
        {-0.0089652f, 0.0155750f, 0.7736548f}
    };


    public final float CTOD65[][] = {
        {0.9904476f, -0.0071683f, -0.0116156f},
        {-0.0123712f, 1.0155950f, -0.0029282f},
        {-0.0035635f, 0.0067697f, 0.9181569f}
    };


    /**
     * The only C-source matrix with [2][2] above 1; its off-diagonal entries are all under 0.025
     * in magnitude, so it stays close to the identity.
     */
    public final float CTOD75[][] = {
        {0.9706028f, -0.0161674f, 0.0118229f},
        {-0.0235618f, 1.0173098f, 0.0049041f},
        {0.0009486f, -0.0007126f, 1.0370815f}
    };


    public final float CTOE[][] = {
        {1.0399770f, 0.0198119f, -0.0336279f},
        {0.0266883f, 0.9877806f, -0.0118030f},
        {-0.0056861f, 0.0089182f, 0.8429683f}
    };


    public final float CTOF2[][] = {
        {1.0795960f, 0.0368643f, -0.0877996f},
        {0.0467792f, 0.9891161f, -0.0295981f},
        {-0.0165425f, 0.0271981f, 0.5607245f}
    };


    public final float CTOF7[][] = {
        {0.9905934f, -0.0071084f, -0.0118379f},
        {-0.0123043f, 1.0156147f, -0.0030004f},
        {-0.0036092f, 0.0068474f, 0.9169788f}
    };


    public final float CTOF11[][] = {
        {1.0971565f, 0.0464489f, -0.0954514f},
        {0.0606741f, 0.9791562f, -0.0326999f},
        {-0.0172568f, 0.0278907f, 0.5349937f}
    };


    /**
     * D50-source matrices. D50TOB below is close to the inverse of BTOD50: their [0][0] entries
     * multiply to 1.0153440 × 0.9850292 ≈ 1.0001, with the off-diagonal terms bringing the full
     * product back to about 1.
     */
    public final float D50TOA[][] = {
        {1.1573713f, 0.0872411f, -0.1268788f},
        {0.1199410f, 0.9219445f, -0.0455568f},
        {-0.0200278f, 0.0303599f, 0.4178345f}
    };


    public final float D50TOB[][] = {
        {1.0153440f, 0.0093873f, 0.0028087f},
        {0.0147849f, 0.9856776f, 0.0000806f},
        {0.0017354f, -0.0036522f, 1.0351412f}
    };


    public final float D50TOC[][] = {
        {0.9648789f, -0.0164148f, 0.0809482f},
        {-0.0160520f, 0.9941478f, 0.0258478f},
        {0.0172576f, -0.0297025f, 1.4485795f}
    };


    public final float D50TOD55[][] = {
        {0.9820801f, -0.0094156f, 0.0233811f},
        {-0.0118389f, 1.0049382f, 0.0078491f},
        {0.0044511f, -0.0073485f, 1.1203775f}
    };


    /**
     * Worked inverse check against D65TOD50: row 0 here dotted with column 0 there is
     * 0.9555766×1.0478112 − 0.0230393×0.0295424 − 0.0631636×0.0092345 ≈ 1.0012636 − 0.0006806 −
     * 0.0005833 ≈ 0.9999997.
     */
    public final float D50TOD65[][] = {
        {0.9555766f, -0.0230393f, 0.0631636f},
        {-0.0282895f, 1.0099416f, 0.0210077f},
        {0.0122982f, -0.0204830f, 1.3299098f}
    };


    public final float D50TOD75[][] = {
        {0.9369777f, -0.0323563f, 0.0952771f},
        {-0.0389795f, 1.0115975f, 0.0314918f},
        {0.0188243f, -0.0315280f, 1.5023535f}
    };


    /**
     * From here the opening brace of each initializer sits on its own line; the array contents
     * follow the same row-by-row layout as the earlier fields.
     */
    public final float D50TOE[][] =
    {
        {1.0025535f, 0.0036238f, 0.0359837f},
        {0.0096914f, 0.9819125f, 0.0105947f},
        {0.0089181f, -0.0160789f, 1.2208770f}
    };


    public final float D50TOF2[][] =
    {
        {1.0395725f, 0.0215350f, -0.0388405f},
        {0.0287482f, 0.9834389f, -0.0135220f},
        {-0.0067213f, 0.0106555f, 0.8116180f}
    };


    public final float D50TOF7[][] =
    {
        {0.9557124f, -0.0229756f, 0.0628550f},
        {-0.0282266f, 1.0099623f, 0.0209090f},
        {0.0122325f, -0.0203701f, 1.3282017f}
    };


    public final float D50TOF11[][] =
    {
        {1.0562303f, 0.0310026f, -0.0482555f},
        {0.0422615f, 0.9734013f, -0.0171480f},
        {-0.0078657f, 0.0121201f, 0.7743049f}
    };



    /**
     * D55-source matrices, same target order, skipping D55 itself. Diagonal entries here lie
     * between 0.37 and 1.35, the widest spread being in D55TOA's [2][2] of 0.3731642.
     */
    public final float D55TOA[][] =
    {
        {1.1802853f, 0.0968577f, -0.1385564f},
        {0.1334256f, 0.9182995f, -0.0498798f},
        {-0.0216899f, 0.0327363f, 0.3731642f}
    };


    public final float D55TOB[][] =
    {
        {1.0341856f, 0.0188903f, -0.0192078f},
        {0.0269143f, 0.9810324f, -0.0073626f},
        {-0.0023832f, 0.0030997f, 0.9239498f}
    };


    public final float D55TOC[][] =
    {
        {0.9821687f, -0.0067531f, 0.0518013f},
        {-0.0044921f, 0.9893393f, 0.0162333f},
        {0.0114719f, -0.0199953f, 1.2928395f}
    };


    /**
     * Near-inverse of D50TOD55: the [1][1] entries 0.9951460 and 1.0049382 multiply to about
     * 1.0000.
     */
    public final float D55TOD50[][] =
    {
        {1.0184567f, 0.0093864f, -0.0213199f},
        {0.0120291f, 0.9951460f, -0.0072228f},
        {-0.0039673f, 0.0064899f, 0.8925936f}
    };


    public final float D55TOD65[][] =
    {
        {0.9726856f, -0.0135482f, 0.0361731f},
        {-0.0167463f, 1.0049102f, 0.0120598f},
        {0.0070026f, -0.0116372f, 1.1869549f}
    };


    public final float D55TOD75[][] =
    {
        {0.9535040f, -0.0227860f, 0.0653011f},
        {-0.0276552f, 1.0065258f, 0.0216339f},
        {0.0128323f, -0.0214482f, 1.3408176f}
    };


    public final float D55TOE[][] =
    {
        {1.0209581f, 0.0132500f, 0.0107183f},
        {0.0216398f, 0.9773060f, 0.0021580f},
        {0.0040457f, -0.0079939f, 1.0896730f}
    };


    public final float D55TOF2[][] =
    {
        {1.0591726f, 0.0309362f, -0.0569879f},
        {0.0411624f, 0.9788474f, -0.0197857f},
        {-0.0099371f, 0.0158080f, 0.7245114f}
    };


    public final float D55TOF7[][] =
    {
        {0.9728260f, -0.0134855f, 0.0358942f},
        {-0.0166815f, 1.0049307f, 0.0119703f},
        {0.0069439f, -0.0115365f, 1.1854306f}
    };


    public final float D55TOF11[][] =
    {
        {1.0762890f, 0.0404531f, -0.0658152f},
        {0.0548187f, 0.9689618f, -0.0232379f},
        {-0.0109370f, 0.0170126f, 0.6912198f}
    };



    /**
     * Unlike every other matrix in the class this one is far from the identity: its rows sum to
     * 0.4124+0.3576+0.1805 = 0.9505, 0.2126+0.7152+0.0722 = 1.0000 and 0.0193+0.1192+0.9505 =
     * 1.0890, and its [0][0] is 0.4124. It is the extra eleventh member of the D65 group and its
     * getter sits at the end of the class, apart from the others.
     */
    public final float D65TOD65[][] =
    {
        {0.4124000f, 0.3576000f, 0.1805000f},
        {0.2126000f, 0.7152000f, 0.0722000f},
        {0.0193000f, 0.1192000f, 0.9505000f}
    };


    /**
     * D65-source matrices in the usual target order. They track the F7-source group closely, as
     * D65TOA [0][0] of 1.2164557 against F7TOA's 1.2162616 shows, because D65TOF7 below differs
     * from the identity by less than 0.0013 in any entry.
     */
    public final float D65TOA[][] =
    {
        {1.2164557f, 0.1109905f, -0.1549325f},
        {0.1533326f, 0.9152313f, -0.0559953f},
        {-0.0239469f, 0.0358984f, 0.3147529f}
    };


    public final float D65TOB[][] =
    {
        {1.0641402f, 0.0325780f, -0.0489436f},
        {0.0446103f, 0.9766379f, -0.0174854f},
        {-0.0078485f, 0.0119945f, 0.7785377f}
    };


    public final float D65TOC[][] =
    {
        {1.0097785f, 0.0070419f, 0.0127971f},
        {0.0123113f, 0.9847094f, 0.0032962f},
        {0.0038284f, -0.0072331f, 1.0891639f}
    };


    /**
     * Inverse of D50TOD65 above; see the worked product there.
     */
    public final float D65TOD50[][] =
    {
        {1.0478112f, 0.0228866f, -0.0501270f},
        {0.0295424f, 0.9904844f, -0.0170491f},
        {-0.0092345f, 0.0150436f, 0.7521316f}
    };


    public final float D65TOD55[][] =
    {
        {1.0285405f, 0.0135022f, -0.0314825f},
        {0.0172109f, 0.9952227f, -0.0106363f},
        {-0.0058993f, 0.0096778f, 0.8425735f}
    };


    public final float D65TOD75[][] =
    {
        {0.9799401f, -0.0091708f, 0.0252447f},
        {-0.0112490f, 1.0015532f, 0.0083931f},
        {0.0049195f, -0.0081963f, 1.1295615f}
    };


    public final float D65TOE[][] =
    {
        {1.0502616f, 0.0270757f, -0.0232523f},
        {0.0390650f, 0.9729502f, -0.0092579f},
        {-0.0024047f, 0.0026446f, 0.9180873f}
    };


    public final float D65TOF2[][] =
    {
        {1.0902706f, 0.0445381f, -0.0816910f},
        {0.0593007f, 0.9745354f, -0.0283781f},
        {-0.0142228f, 0.0226100f, 0.6105988f}
    };


    /**
     * Nearly the identity: diagonal 1.0001471, 1.0000204, 0.9987166 and off-diagonal entries at
     * most 0.00024 in magnitude. With F7TOD65 it multiplies back to the identity, e.g. [0][0]
     * gives 1.0001471 × 0.9998530 ≈ 1.0000001 before the tiny off-diagonal terms.
     */
    public final float D65TOF7[][] =
    {
        {1.0001471f, 0.0000616f, -0.0002400f},
        {0.0000675f, 1.0000204f, -0.0000777f},
        {-0.0000497f, 0.0000847f, 0.9987166f}
    };


    public final float D65TOF11[][] =
    {
        {1.1080915f, 0.0541551f, -0.0897687f},
        {0.0731970f, 0.9648481f, -0.0316116f},
        {-0.0150340f, 0.0234731f, 0.5825669f}
    };



    /**
     * D75-source matrices. Their [2][2] entries are the smallest of any source group for many
     * targets, reaching 0.2789367 in D75TOA, the smallest [2][2] anywhere in the class.
     */
    public final float D75TOA[][] =
    {
        {1.2435770f, 0.1208481f, -0.1658524f},
        {0.1672750f, 0.9148518f, -0.0601088f},
        {-0.0254024f, 0.0378929f, 0.2789367f}
    };


    public final float D75TOB[][] =
    {
        {1.0867460f, 0.0419224f, -0.0679290f},
        {0.0568414f, 0.9754474f, -0.0239981f},
        {-0.0112688f, 0.0175142f, 0.6893606f}
    };


    public final float D75TOC[][] =
    {
        {1.0306965f, 0.0163719f, -0.0118275f},
        {0.0238763f, 0.9833607f, -0.0049222f},
        {-0.0009264f, 0.0006607f, 0.9642518f}
    };


    /**
     * Close to the inverse of D50TOD75: 1.0699729 × 0.9369777 ≈ 1.0025 for [0][0] alone, with the
     * off-diagonal products bringing the sum back to about 1.
     */
    public final float D75TOD50[][] =
    {
        {1.0699729f, 0.0320876f, -0.0685287f},
        {0.0416191f, 0.9891382f, -0.0233734f},
        {-0.0125333f, 0.0203557f, 0.6659904f}
    };


    public final float D75TOD55[][] =
    {
        {1.0501142f, 0.0226752f, -0.0515090f},
        {0.0290589f, 0.9938026f, -0.0174501f},
        {-0.0095853f, 0.0156802f, 0.7460274f}
    };


    public final float D75TOD65[][] =
    {
        {1.0206904f, 0.0091588f, -0.0228796f},
        {0.0115005f, 0.9984917f, -0.0076762f},
        {-0.0043619f, 0.0072053f, 0.8853432f}
    };


    public final float D75TOE[][] =
    {
        {1.0724049f, 0.0364864f, -0.0448236f},
        {0.0511030f, 0.9717738f, -0.0165588f},
        {-0.0064286f, 0.0092337f, 0.8128571f}
    };


    public final float D75TOF2[][] =
    {
        {1.1136974f, 0.0538679f, -0.0976113f},
        {0.0718591f, 0.9734042f, -0.0339619f},
        {-0.0169204f, 0.0268452f, 0.5407414f}
    };


    public final float D75TOF7[][] =
    {
        {1.0208424f, 0.0092199f, -0.0230959f},
        {0.0115700f, 0.9985122f, -0.0077467f},
        {-0.0044060f, 0.0072802f, 0.8842074f}
    };


    public final float D75TOF11[][] =
    {
        {1.1320328f, 0.0635755f, -0.1052445f},
        {0.0859456f, 0.9638355f, -0.0370682f},
        {-0.0176162f, 0.0274976f, 0.5159354f}
    };



    /**
     * E-source matrices in the usual target order, skipping E. ETOB below stays near the identity,
     * with diagonal 1.0129515, 1.0036715 and 0.8479527.
     */
    public final float ETOA[][] =
    {
        {1.1548615f, 0.0823153f, -0.1386766f},
        {0.1110042f, 0.9377198f, -0.0487240f},
        {-0.0233784f, 0.0366158f, 0.3426126f}
    };


    public final float ETOB[][] =
    {
        {1.0129515f, 0.0053699f, -0.0276014f},
        {0.0051233f, 1.0036715f, -0.0087948f},
        {-0.0059104f, 0.0101876f, 0.8479527f}
    };


    public final float ETOC[][] =
    {
        {0.9622722f, -0.0196444f, 0.0381122f},
        {-0.0259182f, 1.0127717f, 0.0131466f},
        {0.0067650f, -0.0108472f, 1.1864022f}
    };


    public final float ETOD50[][] =
    {
        {0.9977545f, -0.0041632f, -0.0293713f},
        {-0.0097677f, 1.0183167f, -0.0085490f},
        {-0.0074169f, 0.0134416f, 0.8191853f}
    };


    public final float ETOD55[][] =
    {
        {0.9797934f, -0.0133624f, -0.0096110f},
        {-0.0216865f, 1.0235002f, -0.0018137f},
        {-0.0037969f, 0.0075580f, 0.9177289f}
    };


    /**
     * Near-inverse of D65TOE: 0.9531874 × 1.0502616 ≈ 1.0011 for [0][0] alone, the off-diagonal
     * terms supplying the remaining −0.0011.
     */
    public final float ETOD65[][] =
    {
        {0.9531874f, -0.0265906f, 0.0238731f},
        {-0.0382467f, 1.0288405f, 0.0094060f},
        {0.0026068f, -0.0030332f, 1.0892565f}
    };


    public final float ETOD75[][] =
    {
        {0.9344831f, -0.0355691f, 0.0508059f},
        {-0.0490066f, 1.0307122f, 0.0182943f},
        {0.0079472f, -0.0119897f, 1.2304226f}
    };


    public final float ETOF2[][] =
    {
        {1.0373158f, 0.0170794f, -0.0625353f},
        {0.0191780f, 1.0011508f, -0.0203289f},
        {-0.0128300f, 0.0217881f, 0.6649719f}
    };


    public final float ETOF7[][] =
    {
        {0.9533246f, -0.0265304f, 0.0236158f},
        {-0.0381833f, 1.0288601f, 0.0093232f},
        {0.0025528f, -0.0029409f, 1.0878581f}
    };


    public final float ETOF11[][] =
    {
        {1.0539136f, 0.0265245f, -0.0708181f},
        {0.0327858f, 0.9908245f, -0.0236103f},
        {-0.0137094f, 0.0227828f, 0.6344266f}
    };



    /**
     * F2-source matrices. Their [2][2] entries run from 0.5144475 in F2TOA to 1.8516893 in
     * F2TOD75, so this column gains or loses the most between targets.
     */
    public final float F2TOA[][] =
    {
        {1.1108437f, 0.0654914f, -0.1020770f},
        {0.0892593f, 0.9359084f, -0.0362665f},
        {-0.0166489f, 0.0256618f, 0.5144475f}
    };


    public final float F2TOB[][] =
    {
        {0.9773601f, -0.0123986f, 0.0500263f},
        {-0.0133935f, 1.0023946f, 0.0161588f},
        {0.0104080f, -0.0177628f, 1.2756066f}
    };


    public final float F2TOC[][] =
    {
        {0.9301461f, -0.0386152f, 0.1436063f},
        {-0.0431066f, 1.0113279f, 0.0466336f},
        {0.0295321f, -0.0501939f, 1.7853816f}
    };


    public final float F2TOD50[][] =
    {
        {0.9628262f, -0.0215790f, 0.0457172f},
        {-0.0280310f, 1.0172848f, 0.0156071f},
        {0.0083415f, -0.0135344f, 1.2322804f}
    };


    public final float F2TOD55[][] =
    {
        {0.9460314f, -0.0310871f, 0.0735630f},
        {-0.0395027f, 1.0224574f, 0.0248152f},
        {0.0138373f, -0.0227352f, 1.3807080f}
    };


    public final float F2TOD65[][] =
    {
        {0.9212269f, -0.0449128f, 0.1211620f},
        {-0.0553723f, 1.0277243f, 0.0403563f},
        {0.0235086f, -0.0391019f, 1.6390644f}
    };


    public final float F2TOD75[][] =
    {
        {0.9038485f, -0.0544241f, 0.1597390f},
        {-0.0656239f, 1.0294976f, 0.0528128f},
        {0.0315403f, -0.0528125f, 1.8516893f}
    };


    public final float F2TOE[][] =
    {
        {0.9654834f, -0.0184347f, 0.0902324f},
        {-0.0181044f, 0.9985320f, 0.0288236f},
        {0.0192213f, -0.0330731f, 1.5046195f}
    };


    public final float F2TOF7[][] =
    {
        {0.9213533f, -0.0448467f, 0.1207888f},
        {-0.0553131f, 1.0277452f, 0.0402379f},
        {0.0234280f, -0.0389625f, 1.6369581f}
    };


    /**
     * Closest to the identity of the F2 group, with diagonal 1.0156947, 0.9895464 and 0.9539904;
     * F11TOF2 further down is its near-inverse.
     */
    public final float F2TOF11[][] =
    {
        {1.0156947f, 0.0093992f, -0.0106926f},
        {0.0132620f, 0.9895464f, -0.0040071f},
        {-0.0014541f, 0.0020196f, 0.9539904f}
    };



    /**
     * F7-source matrices. Their entries differ from the matching D65-source ones only in the
     * fourth decimal or beyond, for example F7TOB [2][2] 0.7795373 against D65TOB's 0.7785377.
     */
    public final float F7TOA[][] =
    {
        {1.2162616f, 0.1109265f, -0.1548306f},
        {0.1532455f, 0.9152079f, -0.0559592f},
        {-0.0239302f, 0.0358725f, 0.3151544f}
    };


    public final float F7TOB[][] =
    {
        {1.0639791f, 0.0325159f, -0.0487483f},
        {0.0445370f, 0.9766166f, -0.0174212f},
        {-0.0078094f, 0.0119287f, 0.7795373f}
    };


    public final float F7TOC[][] =
    {
        {1.0096302f, 0.0069785f, 0.0130568f},
        {0.0122432f, 0.9846882f, 0.0033800f},
        {0.0038825f, -0.0073255f, 1.0905639f}
    };


    public final float F7TOD50[][] =
    {
        {1.0476532f, 0.0228258f, -0.0499378f},
        {0.0294704f, 0.9904638f, -0.0169869f},
        {-0.0091967f, 0.0149801f, 0.7530971f}
    };


    public final float F7TOD55[][] =
    {
        {1.0283868f, 0.0134412f, -0.0312747f},
        {0.0171406f, 0.9952022f, -0.0105684f},
        {-0.0058572f, 0.0096065f, 0.8436556f}
    };


    /**
     * Near-inverse of D65TOF7: diagonal 0.9998530, 0.9999796, 1.0012851 and off-diagonal entries
     * at most 0.00024 in magnitude, the same sizes with opposite signs.
     */
    public final float F7TOD65[][] =
    {
        {0.9998530f, -0.0000616f, 0.0002403f},
        {-0.0000675f, 0.9999796f, 0.0000778f},
        {0.0000498f, -0.0000848f, 1.0012851f}
    };


    public final float F7TOD75[][] =
    {
        {0.9797979f, -0.0092332f, 0.0255119f},
        {-0.0113145f, 1.0015327f, 0.0084791f},
        {0.0049755f, -0.0082922f, 1.1310138f}
    };


    public final float F7TOE[][] =
    {
        {1.0501041f, 0.0270124f, -0.0230277f},
        {0.0389931f, 0.9729287f, -0.0091847f},
        {-0.0023588f, 0.0025668f, 0.9192667f}
    };


    public final float F7TOF2[][] =
    {
        {1.0901031f, 0.0444769f, -0.0815305f},
        {0.0592248f, 0.9745143f, -0.0283245f},
        {-0.0141918f, 0.0225586f, 0.6113819f}
    };


    public final float F7TOF11[][] =
    {
        {1.1079204f, 0.0540934f, -0.0896135f},
        {0.0731195f, 0.9648265f, -0.0315596f},
        {-0.0150044f, 0.0234241f, 0.5833138f}
    };



    /**
     * F11-source matrices, the last group, in the same target order. F11TOF2 below is the
     * near-inverse of F2TOF11: 0.9846860 × 1.0156947 ≈ 1.0001 for [0][0].
     */
    public final float F11TOA[][] =
    {
        {1.0928123f, 0.0559961f, -0.0945162f},
        {0.0754916f, 0.9451460f, -0.0331995f},
        {-0.0159459f, 0.0249839f, 0.5391848f}
    };


    public final float F11TOB[][] =
    {
        {0.9626328f, -0.0218020f, 0.0631369f},
        {-0.0263860f, 1.0131919f, 0.0208981f},
        {0.0124331f, -0.0207976f, 1.3371793f}
    };


    public final float F11TOC[][] =
    {
        {0.9166307f, -0.0480575f, 0.1606042f},
        {-0.0557153f, 1.0224336f, 0.0525528f},
        {0.0324715f, -0.0548525f, 1.8716217f}
    };


    public final float F11TOD50[][] =
    {
        {0.9484361f, -0.0309349f, 0.0584225f},
        {-0.0409965f, 1.0283794f, 0.0202198f},
        {0.0102763f, -0.0164113f, 1.2917578f}
    };


    public final float F11TOD55[][] =
    {
        {0.9320665f, -0.0404470f, 0.0873879f},
        {-0.0523468f, 1.0336952f, 0.0297671f},
        {0.0160362f, -0.0260817f, 1.4473678f}
    };


    public final float F11TOD65[][] =
    {
        {0.9078969f, -0.0542904f, 0.1369534f},
        {-0.0680190f, 1.0391335f, 0.0459049f},
        {0.0261703f, -0.0432704f, 1.7182258f}
    };


    public final float F11TOD75[][] =
    {
        {0.8909691f, -0.0638234f, 0.1771612f},
        {-0.0781180f, 1.0409951f, 0.0588569f},
        {0.0345849f, -0.0576607f, 1.9411392f}
    };


    public final float F11TOE[][] =
    {
        {0.9510791f, -0.0278778f, 0.1051271f},
        {-0.0309545f, 1.0093049f, 0.0341061f},
        {0.0216636f, -0.0368473f, 1.5772732f}
    };


    public final float F11TOF2[][] =
    {
        {0.9846860f, -0.0093755f, 0.0109973f},
        {-0.0131907f, 1.0106809f, 0.0040974f},
        {0.0015289f, -0.0021539f, 1.0482367f}
    };


    /**
     * Last field; its [2][2] of 1.7160176 is within 0.0023 of F11TOD65's 1.7182258, again
     * reflecting how close the F7 and D65 labels sit in this table.
     */
    public final float F11TOF7[][] =
    {
        {0.9080200f, -0.0542240f, 0.1365639f},
        {-0.0679612f, 1.0391545f, 0.0457816f},
        {0.0260859f, -0.0431241f, 1.7160176f}
    };


    /**
     * Getters follow in the same group order as the fields, ten per source label. Each returns the
     * field's array itself, not a copy, so a caller that writes an element alters the matrix for
     * every later caller of the same instance.
     */
    public float[][] getATOB() {
        return ATOB;
    }

    public float[][] getATOC() {
        return ATOC;
    }

    public float[][] getATOD50() {
        return ATOD50;
    }

    public float[][] getATOD55() {
        return ATOD55;
    }

    public float[][] getATOD65() {
        return ATOD65;
    }

    public float[][] getATOD75() {
        return ATOD75;
    }

    public float[][] getATOE() {
        return ATOE;
    }

    public float[][] getATOF2() {
        return ATOF2;
    }

    public float[][] getATOF7() {
        return ATOF7;
    }

    public float[][] getATOF11() {
        return ATOF11;
    }

    /**
     * B-source getters; each pairs with the field of the same suffix declared in the B group
     * above.
     */
    public float[][] getBTOA() {
        return BTOA;
    }

    public float[][] getBTOC() {
        return BTOC;
    }

    public float[][] getBTOD50() {
        return BTOD50;
    }

    public float[][] getBTOD55() {
        return BTOD55;
    }

    public float[][] getBTOD65() {
        return BTOD65;
    }

    public float[][] getBTOD75() {
        return BTOD75;
    }

    public float[][] getBTOE() {
        return BTOE;
    }

    public float[][] getBTOF2() {
        return BTOF2;
    }

    public float[][] getBTOF7() {
        return BTOF7;
    }

    public float[][] getBTOF11() {
        return BTOF11;
    }

    public float[][] getCTOA() {
        return CTOA;
    }

    public float[][] getCTOB() {
        return CTOB;
    }

    public float[][] getCTOD50() {
        return CTOD50;
    }

    public float[][] getCTOD55() {
        return CTOD55;
    }

    public float[][] getCTOD65() {
        return CTOD65;
    }

    public float[][] getCTOD75() {
        return CTOD75;
    }

    public float[][] getCTOE() {
        return CTOE;
    }

    public float[][] getCTOF2() {
        return CTOF2;
    }

    public float[][] getCTOF7() {
        return CTOF7;
    }

    public float[][] getCTOF11() {
        return CTOF11;
    }

    /**
     * D50-source getters, ten in all, matching the ten D50 fields.
     */
    public float[][] getD50TOA() {
        return D50TOA;
    }

    public float[][] getD50TOB() {
        return D50TOB;
    }

    public float[][] getD50TOC() {
        return D50TOC;
    }

    public float[][] getD50TOD55() {
        return D50TOD55;
    }

    public float[][] getD50TOD65() {
        return D50TOD65;
    }

    public float[][] getD50TOD75() {
        return D50TOD75;
    }

    public float[][] getD50TOE() {
        return D50TOE;
    }

    public float[][] getD50TOF2() {
        return D50TOF2;
    }

    public float[][] getD50TOF7() {
        return D50TOF7;
    }

    public float[][] getD50TOF11() {
        return D50TOF11;
    }

    public float[][] getD55TOA() {
        return D55TOA;
    }

    public float[][] getD55TOB() {
        return D55TOB;
    }

    public float[][] getD55TOC() {
        return D55TOC;
    }

    public float[][] getD55TOD50() {
        return D55TOD50;
    }

    public float[][] getD55TOD65() {
        return D55TOD65;
    }

    public float[][] getD55TOD75() {
        return D55TOD75;
    }

    public float[][] getD55TOE() {
        return D55TOE;
    }

    public float[][] getD55TOF2() {
        return D55TOF2;
    }

    public float[][] getD55TOF7() {
        return D55TOF7;
    }

    public float[][] getD55TOF11() {
        return D55TOF11;
    }

    /**
     * D65-source getters cover ten of the eleven D65 fields; the one for D65TOD65 is declared last
     * in the class.
     */
    public float[][] getD65TOA() {
        return D65TOA;
    }

    public float[][] getD65TOB() {
        return D65TOB;
    }

    public float[][] getD65TOC() {
        return D65TOC;
    }

    public float[][] getD65TOD50() {
        return D65TOD50;
    }

    public float[][] getD65TOD55() {
        return D65TOD55;
    }

    public float[][] getD65TOD75() {
        return D65TOD75;
    }

    public float[][] getD65TOE() {
        return D65TOE;
    }

    public float[][] getD65TOF2() {
        return D65TOF2;
    }

    public float[][] getD65TOF7() {
        return D65TOF7;
    }

    public float[][] getD65TOF11() {
        return D65TOF11;
    }

    public float[][] getD75TOA() {
        return D75TOA;
    }

    public float[][] getD75TOB() {
        return D75TOB;
    }

    public float[][] getD75TOC() {
        return D75TOC;
    }

    public float[][] getD75TOD50() {
        return D75TOD50;
    }

    public float[][] getD75TOD55() {
        return D75TOD55;
    }

    public float[][] getD75TOD65() {
        return D75TOD65;
    }

    public float[][] getD75TOE() {
        return D75TOE;
    }

    public float[][] getD75TOF2() {
        return D75TOF2;
    }

    public float[][] getD75TOF7() {
        return D75TOF7;
    }

    public float[][] getD75TOF11() {
        return D75TOF11;
    }

    /**
     * E-source getters, ten in all, matching the ten E fields.
     */
    public float[][] getETOA() {
        return ETOA;
    }

    public float[][] getETOB() {
        return ETOB;
    }

    public float[][] getETOC() {
        return ETOC;
    }

    public float[][] getETOD50() {
        return ETOD50;
    }

    public float[][] getETOD55() {
        return ETOD55;
    }

    public float[][] getETOD65() {
        return ETOD65;
    }

    public float[][] getETOD75() {
        return ETOD75;
    }

    public float[][] getETOF2() {
        return ETOF2;
    }

    public float[][] getETOF7() {
        return ETOF7;
    }

    public float[][] getETOF11() {
        return ETOF11;
    }

    public float[][] getF2TOA() {
        return F2TOA;
    }

    public float[][] getF2TOB() {
        return F2TOB;
    }

    public float[][] getF2TOC() {
        return F2TOC;
    }

    public float[][] getF2TOD50() {
        return F2TOD50;
    }

    public float[][] getF2TOD55() {
        return F2TOD55;
    }

    public float[][] getF2TOD65() {
        return F2TOD65;
    }

    public float[][] getF2TOD75() {
        return F2TOD75;
    }

    public float[][] getF2TOE() {
        return F2TOE;
    }

    public float[][] getF2TOF7() {
        return F2TOF7;
    }

    public float[][] getF2TOF11() {
        return F2TOF11;
    }

    /**
     * F7-source getters; callers choosing between these and the D65 getters get matrices that
     * differ only in the fourth decimal or beyond.
     */
    public float[][] getF7TOA() {
        return F7TOA;
    }

    public float[][] getF7TOB() {
        return F7TOB;
    }

    public float[][] getF7TOC() {
        return F7TOC;
    }

    public float[][] getF7TOD50() {
        return F7TOD50;
    }

    public float[][] getF7TOD55() {
        return F7TOD55;
    }

    public float[][] getF7TOD65() {
        return F7TOD65;
    }

    public float[][] getF7TOD75() {
        return F7TOD75;
    }

    public float[][] getF7TOE() {
        return F7TOE;
    }

    public float[][] getF7TOF2() {
        return F7TOF2;
    }

    public float[][] getF7TOF11() {
        return F7TOF11;
    }

    /**
     * F11-source getters, the last full group of ten.
     */
    public float[][] getF11TOA() {
        return F11TOA;
    }

    public float[][] getF11TOB() {
        return F11TOB;
    }

    public float[][] getF11TOC() {
        return F11TOC;
    }

    public float[][] getF11TOD50() {
        return F11TOD50;
    }

    public float[][] getF11TOD55() {
        return F11TOD55;
    }

    public float[][] getF11TOD65() {
        return F11TOD65;
    }

    public float[][] getF11TOD75() {
        return F11TOD75;
    }

    public float[][] getF11TOE() {
        return F11TOE;
    }

    public float[][] getF11TOF2() {
        return F11TOF2;
    }

    public float[][] getF11TOF7() {
        return F11TOF7;
    }

    /**
     * Sits after the F11 group rather than with the other D65 getters; it returns the one matrix
     * that is not near the identity, with row sums 0.9505, 1.0000 and 1.0890.
     */
    public float[][] getD65TOD65() {
        return D65TOD65;
    }
}
