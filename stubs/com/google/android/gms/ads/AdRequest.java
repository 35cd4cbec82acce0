// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no ad ever loads, failure callbacks fire.
package com.google.android.gms.ads;

public class AdRequest {
    protected AdRequest(Builder builder) {}

    public static class Builder {
        public AdRequest build() { return new AdRequest(this); }
    }
}
