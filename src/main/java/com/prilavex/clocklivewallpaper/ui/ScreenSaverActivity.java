package com.prilavex.clocklivewallpaper.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.core.view.GestureDetectorCompat;
import androidx.lifecycle.ViewModelProvider;

import app.async.MultiLambda;
import app.clock.SwipeTouchListener;
import app.ui.bridge.GestureListenerStub;
import app.ui.bridge.HiltActivityBase;
import app.ui.bridge.ObserverAdapter;
import app.ui.bridge.ScreenSaverSwipeHandler;
import app.ui.bridge.ScreenSaverTapListener;
import app.ui2.ScreenSaverBinding;
import app.viewmodel.WatchFaceViewModel;
import events.IncomingCallEvent;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import settings.ClockSettings;

/**
 * Full-screen screensaver clock, shown over the lock screen by WidgetAndScreenSaverService. The view
 * model draws the chosen face every pass and MultiLambda kind 4 shows it; a left or right swipe
 * closes the screen (ScreenSaverSwipeHandler) and a double tap speaks the time (ScreenSaverTapListener).
 * It gives way to an incoming call (IncomingCallEvent, posted by the call-state listeners when the phone rings).
 */
public final class ScreenSaverActivity extends HiltActivityBase {
    public ScreenSaverBinding screenSaverBinding;
    public WatchFaceViewModel viewModel;
    public GestureDetectorCompat gestureDetector;

    public ScreenSaverActivity() {
        super(1);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Full screen comes from the manifest theme. Below API 27 the manifest's showWhenLocked /
        // turnScreenOn are unknown, so the window flags do the same; the screen stays on while shown.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O_MR1) {
            // Flags are added before the content is set, so the first frame already shows over the
            // lock screen with the screen on.
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                    | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        screenSaverBinding = ScreenSaverBinding.inflate(getLayoutInflater());
        setContentView(screenSaverBinding.getRoot());
        viewModel = new ViewModelProvider(this).get(WatchFaceViewModel.class);
        ClockSettings settings = viewModel.commonRepository.settings;
        screenSaverBinding.rootLayout.setBackgroundColor(settings.backgroundColor);
        if (settings.isSlideToUnlockLabelHidden) {
            screenSaverBinding.slideLabel.setVisibility(View.GONE);
        }
        gestureDetector = new GestureDetectorCompat(this, new GestureListenerStub());
        gestureDetector.setOnDoubleTapListener(new ScreenSaverTapListener(this));
        new SwipeTouchListener(screenSaverBinding.rootLayout, gestureDetector).swipeCallback =
                new ScreenSaverSwipeHandler(this);
        viewModel.face.observe(this, new ObserverAdapter(4, new MultiLambda(this, 4)));
        // Registered last, once the views and view model exist, so an incoming call only ever
        // finishes a screen that is fully set up.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistered before super.onDestroy so the bus no longer holds this activity or sends it
        // events.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvent(IncomingCallEvent event) {
        // Closes the screensaver so it does not cover the incoming call.
        finish();
    }

    public final ScreenSaverBinding getScreenSaverBinding() {
        return screenSaverBinding;
    }

    public final WatchFaceViewModel getViewModel() {
        return viewModel;
    }
}
