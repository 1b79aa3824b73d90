/*
 * Hosts the color calculator's five tool fragments, a slide-out menu and a custom action bar in
 * one activity, and opens a bundled HTML calculation page, a help dialog and an about dialog on
 * demand. onCreate builds the fragment list in menu order, then either adds the first fragment or
 * relies on the restored one, and wires the action bar. onResume rebuilds the menu each time. Menu
 * clicks go to showScreen, which swaps fragments by position or opens the other screens.
 * setCurrentFrag, setOption and hideOption are public hooks that change the shared action bar, and
 * currentFragmentId and themeColor are the shared state behind the title, the colors and back
 * handling.
 */
package com.dallatro.colorcalculator.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.dallatro.colorcalculator.R;
import com.dallatro.colorcalculator.ui.fragments.AdsUtility;
import com.dallatro.colorcalculator.ui.fragments.BaseFragment;
import com.dallatro.colorcalculator.ui.fragments.CIESpectralFragment;
import com.dallatro.colorcalculator.ui.fragments.ColorTemperatureFragment;
import com.dallatro.colorcalculator.ui.fragments.ConversionFragment;
import com.dallatro.colorcalculator.ui.fragments.CustomSpectrumFragment;
import com.dallatro.colorcalculator.ui.fragments.DeltaECalculatorFragment;
import com.dallatro.colorcalculator.usercontrol.CustomDialogBuilder;
import com.dallatro.colorcalculator.usercontrol.ResideMenu;
import com.dallatro.colorcalculator.usercontrol.ResideMenuItem;

import java.util.ArrayList;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/*
Class Implements

    Provides menu for main fragments that used in Application
    Provdes action bar for Applications Menu
    Provdes Web view for Color Calculation details

**/
@SuppressLint("NewApi")
public class HomePageActivity extends AppCompatActivity {


    /**
     * Set once in onCreate: Tablet when the isTablet boolean resource is true, otherwise Phone.
     */
    public enum DeviceType {Phone, Tablet}

    /**
     * Fixed mobile browser identity that the calculation web view sends in place of the WebView
     * default.
     */
    private final String USER_AGENT = "Mozilla/5.0 (Linux; Android 4.4; Nexus 4 Build/KRT16H) AppleWebKit/537.36(KHTML, like Gecko) Version/4.0 Chrome/30.0.0.0 Mobile Safari/537.36";
    private ResideMenu resideMenu;
    private Context mContext;
    private WebView colorMath;
    /**
     * Holds a color resource id, not an ARGB value, so every use resolves it with
     * ContextCompat.getColor. It starts as yellow, the color of screen 0, and changes in
     * setCurrentFrag and when the calculation page opens.
     */
    private int themeColor = R.color.yellow;
    private LinearLayout fragmentContainer;
    /**
     * Holds the five tool fragments in the fixed order Conversion, Custom Spectrum, CIE Spectral,
     * Color Temperature and Delta E. A menu position from 0 to 4 is therefore both an index here
     * and the fragment's transaction tag.
     */
    private ArrayList<Object> fragmentList;
    /**
     * Index of the screen in front. It indexes fragmentList for back handling and state saving,
     * and menuList for the title. It is restored from the CURRENT_FRAGMENT key.
     */
    private int currentFragmentId = 0;
    private final String FRAGMENT_LIST = "Fragment_LIST";
    /**
     * One field per screen type, so getFragments reuses an existing instance instead of creating a
     * second one.
     */
    private Fragment conversionFragment;
    private Fragment customSpectrumFragment;
    private Fragment cieSpectralFragment;
    private Fragment colorTemperatureFragment;
    private Fragment deltaECalculatorFragment;
    private Typeface typefaceOTF;
    /**
     * String resource ids of the menu labels, built in setUpResideMenu. Entries 0 to 4 double as
     * action bar titles for the matching fragments.
     */
    private ArrayList<Integer> menuList;
    private DeviceType objDeviceType;
    private View txtClose;
    private View actionBarView;
    private TextView txtActionBarTitle;
    private ImageView imgMenu, imgOption;
    private AdView mAdView;
    /**
     * The three values are read from integer resources in onCreate. isRestrictedMode compares
     * applicationFlag against restrictedApplicationValue.
     */
    public int applicationFlag;
    public int demoApplicationValue;
    public int restrictedApplicationValue;

    //region Getters and Setters
    public int getThemeColor() {
        // Returns the resource id, so callers must resolve it to a color themselves.
        return themeColor;
    }

    public void setCurrentFrag(String id) {
        // Maps the id string to a theme color: "0" yellow, "1" blue, "2" orange, "3" green, "4"
        // red and "5" yellow. Any other string leaves the previous color in place.
        switch (id) {
            case "0":
                themeColor = R.color.yellow;
                break;
            case "1":
                themeColor = R.color.blue;
                break;
            case "2":
                themeColor = R.color.orange;
                break;
            case "3":
                themeColor = R.color.green;
                break;
            case "4":
                themeColor = R.color.red;
                break;
            case "5":
                themeColor = R.color.yellow;
                break;
        }
        // Integer.parseInt throws NumberFormatException for a non-numeric id. For "3" the index
        // becomes 3 and the title becomes the fourth menu label, the color temperature caption.
        currentFragmentId = Integer.parseInt(id);
        // menuList is only filled by setUpResideMenu, which runs from onResume, so that must have
        // happened before this call.
        txtActionBarTitle.setText(menuList.get(currentFragmentId));
        actionBarView.findViewById(R.id.mainLayout).setBackgroundColor(ContextCompat.getColor(mContext, themeColor));
    }

    public AdView getmAdView() {
        return mAdView;
    }

    public View getTxtClose() {
        return txtClose;
    }

    //getDeviceType: return DeviceType phone or tablet
    public DeviceType getDeviceType() {
        return objDeviceType;
    }
    //endregion

    public int getRestrictedApplicationValue() {
        return restrictedApplicationValue;
    }

    public int getApplicationFlag() {
        return applicationFlag;
    }

    public int getDemoApplicationValue() {
        return demoApplicationValue;
    }


    @Override
    @SuppressLint("LongLogTag")
    protected void onCreate(Bundle savedInstanceState) {
        // Window features and flags go before super.onCreate and setContentView, because Android
        // rejects requestWindowFeature once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        mContext = HomePageActivity.this;
        // Enables the window progress bar that the web view's chrome client later drives through
        // setProgress. It is still requested before setContentView.
        getWindow().requestFeature(Window.FEATURE_PROGRESS);

        //resources variable declaration for application flag

        applicationFlag = getResources().getInteger(R.integer.applicationFlag);
        demoApplicationValue = getResources().getInteger(R.integer.demoApplicationValue);
        restrictedApplicationValue = getResources().getInteger(R.integer.restrictedApplicationValue);

        // Must come before initComponents and every findViewById below, which would otherwise find
        // no views.
        setContentView(R.layout.home_page);

        //region Fragments Initializing
        /**
         * All fragments which have to be opened by this activity
         * Initializing
         */
        getFragments(savedInstanceState);
        //endregion


        //region Local Methods Call
        /**
         * Calling all local methods to execute functionality of local file
         */
        initComponents();
        // Depends on imgMenu, which initComponents sets, so the two calls must stay in this order.
        // The listener reads resideMenu only when tapped, after onResume has built it.
        clickListener();
        //endregion

        //region Initializing Objects and Variables
        objDeviceType = getResources().getBoolean(R.bool.isTablet) ? DeviceType.Tablet : DeviceType.Phone;
        fragmentContainer = (LinearLayout) findViewById(R.id.fragmentContainer);
        // This transaction is committed only on a first launch.
        FragmentTransaction ftTrans = getFragmentManager().beginTransaction();
        //endregion


        //region Checking instance state
        /**
         * Checking whether savedInstance is null or not
         * if null
         *     means activity open first time
         *     set default fragment
         * else
         *     fetch the last saved fragment id from the saved state
         */
        if (savedInstanceState != null) {
            //means activity is being restored
            currentFragmentId = savedInstanceState.getInt("CURRENT_FRAGMENT");

        } else {
            //means first time fragment added to home page
            ftTrans.add(R.id.fragmentContainer, (Fragment) fragmentList.get(currentFragmentId), String.valueOf(currentFragmentId));
            // On a first launch only, fragment 0 (Conversion) is added with tag "0". On a restore
            // the fragment manager brings back its own fragments, and adding here as well would
            // stack a duplicate.
            ftTrans.commit();
        }
        //endregion


        //region Initialize web view object and set scrollbar style
        colorMath = (WebView) findViewById(R.id.colorMath);
        // Scrollbars are drawn over the page content and never fade out.
        colorMath.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        colorMath.setScrollbarFadingEnabled(false);
        //endregion
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


    }


    /**
     * Get global fragment list if not exist create it
     * Add all defined fragments
     * @param savedInstanceState Bundle object
     */
    private void getFragments(Bundle savedInstanceState) {
        //Initializing Fragment List
        if (this.fragmentList == null) {
            // The list is only created when null, so a second call on the same instance would
            // append five more entries.
            this.fragmentList = new ArrayList<>();
        }
        Fragment frg = null;
        // On a restore, this fetches the fragment saved under "FRAGMENT" by onSaveInstanceState.
        // It stays null on a first launch.
        if (savedInstanceState != null)
            frg = getFragmentManager().getFragment(savedInstanceState, "FRAGMENT");
        // Each of the five blocks follows the same pattern. A restored fragment of this type is
        // stored in the field and added; otherwise the field's existing instance, or a newly
        // created one, is added. For example, restoring a ColorTemperatureFragment puts that
        // object at index 3 and new instances at 0, 1, 2 and 4.
        if (frg instanceof ConversionFragment)
            conversionFragment = frg;
        if (!(frg instanceof ConversionFragment)) {
            // The assignment inside the conditional creates the fragment and stores it in its
            // field in one step.
            this.fragmentList.add(conversionFragment == null ?
                    conversionFragment = new ConversionFragment() : conversionFragment);
        } else {
            this.fragmentList.add(frg);
        }

        if (frg instanceof CustomSpectrumFragment)
            customSpectrumFragment = frg;
        if (!(frg instanceof CustomSpectrumFragment)) {
            this.fragmentList.add(customSpectrumFragment == null ?
                    customSpectrumFragment = new CustomSpectrumFragment() : customSpectrumFragment);
        } else {
            this.fragmentList.add(frg);
        }

        if (frg instanceof CIESpectralFragment)
            cieSpectralFragment = frg;
        if (!(frg instanceof CIESpectralFragment)) {
            this.fragmentList.add(cieSpectralFragment == null ?
                    cieSpectralFragment = new CIESpectralFragment() : cieSpectralFragment);
        } else {
            this.fragmentList.add(frg);
        }

        if (frg instanceof ColorTemperatureFragment)
            colorTemperatureFragment = frg;
        if (!(frg instanceof ColorTemperatureFragment)) {
            this.fragmentList.add(colorTemperatureFragment == null ?
                    colorTemperatureFragment = new ColorTemperatureFragment() : colorTemperatureFragment);
        } else {
            this.fragmentList.add(frg);
        }

        if (frg instanceof DeltaECalculatorFragment)
            deltaECalculatorFragment = frg;
        if (!(frg instanceof DeltaECalculatorFragment)) {
            this.fragmentList.add(deltaECalculatorFragment == null ?
                    deltaECalculatorFragment = new DeltaECalculatorFragment() : deltaECalculatorFragment);
        } else {
            this.fragmentList.add(frg);
        }
    }

    /**
     * store current fragment when activity destroyed or about to destroy
     *
     * @param outState Bundle
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        try {
            // Saves a reference to the visible fragment under "FRAGMENT" and its index under
            // "CURRENT_FRAGMENT", the two keys read back by getFragments and onCreate.
            getFragmentManager().putFragment(outState, "FRAGMENT", (Fragment) fragmentList.get(currentFragmentId));
            outState.putInt("CURRENT_FRAGMENT", currentFragmentId);
        } catch (Exception e) {
            // Failures are printed, and the base class still saves its own state below.
            e.printStackTrace();
        } catch (Error e) {
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * call menu generation method on application resume
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A new ResideMenu is built on every resume, so the menu takes the current themeColor each
        // time the activity comes back.
        setUpResideMenu();
    }

    /**
     * added or wrap context with calligraphy on application start
     * @param newBase Context
     */

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the Calligraphy library can apply custom fonts to inflated
        // views. This has to happen in attachBaseContext, before any layout is inflated.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * dynamically prepare menu items
     */
    private void setUpResideMenu() {

        resideMenu = new ResideMenu(this);
        resideMenu.setBackgroundColor(ContextCompat.getColor(mContext, themeColor));
        resideMenu.attachToActivity(this);
        // create menu items;
        menuList = new ArrayList<Integer>() {
            {
                add(R.string.strConversion);
                add(R.string.strCustomSpectrum);
                add(R.string.strSpectralDisplay);
                add(R.string.strCCTCaption);
                add(R.string.strColorDiffrence);
                add(R.string.strMathTitle);
                add(R.string.strHelp);
                add(R.string.strAboutUs);
            }
        };

        // Icons must stay parallel to menuList. The loop reads both lists by the same index, so a
        // shorter icon list would throw IndexOutOfBoundsException.
        List<Integer> menuDrawable = new ArrayList<Integer>() {
            {
                add(R.drawable.menu_color_conversion);
                add(R.drawable.menu_custom_spectrum);
                add(R.drawable.menu_cie_spectral);
                add(R.drawable.menu_cct_conversion);
                add(R.drawable.menu_delta_e);
                add(R.drawable.menu_calculation_information);
                add(R.drawable.ic_help_outline_black_24dp);
                add(R.drawable.menu_about_us);
            }
        };
        for (int i = 0; i < menuList.size(); i++) {
            ResideMenuItem item = new ResideMenuItem(mContext, menuDrawable.get(i), getString(menuList.get(i)), i, false);
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The chosen screen opens first, then the menu closes.
                    showScreen(view);
                    resideMenu.closeMenu();
                }
            });
            resideMenu.addMenuItem(item);
        }

        resideMenu.setMenuListener(menuListener);


    }

    /**
     * click listener for opening the menu in the current theme color
     */
    private void clickListener() {
        imgMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recolored at open time because themeColor may have changed since the menu was
                // built in onResume.
                resideMenu.setBackgroundColor(ContextCompat.getColor(mContext, themeColor));
                resideMenu.openMenu();
            }
        });
    }


    /**
     * initialize local variable components
     */
    private void initComponents() {
        // Title, menu button and option button are looked up inside the action bar view. The ad
        // view and close view come from the whole layout.
        actionBarView = findViewById(R.id.actionBar);
        imgMenu = (ImageView) actionBarView.findViewById(R.id.imgMenu);
        txtActionBarTitle = (TextView) actionBarView.findViewById(R.id.txtActionBarTitle);
        imgOption = (ImageView) actionBarView.findViewById(R.id.imgOption);
        mAdView = (AdView) findViewById(R.id.adView);
        txtClose = findViewById(R.id.txtClose);

    }


    /**
     * Both callbacks are empty, so opening or closing the menu does no extra work here.
     */
    private ResideMenu.OnMenuListener menuListener = new ResideMenu.OnMenuListener() {
        @Override
        public void openMenu() {
        }

        @Override
        public void closeMenu() {
        }
    };





    /**
     * Shows the action bar's option button with the given icon and click handler. hideOption
     * reverses this.
     */
    public void setOption(int optionImageResource, View.OnClickListener clickListener) {
        imgOption.setVisibility(View.VISIBLE);
        imgOption.setImageResource(optionImageResource);
        imgOption.setOnClickListener(clickListener);
    }

    public void hideOption() {
        imgOption.setVisibility(View.GONE);
        // The listener is cleared as well as hidden, so no handler from an earlier screen stays
        // attached.
        imgOption.setOnClickListener(null);
    }

    /**
     * menu item ids 0-4 open fragments, 5 the calculation info page, 6 help and 7 about us
     */
    private void showScreen(View v) {
        FragmentTransaction clintTrans = getFragmentManager().beginTransaction();
        switch (v.getId()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4: {
                // The web view is hidden first so the fragment container below it is visible
                // again.
                colorMath.setVisibility(View.GONE);
                // replace swaps out whatever fragment holds the container and tags the new one
                // with its index. currentFragmentId is not updated here.
                clintTrans.replace(R.id.fragmentContainer, (Fragment) fragmentList.get(v.getId()), String.valueOf(v.getId()));
                clintTrans.commit();
                break;
            }
            case 5: {
                // The calculation page uses colorPrimary. The web view method paints the action
                // bar with it, and a later About dialog also uses it until setCurrentFrag changes
                // the color.
                themeColor = R.color.colorPrimary;
                showCalculationInfoWebView();
                break;
            }
            case 6: {
                showHomePageHelpDialog();
                break;
            }
            case 7: {
                // The About dialog is tinted with whatever theme color is current.
                showAboutUsDialog(themeColor);
                break;
            }

        }
    }

    private void showCalculationInfoWebView() {
        // Recolors and retitles the action bar directly, because no fragment is involved for this
        // page.
        actionBarView.findViewById(R.id.mainLayout).setBackgroundColor(ContextCompat.getColor(mContext, themeColor));
        txtActionBarTitle.setText(this.getResources().getString(R.string
                .strMathTitle));
        colorMath.setVisibility(View.VISIBLE);


        WebSettings webSettings = colorMath.getSettings();
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setDomStorageEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setUserAgentString(USER_AGENT);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        // Forces software rendering for this web view only.
        colorMath.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        colorMath.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports 0 to 100, while Activity.setProgress expects 0 to 10000,
                // so 45 percent becomes 4500.
                HomePageActivity.this.setProgress(progress * 100);
            }
        });
        colorMath.setWebViewClient(new CustomClient());
        // An initial scale of 100 means 100 percent.
        colorMath.setInitialScale(100);
        // Loads the bundled page from the app's assets. All settings above are reapplied each time
        // the page opens.
        colorMath.loadUrl("file:///android_asset/calculator/index.html");
    }

    private void showAboutUsDialog(int theme) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LayoutInflater inflater = getLayoutInflater();
        View dialogLayout = inflater.inflate(R.layout.about_us_layout, null);
        TextView txtViewVersion = (TextView) dialogLayout.findViewById(R.id.txtVersionValue);
        TextView txtAppName = (TextView) dialogLayout.findViewById(R.id.txtAppName);

        String versionName = "N/A";
        try {
            // If the package lookup fails, the version text keeps "N/A".
            versionName = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Inserts the version name into the localized caption format.
        txtViewVersion.setText(String.format(getString(R.string.strVersionCaption), versionName));
        txtAppName.setTextColor(ContextCompat.getColor(mContext, theme));

        CustomDialogBuilder builder =
                (CustomDialogBuilder) new CustomDialogBuilder(mContext, params)
                        .setTitle(this.getResources().getString(R.string
                                .strAboutColorCalculator)).setIcon(R.drawable.ic_logo)
                        .setTitleColor(ContextCompat.getColor(mContext, theme))
                        .setDividerColor(ContextCompat.getColor(mContext, theme))
                        .setCustomView(dialogLayout, mContext)
                        .setCancelable(true);

        ImageView imgLogo = (ImageView) dialogLayout.findViewById(R.id.logoInner);
        // SRC_ATOP tints only the logo's opaque pixels with the theme color, so its transparent
        // areas stay clear.
        imgLogo.setColorFilter(ContextCompat.getColor(mContext, theme), PorterDuff.Mode.SRC_ATOP);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true without inflating anything leaves the options menu empty.
        return true;
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open menu and does nothing else.
        if (resideMenu.isOpened()) {
            resideMenu.closeMenu();
        } else {
            // The current fragment's onBackPressed result decides what happens: true opens the
            // exit confirmation, false only refreshes the options menu.
            if (((BaseFragment) fragmentList.get(currentFragmentId)).onBackPressed()) {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.dialog_exit_confirmation, null);
                CustomDialogBuilder builder = new CustomDialogBuilder(HomePageActivity.this, params);
                // Title and divider use a fixed color, while the Yes button below is tinted with
                // the theme color.
                builder.setTitleColor("#aa66cc").setDividerColor("#aa66cc");
                builder.setTitle(getResources().getString(R.string.app_name)).setMessage(getResources().getString(R.string.want_to_exit)).setCustomView(dialogLayout, mContext).setCancelable(true);
                final AlertDialog customDialog = builder.create();
                final TextView yesView = (TextView) dialogLayout.findViewById(R.id.txtYes);
                View noView = dialogLayout.findViewById(R.id.txtNo);
                yesView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                        // finish closes this activity once the user confirms.
                        finish();
                        System.gc();
                    }
                });
                yesView.getBackground().setColorFilter(ContextCompat.getColor(mContext, themeColor), PorterDuff.Mode.SRC_ATOP);

                noView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        customDialog.dismiss();
                    }
                });
                customDialog.show();
            } else {
                invalidateOptionsMenu();
            }
        }
    }

    /*
    Displays the animated help dialog
    **/
    private void showHomePageHelpDialog() {
        try {

            // Shared preferences in private mode, holding the show-help-on-startup flag written by
            // the Skip and OK handlers.
            final SharedPreferences sharedpreferences = getSharedPreferences(getResources().getString(R.string
                    .str_shared_preferences), Context.MODE_PRIVATE);

            (new AdsUtility(mContext)).showInterstitialAd(5000);
            final Dialog helpScreen = new Dialog(mContext, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            View helpDialog = View.inflate(mContext, R.layout.home_page_help_dialog, null);
            helpScreen.setContentView(helpDialog);
            ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
            // Alpha 200 out of 255 leaves the black backdrop about 78 percent opaque.
            colorDrawable.setAlpha(200);

            Window window = helpScreen.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(colorDrawable);
            }
            Button btnOK = (Button) helpDialog.findViewById(R.id.btnHelpDlgOK);
            ScrollView mainScroll = (ScrollView) helpDialog.findViewById(R.id.mainScroll);

            View swipeView1 = helpDialog.findViewById(R.id.conversionCardView);
            View swipeView2 = helpDialog.findViewById(R.id.customSpectrumCardView);
            View swipeView3 = helpDialog.findViewById(R.id.cieSpectrumCardView);
            View swipeView4 = helpDialog.findViewById(R.id.colorTemperatureCardView);

            // Each card needs its own Animation object because each has its own start offset. The
            // offsets are 0, 100, 150 and 200 ms, so the cards slide in one after another.
            Animation anim1 = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            Animation anim2 = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            Animation anim3 = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            Animation anim4 = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);

            swipeView1.startAnimation(anim1);

            anim2.setStartOffset(100);
            swipeView2.startAnimation(anim2);

            anim3.setStartOffset(150);
            swipeView3.startAnimation(anim3);

            anim4.setStartOffset(200);
            swipeView4.startAnimation(anim4);

            // One fade animation is shared by the OK button and the title, starting 350 ms in,
            // after the last card has begun sliding.
            Animation bottomUp = AnimationUtils.loadAnimation(mContext, android.R.anim.fade_in);
            bottomUp.setStartOffset(350);
            btnOK.startAnimation(bottomUp);
            helpDialog.findViewById(R.id.title).startAnimation(bottomUp);
            helpDialog.findViewById(R.id.imgBack).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    helpScreen.dismiss();
                }
            });

            helpDialog.findViewById(R.id.txtSkip).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Skip stores false under the show-help-on-startup key, and OK below stores
                    // true.
                    sharedpreferences.edit().putBoolean(getString(R.string.str_is_show_help_on_startup),
                            false).apply();
                    helpScreen.dismiss();
                }
            });

            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    sharedpreferences.edit().putBoolean(getString
                            (R.string.str_is_show_help_on_startup), true).apply();
                    helpScreen.dismiss();
                }
            });

            // Skip stays invisible but keeps its space, while OK is removed from the layout.
            helpDialog.findViewById(R.id.txtSkip).setVisibility(View.INVISIBLE);
            btnOK.setVisibility(View.GONE);
            helpScreen.show();
        } catch (Exception ex) {
            // Any failure while building the dialog is printed, and the dialog is not shown.
            ex.printStackTrace();
        }

    }


    public boolean isRestrictedMode() {
        // True only when the flag resource equals the restricted value.
        return applicationFlag == restrictedApplicationValue;
    }

    class CustomClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link loads in this same web view. Returning true tells WebView the app has
            // handled the URL, so no outside browser opens.
            view.loadUrl(url);
            return true;
        }

    }

}
