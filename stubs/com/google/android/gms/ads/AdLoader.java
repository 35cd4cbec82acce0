// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no ad ever loads, failure callbacks fire.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

/** Loads native ads; in the stand-in every load ends in onAdFailedToLoad. */
public final class AdLoader {
    private final String adUnitId;
    private final AdListener adListener;

    private AdLoader(String adUnitId, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        StandInAds.record("native", adUnitId);
        StandInAds.later(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(StandInAds.noFill());
        });
    }

    public boolean isLoading() { return false; }

    public static final class Builder {
        private final String adUnitId;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) { this.adUnitId = adUnitId; }

        /**
         * The listener is ignored here. The SDK hands each loaded native ad to it.
         */
        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) { return this; }

        public Builder withAdListener(AdListener listener) { this.adListener = listener; return this; }

        public AdLoader build() { return new AdLoader(adUnitId, adListener); }
    }
}
