/*
 * Provides the base for fragments that let the user choose conversion options (gamma, observer,
 * adaptation, RGB model, illuminant) from horizontal lists, writing each choice back into the
 * shared selection fields held by ColorSpaceConversionFragment. initOptionRecyclers finds the list
 * views and setUpView then gives each one a CustomAdapter built from its enum's values. Tapping a
 * row goes through setValue, which updates the shared field and its position counter, applies
 * cross-option rules, and refreshes the affected lists. Picking an RGB model also replaces the
 * gamma with the model's own and sets whiteBalance from the model's white point, read by
 * reflection. Subclasses supply only themeColor, which picks the yellow or blue row styling.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lansatec.colorcalculator.constants.enums.Adaptation;
import com.lansatec.colorcalculator.constants.enums.ColorSpace;
import com.lansatec.colorcalculator.constants.enums.Gamma;
import com.lansatec.colorcalculator.constants.enums.Illuminant;
import com.lansatec.colorcalculator.constants.enums.Observer;
import com.lansatec.colorcalculator.constants.enums.RGBColorModelEnum;
import com.lansatec.colorcalculator.rgbmodel.AdobeRGB;
import com.lansatec.colorcalculator.rgbmodel.AppleRGB;
import com.lansatec.colorcalculator.rgbmodel.CIERGB;
import com.lansatec.colorcalculator.rgbmodel.ColorMatchRGB;
import com.lansatec.colorcalculator.rgbmodel.HDTV;
import com.lansatec.colorcalculator.rgbmodel.NTSCRGB;
import com.lansatec.colorcalculator.rgbmodel.PALSECAMRGB;
import com.lansatec.colorcalculator.rgbmodel.SGI;
import com.lansatec.colorcalculator.rgbmodel.SMPTE_240M;
import com.lansatec.colorcalculator.rgbmodel.SMPTE_CRGB;
import com.lansatec.colorcalculator.rgbmodel.WideGumutRGB;
import com.lansatec.colorcalculator.rgbmodel.sRGB;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.usercontrol.RecyclerSmoothScroller;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract  class OptionSetupFragment extends ColorSpaceConversionFragment {


    protected RecyclerView colorSpaceRecycler;
    protected RecyclerView gammaRecycler;
    protected RecyclerView observerRecycler;
    protected RecyclerView adaptionRecycler;
    protected RecyclerView rgbModelRecycler;
    protected RecyclerView illuminantRecycler;


    protected CustomAdapter colorSpaceRecyclerAdapter;
    protected CustomAdapter gammaAdapter;
    protected CustomAdapter observerAdapter;
    protected CustomAdapter adaptationAdapter;
    protected CustomAdapter rgbModelAdapter;
    protected CustomAdapter illuminantAdapter;

    /**
     * The superclass constructor runs before these initializers, so they copy the ordinals of
     * whatever selections the parent holds at construction; since every list is built from
     * values() in declaration order, an ordinal is also the row index.
     */
    protected int gammaPosition = mGamma.ordinal();
    protected int observerPosition = mObserver.ordinal();
    protected int adaptationPosition = mAdaptation.ordinal();
    protected int rgbModelPosition = mRgbModel.ordinal();
    protected int illuminantPosition = mIlluminant.ordinal();
    /**
     * Both drawables are reloaded on every updateOnClick call, so they always match the current
     * themeColor result.
     */
    protected Drawable disselectedBackground;
    protected Drawable selectedBackground;

    /**
     * Keeps this default until an RGB model is picked; a failed reflective lookup in
     * setWhiteBalance also leaves the previous value in place.
     */
    protected String whiteBalance = "D65";

    protected OptionSetupFragment() {
    }

    /**
     * Shows the constants of one enum as rows. The type of the first element decides which shared
     * selection the list mirrors, so a list must hold constants of a single enum. ColorSpace rows
     * use their own layout and only show an indicator, while every other type gets tappable
     * selection chips.
     */
    class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.GeneralViewHolder> {

        private static final int COLORSPACE = 1;
        private static final int GENERAL = 0;

        private List<Object> objectList;

        /**
         * Each overload copies the array's elements into a new ArrayList, so the adapter's list
         * does not share storage with the array it was given.
         */
        CustomAdapter(Gamma[] data) {
            objectList = new ArrayList<>();
            objectList.addAll(Arrays.asList(data));
        }

        CustomAdapter(Observer[] data) {
            objectList = new ArrayList<>();
            objectList.addAll(Arrays.asList(data));
        }

        CustomAdapter(Adaptation[] data) {
            objectList = new ArrayList<>();
            objectList.addAll(Arrays.asList(data));
        }

        CustomAdapter(RGBColorModelEnum[] data) {
            objectList = new ArrayList<>();
            objectList.addAll(Arrays.asList(data));
        }

        CustomAdapter(Illuminant[] data) {
            objectList = new ArrayList<>();
            objectList.addAll(Arrays.asList(data));
        }


        CustomAdapter(ColorSpace[] data) {
            objectList = new ArrayList<>();
            objectList.addAll(Arrays.asList(data));
        }

        /**
         * Unknown view types fall through to GENERAL, so any value other than COLORSPACE gets the
         * selection layout.
         */
        @NonNull
        @Override
        public GeneralViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {

                default:
                case GENERAL:
                    return new SelectionHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_selection_view, parent, false));
                case COLORSPACE:
                    return new ColorSpaceHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_viewpage_type, parent, false));

            }
        }

        @Override
        public void onBindViewHolder(@NonNull final GeneralViewHolder holder, int pos) {
            final int position = pos;
            String name = getName(pos);

            // A ColorSpace row is tinted yellow only when its name equals the current mColorSpace;
            // every other row gets the grey tint.
            if (holder instanceof ColorSpaceHolder) {
                ColorSpaceHolder thisHolder = (ColorSpaceHolder) holder;
                if (name.equals(mColorSpace.toString())) {
                    setValue(objectList.get(position), pos);
                    thisHolder.imgIndicator.setColorFilter(ContextCompat.getColor(mContext, R.color.yellow), android.graphics.PorterDuff.Mode.SRC_ATOP);
                } else
                    thisHolder.imgIndicator.setColorFilter(Color.parseColor("#adadad"), android.graphics.PorterDuff.Mode.SRC_ATOP);

                thisHolder.txtName.setText(name);
            } else {
                SelectionHolder thisHolder = (SelectionHolder) holder;
                thisHolder.txtName.setText(name);
                // The row whose text equals the current selection is drawn filled and the rest
                // outlined; re-applying setValue here keeps the stored position in step with the
                // row actually shown.
                if (name.equals(getComparisonValue())) {
                    // A rebound model row keeps the chosen gamma; a model's own gamma applies when tapped.
                    if (!(objectList.get(position) instanceof RGBColorModelEnum))
                        setValue(objectList.get(position), pos);
                    updateOnClick((SelectionHolder) holder, true);
                } else
                    updateOnClick((SelectionHolder) holder, false);
                // The click handler captures this row's position; notifyDataSetChanged rebinds
                // every row so the filled chip moves to the new choice and the old one reverts to
                // an outline.
                thisHolder.txtName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setValue(getItem(position), position);
                        notifyDataSetChanged();
                    }
                });
            }
        }

        /**
         * Any theme color other than R.color.blue gets the yellow drawables, so a subclass
         * returning some third color still renders yellow.
         */
        private void updateOnClick(SelectionHolder holder, boolean isVisible) {
            if (themeColor() != R.color.blue) {
                disselectedBackground = ContextCompat.getDrawable(mContext, R.drawable.curved_outline_yellow);
                selectedBackground = ContextCompat.getDrawable(mContext, R.drawable.curved_filled_yellow);
            } else {
                disselectedBackground = ContextCompat.getDrawable(mContext, R.drawable.curved_outline_blue);
                selectedBackground = ContextCompat.getDrawable(mContext, R.drawable.curved_filled_blue);
            }
            holder.txtName.setBackground(isVisible ? selectedBackground : disselectedBackground);
            holder.txtName.setTextColor(ContextCompat.getColor(mContext, isVisible ? android.R.color.white : android.R.color.secondary_text_light));
        }

        /**
         * Central write path for a choice: the runtime type of the value picks which shared field
         * and position to update. Types not listed here, such as ColorSpace, change nothing.
         */
        private void setValue(Object selectedValue, int position) {
            if (selectedValue instanceof Gamma) {
                mGamma = (Gamma) selectedValue;
                gammaPosition = position;
            } else if (selectedValue instanceof Observer) {
                mObserver = (Observer) selectedValue;
                observerPosition = position;
            } else if (selectedValue instanceof Adaptation) {
                // While the illuminant is D65 the chosen adaptation is ignored. For example,
                // tapping any adaptation row with D65 active leaves mAdaptation at None and
                // adaptationPosition at 0, and the next rebind highlights None again.
                switch (mIlluminant) {
                    default:
                        mAdaptation = (Adaptation) selectedValue;
                        adaptationPosition = position;
                        break;
                    case D65:
                        mAdaptation = Adaptation.None;
                        adaptationPosition = 0;
                        break;
                }

            } else if (selectedValue instanceof RGBColorModelEnum) {
                mRgbModel = (RGBColorModelEnum) selectedValue;
                rgbModelPosition = position;

                // For each listed model this sets the white point and replaces mGamma with the
                // model's static objGamma. For example, picking sRGB sets mGamma to sRGB.objGamma
                // and whiteBalance to whatever sRGB's getIlluminant() returns. A model without a
                // case keeps the current gamma and white balance.
                switch (mRgbModel) {
                    default:
                        break;
                    case SMPTE_240M:
                        mRgbModel = RGBColorModelEnum.SMPTE_240M;
                        setWhiteBalance(SMPTE_240M.class);
                        mGamma = SMPTE_240M.objGamma;
                        break;
                    case sRGB:
                        mRgbModel = RGBColorModelEnum.sRGB;
                        setWhiteBalance(sRGB.class);
                        mGamma = sRGB.objGamma;
                        break;
                    case NTSCRGB:
                        mRgbModel = RGBColorModelEnum.NTSCRGB;
                        setWhiteBalance(NTSCRGB.class);
                        mGamma = NTSCRGB.objGamma;
                        break;
                    case HDTV:
                        mRgbModel = RGBColorModelEnum.HDTV;
                        setWhiteBalance(HDTV.class);
                        mGamma = HDTV.objGamma;
                        break;
                    case ColorMatchRGB:
                        mRgbModel = RGBColorModelEnum.ColorMatchRGB;
                        setWhiteBalance(ColorMatchRGB.class)
                        ;
                        mGamma = ColorMatchRGB.objGamma;
                        break;
                    case SMPTE_CRGB:
                        mRgbModel = RGBColorModelEnum.SMPTE_CRGB;
                        setWhiteBalance(SMPTE_CRGB.class)
                        ;
                        mGamma = SMPTE_CRGB.objGamma;
                        break;
                    case SGI:
                        mRgbModel = RGBColorModelEnum.SGI;
                        setWhiteBalance(SGI.class);
                        mGamma = SGI.objGamma;
                        break;
                    case PALSECAMRGB:
                        mRgbModel = RGBColorModelEnum.PALSECAMRGB;
                        setWhiteBalance(PALSECAMRGB.class);
                        mGamma = PALSECAMRGB.objGamma;
                        break;
                    case WideGumutRGB:
                        mRgbModel = RGBColorModelEnum.WideGumutRGB;
                        setWhiteBalance(WideGumutRGB.class);
                        mGamma = WideGumutRGB.objGamma;
                        break;
                    case CIERGB:
                        mRgbModel = RGBColorModelEnum.CIERGB;
                        setWhiteBalance(CIERGB.class);
                        mGamma = CIERGB.objGamma;
                        break;
                    case AppleRGB:
                        mRgbModel = RGBColorModelEnum.AppleRGB;
                        setWhiteBalance(AppleRGB.class);
                        mGamma = AppleRGB.objGamma;
                        break;
                    case AdobeRGB:
                        mRgbModel = RGBColorModelEnum.AdobeRGB;
                        setWhiteBalance(AdobeRGB.class)

                        ;
                        mGamma = AdobeRGB.objGamma;
                        break;
                }
                // Redraws the gamma list so its highlighted chip follows the gamma the model just
                // imposed; gammaAdapter must already exist, which setUpView ensures by building it
                // first.
                gammaAdapter.notifyDataSetChanged();
            } else if (selectedValue instanceof Illuminant) {
                mIlluminant = (Illuminant) selectedValue;
                // Choosing D65 resets the adaptation to None and redraws that list. Together with
                // the adaptation branch above, this means no adaptation other than None can be
                // active while D65 is the illuminant, whichever of the two is chosen first.
                switch (mIlluminant) {
                    default:
                        break;
                    case D65:
                        mAdaptation = Adaptation.None;
                        adaptationAdapter.notifyDataSetChanged();
                        adaptationPosition = 0;
                        break;
                }
                illuminantPosition = position;
            }
        }

        private int getSelectedPosition() {
            getComparisonValue();
            Object selectedValue = objectList.get(0);
            if (selectedValue instanceof Gamma) {
            } else if (selectedValue instanceof Observer) {
            } else if (selectedValue instanceof Adaptation) {
            } else if (selectedValue instanceof RGBColorModelEnum) {
            } else if (selectedValue instanceof Illuminant) {
            }
            return 0;

        }

        /**
         * Returns the text of the shared selection matching this list's enum type, which
         * onBindViewHolder compares against each row's toString(). A ColorSpace list gets "", so
         * none of its selection rows would match. Reading element 0 assumes the list is not empty;
         * onBindViewHolder only calls this while binding an existing row.
         */
        private String getComparisonValue() {

            Object selectedValue = objectList.get(0);
            String value = "";
            if (selectedValue instanceof Gamma) {
                value = mGamma.toString();
            } else if (selectedValue instanceof Observer) {
                value = (mObserver.toString());
            } else if (selectedValue instanceof Adaptation) {
                value = mAdaptation.toString();
            } else if (selectedValue instanceof RGBColorModelEnum) {
                value = mRgbModel.toString();
            } else if (selectedValue instanceof Illuminant) {
                value = mIlluminant.toString();
            }
            return value;
        }

        /**
         * A null list gives "" instead of a NullPointerException; the position is otherwise passed
         * straight to the list.
         */
        private String getName(int position) {
            String value;

            if ((objectList != null))
                value = objectList.get(position).toString();
            else
                value = "";

            return value;
        }

        @Override
        public int getItemViewType(int position) {
            Object object = objectList.get(position);
            // Only ColorSpace constants get the indicator layout; every other enum uses the
            // selection chip layout.
            return object instanceof ColorSpace ? COLORSPACE : GENERAL;
        }

        @Override
        public int getItemCount() {
            return objectList.size();
        }

        protected Object getItem(int postion) {
            return objectList.get(postion);
        }

        /**
         * Linear search by toString() text; returns the first matching index, or -1 when nothing
         * matches.
         */
        int getItemPosition(String item) {
            for (int i = 0; i < objectList.size(); i++) {
                if (objectList.get(i).toString().equals(item)) {
                    return i;
                }
            }
            return -1;
        }

        /**
         * The base holder looks up R.id.txtName, and each subclass repeats the lookup into its own
         * private field. Both lookups search the same item view for the same id, so they find the
         * same TextView whichever field is used.
         */
        class GeneralViewHolder extends RecyclerView.ViewHolder {
            private TextView txtName;

            public GeneralViewHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtName);
            }
        }

        class SelectionHolder extends GeneralViewHolder {
            private TextView txtName;

            SelectionHolder(View itemView) {
                super(itemView);
                txtName = itemView.findViewById(R.id.txtName);
            }
        }

        class ColorSpaceHolder extends GeneralViewHolder {
            private ImageView imgIndicator;
            private TextView txtName;

            ColorSpaceHolder(View itemView) {
                super(itemView);
                imgIndicator = itemView.findViewById(R.id.imgIndicator);
                txtName = itemView.findViewById(R.id.txtName);
                // The tap shows details for the current mColorSpace, not for the row that was
                // tapped.
                txtName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        displayColorSpaceInformation(mColorSpace);
                    }
                });
            }
        }
    }

    /**
     * Re-derives every position counter from the current selections; this relies on each list's
     * row order matching its enum's ordinal order, which holds because the lists are built from
     * values().
     */
    public void updatePositions() {
        gammaPosition = mGamma.ordinal();
        observerPosition = mObserver.ordinal();
        adaptationPosition = mAdaptation.ordinal();
        rgbModelPosition = mRgbModel.ordinal();
        illuminantPosition = mIlluminant.ordinal();
    }

    /**
     * Returns a color resource id; only R.color.blue selects the blue drawables in updateOnClick.
     */
    protected abstract int themeColor();

    /**
     * Must run before setUpView, because the setUp methods call setLayoutManager and setAdapter on
     * these fields; colorSpaceRecycler is not looked up here.
     */
    protected void initOptionRecyclers(View view) {
        gammaRecycler = view.findViewById(R.id.gammaRecycler);
        observerRecycler = view.findViewById(R.id.observerRecycler);
        adaptionRecycler = view.findViewById(R.id.adaptionRecycler);
        rgbModelRecycler = view.findViewById(R.id.rgbModelRecycler);
        illuminantRecycler = view.findViewById(R.id.illuminantRecycler);
    }

    /**
     * The gamma and adaptation adapters are created before the RGB model and illuminant adapters,
     * because setValue for those two calls notifyDataSetChanged on gammaAdapter and
     * adaptationAdapter.
     */
    protected void setUpView() {
        setUpGammaRecycler();
        setUpObserverRecycler();
        setUpAdaptationRecycler();
        setUpRGBModelRecycler();
        setUpIlluminantRecycler();
    }

    /**
     * Each list gets its own RecyclerSmoothScroller, because a layout manager can serve only one
     * RecyclerView.
     */
    private void setUpIlluminantRecycler() {
        illuminantAdapter = new CustomAdapter(Illuminant.values());
        RecyclerSmoothScroller smoothScroller = new RecyclerSmoothScroller(mContext);
        illuminantRecycler.setLayoutManager(smoothScroller);
        illuminantRecycler.setAdapter(illuminantAdapter);
    }

    private void setUpRGBModelRecycler() {
        rgbModelAdapter = new CustomAdapter(RGBColorModelEnum.values());
        RecyclerSmoothScroller smoothScroller = new RecyclerSmoothScroller(mContext);
        rgbModelRecycler.setLayoutManager(smoothScroller);
        rgbModelRecycler.setAdapter(rgbModelAdapter);
    }

    private void setUpAdaptationRecycler() {
        adaptationAdapter = new CustomAdapter(Adaptation.values());
        RecyclerSmoothScroller smoothScroller = new RecyclerSmoothScroller(mContext);
        adaptionRecycler.setLayoutManager(smoothScroller);
        adaptionRecycler.setAdapter(adaptationAdapter);
    }

    private void setUpObserverRecycler() {
        observerAdapter = new CustomAdapter(Observer.values());
        RecyclerSmoothScroller smoothScroller = new RecyclerSmoothScroller(mContext);
        observerRecycler.setLayoutManager(smoothScroller);
        observerRecycler.setAdapter(observerAdapter);
    }

    private void setUpGammaRecycler() {
        gammaAdapter = new CustomAdapter(Gamma.values());
        RecyclerSmoothScroller smoothScroller = new RecyclerSmoothScroller(mContext);
        gammaRecycler.setLayoutManager(smoothScroller);
        gammaRecycler.setAdapter(gammaAdapter);
    }

    // Reads the model's white point through its getIlluminant() method.
    private void setWhiteBalance(Class<?> aClass) {
        // Requires a public no-argument constructor and a public getIlluminant(). Any failure,
        // including a null return from the method, is caught and printed, and whiteBalance keeps
        // its previous value.
        try {
            Class<?>[] params = new Class[]{};
            Object instance = aClass.newInstance();
            Method method = instance.getClass().getMethod("getIlluminant", params);
            whiteBalance = method.invoke(instance, new Object[]{}).toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
