/*
 * Ends an AdMob interstitial's full-screen display: on dismissal or a failure to show, it reports
 * AdManager.pendingCode to the current host and drops the used ad.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import adhost.AdHost;

public final class InterstitialCallback extends FullScreenContentCallback {
    public final AdManager adManager;

    public InterstitialCallback(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AdManager adManager = this.adManager;
        AdHost adHost = adManager.host;
        if (adHost != null) {
            adHost.onAdFinished(adManager.pendingCode);
        }
        adManager.interstitialAd = null;
        // Only a dismissal preloads the next ad; after a show failure the next load starts when a
        // show finds nothing ready.
        adManager.loadAdMobInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
        AdManager adManager = this.adManager;
        AdHost adHost = adManager.host;
        if (adHost != null) {
            adHost.onAdFinished(adManager.pendingCode);
        }
        adManager.interstitialAd = null;
    }
}
