/*
 * Handles the full-screen events of an app-open ad by updating the AppOpenManager. The static
 * isShowingAd flag is raised on show and lowered on dismissal or failure, and both of those ends
 * clear the held ad and start a new load.
 */
package adcallbacks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.prilavex.ads.AppOpenManager;

/** End of an app-open ad of the (older) AppOpenManager: drop it, note when it showed, load the next. */
public final class AdContentCallback extends FullScreenContentCallback {
    public final AppOpenManager manager;

    public AdContentCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        // Only a dismissal records lastShownTime, so a failed show leaves the previous time in
        // place.
        manager.lastShownTime = System.currentTimeMillis();
        manager.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
