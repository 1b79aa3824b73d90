/*
 * Holds fixed 3x3 double tables for moving colour values between the standard illuminants named in
 * the field names, one public final field per ordered source/target pair plus the D65TOD65 table,
 * and a getter for each that hands back the same array. Every table is an instance field filled by
 * its initializer, so each construction allocates its own 111 tables (444 array objects counting
 * rows) and no two instances share storage. Nothing here computes; callers pick the table for
 * their pair and do the arithmetic. The arrays stay writable despite final, so an element write
 * changes that table for every later reader of the same instance.
 */
package com.lansatec.colorcalculator.constants;

/**
 * 3x3 matrices named SOURCETOTARGET, converting between the named standard illuminants.
 */
public class RGBToXYZConversionMetrics {
    /**
     * Every table is indexed [row][column], three rows of three. As a worked number, the rows of
     * ATOB sum to 1.0756972, 1.0662201 and 2.4468965, which is what comes out if the table is
     * applied row by row to a column vector whose three components are all 1.
     */
    public final double[][] ATOB = {
            {0.8905163, -0.0829136, 0.2680945},
            {-0.0971524, 1.0754262, 0.0879463},
            {0.0538970, -0.0908558, 2.4838553}
    };
    public final double[][] ATOC = {
            {0.8530161, -0.1130268, 0.4404346},
            {-0.1238786, 1.0853435, 0.1425803},
            {0.0911907, -0.1553658, 3.4776250}
    };
    /**
     * In every table whose source is A, the bottom-right entry is by far the largest, from
     * 1.8568836 (ATOF11) up to 3.6068968 (ATOD75). So the third input component is scaled much
     * more than the other two. The tables whose target is A mirror this with bottom-right values
     * between about 0.28 and 0.54, for example 0.3147529 in D65TOA.
     */
    public final double[][] ATOD50 = {
            {0.8779529, -0.0915288, 0.2566181},
            {-0.1117372, 1.0924325, 0.0851788},
            {0.0502012, -0.0837636, 2.3994031}
    };
    public final double[][] ATOD55 = {
            {0.8644459, -0.1021330, 0.3073182},
            {-0.1222890, 1.0982532, 0.1013945},
            {0.0609732, -0.1022820, 2.6887535}
    };
    public final double[][] ATOD65 = {
            {0.8446965, -0.1179225, 0.3948108},
            {-0.1366303, 1.1041226, 0.1291718},
            {0.0798489, -0.1348999, 3.1924009}
    };
    public final double[][] ATOD75 = {
            {0.8310208, -0.1290882, 0.4662974},
            {-0.1456744, 1.1060318, 0.1517254},
            {0.0954696, -0.1620076, 3.6068968}
    };
    public final double[][] ATOE = {
            {0.8815963, -0.0908179, 0.3439213},
            {-0.1006757, 1.0708986, 0.1115462},
            {0.0709158, -0.1206464, 2.9302950}
    };
    public final double[][] ATOF2 = {
            {0.9083396, -0.0683719, 0.1754134},
            {-0.0853260, 1.0728419, 0.0587007},
            {0.0336526, -0.0557284, 1.9465816}
    };
    /**
     * Each table with target F7 sits close to the table from the same source with target D65. Here
     * ATOF7 and ATOD65 agree within 0.005 in every slot, the largest gap being 3.1882950 against
     * 3.1924009 in the bottom-right. The same closeness holds for the B, E, F2 and F11 blocks.
     */
    public final double[][] ATOF7 = {
            {0.8447932, -0.1178395, 0.3941104},
            {-0.1365823, 1.1041477, 0.1289531},
            {0.0796929, -0.1346275, 3.1882950}
    };
    public final double[][] ATOF11 = {
            {0.9214338, -0.0587653, 0.1579041},
            {-0.0725224, 1.0609434, 0.0526133},
            {0.0306110, -0.0508982, 1.8568836}
    };
    public final double[][] BTOA = {
            { 1.1389718, 0.0771960, -0.1256680},
            { 0.1046012, 0.9341802, -0.0443668},
            {-0.0208883, 0.0324959,  0.4037039}
    };
    public final double[][] BTOC = {
            {0.9505386, -0.0254257, 0.0756230},
            {-0.0305443, 1.0089768, 0.0249746},
            {0.0149704, -0.0250917, 1.3993642}
    };
    /**
     * BTOD50 and D50TOB run in opposite directions. The first row of their product is about
     * (1.0000003, 0.0000001, 0.0000000): 0.9850292 × 1.0153440 gives 1.0001437, and the two
     * off-diagonal terms take away 0.0001388 and 0.0000046. So a B-to-D50 step followed by a
     * D50-to-B step returns very nearly the starting values.
     */
    public final double[][] BTOD50 = {
            { 0.9850292, -0.0093910, -0.0026720},
            {-0.0147751,  1.0146711, -0.0000389},
            {-0.0017035,  0.0035957,  0.9660561}
    };
    public final double[][] BTOD55 = {
            {0.9674769, -0.0186924, 0.0199637},
            {-0.0265230, 1.0198211, 0.0075752},
            {0.0025844, -0.0034696, 1.0823359}
    };
    public final double[][] BTOD65 = {
            {0.9415037, -0.0321240, 0.0584672},
            {-0.0428238, 1.0250998, 0.0203309},
            {0.0101511, -0.0161170, 1.2847354}
    };
    public final double[][] BTOD75 = {
            {0.9232662, -0.0412875, 0.0895406},
            {-0.0533960, 1.0269180, 0.0304876},
            {0.0164490, -0.0267652, 1.4513087}
    };
    public final double[][] BTOE = {
            {0.9874297, -0.0056086, 0.0320832},
            {-0.0049796, 0.9962653, 0.0101710},
            {0.0069424, -0.0120086, 1.1794125}
    };
    public final double[][] BTOF2 = {
            { 1.0237573,  0.0119487, -0.0403007},
            { 0.0138105,  0.9975484, -0.0131781},
            {-0.0081608,  0.0137933,  0.7840861}
    };
    public final double[][] BTOF7 = {
            {0.9416371, -0.0320617, 0.0581686},
            {-0.0427619, 1.0251198, 0.0202354},
            {0.0100877, -0.0160079, 1.2830854}
    };
    public final double[][] BTOF11 = {
            { 1.0400419,  0.0213649, -0.0494410},
            { 0.0272759,  0.9872237, -0.0167167},
            {-0.0092461,  0.0151560,  0.7480426}
    };
    /**
     * CTOA and ATOC are opposite directions, and their diagonals alone do not cancel: 0.2891656 ×
     * 3.4776250 is 1.0056096. The bottom-right of their product adds −0.0111359 and +0.0055265
     * from the off-diagonal terms to reach about 1.0000002. Dropping the off-diagonal entries
     * would therefore leave an error of roughly 0.56 percent in that component.
     */
    public final double[][] CTOA = {
            {1.2040146, 0.1029527, -0.1567072},
            {0.1407450, 0.9280261, -0.0558735},
            {-0.0252839, 0.0387607, 0.2891656}
    };
    public final double[][] CTOB = {
            {1.0537465, 0.0251266, -0.0573939},
            {0.0321644, 0.9914304, -0.0194323},
            {-0.0106963, 0.0175083, 0.7148758}
    };
    public final double[][] CTOD50 = {
            { 1.0376976,  0.0153932, -0.0582624},
            { 0.0170675,  1.0056038, -0.0188973},
            {-0.0120126,  0.0204361,  0.6906380}
    };
    public final double[][] CTOD55 = {
            {1.0186606, 0.0061268, -0.0408925},
            {0.0047723, 1.0105478, -0.0128799},
            {-0.0089652, 0.0155750, 0.7736548}
    };
    public final double[][] CTOD65 = {
            {0.9904476, -0.0071683, -0.0116156},
            {-0.0123712, 1.0155950, -0.0029282},
            {-0.0035635, 0.0067697, 0.9181569}
    };
    public final double[][] CTOD75 = {
            {0.9706028, -0.0161674, 0.0118229},
            {-0.0235618, 1.0173098, 0.0049041},
            {0.0009486, -0.0007126, 1.0370815}
    };
    public final double[][] CTOE = {
            {1.0399770, 0.0198119, -0.0336279},
            {0.0266883, 0.9877806, -0.0118030},
            {-0.0056861, 0.0089182, 0.8429683}
    };
    public final double[][] CTOF2 = {
            { 1.0795960,  0.0368643, -0.0877996},
            { 0.0467792,  0.9891161, -0.0295981},
            {-0.0165425,  0.0271981,  0.5607245}
    };
    public final double[][] CTOF7 = {
            {0.9905934, -0.0071084, -0.0118379},
            {-0.0123043, 1.0156147, -0.0030004},
            {-0.0036092, 0.0068474, 0.9169788}
    };
    public final double[][] CTOF11 = {
            { 1.0971565,  0.0464489, -0.0954514},
            { 0.0606741,  0.9791562, -0.0326999},
            {-0.0172568,  0.0278907,  0.5349937}
    };
    public final double[][] D50TOA = {
            {1.1573713, 0.0872411, -0.1268788},
            {0.1199410, 0.9219445, -0.0455568},
            {-0.0200278, 0.0303599, 0.4178345}
    };
    public final double[][] D50TOB = {
            {1.0153440, 0.0093873, 0.0028087},
            {0.0147849, 0.9856776, 0.0000806},
            {0.0017354, -0.0036522, 1.0351412}
    };
    public final double[][] D50TOC = {
            {0.9648789, -0.0164148, 0.0809482},
            {-0.0160520, 0.9941478, 0.0258478},
            {0.0172576, -0.0297025, 1.4485796}
    };
    public final double[][] D50TOD55 = {
            { 0.9820801, -0.0094156,  0.0233811},
            {-0.0118389,  1.0049382,  0.0078491},
            { 0.0044511, -0.0073485,  1.1203775}
    };
    public final double[][] D50TOD65 = {
            {0.9555766, -0.0230393, 0.0631636},
            {-0.0282895, 1.0099416, 0.0210077},
            {0.0122982, -0.0204830, 1.3299098}
    };
    public final double[][] D50TOD75 = {
            { 0.9369777, -0.0323563, 0.0952771},
            {-0.0389795,  1.0115975, 0.0314918},
            { 0.0188243, -0.0315280, 1.5023535}
    };
    public final double[][] D50TOE = {
            {1.0025535, 0.0036238, 0.0359837},
            {0.0096914, 0.9819125, 0.0105947},
            {0.0089181, -0.0160789, 1.2208770}
    };
    public final double[][] D50TOF2 = {
            {1.0395725, 0.0215350, -0.0388405},
            {0.0287482, 0.9834389, -0.0135220},
            {-0.0067213, 0.0106555, 0.8116180}
    };
    public final double[][] D50TOF7 = {
            {0.9557124, -0.0229756, 0.0628550},
            {-0.0282266, 1.0099623, 0.0209090},
            {0.0122325, -0.0203701, 1.3282016}
    };
    public final double[][] D50TOF11 = {
            { 1.0562303,  0.0310026, -0.0482555},
            { 0.0422615,  0.9734013, -0.0171480},
            {-0.0078657,  0.0121201,  0.7743049}
    };
    public final double[][] D55TOA = {
            {1.1802853, 0.0968577, -0.1385564},
            {0.1334256, 0.9182995, -0.0498798},
            {-0.0216899, 0.0327363, 0.3731642}
    };
    public final double[][] D55TOB = {
            {1.0341856, 0.0188903, -0.0192078},
            {0.0269143, 0.9810324, -0.0073626},
            {-0.0023832, 0.0030997, 0.9239498}
    };
    public final double[][] D55TOC = {
            { 0.9821687, -0.0067531,  0.0518013},
            {-0.0044921,  0.9893393,  0.0162333},
            { 0.0114719, -0.0199953,  1.2928395}
    };
    public final double[][] D55TOD50 = {
            { 1.0184567,  0.0093864, -0.0213199},
            { 0.0120291,  0.9951460, -0.0072228},
            {-0.0039673,  0.0064899,  0.8925936}
    };
    public final double[][] D55TOD65 = {
            {0.9726856, -0.0135482, 0.0361731},
            {-0.0167463, 1.0049102, 0.0120598},
            {0.0070026, -0.0116372, 1.1869548}
    };
    public final double[][] D55TOD75 = {
            {0.9535040, -0.0227860, 0.0653011},
            {-0.0276552, 1.0065257, 0.0216339},
            {0.0128323, -0.0214482, 1.3408176}
    };
    public final double[][] D55TOE = {
            {1.0209581, 0.0132500, 0.0107183},
            {0.0216398, 0.9773060, 0.0021580},
            {0.0040457, -0.0079939, 1.0896730}
    };
    public final double[][] D55TOF2 = {
            { 1.0591726,  0.0309362, -0.0569879},
            { 0.0411624,  0.9788474, -0.0197857},
            {-0.0099371,  0.0158080,  0.7245114}
    };
    public final double[][] D55TOF7 = {
            {0.9728260, -0.0134855, 0.0358942},
            {-0.0166815, 1.0049307, 0.0119703},
            {0.0069439, -0.0115365, 1.1854306}
    };
    /**
     * The literal 0.69121980 parses to the same double as 0.6912198; the trailing zero adds no
     * precision. The same holds for 0.58256690 in D65TOF11 and 0.95399040 in F2TOF11.
     */
    public final double[][] D55TOF11 = {
            { 1.0762891,  0.0404531, -0.0658152},
            { 0.0548187,  0.9689618, -0.0232379},
            {-0.0109370,  0.0170126, 0.69121980}
    };
    // Linear sRGB (D65) to XYZ
    public final double[][] D65TOD65 = {
            {0.4124, 0.3576, 0.1805},
            {0.2126, 0.7152, 0.0722},
            {0.0193, 0.1192, 0.9505}
    };
    public final double[][] D65TOA = {
            {1.2164557, 0.1109905, -0.1549325},
            {0.1533326, 0.9152313, -0.0559953},
            {-0.0239469, 0.0358984, 0.3147529}
    };

    public final double[][] D65TOB = {
            {1.0641402, 0.0325780, -0.0489436},
            {0.0446103, 0.9766379, -0.0174854},
            {-0.0078485, 0.0119945, 0.7785377}
    };
    public final double[][] D65TOC = {
            {1.0097785, 0.0070419, 0.0127971},
            {0.0123113, 0.9847094, 0.0032962},
            {0.0038284, -0.0072331, 1.0891639}
    };
    public final double[][] D65TOD50 =
            {
                    {1.0478112, 0.0228866, -0.0501270},
                    {0.0295424, 0.9904844, -0.0170491},
                    {-0.0092345, 0.0150436, 0.7521316}
            };
    public final double[][] D65TOD55 = {
            {1.0285405, 0.0135022, -0.0314825},
            {0.0172109, 0.9952227, -0.0106363},
            {-0.0058993, 0.0096778, 0.8425735}
    };
    public final double[][] D65TOD75 =
            {
                    {0.9799401, -0.0091708, 0.0252447},
                    {-0.0112490, 1.0015532, 0.0083931},
                    {0.0049195, -0.0081963, 1.1295615}
            };
    public final double[][] D65TOE = {
            {1.0502616, 0.0270757, -0.0232523},
            {0.0390650, 0.9729502, -0.0092579},
            {-0.0024047, 0.0026446, 0.9180873}
    };
    public final double[][] D65TOF2 =
            {
                    {1.0902706, 0.0445381, -0.0816910},
                    {0.0593007, 0.9745354, -0.0283781},
                    {-0.0142228, 0.0226100, 0.6105988}
            };
    /**
     * D65TOF7 is within 0.0013 of the identity in every slot. Its rows sum to 0.9999687, 1.0000102
     * and 0.9987516, so a column vector of three ones would change by at most about 0.0012, all of
     * it in the third component.
     */
    public final double[][] D65TOF7 = {
            {1.0001471, 0.0000616, -0.0002400},
            {0.0000675, 1.0000204, -0.0000777},
            {-0.0000497, 0.0000847, 0.9987166}
    };
    public final double[][] D65TOF11 = {
            { 1.1080915,  0.0541551, -0.0897687},
            { 0.0731970,  0.9648481, -0.0316116},
            {-0.0150340,  0.0234731, 0.58256690}
    };
    public final double[][] D75TOA = {
            {1.2435770, 0.1208481, -0.1658524},
            {0.1672750, 0.9148518, -0.0601088},
            {-0.0254024, 0.0378929, 0.2789367}
    };
    public final double[][] D75TOB = {
            {1.0867460, 0.0419224, -0.0679290},
            {0.0568414, 0.9754474, -0.0239981},
            {-0.0112688, 0.0175142, 0.6893606}
    };
    public final double[][] D75TOC = {
            {1.0306965, 0.0163719, -0.0118275},
            {0.0238763, 0.9833607, -0.0049222},
            {-0.0009264, 0.0006607, 0.9642518}
    };
    public final double[][] D75TOD50 = {
            {1.0699729, 0.0320876, -0.0685287},
            {0.0416191, 0.9891382, -0.0233734},
            {-0.0125333, 0.0203557, 0.6659904}
    };
    public final double[][] D75TOD55 = {
            {1.0501142, 0.0226752, -0.0515090},
            {0.0290589, 0.9938026, -0.0174501},
            {-0.0095853, 0.0156802, 0.7460274}
    };
    public final double[][] D75TOD65 = {
            {1.0206905, 0.0091588, -0.0228796},
            {0.0115005, 0.9984917, -0.0076762},
            {-0.0043619, 0.0072053, 0.8853432}
    };
    public final double[][] D75TOE = {
            {1.0724049, 0.0364864, -0.0448236},
            {0.0511030, 0.9717738, -0.0165588},
            {-0.0064286, 0.0092337, 0.8128571}
    };
    public final double[][] D75TOF2 = {
            {1.1136974, 0.0538679, -0.0976113},
            {0.0718591, 0.9734042, -0.0339619},
            {-0.0169204, 0.0268452, 0.5407414}
    };
    public final double[][] D75TOF7 = {
            {1.0208424, 0.0092199, -0.0230959},
            {0.0115700, 0.9985122, -0.0077467},
            {-0.0044060, 0.0072802, 0.8842074}
    };
    public final double[][] D75TOF11 = {
            {1.1320328, 0.0635755, -0.1052445},
            {0.0859456, 0.9638355, -0.0370682},
            {-0.0176162, 0.0274976, 0.5159354}
    };
    public final double[][] ETOA = {
            {1.1548614, 0.0823153, -0.1386766},
            {0.1110042, 0.9377198, -0.0487240},
            {-0.0233784, 0.0366158, 0.3426126}
    };
    public final double[][] ETOB = {
            {1.0129515, 0.0053699, -0.0276014},
            {0.0051233, 1.0036715, -0.0087948},
            {-0.0059104, 0.0101876, 0.8479527}
    };
    public final double[][] ETOC = {
            {0.9622722, -0.0196444, 0.0381122},
            {-0.0259182, 1.0127717, 0.0131466},
            {0.0067650, -0.0108472, 1.1864022}
    };
    public final double[][] ETOD50 = {
            { 0.9977545, -0.0041632, -0.0293713},
            {-0.0097677,  1.0183168, -0.0085490},
            {-0.0074169,  0.0134416,  0.8191853}
    };
    public final double[][] ETOD55 = {
            { 0.9797934, -0.0133624, -0.0096110},
            {-0.0216865,  1.0235002, -0.0018137},
            {-0.0037969,  0.0075580,  0.9177289}
    };
    /**
     * ETOD65 and D65TOE are opposite directions. The first entry of their product is 1.0010961 −
     * 0.0010388 − 0.0000574, about 0.9999999, so chaining the two gives back the input to about
     * seven decimals in that slot.
     */
    public final double[][] ETOD65 = {
            {0.9531874, -0.0265906, 0.0238731},
            {-0.0382467, 1.0288406, 0.0094060},
            {0.0026068, -0.0030332, 1.0892565}
    };
    public final double[][] ETOD75 = {
            {0.9344831, -0.0355691, 0.0508059},
            {-0.0490066, 1.0307122, 0.0182943},
            {0.0079472, -0.0119897, 1.2304226}
    };
    public final double[][] ETOF2 = {
            {1.0373158, 0.0170794, -0.0625353},
            {0.0191780, 1.0011509, -0.0203289},
            {-0.0128300, 0.0217881, 0.6649719}
    };
    public final double[][] ETOF7 = {
            {0.9533246, -0.0265304, 0.0236158},
            {-0.0381833, 1.0288601, 0.0093232},
            {0.0025528, -0.0029409, 1.0878581}
    };
    public final double[][] ETOF11 = {
            {1.0539136, 0.0265245, -0.0708181},
            {0.0327858, 0.9908245, -0.0236103},
            {-0.0137094, 0.0227828, 0.6344266}
    };
    public final double[][] F2TOA = {
            { 1.1108436,  0.0654914, -0.1020770},
            { 0.0892593,  0.9359084, -0.0362665},
            {-0.0166489,  0.0256618,  0.5144475}
    };
    public final double[][] F2TOB = {
            {0.9773601, -0.0123986,  0.0500263},
            {-0.0133935,  1.0023946,  0.0161588},
            {0.0104080, -0.0177628,  1.2756066}
    };
    public final double[][] F2TOC = {
            { 0.9301461, -0.0386152,  0.1436063},
            {-0.0431066,  1.0113279,  0.0466336},
            { 0.0295321, -0.0501939,  1.7853816}
    };
    public final double[][] F2TOD50 = {
            { 0.9628262, -0.0215790,  0.0457172},
            {-0.0280310,  1.0172847,  0.0156071},
            { 0.0083415, -0.0135344,  1.2322804}
    };
    public final double[][] F2TOD55 = {
            { 0.9460314, -0.0310871,   0.0735630},
            {-0.0395027,   1.0224574,   0.0248152},
            { 0.0138373,  -0.0227352,   1.3807080}
    };
    public final double[][] F2TOD65 = {
            { 0.9212269, -0.0449128,  0.1211620},
            {-0.0553723,  1.0277243,  0.0403563},
            { 0.0235086, -0.0391019,  1.6390644}
    };
    public final double[][] F2TOD75 = {
            {0.9038485, -0.0544241,  0.1597390},
            {-0.0656239,  1.0294976,  0.0528128},
            { 0.0315403, -0.0528125,  1.8516893}
    };
    public final double[][] F2TOE = {
            {0.9654834, -0.0184347,  0.0902324},
            {-0.0181044,  0.9985320,  0.0288236},
            { 0.0192213, -0.0330731,  1.5046195}
    };
    public final double[][] F2TOF7 = {
            { 0.9213533, -0.0448467,   0.1207888},
            {-0.0553131,  1.0277453,   0.0402379},
            { 0.0234280, -0.0389625,   1.6369581}
    };
    /**
     * F2TOF11 stays within 0.05 of the identity in every slot. The biggest departure is the
     * bottom-right 0.9539904; the largest off-diagonal entry is 0.0132620.
     */
    public final double[][] F2TOF11 = {
            { 1.0156947,  0.0093992,  -0.0106926},
            { 0.0132620,  0.9895464,  -0.0040071},
            {-0.0014541,  0.0020196,  0.95399040}
    };
    /**
     * F7TOA tracks D65TOA within 0.0005 in every slot, the largest gap being 0.3151544 against
     * 0.3147529 in the bottom-right. This mirrors the near-identity D65TOF7 and F7TOD65 tables.
     */
    public final double[][] F7TOA = {
            {1.2162616, 0.1109265, -0.1548306},
            {0.1532455, 0.9152079, -0.0559592},
            {-0.0239302, 0.0358725, 0.3151544}
    };
    public final double[][] F7TOB = {
            {1.0639791, 0.0325159, -0.0487483},
            {0.0445370, 0.9766166, -0.0174212},
            {-0.0078094, 0.0119287, 0.7795373}
    };
    public final double[][] F7TOC = {
            {1.0096302, 0.0069785, 0.0130568},
            {0.0122432, 0.9846882, 0.0033800},
            {0.0038825, -0.0073255, 1.0905639}
    };
    public final double[][] F7TOD50 = {
            {1.0476532, 0.0228258, -0.0499378},
            {0.0294704, 0.9904638, -0.0169869},
            {-0.0091967, 0.0149801, 0.7530971}
    };
    public final double[][] F7TOD55 = {
            {1.0283868, 0.0134412, -0.0312747},
            {0.0171406, 0.9952022, -0.0105684},
            {-0.0058572, 0.0096065, 0.8436556}
    };
    /**
     * F7TOD65 is the counterpart of D65TOF7, and their diagonals pair up almost exactly. 0.9998530
     * × 1.0001471 is 1.0000001, 0.9999796 × 1.0000204 is 1.0000000, and 1.0012851 × 0.9987166 is
     * 1.0000001.
     */
    public final double[][] F7TOD65 = {
            {0.9998530, -0.0000616, 0.0002403},
            {-0.0000675, 0.9999796, 0.0000778},
            {0.0000498, -0.0000848, 1.0012851}
    };
    public final double[][] F7TOD75 = {
            {0.9797979, -0.0092332, 0.0255119},
            {-0.0113145, 1.0015327, 0.0084791},
            {0.0049755, -0.0082922, 1.1310137}
    };
    public final double[][] F7TOE = {
            {1.0501042, 0.0270124, -0.0230277},
            {0.0389931, 0.9729287, -0.0091847},
            {-0.0023588, 0.0025668, 0.9192667}
    };
    public final double[][] F7TOF2 = {
            {1.0901032, 0.0444769, -0.0815305},
            {0.0592248, 0.9745143, -0.0283245},
            {-0.0141918, 0.0225586, 0.6113819}
    };
    public final double[][] F7TOF11 = {
            {1.1079204, 0.0540934, -0.0896135},
            {0.0731195, 0.9648265, -0.0315596},
            {-0.0150044, 0.0234241, 0.5833138}
    };
    public final double[][] F11TOA = {
            {1.0928123, 0.0559961, -0.0945162},
            {0.0754916, 0.9451460, -0.0331995},
            {-0.0159459, 0.0249839, 0.5391848}
    };
    public final double[][] F11TOB = {
            {0.9626328, -0.0218020, 0.0631369},
            {-0.0263860, 1.0131919, 0.0208981},
            {0.0124331, -0.0207976, 1.3371793}
    };
    public final double[][] F11TOC = {
            { 0.9166307, -0.0480575,  0.1606042},
            {-0.0557153,  1.0224336,  0.0525528},
            { 0.0324715, -0.0548525,  1.8716217}
    };
    public final double[][] F11TOD50 = {
            {0.9484361, -0.0309349, 0.0584225},
            {-0.0409965, 1.0283794, 0.0202198},
            {0.0102763, -0.0164113, 1.2917578}
    };
    public final double[][] F11TOD55 = {
            {0.9320665, -0.0404470, 0.0873879},
            {-0.0523468, 1.0336952, 0.0297671},
            {0.0160362, -0.0260817, 1.4473678}
    };
    public final double[][] F11TOD65 = {
            {0.9078969, -0.0542904, 0.1369534},
            {-0.0680190, 1.0391336, 0.0459049},
            {0.0261703, -0.0432704, 1.7182258}
    };
    public final double[][] F11TOD75 = {
            {0.8909691, -0.0638234, 0.1771612},
            {-0.0781180, 1.0409951, 0.0588569},
            {0.0345849, -0.0576607, 1.9411392}
    };
    public final double[][] F11TOE = {
            {0.9510791, -0.0278778, 0.1051271},
            {-0.0309545, 1.0093049, 0.0341061},
            {0.0216636, -0.0368473, 1.5772733}
    };
    /**
     * F11TOF2 is the counterpart of F2TOF11. The first entry of their product is 1.0001404 −
     * 0.0001243 − 0.0000160, about 1.0000001, so the pair cancels to about seven decimals in that
     * slot.
     */
    public final double[][] F11TOF2 = {
            {0.9846860, -0.0093755, 0.0109973},
            {-0.0131907, 1.0106809, 0.0040974},
            {0.0015289, -0.0021539, 1.0482367}
    };
    public final double[][] F11TOF7 = {
            {0.9080200, -0.0542240, 0.1365639},
            {-0.0679612, 1.0391545, 0.0457816},
            {0.0260859, -0.0431241, 1.7160176}
    };

    /**
     * Returns the field itself, not a copy, and every getter below does the same. A caller that
     * writes getATOB()[0][0] changes ATOB for this instance and for anyone else holding a
     * reference to it.
     */
    public double[][] getATOB() {
        return ATOB;
    }

    public double[][] getATOC() {
        return ATOC;
    }

    public double[][] getATOD50() {
        return ATOD50;
    }

    public double[][] getATOD55() {
        return ATOD55;
    }

    public double[][] getATOD65() {
        return ATOD65;
    }

    public double[][] getATOD75() {
        return ATOD75;
    }

    public double[][] getATOE() {
        return ATOE;
    }

    public double[][] getATOF2() {
        return ATOF2;
    }

    public double[][] getATOF7() {
        return ATOF7;
    }

    public double[][] getATOF11() {
        return ATOF11;
    }

    /**
     * Because BTOA is final, it cannot be reassigned and no setter exists. The only way to change
     * what this getter returns is to write into the rows of the array it hands back.
     */
    public double[][] getBTOA() {
        return BTOA;
    }

    public double[][] getBTOC() {
        return BTOC;
    }

    public double[][] getBTOD50() {
        return BTOD50;
    }

    public double[][] getBTOD55() {
        return BTOD55;
    }

    public double[][] getBTOD65() {
        return BTOD65;
    }

    public double[][] getBTOD75() {
        return BTOD75;
    }

    public double[][] getBTOE() {
        return BTOE;
    }

    public double[][] getBTOF2() {
        return BTOF2;
    }

    public double[][] getBTOF7() {
        return BTOF7;
    }

    public double[][] getBTOF11() {
        return BTOF11;
    }

    public double[][] getCTOA() {
        return CTOA;
    }

    public double[][] getCTOB() {
        return CTOB;
    }

    public double[][] getCTOD50() {
        return CTOD50;
    }

    public double[][] getCTOD55() {
        return CTOD55;
    }

    public double[][] getCTOD65() {
        return CTOD65;
    }

    public double[][] getCTOD75() {
        return CTOD75;
    }

    public double[][] getCTOE() {
        return CTOE;
    }

    public double[][] getCTOF2() {
        return CTOF2;
    }

    public double[][] getCTOF7() {
        return CTOF7;
    }

    public double[][] getCTOF11() {
        return CTOF11;
    }

    public double[][] getD50TOA() {
        return D50TOA;
    }

    public double[][] getD50TOB() {
        return D50TOB;
    }

    public double[][] getD50TOC() {
        return D50TOC;
    }

    public double[][] getD50TOD55() {
        return D50TOD55;
    }

    public double[][] getD50TOD65() {
        return D50TOD65;
    }

    public double[][] getD50TOD75() {
        return D50TOD75;
    }

    public double[][] getD50TOE() {
        return D50TOE;
    }

    public double[][] getD50TOF2() {
        return D50TOF2;
    }

    public double[][] getD50TOF7() {
        return D50TOF7;
    }

    public double[][] getD50TOF11() {
        return D50TOF11;
    }

    /**
     * Each call returns the identical object, so two results compared with == are equal within one
     * instance. Results from two different instances are not equal under ==, because each
     * construction builds fresh arrays.
     */
    public double[][] getD55TOA() {
        return D55TOA;
    }

    public double[][] getD55TOB() {
        return D55TOB;
    }

    public double[][] getD55TOC() {
        return D55TOC;
    }

    public double[][] getD55TOD50() {
        return D55TOD50;
    }

    public double[][] getD55TOD65() {
        return D55TOD65;
    }

    public double[][] getD55TOD75() {
        return D55TOD75;
    }

    public double[][] getD55TOE() {
        return D55TOE;
    }

    public double[][] getD55TOF2() {
        return D55TOF2;
    }

    public double[][] getD55TOF7() {
        return D55TOF7;
    }

    public double[][] getD55TOF11() {
        return D55TOF11;
    }

    public double[][] getD65TOA() {
        return D65TOA;
    }

    public double[][] getD65TOB() {
        return D65TOB;
    }

    public double[][] getD65TOC() {
        return D65TOC;
    }

    public double[][] getD65TOD50() {
        return D65TOD50;
    }

    public double[][] getD65TOD55() {
        return D65TOD55;
    }

    public double[][] getD65TOD75() {
        return D65TOD75;
    }

    public double[][] getD65TOE() {
        return D65TOE;
    }

    public double[][] getD65TOF2() {
        return D65TOF2;
    }

    public double[][] getD65TOF7() {
        return D65TOF7;
    }

    public double[][] getD65TOF11() {
        return D65TOF11;
    }

    public double[][] getD75TOA() {
        return D75TOA;
    }

    public double[][] getD75TOB() {
        return D75TOB;
    }

    public double[][] getD75TOC() {
        return D75TOC;
    }

    public double[][] getD75TOD50() {
        return D75TOD50;
    }

    public double[][] getD75TOD55() {
        return D75TOD55;
    }

    public double[][] getD75TOD65() {
        return D75TOD65;
    }

    public double[][] getD75TOE() {
        return D75TOE;
    }

    public double[][] getD75TOF2() {
        return D75TOF2;
    }

    public double[][] getD75TOF7() {
        return D75TOF7;
    }

    public double[][] getD75TOF11() {
        return D75TOF11;
    }

    /**
     * Java's final-field rules make the initialized contents visible to any thread that obtains
     * the instance after its constructor finishes. An element written later through a getter has
     * no such guarantee and may not be seen by other threads without synchronization.
     */
    public double[][] getETOA() {
        return ETOA;
    }

    public double[][] getETOB() {
        return ETOB;
    }

    public double[][] getETOC() {
        return ETOC;
    }

    public double[][] getETOD50() {
        return ETOD50;
    }

    public double[][] getETOD55() {
        return ETOD55;
    }

    public double[][] getETOD65() {
        return ETOD65;
    }

    public double[][] getETOD75() {
        return ETOD75;
    }

    public double[][] getETOF2() {
        return ETOF2;
    }

    public double[][] getETOF7() {
        return ETOF7;
    }

    public double[][] getETOF11() {
        return ETOF11;
    }

    public double[][] getF2TOA() {
        return F2TOA;
    }

    public double[][] getF2TOB() {
        return F2TOB;
    }

    public double[][] getF2TOC() {
        return F2TOC;
    }

    public double[][] getF2TOD50() {
        return F2TOD50;
    }

    public double[][] getF2TOD55() {
        return F2TOD55;
    }

    public double[][] getF2TOD65() {
        return F2TOD65;
    }

    public double[][] getF2TOD75() {
        return F2TOD75;
    }

    public double[][] getF2TOE() {
        return F2TOE;
    }

    public double[][] getF2TOF7() {
        return F2TOF7;
    }

    public double[][] getF2TOF11() {
        return F2TOF11;
    }

    public double[][] getF7TOA() {
        return F7TOA;
    }

    public double[][] getF7TOB() {
        return F7TOB;
    }

    public double[][] getF7TOC() {
        return F7TOC;
    }

    public double[][] getF7TOD50() {
        return F7TOD50;
    }

    public double[][] getF7TOD55() {
        return F7TOD55;
    }

    public double[][] getF7TOD65() {
        return F7TOD65;
    }

    public double[][] getF7TOD75() {
        return F7TOD75;
    }

    public double[][] getF7TOE() {
        return F7TOE;
    }

    public double[][] getF7TOF2() {
        return F7TOF2;
    }

    public double[][] getF7TOF11() {
        return F7TOF11;
    }

    public double[][] getF11TOA() {
        return F11TOA;
    }

    public double[][] getF11TOB() {
        return F11TOB;
    }

    public double[][] getF11TOC() {
        return F11TOC;
    }

    public double[][] getF11TOD50() {
        return F11TOD50;
    }

    public double[][] getF11TOD55() {
        return F11TOD55;
    }

    public double[][] getF11TOD65() {
        return F11TOD65;
    }

    public double[][] getF11TOD75() {
        return F11TOD75;
    }

    public double[][] getF11TOE() {
        return F11TOE;
    }

    public double[][] getF11TOF2() {
        return F11TOF2;
    }

    public double[][] getF11TOF7() {
        return F11TOF7;
    }

    /**
     * getD65TOD65 is the only getter whose source and target names match, and it appears last
     * rather than in the D65 block. Its matrix uses four decimal places where the other tables use
     * seven, and its rows sum to 0.9505, 1.0000 and 1.0890.
     */
    public double[][] getD65TOD65() {
        return D65TOD65;
    }
}
