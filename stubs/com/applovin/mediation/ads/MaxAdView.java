// Stand-in for the AppLovin MAX SDK, not the real SDK: no ad ever loads, failure callbacks fire.
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.sdk.AppLovinStandIn;

/** A MAX banner view that never receives an ad: each load ends in onAdLoadFailed. */
public final class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() { return adUnitId; }

    public void setListener(MaxAdViewAdListener listener) { this.listener = listener; }

    public void loadAd() {
        AppLovinStandIn.record("banner", adUnitId);
        AppLovinStandIn.later(() -> {
            if (listener != null) listener.onAdLoadFailed(adUnitId, AppLovinStandIn.noFill());
        });
    }

    public void destroy() {}
}
