/*
 * Stand-in for Google Mobile Ads' AdListener (com.google.android.gms.ads), which no package
 * registry serves; written from this project's calls. Every callback does nothing by default.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
