package app.ui.bridge;

import com.prilavex.clocklivewallpaper.ui.SplashActivity;

// Holds a reference to the SplashActivity that requested the app-open ad.
public final class SplashActivityHolder {
    /**
     * Gives the ad manager the splash activity it works with.
     */
    public final SplashActivity activity;

    public SplashActivityHolder(SplashActivity activity) {
        this.activity = activity;
    }
}
