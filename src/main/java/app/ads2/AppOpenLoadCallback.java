/*
 * Takes the result of an AppOpenManager request: a loaded ad is stored on the manager with the
 * current time, which isAdAvailable later uses to let it expire, and a failure is only logged.
 */
package app.ads2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.Date;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
   public final AppOpenManager appOpenManager;

   public AppOpenLoadCallback(AppOpenManager appOpenManager) {
      this.appOpenManager = appOpenManager;
   }

   @Override
   public final void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
      this.appOpenManager.appOpenAd = appOpenAd;
      this.appOpenManager.loadTime = (new Date()).getTime();
   }

   @Override
   public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
      Log.e("AdLoadingFail", String.valueOf(loadAdError.getMessage()));
   }
}
