// Stand-in for the AppLovin MAX SDK, not the real SDK: no ad ever loads, failure callbacks fire.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The stand-in's record of ad requests ("kind:adUnitId"); the app never calls this class. */
public final class AppLovinStandIn {
    private static final List<String> requests = Collections.synchronizedList(new ArrayList<>());

    private AppLovinStandIn() {}

    public static List<String> requests() { return new ArrayList<>(requests); }

    public static void clear() { requests.clear(); }

    public static void record(String kind, String adUnitId) { requests.add(kind + ":" + adUnitId); }

    public static void later(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    public static MaxError noFill() {
        return new MaxError() {
            @Override public int getCode() { return 204; }

            @Override public String getMessage() { return "No fill (stand-in SDK loads no ads)."; }
        };
    }
}
