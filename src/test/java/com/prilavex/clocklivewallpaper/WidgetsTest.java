package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigOneActivity;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockOneWidget;
import com.prilavex.clocklivewallpaper.widgets.DigitalClockWidget;

import java.time.Duration;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import events.RefreshClockEvent;
import events.SettingChangeEvent;
import repository.CommonRepository;

/**
 * Job 4: a placed clock widget shows its face, the widget service keeps the widgets current, and a
 * tap opens that widget's settings screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WidgetsTest {

    @Test
    public void placedWidgetShowsItsFaceAndATapOpensItsSettings() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        ComponentName provider = new ComponentName(app, AnalogClockOneWidget.class);
        // The launcher binds a new widget id to the provider (a second one is placed too) ...
        int widgetId = 41;
        int otherWidgetId = 43;
        widgets.bindAppWidgetId(widgetId, provider);
        widgets.bindAppWidgetId(otherWidgetId, provider);
        // ... (the receivers handle at most one broadcast a second, counted from boot) ...
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        // Two seconds of fake time pass the one-second gate, so the enable and update sent below
        // are not dropped.
        mainLooper.idleFor(Duration.ofSeconds(2));
        // ... and the system sends the provider its enable and its first update together.
        app.sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED).setComponent(provider));
        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[] {widgetId, otherWidgetId});
        app.sendBroadcast(update);

        ImageView clock = awaitClockView(widgets, widgetId, mainLooper);
        // Waiting on both ids ensures both instances are drawn before the tap. The tap must then
        // carry 41, not 43.
        awaitClockView(widgets, otherWidgetId, mainLooper);
        Bitmap face = ((BitmapDrawable) clock.getDrawable()).getBitmap();
        assertFaceDrawn(face);

        // A tap on the clock opens the Analog One configuration screen for this widget's id (not the
        // id of the other instance).
        clock.performClick();
        mainLooper.idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull("the tap started an activity", started);
        assertEquals(WidgetConfigOneActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("widget_setting_action", started.getAction());
        // "appWidgetId" is the value of AppWidgetManager.EXTRA_APPWIDGET_ID.
        assertEquals(widgetId, started.getIntExtra("appWidgetId", -1));

        // A settings change (posted by the settings sheet) makes the next update redraw the dial.
        assertTrue(AnalogClockOneWidget.lastMinute >= 0);
        EventBus.getDefault().post(new SettingChangeEvent());
        assertEquals(-1, AnalogClockOneWidget.lastMinute);

        // The system hands the delete to a new receiver object; it still takes the widget off the bus.
        new AnalogClockOneWidget().onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED)
                .setComponent(provider).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, otherWidgetId));
        // With the value reset to 0, an unchanged value after the post shows that no subscriber
        // reset it once the delete was handled.
        AnalogClockOneWidget.lastMinute = 0;
        EventBus.getDefault().post(new SettingChangeEvent());
        assertEquals(0, AnalogClockOneWidget.lastMinute);
    }

    @Test
    public void serviceLoopKeepsWidgetsCurrent() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ShadowLooper mainLooper = shadowOf(Looper.getMainLooper());
        mainLooper.idleFor(Duration.ofSeconds(2));
        // The screensaver is switched on ("show on lock", the default mode) before the service starts.
        CommonRepository repository = AppClocks.getRepository(app);
        // commit() writes at once, so the reload below already sees the flag.
        repository.preferences.sharedPreferences.edit()
                .putBoolean(repository.preferences.screenSaverEnabled, true).commit();
        repository.settings.reload();

        // Started as WidgetUtils.startClockService starts it.
        ServiceController<WidgetAndScreenSaverService> controller =
                Robolectric.buildService(WidgetAndScreenSaverService.class).create().startCommand(0, 1);
        WidgetAndScreenSaverService service = controller.get();
        try {
            // No widget placed and no talking clock: the loop ends, the service stays for the screensaver.
            long deadline = System.currentTimeMillis() + 10_000;
            while (service.running && System.currentTimeMillis() < deadline) Thread.sleep(10);
            assertTrue(!service.running);

            // A widget is placed and startClockService asks the running service to refresh: the loop
            // runs again and its update broadcasts keep the widget drawn.
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
            int widgetId = 42;
            widgets.bindAppWidgetId(widgetId, new ComponentName(app, DigitalClockWidget.class));
            EventBus.getDefault().post(new RefreshClockEvent());
            // This is checked right after the post, so the loop must be marked running during the
            // post call itself.
            assertTrue(service.running);
            // The refresher may show the bitmap before its background pass has drawn the dial.
            long drawDeadline = System.currentTimeMillis() + 20_000;
            Bitmap face;
            // Keeps pumping the looper and the fake clock until over 90% of the dial is opaque or
            // 20 s of real time pass. Later update broadcasts replace the bitmap.
            do {
                ImageView clock = awaitClockView(widgets, widgetId, mainLooper);
                face = ((BitmapDrawable) clock.getDrawable()).getBitmap();
                if (!mainLooper.isIdle()) mainLooper.runOneTask();
                else Thread.sleep(10);
                ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            } while (paintedShare(face) <= 0.9f && System.currentTimeMillis() < drawDeadline);
            assertFaceDrawn(face);
        } finally {
            // Destroying in finally stops the loop even when an assertion fails. The check after
            // it shows that destroy ends the loop.
            controller.destroy();
        }
        assertTrue(!service.running);
    }

    /**
     * Runs the main looper one task at a time (the service loop keeps posting broadcasts) while the
     * clock moves on (the receivers take one broadcast a second), until the widget's host view
     * shows a bitmap; the refresher draws on a background dispatcher.
     */
    private static ImageView awaitClockView(ShadowAppWidgetManager widgets, int widgetId, ShadowLooper mainLooper)
            throws InterruptedException {
        // Each step moves the fake clock 20 ms, so the one-second gate opens every 50 steps. 20 s
        // of real time bound the wait.
        long deadline = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < deadline) {
            if (!mainLooper.isIdle()) mainLooper.runOneTask();
            else Thread.sleep(10);
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            View host = widgets.getViewFor(widgetId);
            // The host view is null until the first update reaches the widget host.
            ImageView clock = host == null ? null : (ImageView) host.findViewById(R.id.clock);
            Drawable drawable = clock == null ? null : clock.getDrawable();
            if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) return clock;
        }
        throw new AssertionError("widget " + widgetId + " got no clock bitmap");
    }

    /** The dial fills the middle of the square bitmap; its corners stay transparent. */
    private static void assertFaceDrawn(Bitmap face) {
        int size = Math.min(face.getWidth(), face.getHeight());
        assertTrue("square bitmap of the screen's short side", size > 100);
        // A transparent corner shows that the dial is round and nothing is painted outside it.
        assertEquals(0, Color.alpha(face.getPixel(0, 0)));
        assertTrue("dial painted: " + paintedShare(face), paintedShare(face) > 0.9f);
    }

    /** The share of opaque pixels inside 0.8 of the dial's radius. */
    private static float paintedShare(Bitmap face) {
        int size = Math.min(face.getWidth(), face.getHeight());
        // Example: a 500 px bitmap gives c 250 and inner 200. Every 4th pixel in the 401 px square
        // is sampled, and about 7,850 samples lie inside the circle.
        int inner = (int) (size / 2 * 0.8f);
        int c = size / 2;
        int opaque = 0;
        int total = 0;
        for (int y = c - inner; y <= c + inner; y += 4) {
            for (int x = c - inner; x <= c + inner; x += 4) {
                int dx = x - c;
                int dy = y - c;
                if (dx * dx + dy * dy > inner * inner) continue;
                total++;
                if (Color.alpha(face.getPixel(x, y)) == 255) opaque++;
            }
        }
        return total == 0 ? 0f : opaque / (float) total;
    }
}
