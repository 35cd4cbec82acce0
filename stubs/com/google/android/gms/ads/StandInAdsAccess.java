// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no ad ever loads, failure callbacks fire.
package com.google.android.gms.ads;

/** Lets the stand-in's full-screen ad classes in other packages record a request and fail it. */
public final class StandInAdsAccess {
    private StandInAdsAccess() {}

    public static void failLater(String kind, String adUnitId, AdLoadCallback<?> callback) {
        StandInAds.record(kind, adUnitId);
        StandInAds.later(() -> callback.onAdFailedToLoad(StandInAds.noFill()));
    }
}
