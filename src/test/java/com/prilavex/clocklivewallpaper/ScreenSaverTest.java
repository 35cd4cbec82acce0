/*
 * Drives the screensaver path end to end under Robolectric. It creates the widget and screensaver
 * service, turns the screensaver on through that service's repository preferences, sends a
 * screen-off broadcast, and checks that the activity started in response is ScreenSaverActivity.
 * It then builds that activity from the captured intent and polls until its background image holds
 * a bitmap with enough non-transparent pixels. After that it dispatches synthetic touches to the
 * activity's root view to check that a double tap speaks the time once and that a leftward swipe
 * finishes the activity.
 */
package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import com.prilavex.clocklivewallpaper.ui.ScreenSaverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import preferences.SettingsPreferences;
import repository.CommonRepository;

/** Job 8: the service opens the screensaver, which draws the chosen face and closes on a swipe. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenSaverTest {

    @Test
    public void serviceOpensScreenSaverThatDrawsTheFaceAndClosesOnSwipe() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only create() is called, so the service runs onCreate but never gets onStartCommand; its
        // repository is the one whose preferences the test edits below.
        WidgetAndScreenSaverService service = Robolectric.buildService(WidgetAndScreenSaverService.class).create().get();
        CommonRepository repository = service.getCommonRepository();
        // Screensaver on, shown when the screen locks (screenSaverTheme 1), face 0.
        SettingsPreferences prefs = repository.preferences;
        prefs.putBoolean(prefs.screenSaverEnabled, true);
        prefs.putInt(prefs.screenSaverTheme, 1);
        // reload re-reads the preferences just written, so the settings object holds the enabled
        // flag and theme 1 before the broadcast arrives.
        repository.settings.reload();

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Idling the main looper delivers the queued broadcast, so any activity start it causes is
        // recorded before getNextStartedActivity is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the service started an activity", started);
        assertEquals(ScreenSaverActivity.class.getName(), started.getComponent().getClassName());

        // Building from the captured intent gives the activity the same extras the service sent;
        // setup() takes it through create, start and resume.
        ScreenSaverActivity activity = Robolectric.buildActivity(ScreenSaverActivity.class, started).setup().get();
        // The draw loop runs on Dispatchers.Default and posts its bitmap to the main thread.
        int drawn = 0;
        // Polls at most 100 times with 50 ms sleeps, about 5 s in all, and stops at the first
        // sample with any opaque pixel, so a sparse first frame ends the loop and fails the
        // assertion below.
        for (int i = 0; i < 100 && drawn == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // The drawable stays null until the first bitmap is posted; the cast assumes the
            // activity sets a BitmapDrawable.
            BitmapDrawable image = (BitmapDrawable) activity.getScreenSaverBinding().backgroundImage.getDrawable();
            if (image != null) {
                drawn = opaquePixels(image.getBitmap().copy(Bitmap.Config.ARGB_8888, false));
            }
        }
        // Only every second row and column is sampled, so more than 200 sampled pixels means
        // roughly 800 or more in the full bitmap.
        assertTrue("the face is drawn", drawn > 200);

        // With speaking on, a double tap speaks the time once.
        prefs.putBoolean(prefs.isSpeakTimeEnable, true);
        repository.settings.reload();
        View root = activity.getScreenSaverBinding().getRoot();
        long t = SystemClock.uptimeMillis();
        // Two 50 ms presses at the same point, the second starting 150 ms after the first, fall
        // inside the platform's 300 ms double-tap window.
        touch(root, MotionEvent.ACTION_DOWN, 200, 300, t, t);
        touch(root, MotionEvent.ACTION_UP, 200, 300, t, t + 50);
        touch(root, MotionEvent.ACTION_DOWN, 200, 300, t + 150, t + 150);
        touch(root, MotionEvent.ACTION_UP, 200, 300, t + 150, t + 200);
        // The shadow keeps every spoken text, so exactly one entry shows that the double tap spoke
        // and that neither single tap spoke as well.
        assertEquals(1, shadowOf(repository.timeAnnouncer.tts).getSpokenTextList().size());

        // A right-to-left swipe across the screen closes it.
        assertFalse(activity.isFinishing());
        // The swipe moves 260 px left and only 10 px down, with no move events in between; each
        // event gets its own current time.
        touch(root, MotionEvent.ACTION_DOWN, 300, 400);
        touch(root, MotionEvent.ACTION_UP, 40, 410);
        assertTrue(activity.isFinishing());
    }

    /**
     * Counts pixels whose alpha byte, taken with an unsigned shift, is non-zero, sampling a 2x2
     * grid; a 100x100 bitmap examines 50x50 = 2500 pixels.
     */
    private static int opaquePixels(Bitmap bitmap) {
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y += 2) {
            for (int x = 0; x < bitmap.getWidth(); x += 2) {
                if ((bitmap.getPixel(x, y) >>> 24) != 0) {
                    count++;
                }
            }
        }
        return count;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        touch(view, action, x, y, now, now);
    }

    private static void touch(View view, int action, float x, float y, long downTime, long time) {
        // Meta state 0 means no modifier keys; the event is recycled only after the dispatch
        // returns.
        MotionEvent event = MotionEvent.obtain(downTime, time, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }
}
