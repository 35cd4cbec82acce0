package app.ads2;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.prilavex.clocklivewallpaper.ui.SplashActivity;

import app.ui.bridge.SplashActivityHolder;

/**
 * End of an app-open ad: the ad is dropped, a new one is loaded, and the splash screen (if it
 * waits) moves on.
 */
public final class AppOpenContentCallback extends FullScreenContentCallback {
    public final SplashActivityHolder holder;
    public final AppOpenManager manager;

    public AppOpenContentCallback(SplashActivityHolder holder, AppOpenManager manager) {
        this.holder = holder;
        this.manager = manager;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        AppOpenManager.isShowingAd = true;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        finish();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        finish();
    }

    /**
     * Dismissal and failure share this path, so the splash screen moves on in both cases.
     */
    private void finish() {
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
        // A null holder means no splash screen is waiting. The ad is still dropped and reloaded.
        if (holder != null) SplashActivity.openNextScreen(holder.activity);
    }
}
