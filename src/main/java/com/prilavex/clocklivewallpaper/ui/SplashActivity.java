package com.prilavex.clocklivewallpaper.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import app.ads2.AppOpenManager;
import app.ui.bridge.HiltActivityBase;
import app.ui.bridge.SplashCountDownTimer;
import app.ui2.LinearRootBinding;
import com.prilavex.clocklivewallpaper.R;
import repository.CommonRepository;

/**
 * The launcher: shows the splash layout and counts down (SplashCountDownTimer), which then shows
 * the app-open ad where allowed and opens the main screen.
 */
public final class SplashActivity extends HiltActivityBase {
    /**
     * Three seconds, the length handed to SplashCountDownTimer each time the splash is created.
     */
    public static final long COUNTDOWN_MILLIS = 3_000L;

    public AppOpenManager appOpenManager;
    public CommonRepository commonRepository;
    public long secondsRemaining;
    public LinearRootBinding activitySplashBinding;
    public CountDownTimer countDownTimer;

    public SplashActivity() {
        super(2);
    }

    public final CommonRepository getRepository() {
        return commonRepository;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent, since setContentView below attaches the root to the window.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        // The layout root must be a LinearLayout, or this cast throws ClassCastException.
        activitySplashBinding = new LinearRootBinding((LinearLayout) view, view.findViewById(R.id.ivSplashLogo),
                view.findViewById(R.id.tvLoading), 0);
        setContentView(activitySplashBinding.getRoot());
        // Built in onCreate, so a recreated splash starts a fresh full countdown.
        countDownTimer = new SplashCountDownTimer(this, COUNTDOWN_MILLIS);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Stops a still-running countdown so its callbacks do not act on a destroyed activity. The
        // null check covers an onCreate that never reached the assignment.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    /** Leaves the splash for the main screen. */
    public static void openNextScreen(SplashActivity activity) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing removes the splash from the back stack, so Back from MainActivity does not
        // return here.
        activity.finish();
    }

    /** Alias of openNextScreen, the name the app-open ad code calls. */
    public static void continueToApp(SplashActivity activity) {
        openNextScreen(activity);
    }
}
