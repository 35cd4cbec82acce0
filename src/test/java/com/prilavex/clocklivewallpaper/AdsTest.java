package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.android.billingclient.api.BillingStandIn;
import com.applovin.sdk.AppLovinStandIn;
import com.google.android.gms.ads.AdView;

import com.google.android.gms.ads.StandInAds;
import com.prilavex.clocklivewallpaper.ui.MainActivity;
import com.prilavex.clocklivewallpaper.ui.SplashActivity;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigDigitalActivity;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.ui2.MainBinding;
import app.ui2.WidgetConfigBinding;

/**
 * Job 11: with consent "not required" (UMP stand-in) the splash, the main screen and a widget
 * configuration screen request their ads (the AdMob stand-in records them), none loads, nothing is
 * shown and the screens go on. With Pro on no ad is requested.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Before
    public void clearRecord() {
        BillingStandIn.reset();
        StandInAds.clear();
        AppLovinStandIn.clear();
    }

    /** No ad reached the slot: no AdMob banner was attached, a fallback MAX view holds no ad. */
    private static void assertNoAdShown(FrameLayout slot) {
        // A slot passes when it has no AdView child and every child group, such as a fallback MAX
        // view, is empty.
        for (int i = 0; i < slot.getChildCount(); i++) {
            View child = slot.getChildAt(i);
            assertFalse(child instanceof AdView);
            if (child instanceof ViewGroup) assertEquals(0, ((ViewGroup) child).getChildCount());
        }
    }

    /**
     * Requests are recorded as "kind:…". Matching on kind plus ':' keeps one kind from matching a
     * longer name that starts with it.
     */
    private static boolean requested(String kind) {
        for (String r : StandInAds.requests()) if (r.startsWith(kind + ":")) return true;
        return false;
    }

    private static Intent runSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles one second past the countdown so the splash's timer has fired and it has started
        // its next screen.
        ShadowLooper.idleMainLooper(SplashActivity.COUNTDOWN_MILLIS + 1_000L, TimeUnit.MILLISECONDS);
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void screensRequestAdsThatNeverShow() {
        runSplash();
        assertTrue("app-open ad requested", requested("appOpen"));
        assertTrue("interstitial requested", requested("interstitial"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue("main banner requested", requested("banner"));
        assertNoAdShown(((MainBinding) main.getBinding()).adContainer);

        // Counting first lets the check below show that the configuration screen adds exactly one
        // banner request to those already made by the main screen.
        int bannersBefore = count("banner");
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), WidgetConfigDigitalActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 5);
        // The configure intent carries a widget id, as the launcher would send it.
        WidgetConfigDigitalActivity config = Robolectric.buildActivity(WidgetConfigDigitalActivity.class, configure).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(bannersBefore + 1, count("banner"));
        assertNoAdShown(((WidgetConfigBinding) config.getBinding()).adContainer);
        // The screen stays open even though no ad loads.
        assertFalse(config.isFinishing());
    }

    @Test
    public void proUsersGetNoAdRequest() {
        // A returning Pro user: the flag is stored and the store (stand-in) still lists the purchase,
        // so the restore check on the main screen keeps it on.
        BillingStandIn.addOwnedPurchase(RuntimeEnvironment.getApplication(), "com.prilavex.clocklivewallpaper.sixdoller");
        AppClocks.getPreferences().setPreservedFlag(true);
        Intent next = runSplash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        // Calls showAd directly, so even an explicit show must not reach either ad SDK for a Pro
        // user.
        main.getRepository().adManager.showAd(main);
        ShadowLooper.idleMainLooper();
        assertTrue(main.getRepository().isPremium());
        List<String> requests = StandInAds.requests();
        // The message lists any request that was made, to show which one leaked.
        assertTrue("requests: " + requests, requests.isEmpty());
        assertTrue(AppLovinStandIn.requests().isEmpty());
    }

    private static int count(String kind) {
        int n = 0;
        for (String r : StandInAds.requests()) if (r.startsWith(kind + ":")) n++;
        return n;
    }
}
