/*
 * Listens to the AppLovin MAX banner placed by AdManager.loadApplovinBanner. Load and display
 * failures fall back to an AdMob banner in the same container, but only when adProvider equals 2;
 * the other events need no action because the MAX view is already in the container.
 */
package app.ads2;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

public final class MaxBannerListener implements MaxAdViewAdListener {
    public final AdManager adManager;
    public final FrameLayout container;

    public MaxBannerListener(AdManager adManager, FrameLayout frameLayout) {
        this.adManager = adManager;
        this.container = frameLayout;
    }

    @Override
    public final void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        // With adProvider 2 an AdMob banner is requested, and its own listener swaps it into the
        // container once loaded, removing the MAX view.
        if (this.adManager.adProvider == 2) {
            this.adManager.loadAdMobBanner(this.container);
        }
    }

    @Override
    public final void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
        if (this.adManager.adProvider == 2) {
            this.adManager.loadAdMobBanner(this.container);
        }
    }

    @Override
    public final void onAdClicked(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdCollapsed(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdExpanded(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdHidden(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd maxAd) {
    }
}
