/*
 * Holds ad unit ids and native-ad colours and drawables as final fields, all set by a single
 * constructor call. It decides between the two ad networks only from which MAX ids are filled.
 */
package adconfig;

import android.graphics.drawable.Drawable;

/**
 * Ad unit ids and native-ad colours, built once by the injection module. AppLovin is used when a MAX
 * id is configured.
 */
public final class AdConfig {
    public final String admobBannerId;
    public final String admobNativeId;
    public final String admobInterstitialId;
    public final String admobAppOpenId;
    public final int textColor;
    public final int buttonTextColor;
    public final Drawable buttonBackground;
    public final Drawable backgroundDrawable;
    public final String maxBannerId;
    public final String maxNativeId;
    public final String maxInterstitialId;

    public AdConfig(String admobBannerId, String admobNativeId, String admobInterstitialId, String admobAppOpenId,
                    int textColor, int buttonTextColor, Drawable buttonBackground, Drawable backgroundDrawable,
                    String maxBannerId, String maxNativeId, String maxInterstitialId) {
        this.admobBannerId = admobBannerId;
        this.admobNativeId = admobNativeId;
        this.admobInterstitialId = admobInterstitialId;
        this.admobAppOpenId = admobAppOpenId;
        this.textColor = textColor;
        this.buttonTextColor = buttonTextColor;
        this.buttonBackground = buttonBackground;
        this.backgroundDrawable = backgroundDrawable;
        this.maxBannerId = maxBannerId;
        this.maxNativeId = maxNativeId;
        this.maxInterstitialId = maxInterstitialId;
    }

    /**
     * Returns true as soon as any one of the three MAX ids is non-empty. For example, an empty
     * banner id and native id with a set interstitial id still give true. isEmpty is called on
     * each id in turn until one is non-empty, so the ids it reaches must be non-null.
     */
    public boolean useApplovin() {
        return !maxBannerId.isEmpty() || !maxNativeId.isEmpty() || !maxInterstitialId.isEmpty();
    }
}
