/*
 * Shows an app-open ad when the whole app comes back to the foreground, and keeps one loaded ad
 * ready for that moment. The constructor registers for per-activity callbacks, which track
 * currentActivity, and for process lifecycle events. Its onStart chooses between showing the held
 * ad and loading a new one. loadAd hands AppOpenAd.load an AppOpenLoadCallback built with this
 * manager, and isAdAvailable treats an ad older than four hours as missing.
 */
package com.prilavex.ads;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.prilavex.clocklivewallpaper.AppClocks;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import adcallbacks.AdContentCallback;
import adcallbacks.AppOpenLoadCallback;

import adconfig.AdConfig;

public final class AppOpenManager implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {
    public static boolean isShowingAd = false;

    public final Application application;
    public final AdConfig adConfig;
    public final SharedPreferences preferences;
    public final String purchaseKey;
    /**
     * Simple class names of the activities over which the ad may appear; onStart compares
     * currentActivity's simple name against them.
     */
    public final List activityNames;

    public AppOpenAd appOpenAd;
    public Activity currentActivity;
    public AppOpenLoadCallback loadCallback;

    public long loadTime;
    public long lastShownTime;

    public AppOpenManager(AppClocks application, AdConfig adConfig, SharedPreferences preferences, ArrayList activityNames) {
        this.application = application;
        this.adConfig = adConfig;
        this.preferences = preferences;
        this.purchaseKey = "appPurchase";
        this.activityNames = activityNames;

        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    public final void loadAd() {
        if (isAdAvailable())
            return;

        loadCallback = new AppOpenLoadCallback(this);

        AdRequest request = new AdRequest.Builder().build();

        AppOpenLoadCallback callback = this.loadCallback;
        if (callback != null) {
            String adUnitId = this.adConfig.admobAppOpenId;
            // An empty configured id falls back to the fixed id below, so the loader never
            // receives an empty string.
            if (adUnitId.length() == 0) {
                adUnitId = "ca-app-pub-3940256099942544/3419835294";
            }

            AppOpenAd.load(this.application, adUnitId, request, callback);
        }
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        long now = System.currentTimeMillis();
        // Returns without even loading when the purchase flag is set or when 120000 ms (two
        // minutes) or less have passed since lastShownTime; at exactly 120000 ms it still returns.
        if (preferences.getBoolean(purchaseKey, false) || (now - lastShownTime) <= 120000L)
            return;

        // When an ad is already on screen or none is fresh, this start only requests a new ad.
        if (isShowingAd || !isAdAvailable()) {
            loadAd();
            return;
        }

        String activityName = currentActivity != null ? currentActivity.getClass().getSimpleName() : "";
        // With no tracked activity the name is empty and matches only if the list holds an empty
        // string; in the else branch the fresh ad is kept, because loadAd returns at once while it
        // is available.
        if (activityNames.contains(activityName)) {
            AdContentCallback contentCallback = new AdContentCallback(this);

            if (appOpenAd != null) {
                appOpenAd.setFullScreenContentCallback(contentCallback);
            }

            if (currentActivity != null) {
                if (appOpenAd != null) {
                    appOpenAd.show(currentActivity);
                }
            }
        } else {
            loadAd();
        }
    }

    public final boolean isAdAvailable() {
        boolean available = appOpenAd != null;

        if (available) {
            // Four hours is 14,400,000 ms: an ad loaded at 10:00 counts as fresh until just before
            // 14:00, and after that loadAd requests a replacement.
            boolean fresh = new Date().getTime() - loadTime < 4L * 3600000L;
            if (fresh)
                available = true;
            else
                available = false;
        }

        return available;
    }

    /* Activity Life Cycle */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityStarted(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {

        currentActivity = activity;
    }

    @Override
    public final void onActivityPaused(Activity activity) {

    }


    @Override
    public final void onActivityStopped(Activity activity) {

    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public final void onActivityDestroyed(Activity activity) {

        // Cleared whenever any activity is destroyed, so onStart cannot show the ad until a later
        // start or resume sets it again.
        currentActivity = null;
    }

}
