/*
 * Receives the result of an app-open ad load and writes a success into the manager's appOpenAd and
 * loadTime fields.
 */
package adcallbacks;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prilavex.ads.AppOpenManager;

import java.util.Date;

/** Keeps a loaded app-open ad and its load time in the (older) AppOpenManager. */
public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppOpenManager manager;

    public AppOpenLoadCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdLoaded(AppOpenAd appOpenAd) {
        manager.appOpenAd = appOpenAd;
        // This is epoch milliseconds, the same clock as System.currentTimeMillis.
        manager.loadTime = new Date().getTime();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // A failure changes no manager state, so any ad already held stays in place.
        Log.e("AdLoadingFail", String.valueOf(loadAdError.getMessage()));
    }
}
