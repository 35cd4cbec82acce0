/*
 * Stores the result of an AdMob interstitial request on AdManager: a loaded ad becomes
 * interstitialAd, and a failure clears the field so that showInterstitialIfReady starts a new
 * load.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final AdManager adManager;

    public InterstitialLoadCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
        AdManager adManager = this.adManager;
        adManager.interstitialAd = interstitialAd;
        // Attached before the ad can be shown, so each show that runs reports its end to the host.
        interstitialAd.setFullScreenContentCallback(new InterstitialCallback(adManager));
    }

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        this.adManager.interstitialAd = null;
    }
}
