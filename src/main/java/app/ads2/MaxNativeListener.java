/*
 * Puts a loaded AppLovin MAX native ad view into the container that AdManager.loadApplovinNative
 * was given, replacing what it held and making it visible. Failures and clicks need no action, so
 * a failed load leaves the container as it was, hidden if an AdMob native load failed first.
 */
package app.ads2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

public final class MaxNativeListener extends MaxNativeAdListener {
    public final FrameLayout container;

    public MaxNativeListener(FrameLayout frameLayout) {
        this.container = frameLayout;
    }

    @Override
    public final void onNativeAdLoaded(@Nullable MaxNativeAdView maxNativeAdView, @NonNull MaxAd maxAd) {
        FrameLayout frameLayout = this.container;
        // Undoes the GONE set when an AdMob native load failed.
        frameLayout.setVisibility(View.VISIBLE);
        // Old contents are cleared so only the new ad view remains in the container.
        frameLayout.removeAllViews();
        frameLayout.addView(maxNativeAdView);
    }

    @Override
    public final void onNativeAdClicked(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onNativeAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
    }
}
