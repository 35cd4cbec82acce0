/*
 * Shows an AdMob app-open ad when the app process returns to the foreground, for users without the
 * purchase flag and only while an allowed activity is current. It follows the process lifecycle
 * for foreground events and the activity callbacks for currentActivity, which showAdIfAllowed
 * needs in order to show the ad. Loads go through AppOpenLoadCallback, which fills appOpenAd and
 * loadTime; an ad older than four hours counts as unavailable and is replaced by the next load.
 * When no ad is shown, a waiting splash screen is sent on and a new load starts.
 */
package app.ads2;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prilavex.clocklivewallpaper.AppClocks;
import com.prilavex.clocklivewallpaper.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import adconfig.AdConfig;
import app.ui.bridge.SplashActivityHolder;

public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    public AppOpenAd appOpenAd;

    /**
     * Milliseconds since the epoch when appOpenAd arrived; only meaningful while appOpenAd is
     * non-null.
     */
    public long loadTime;

    public final Application application;
    public final AdConfig config;
    public final SharedPreferences prefs;
    public final String purchaseKey;
    // simple class names of the activities on which the ad may be shown
    public final List<String> allowedActivities;

    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;
    /**
     * Static, so shared across instances; while true, showAdIfAllowed shows nothing and goes to
     * the load path instead.
     */
    public static boolean isShowingAd;

    public AppOpenManager(
            AppClocks application,
            AdConfig config,
            SharedPreferences prefs,
            ArrayList<String> allowedActivities
    ) {
        this.application = application;
        this.config = config;
        this.prefs = prefs;
        this.purchaseKey = "appPurchase";
        this.allowedActivities = allowedActivities;
        application.registerActivityLifecycleCallbacks(this);
        // Registers this object as an observer with the process lifecycle owner so onStart is
        // called on foreground events.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // --------------------------------------------------
    // Lifecycle
    // --------------------------------------------------
    @Override
    public final void onStart(LifecycleOwner owner) {
        // Users with the appPurchase flag set get no foreground ad, and no load is started from
        // here either.
        if (!prefs.getBoolean(purchaseKey, false)) {
            showAdIfAllowed(null);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}

    // --------------------------------------------------
    // Load
    // --------------------------------------------------
    public final void loadAd() {
        // A fresh ad is kept instead of requesting another.
        if (isAdAvailable()) return;

        loadCallback = new AppOpenLoadCallback(this);
        AdRequest request = new AdRequest.Builder().build();
        AppOpenLoadCallback callback = loadCallback;
        if (callback != null) {
            AppOpenAd.load(
                    application,
                    config.admobAppOpenId.isEmpty()
                            ? "ca-app-pub-3940256099942544/9257395921"
                            : config.admobAppOpenId,
                    request,
                    callback
            );
        }
    }

    public final boolean isAdAvailable() {
        // Four hours is 4 × 60 × 60 × 1000 = 14,400,000 ms; an ad loaded five hours ago counts as
        // unavailable, so the next loadAd replaces it.
        return appOpenAd != null && (new Date().getTime() - loadTime < 4L * 60 * 60 * 1000);
    }

    /**
     * holder is the splash screen waiting on the ad, or null for a foreground return; when an ad
     * is shown, the splash is not moved on here but handed to AppOpenContentCallback.
     */
    public final void showAdIfAllowed(@Nullable SplashActivityHolder holder) {
        if (!isShowingAd && isAdAvailable()) {
            // Only the simple class name is compared, so allowedActivities must hold simple names
            // rather than fully qualified ones.
            String name = currentActivity != null ? currentActivity.getClass().getSimpleName() : "";
            if (allowedActivities.contains(name)) {
                if (appOpenAd != null) {
                    appOpenAd.setFullScreenContentCallback(new AppOpenContentCallback(holder, this));
                }
                if (currentActivity != null && appOpenAd != null) {
                    appOpenAd.show(currentActivity);
                }
                return;
            }
        }
        // Reached when an ad is already showing, none is fresh or the current screen is not
        // allowed: the splash moves on at once and a new ad is requested.
        if (holder != null) SplashActivity.continueToApp(holder.activity);
        loadAd();
    }

    // --------------------------------------------------
    // Activity lifecycle
    // --------------------------------------------------
    @Override public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {}

    @Override public final void onActivityStarted(@NonNull Activity activity) {
        // Set on both start and resume so the ad is shown on the screen that brought the app
        // forward.
        currentActivity = activity;
    }

    @Override public final void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override public final void onActivityPaused(@NonNull Activity activity) {}

    @Override public final void onActivityStopped(@NonNull Activity activity) {}

    @Override public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {}

    @Override public final void onActivityDestroyed(@NonNull Activity activity) {
        // Cleared when any activity is destroyed, not only the current one; the next start or
        // resume sets it again.
        currentActivity = null;
    }
}
