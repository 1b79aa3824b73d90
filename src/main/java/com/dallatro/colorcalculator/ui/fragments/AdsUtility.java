/*
 * Wraps Google Mobile Ads calls. The constructor initializes the SDK with the app id.
 * createBannerAd loads a given banner view and links it to a close view. Two showInterstitialAd
 * variants each load a new interstitial and show it only if it loads within a timeout the caller
 * gives. Flag fields track load state: each listener sets its flag on load and clears it on
 * failure, open, leaving the app and close. Each showInterstitialAd call replaces mInterstitialAd,
 * so only the latest request is held.
 */
package com.dallatro.colorcalculator.ui.fragments;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

public class AdsUtility {
    public static final String APP_ID = "ca-app-pub-0000000000000000~0000000000";
    private final String Interstitial_AD_ID = "ca-app-pub-0000000000000000/0000000000";
    private final Context mContext;
    private boolean isInterstitialAdLoaded;
    private InterstitialAd mInterstitialAd;
    private AdRequest mAdRequest;
    private boolean isBannerAdLoaded;
    /**
     * Lets a banner become visible on load only if it was asked for beforehand; the banner
     * listener clears it after one use.
     */
    private boolean isRequested = false;
    private boolean requestedInterstitialAd = false;

    public AdsUtility(Context context) {
        mContext = context;
        // Runs once per instance, before any ad request in this class is built.
        MobileAds.initialize(context, APP_ID);
    }

    /**
     * Loads the given banner view and, if a close view is supplied, lets that view hide the banner
     * and request a fresh ad at once.
     */
    private void createBannerAd(final AdView mAdView, final View viewForClose) {
        AdView adView = new AdView(mContext);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("ca-app-pub-0000000000000000/0000000001");
        // This one request is stored and reused for every later reload of the banner.
        mAdRequest = new AdRequest.Builder().build();
        if (mAdView != null) {
            mAdView.loadAd(mAdRequest);
            mAdView.setAdListener(new AdListener() {

                @Override
                public void onAdLoaded() {
                    isBannerAdLoaded = true;
                    // Only a pending request reveals the banner; resetting the flag keeps later
                    // reloads hidden until visibility is requested again.
                    if (isRequested) {
                        isRequested = false;
                        mAdView.setVisibility(View.VISIBLE);
                        viewForClose.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    isBannerAdLoaded = false;
                }

                @Override
                public void onAdOpened() {
                    isBannerAdLoaded = false;
                }

                @Override
                public void onAdLeftApplication() {
                    isBannerAdLoaded = false;
                }

                @Override
                public void onAdClosed() {
                    isBannerAdLoaded = false;
                    // Reloads after a close so that a fresh ad is ready for the next display.
                    mAdView.loadAd(mAdRequest);
                }
            });
        }
        // The click handler hides mAdView and reloads it, so a non-null mAdView is required
        // whenever a close view is passed.
        if (viewForClose != null) {
            viewForClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mAdView.setVisibility(View.GONE);
                    viewForClose.setVisibility(View.GONE);
                    mAdView.loadAd(mAdRequest);
                }
            });
        }
    }

    /**
     * The timeout is measured from this call on the device clock: with timeOutInMillis 3000, an ad
     * that loads 3500 ms later is flagged as loaded but never shown.
     */
    public void showInterstitialAd(final int timeOutInMillis) {
        final long startTime = Calendar.getInstance().getTimeInMillis();
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId(Interstitial_AD_ID);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                isInterstitialAdLoaded = true;
                if (Calendar.getInstance().getTimeInMillis() - startTime < timeOutInMillis) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                isInterstitialAdLoaded = false;
            }

            @Override
            public void onAdOpened() {
                isInterstitialAdLoaded = false;
            }

            @Override
            public void onAdLeftApplication() {
                isInterstitialAdLoaded = false;
            }

            @Override
            public void onAdClosed() {
                isInterstitialAdLoaded = false;
            }
        });
    }

    /**
     * Uses the same timeout rule as the one-argument form, with its own ad unit, and forwards
     * onAdClosed to the caller. If the load fails or finishes after the timeout, the ad never
     * shows, so onAdClose is never called.
     */
    public void showInterstitialAd(final int timeOutInMillis, final InterstitialADI interstitialADI) {
        final long startTime = Calendar.getInstance().getTimeInMillis();
        mInterstitialAd = new InterstitialAd(mContext);
        mInterstitialAd.setAdUnitId("ca-app-pub-3940256099942544/1033173712");
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                isInterstitialAdLoaded = true;
                if (Calendar.getInstance().getTimeInMillis() - startTime < timeOutInMillis) {
                    mInterstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int i) {
                isInterstitialAdLoaded = false;
            }

            @Override
            public void onAdOpened() {
                isInterstitialAdLoaded = false;
            }

            @Override
            public void onAdLeftApplication() {
                isInterstitialAdLoaded = false;
            }

            @Override
            public void onAdClosed() {
                isInterstitialAdLoaded = false;
                interstitialADI.onAdClose();
            }
        });
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface InterstitialADI {
        void onAdClose();
    }
}
