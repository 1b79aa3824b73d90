/*
 * Stand-in for Google Mobile Ads' AdRequest (com.google.android.gms.ads), which no package
 * registry serves; written from this project's calls. A request carries no options here.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    private AdRequest() {
    }

    public static final class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
