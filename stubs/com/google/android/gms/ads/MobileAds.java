/*
 * Stand-in for Google Mobile Ads' MobileAds (com.google.android.gms.ads), which no package
 * registry serves; written from this project's calls. There is no ad service to start.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context, String applicationId) {
        // Nothing to initialize: this stand-in serves no ads.
    }
}
