// Stand-in for the AppLovin MAX SDK, not the real SDK: no ad ever loads, failure callbacks fire.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.sdk.AppLovinStandIn;

/** A MAX interstitial that never becomes ready: each load ends in onAdLoadFailed. */
public final class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Activity activity) { this.adUnitId = adUnitId; }

    public void setListener(MaxAdListener listener) { this.listener = listener; }

    public void loadAd() {
        AppLovinStandIn.record("interstitial", adUnitId);
        AppLovinStandIn.later(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, AppLovinStandIn.noFill());
        });
    }

    public boolean isReady() { return false; }

    public void showAd() {}

    public void destroy() {}
}
