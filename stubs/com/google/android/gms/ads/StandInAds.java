// Stand-in for the Google Mobile Ads SDK (AdMob), not the real SDK: no ad ever loads, failure callbacks fire.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The stand-in's record of ad requests ("kind:adUnitId"); the app never calls this class. */
public final class StandInAds {
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private StandInAds() {}

    public static List<String> requests() { return new ArrayList<>(requests); }

    public static void clear() { requests.clear(); }

    static void record(String kind, String adUnitId) { requests.add(kind + ":" + adUnitId); }

    static LoadAdError noFill() { return new LoadAdError(3, "No fill (stand-in SDK loads no ads).", "com.google.android.gms.ads"); }

    static void later(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }
}
