/*
 * Feeds a fixed 22-row list that shows one colour in many colour spaces. getItemViewType gives
 * each position its own view type, and onCreateViewHolder turns it into an ad row at every third
 * position (2, 5, 8 … 20), an HTML hex row at position 21, or a value row elsewhere.
 * onBindViewHolder maps a value row's position through geColorSpace to a key of allValues, picks
 * the titles and sub-map keys for that space, and hands them to setResultToView. Edit icons on
 * value and HTML rows report a position through ColorDetailsListeners. The colour maps are the
 * constructor's own objects, stored by reference.
 */
package com.dallatro.colorcalculator.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.dallatro.colorcalculator.R;

import java.util.HashMap;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Reset to 0 whenever position 0 binds; onBindViewHolder only reads it into lCount for
     * logging.
     */
    int mCount = 0;

    private static final String TAG = "RecyclerViewAdapter";
    private Context mContext;
    /**
     * A colour resource id, not a colour value; ContextCompat.getColor resolves it each time a
     * header is tinted.
     */
    private int themeColor;
    /**
     * For each colour space, a map from component key (such as "red", "C%" or "L*") to its value;
     * value rows read from it, and geColorSpace indexes its key set in iteration order.
     */
    private HashMap<ColorSpace, HashMap<String, Float>> allValues;
    /**
     * Hex component strings under "redFF", "greenFF" and "blueFF", joined after "#" for the HTML
     * row; together they must form a string that Color.parseColor accepts.
     */
    private final HashMap<String, String> rgbHexMap;
    private ColorDetailsListeners mClickListener;
    /**
     * Becomes true the first time position 21 binds, and this class never sets it back to false.
     */
    private boolean isEndReach = false;


    public RecyclerViewAdapter(ColorDetailsListeners mClickListener, HashMap<ColorSpace, HashMap<String, Float>> allValue,
                               Context context, int themeColor, HashMap<String, String> map) {
        this.mClickListener = mClickListener;
        this.mContext = context;
        this.allValues = allValue;
        this.themeColor = themeColor;
        rgbHexMap = map;
        // Initialises the Mobile Ads SDK with the app id on every adapter construction, before any
        // ad row can bind and load a request.
        MobileAds.initialize(context, "ca-app-pub-0000000000000000~0000000000");
    }


    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        // viewType equals the adapter position because getItemViewType returns the position
        // unchanged, so RecyclerView only reuses a holder for the same position.
        int position = viewType;
        // The ad test runs first: position 5 gives (5+1)%3 == 0, so it becomes type 2 (ad), as
        // does 20. Position 21 gives 22%3 == 1 and becomes type 1 (HTML); other positions, such as
        // 4, become type 0 (value).
        int viewTypeInt = (position + 1) % 3 == 0 ? 2 : position == 21 ? 1 : 0;

        RecyclerView.ViewHolder viewHolder;

        switch (viewTypeInt) {
            case 1:
                viewHolder = new HTMLViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.custom_html_output, parent, false));
                break;
            case 2:
                viewHolder = new AdsViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.activity_ads, parent, false));
                break;
            default:
                viewHolder = new ValueViewHolder(LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.custom_output_control, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(
            @NonNull
                    RecyclerView.ViewHolder holder,
            int pos) {

        if (holder.getAdapterPosition() == 0) {
            mCount = 0;
        }

        if (!isEndReach && holder.getAdapterPosition() == 21) {
            isEndReach = true;
        }

        Log.d(TAG, "onBindViewHolder() called with: holder = [" + holder + "], position = [" + holder.getAdapterPosition() + "]");
        // The holder class was fixed by onCreateViewHolder from the position, so checking it here
        // selects the same branch that position implies.
        if (holder instanceof ValueViewHolder) {
            final ValueViewHolder valueHolder = (ValueViewHolder) holder;
            int lCount = mCount;
            // wrap may return a new drawable, so the tinted result is set back as the background;
            // tinting without that step would not change what the frame draws.
            Drawable lDrawableRoot = DrawableCompat.wrap(valueHolder.headerFrame.getBackground());
            DrawableCompat.setTint(lDrawableRoot, ContextCompat.getColor(mContext, themeColor));
            valueHolder.headerFrame.setBackground(lDrawableRoot);

            // These strX, strY and strZ titles stay in place for the spaces whose case does not
            // replace them (RGB0FF, XYZ and XYZScale), and the empty fourth title is what hides
            // the fourth line later.
            String lOutput1 = mContext.getString(R.string.strX);
            String lOutput12 = mContext.getString(R.string.strY);
            String lOutput13 = mContext.getString(R.string.strZ);
            String lOutput21 = "";

            // The position is read with getAdapterPosition at tap time, not bind time, so the
            // listener gets the row's current position.
            valueHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        mClickListener.updateColorInfo(valueHolder.getAdapterPosition());
                    }
                }
            });

            // Keys into the colour space's sub-map for each shown component; out4 stays null
            // unless the space is CMYK01.
            String out1 = null;
            String out2 = null;
            String out3 = null;
            String out4 = null;
            Log.i(TAG, "onBindViewHolder: value of count = " + String.valueOf(lCount));
            switch (geColorSpace(valueHolder.getAdapterPosition())) {

                case RGB0FF:
                    out1 = "redFF";
                    out2 = "greenFF";
                    out3 = "blueFF";
                    break;

                case RGB01:
                    lOutput1 = mContext.getString(R.string.strR);
                    lOutput12 = mContext.getString(R.string.strG);
                    lOutput13 = mContext.getString(R.string.strB);
                    out1 = "red01";
                    out2 = "green01";
                    out3 = "blue01";
                    break;

                case RGB255:
                    lOutput1 = mContext.getString(R.string.strR);
                    lOutput12 = mContext.getString(R.string.strG);
                    lOutput13 = mContext.getString(R.string.strB);
                    out1 = "red";
                    out2 = "green";
                    out3 = "blue";
                    break;

                case CMY01:
                    lOutput1 = mContext.getString(R.string.strCMYC);
                    lOutput12 = mContext.getString(R.string.strCMYM);
                    lOutput13 = mContext.getString(R.string.strCMYY);
                    out1 = "C";
                    out2 = "M";
                    out3 = "Y";
                    break;

                case CMY100:
                    lOutput1 = mContext.getString(R.string.strCMYC);
                    lOutput12 = mContext.getString(R.string.strCMYM);
                    lOutput13 = mContext.getString(R.string.strCMYY);
                    // CMY100 reads the percent-suffixed keys while CMY01 reads the plain C, M and
                    // Y keys, each from its own space's sub-map.
                    out1 = "C%";
                    out2 = "M%";
                    out3 = "Y%";
                    break;

                // The only case that sets a fourth title, so only CMYK01 rows show the K line.
                case CMYK01:
                    lOutput1 = mContext.getString(R.string.strCMYC);
                    lOutput12 = mContext.getString(R.string.strCMYM);
                    lOutput13 = mContext.getString(R.string.strCMYY);
                    lOutput21 = mContext.getString(R.string.strCMYK);
                    out1 = "C";
                    out2 = "M";
                    out3 = "Y";
                    out4 = "K";
                    break;

                // Both XYZ variants use the same keys and default titles but read their own
                // sub-maps, so their numbers can differ.
                case XYZ:
                case XYZScale:
                    out1 = "X";
                    out2 = "Y";
                    out3 = "Z";
                    break;

                case xyY:
                    lOutput1 = mContext.getString(R.string.strx);
                    lOutput12 = mContext.getString(R.string.stry);
                    lOutput13 = mContext.getString(R.string.strY);
                    out1 = "x";
                    out2 = "y";
                    out3 = "Y";
                    break;

                case HSV:
                    lOutput1 = mContext.getString(R.string.strHSVH);
                    lOutput12 = mContext.getString(R.string.strHSVS);
                    lOutput13 = mContext.getString(R.string.strHSVV);
                    out1 = "H";
                    out2 = "S";
                    out3 = "V";
                    break;

                case HSL:
                    lOutput1 = mContext.getString(R.string.strHSVH);
                    lOutput12 = mContext.getString(R.string.strHSVS);
                    lOutput13 = mContext.getString(R.string.strHSVL);
                    out1 = "H";
                    out2 = "S";
                    out3 = "L";
                    break;

                case HunterLab:
                    lOutput1 = mContext.getString(R.string.strHL);
                    lOutput12 = mContext.getString(R.string.strHa);
                    lOutput13 = mContext.getString(R.string.strHb);
                    out1 = "(H)L";
                    out2 = "(H)a";
                    out3 = "(H)b";
                    break;

                case Luv:
                    lOutput1 = mContext.getString(R.string.strCIEL);
                    lOutput12 = mContext.getString(R.string.strCIEu);
                    lOutput13 = mContext.getString(R.string.strCIEv);
                    out1 = "L*";
                    out2 = "u";
                    out3 = "v";
                    break;
                case Lch:
                    lOutput1 = mContext.getString(R.string.strCIEL);
                    lOutput12 = mContext.getString(R.string.strCIEc);
                    lOutput13 = mContext.getString(R.string.strCIEh);
                    out1 = "L*";
                    out2 = "c";
                    out3 = "h";
                    break;
                case Lab:
                    lOutput1 = mContext.getString(R.string.strCIEL);
                    lOutput12 = mContext.getString(R.string.strCIEa);
                    lOutput13 = mContext.getString(R.string.strCIEb);
                    out1 = "L*";
                    out2 = "a";
                    out3 = "b";
                    break;
            }

            setResultToView(valueHolder, geColorSpace(valueHolder.getAdapterPosition()), lOutput1, lOutput12, lOutput13, lOutput21, out1, out2, out3, out4);
        } else if (holder instanceof HTMLViewHolder) {
            HTMLViewHolder htmlHolder = (HTMLViewHolder) holder;
            Drawable lDrawableRoot = DrawableCompat.wrap(htmlHolder.headerFrame.getBackground());
            DrawableCompat.setTint(lDrawableRoot, ContextCompat.getColor(mContext, themeColor));
            htmlHolder.headerFrame.setBackground(lDrawableRoot);
            // The header is always the RGB0FF name, and the hex comes from rgbHexMap rather than
            // allValues; for example "ff", "80" and "00" give "#ff8000".
            setHTMLView(htmlHolder,
                    ColorSpace.RGB0FF.toString(),
                    "#" + rgbHexMap.get("redFF") + rgbHexMap.get("greenFF") + rgbHexMap.get("blueFF"));
            htmlHolder.imgEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mClickListener != null) {
                        // Unlike value rows, this reports the pos captured at bind time; only
                        // position 21 has this view type, so it is 21.
                        mClickListener.updateColorInfo(pos);
                    }
                }
            });
        } else {
            // Any holder that is neither a value nor an HTML holder is an ad holder, and each bind
            // issues a fresh ad request.
            AdsViewHolder adsHolder = (AdsViewHolder) holder;
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            // Start loading the ad in the background.
            adsHolder.adView.loadAd(adRequest);
        }
    }

    // Maps an adapter position to its color space, skipping the ad rows at every third position.
    private ColorSpace geColorSpace(int pos) {
        // Each test subtracts one for an ad position below pos. Position 4 passes only pos > 2 and
        // gives index 3; position 19 passes six tests and gives 13. The 14 value rows reach index
        // 13 at most, so allValues needs at least 14 keys.
        int index = pos > 2 ? pos - 1 : pos;
        index = pos > 5 ? index - 1 : index;
        index = pos > 8 ? index - 1 : index;
        index = pos > 11 ? index - 1 : index;
        index = pos > 14 ? index - 1 : index;
        index = pos > 17 ? index - 1 : index;
        index = pos > 20 ? index - 1 : index;
        // The array follows the HashMap's iteration order, so which space a row shows depends on
        // how allValues orders its keys.
        Object[] colorSpaceArray = allValues.keySet().toArray();

        return (ColorSpace) colorSpaceArray[index];
    }

    private void setResultToView(ValueViewHolder holder, ColorSpace colorSpace,
                                 String titleOne, String titleTwo, String titleThree, String titleFour,
                                 String keyForOne, String keyForTwo, String keyForThree, String keyForFour) {
        //set result values for the three outputs, and the fourth when it has a title
        Log.i(TAG, "setResultToView: for colorspace : " + colorSpace.toString());
        // Each key passed for a shown component must exist in this sub-map, because its value is
        // converted with toString.
        HashMap<String, Float> subHashMap = allValues.get(colorSpace);
        holder.txtResultHeader.setText(colorSpace.toString());
        holder.txtFirstOutputValue.setText(subHashMap.get(keyForOne).toString());
        holder.txtFirstOutputKey.setText(titleOne);
        holder.txtSecondOutputValue.setText(subHashMap.get(keyForTwo).toString());
        holder.txtSecondOutputKey.setText(titleTwo);
        holder.txtThirdOutputValue.setText(subHashMap.get(keyForThree).toString());
        holder.txtThirdOutputKey.setText(titleThree);
        // titleFour is empty for every space except CMYK01. GONE removes the fourth line from the
        // layout instead of leaving a blank gap.
        if (!titleFour.isEmpty()) {
            holder.linearLayoutFourth.setVisibility(View.VISIBLE);
            holder.linearLayoutFourth.setVisibility(View.VISIBLE);
            holder.txtFourthOutputValue.setText(subHashMap.get(keyForFour).toString());
            holder.txtFourthOutputKey.setText(titleFour);
        } else {
            holder.linearLayoutFourth.setVisibility(View.GONE);
            holder.linearLayoutFourth.setVisibility(View.GONE);
        }
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, so hexVal
     * must be a valid colour string before the swatch is filled.
     */
    private void setHTMLView(HTMLViewHolder holder, String headerText, String hexVal) {
        holder.txtHTMLValue.setText(hexVal);
        holder.txtResultHeader.setText(headerText);
        holder.colorView.setBackgroundColor(Color.parseColor(hexVal));
    }

    @Override
    public int getItemCount() {
        // Fixed at 22 rows (14 value, 7 ad and 1 HTML), whatever the number of spaces in
        // allValues.
        return 22;
    }

    @Override
    public int getItemViewType(
            int position) {
        // Returning the position gives every row a unique view type, which onCreateViewHolder
        // decodes back into ad, HTML or value.
        return position;
    }

    /**
     * Holds the AdView found in the ad layout; its onClick reports position 0, and only for a view
     * with the imgEdit id.
     */
    public class AdsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final AdView adView;

        AdsViewHolder(View itemView) {
            super(itemView);

            adView = (AdView) itemView.findViewById(R.id.adView);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null && view.getId() == R.id.imgEdit) {
                mClickListener.updateColorInfo(0);
            }
        }
    }


    /**
     * Caches the hex row's edit icon, hex text, header text, header frame and the swatch view that
     * setHTMLView fills with the parsed colour.
     */
    public class HTMLViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private LinearLayout relativeHTMLHolder;
        private ImageView imgEdit;
        private TextView txtHTMLValue;
        private TextView txtResultHeader;

        private View colorView;

        private FrameLayout headerFrame;

        HTMLViewHolder(View itemView) {
            super(itemView);
            relativeHTMLHolder = (LinearLayout) itemView.findViewById(R.id.relativeHTMLHolder);
            imgEdit = (ImageView) itemView.findViewById(R.id.imgEdit);
            txtHTMLValue = (TextView) itemView.findViewById(R.id.txtHTMLValue);
            txtResultHeader = (TextView) itemView.findViewById(R.id.txtResultHeader);
            colorView = itemView.findViewById(R.id.colorView);
            headerFrame = (FrameLayout) itemView.findViewById(R.id.headerFrame);
        }

        @Override
        public void onClick(View view) {
            if (mClickListener != null && view.getId() == R.id.imgEdit) {
                mClickListener.updateColorInfo(0);
            }
        }
    }


    /**
     * Caches key and value text views for up to four components, plus the fourth line's container
     * found by the linearForForthRow id, which setResultToView shows or hides.
     */
    public class ValueViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private RelativeLayout objLinearLayout;
        private LinearLayout topValueLayout;
        private RelativeLayout relativeHTMLHolder;
        private ImageView imgEdit;
        private TextView txtHTMLValue;
        private TextView txtResultHeader;

        private TextView txtFirstOutputKey;
        private TextView txtSecondOutputKey;
        private TextView txtThirdOutputKey;
        private TextView txtFourthOutputKey;

        private TextView txtFirstOutputValue;
        private TextView txtSecondOutputValue;
        private TextView txtThirdOutputValue;
        private TextView txtFourthOutputValue;

        private RelativeLayout linearLayoutFourth;

        private FrameLayout headerFrame;

        ValueViewHolder(View itemView) {
            super(itemView);
            topValueLayout = (LinearLayout) itemView.findViewById(R.id.topValueLayout);
            relativeHTMLHolder = (RelativeLayout) itemView.findViewById(R.id.relativeHTMLHolder);
            imgEdit = (ImageView) itemView.findViewById(R.id.imgEdit);
            txtHTMLValue = (TextView) itemView.findViewById(R.id.txtHTMLValue);
            txtResultHeader = (TextView) itemView.findViewById(R.id.txtResultHeader);
            txtFirstOutputKey = (TextView) itemView.findViewById(R.id.txtFirstOutputKey);
            txtSecondOutputKey = (TextView) itemView.findViewById(R.id.txtSecondOutputKey);
            txtThirdOutputKey = (TextView) itemView.findViewById(R.id.txtThirdOutputKey);
            txtFourthOutputKey = (TextView) itemView.findViewById(R.id.txtFourthOutputKey);
            txtFirstOutputValue = (TextView) itemView.findViewById(R.id.txtFirstOutputValue);
            txtSecondOutputValue = (TextView) itemView.findViewById(R.id.txtSecondOutputValue);
            txtThirdOutputValue = (TextView) itemView.findViewById(R.id.txtThirdOutputValue);
            txtFourthOutputValue = (TextView) itemView.findViewById(R.id.txtFourthOutputValue);
            linearLayoutFourth = (RelativeLayout) itemView.findViewById(R.id.linearForForthRow);
            headerFrame = (FrameLayout) itemView.findViewById(R.id.headerFrame);
        }

        @Override
        public void onClick(View view) {
            // Reports position 0 whichever row this holder shows, and only when the clicked view
            // has the imgEdit id.
            if (mClickListener != null && view.getId() == R.id.imgEdit) {
                mClickListener.updateColorInfo(0);
            }
        }
    }
}
