// Stand-in for the AppLovin MAX SDK, not the real SDK: no ad ever loads, failure callbacks fire.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.widget.FrameLayout;

public final class MaxNativeAdView extends FrameLayout {
    public MaxNativeAdView(Context context) { super(context); }
}
