package com.prilavex.clocklivewallpaper.base;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Base of the old-version screens: an app-compat activity that handles its own clicks and finds
 * its views by id. Given a layout, it shows it on create. Like the app's Hilt activities it hands
 * the activity component to the Hilt fragments it shows (the settings sheet).
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener,
        GeneratedComponentManager<Object> {

    @LayoutRes
    private final int layoutRes;
    private long lastClickTime;
    private ActivityComponentManager componentManager;

    public BaseActivity() {
        this(0);
    }

    public BaseActivity(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A layout of 0 means none is set here, and the subclass sets its own content.
        if (layoutRes != 0) setContentView(layoutRes);
    }

    @Override
    public final Object generatedComponent() {
        // The manager is created on the first request and reused afterwards.
        if (componentManager == null) componentManager = new ActivityComponentManager(this);
        return componentManager.generatedComponent();
    }

    /** Tap debounce: false for a tap that comes within half a second of the last one taken. */
    public final boolean canPerformClick() {
        // elapsedRealtime does not move when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        // A rejected tap leaves lastClickTime unchanged. With taps at 1000, 1400 and 1600 ms, the
        // second is refused and the third passes.
        if (now - lastClickTime < 500) return false;
        lastClickTime = now;
        return true;
    }

    /** The view with this id in the content view, or null; the same as {@link #findViewById}. */
    protected final <T extends View> T findView(@IdRes int id) {
        return findViewById(id);
    }
}
