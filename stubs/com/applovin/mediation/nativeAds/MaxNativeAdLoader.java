// Stand-in for the AppLovin MAX SDK, not the real SDK: no ad ever loads, failure callbacks fire.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.sdk.AppLovinStandIn;

/** Loads MAX native ads; in the stand-in every load ends in onNativeAdLoadFailed. */
public final class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) { this.adUnitId = adUnitId; }

    public void setNativeAdListener(MaxNativeAdListener listener) { this.listener = listener; }

    public void loadAd() {
        AppLovinStandIn.record("native", adUnitId);
        AppLovinStandIn.later(() -> {
            if (listener != null) listener.onNativeAdLoadFailed(adUnitId, AppLovinStandIn.noFill());
        });
    }

    public void destroy() {}
}
