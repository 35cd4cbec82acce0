/*
 * Drives the splash countdown for the SplashActivity it holds. On each tick it writes the
 * remaining seconds into the activity and its title view. On finish it clears the title and
 * checks, in order, the stored flag, ad consent and network state. Any restart goes through the
 * activity's countDownTimer field, not necessarily this instance.
 */
package app.ui.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.CountDownTimer;

import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.SplashActivity;

import java.util.concurrent.TimeUnit;

import app.ads2.AppOpenManager;
import preferences.SettingsPreferences;
import app.ui2.LinearRootBinding;

// The splash countdown with one-second ticks that show the remaining seconds.
// When it ends it either leaves the splash screen right away (preference set),
// shows the app-open ad if ads may be requested, or, while a network
// connection is up, restarts the activity's timer; without a connection it
// leaves the splash screen.
public final class SplashCountDownTimer extends CountDownTimer {
    public final SplashActivity activity;

    public SplashCountDownTimer(SplashActivity activity, long millisInFuture) {
        // Ticks every second. The total length comes from the caller.
        super(millisInFuture, 1_000L);
        this.activity = activity;
    }

    @Override public final void onTick(long millisUntilFinished) {
        // toSeconds truncates, so one is added to show the second in progress. For example, 2500
        // ms left gives 2 + 1 = 3, and 999 ms gives 1 rather than 0.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + 1L;
        activity.secondsRemaining = seconds;
        LinearRootBinding splashBinding = activity.activitySplashBinding;
        splashBinding.titleView.setText(activity.getString(R.string.app_loading, Long.valueOf(activity.secondsRemaining)));
    }

    @Override public final void onFinish() {
        // Zeroes the counter and empties the title before branching, so every exit starts from the
        // same state.
        activity.secondsRemaining = 0L;
        LinearRootBinding splashBinding = activity.activitySplashBinding;
        splashBinding.titleView.setText("");
        // The purchase flag is the skip-ads preference.
        SettingsPreferences skipAdsPreference = activity.getRepository().preferences;
        String key = skipAdsPreference.preservedFlagKey;
        SharedPreferences preferences = skipAdsPreference.sharedPreferences;
        // A key that was never written reads as false, so the check then moves on to consent.
        if (preferences.getBoolean(key, false)) {
            SplashActivity.openNextScreen(activity);
        } else if (activity.getRepository().consentManager.consentInformation.canRequestAds()) {
            AppOpenManager appOpenManager = activity.appOpenManager;
            appOpenManager.showAdIfAllowed(new SplashActivityHolder(activity));
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            boolean connected = false;
            // A missing connectivity service or no active network counts as offline. The network
            // info is fetched a second time for the isConnected test.
            if ((connectivityManager != null ? connectivityManager.getActiveNetworkInfo() : null) != null) {
                NetworkInfo activeNetworkInfo;
                if (connectivityManager != null && (activeNetworkInfo = connectivityManager.getActiveNetworkInfo()) != null
                        && activeNetworkInfo.isConnected()) {
                    connected = true;
                }
            }
            if (connected) {
                // Cancel followed by start runs the activity's stored timer again from its full
                // length. If that field is null, nothing restarts and the splash screen stays as
                // it is.
                CountDownTimer countDownTimer = activity.countDownTimer;
                if (countDownTimer != null) countDownTimer.cancel();
                CountDownTimer countDownTimer2 = activity.countDownTimer;
                if (countDownTimer2 != null) countDownTimer2.start();
            } else {
                SplashActivity.openNextScreen(activity);
            }
        }
    }
}
