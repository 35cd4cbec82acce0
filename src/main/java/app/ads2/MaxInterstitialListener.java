/*
 * Ends an AppLovin MAX interstitial for AdManager: when the ad is hidden or fails to display, the
 * host gets AdManager.pendingCode so its waiting action continues. The activity given at
 * construction is reused for the reload after a hidden ad.
 */
package app.ads2;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import adhost.AdHost;

public final class MaxInterstitialListener implements MaxAdListener {
    public final AdManager adManager;
    public final Activity activity;

    public MaxInterstitialListener(AdManager adManager, Activity activity) {
        this.adManager = adManager;
        this.activity = activity;
    }

    @Override
    public final void onAdDisplayFailed(@NonNull MaxAd maxAd, @NonNull MaxError maxError) {
        AdManager adManager = this.adManager;
        AdHost adHost = adManager.host;
        if (adHost != null) {
            adHost.onAdFinished(adManager.pendingCode);
        }
        // A failed display drops the ad without reloading; the next showInterstitial or
        // showInterstitialIfReady call starts a new load.
        adManager.maxInterstitialAd = null;
    }

    @Override
    public final void onAdHidden(@NonNull MaxAd maxAd) {
        AdManager adManager = this.adManager;
        AdHost adHost = adManager.host;
        if (adHost != null) {
            adHost.onAdFinished(adManager.pendingCode);
        }
        // The shown AppLovin ad is single use; it is dropped and the reload below replaces it.
        adManager.maxInterstitialAd = null;
        adManager.loadApplovinInterstitial(this.activity);
    }

    @Override
    public final void onAdClicked(@NonNull MaxAd maxAd) {
    }

    @Override
    public final void onAdDisplayed(@NonNull MaxAd maxAd) {
    }

    /**
     * Load failures are not handled here; maxInterstitialAd keeps the instance, and the show paths
     * load again while isReady reports it is not ready.
     */
    @Override
    public final void onAdLoadFailed(@NonNull String adUnitId, @NonNull MaxError maxError) {
    }

    @Override
    public final void onAdLoaded(@NonNull MaxAd maxAd) {
    }
}
