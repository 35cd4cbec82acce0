// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no ad ever loads, failure callbacks fire.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner view that never receives an ad: each load ends in onAdFailedToLoad. */
public final class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) { super(context); }

    // inflatable from a layout too (the old settings screen declares one).
    public AdView(Context context, android.util.AttributeSet attrs) { super(context, attrs); }

    public void setAdSize(AdSize adSize) { this.adSize = adSize; }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public void setAdListener(AdListener listener) { this.adListener = listener; }

    /**
     * Unlike the SDK, this stub does not check that the size and unit ID are set before loading.
     */
    public void loadAd(AdRequest request) {
        StandInAds.record("banner", adUnitId);
        StandInAds.later(() -> {
            if (adListener != null) adListener.onAdFailedToLoad(StandInAds.noFill());
        });
    }

    public void destroy() {}
}
