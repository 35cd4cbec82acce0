package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import app.ui.bridge.GestureListenerStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The build runs first-commit code under Robolectric with the app's resources. */
@RunWith(RobolectricTestRunner.class)
public class BuildSmokeTest {
    @Test
    public void appResourcesLoadAndScreenSaverGesturesFallThrough() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Clock Live Wallpaper", context.getString(R.string.app_name));
        GestureDetector detector = new GestureDetector(context, new GestureListenerStub());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0);
        assertFalse(detector.onTouchEvent(down));
    }
}
