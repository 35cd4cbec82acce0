/*
 * Runs once the AdMob SDK reports its initialization done and starts the first interstitial load,
 * so an ad can be ready by the time AdManager first tries to show one.
 */
package app.ads2;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class InitCompleteListener implements OnInitializationCompleteListener {
    public final AdManager adManager;

    @Override
    public final void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
        this.adManager.loadAdMobInterstitial();
    }

    public InitCompleteListener(AdManager adManager) {
        this.adManager = adManager;
    }
}
