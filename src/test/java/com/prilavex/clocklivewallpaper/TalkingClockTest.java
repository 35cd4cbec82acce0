/*
 * Tests the time announcer shared through the app repository in three cases: language choice when
 * text-to-speech starts, a double tap on an analog wallpaper engine, and the periodic broadcast
 * receiver. What was spoken is read back through ShadowTextToSpeech. The tests change the JVM
 * default time zone and locale, so fields record the originals when the instance is built and the
 * @After method restores them. setLocalTime shifts the default zone rather than the clock, so the
 * receiver sees a chosen wall time.
 */
package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.speech.tts.TextToSpeech;
import android.view.MotionEvent;

import com.prilavex.clocklivewallpaper.receiver.SpeekReceiver;
import com.prilavex.clocklivewallpaper.service.AnalogClockOneService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;

import preferences.SettingsPreferences;
import repository.CommonRepository;

/**
 * Job 9: with speaking on, a double-tap on a running wallpaper engine speaks the time; with
 * periodic speaking on, each periodic broadcast speaks it, with it off none does.
 */
@RunWith(RobolectricTestRunner.class)
public class TalkingClockTest {
    /**
     * Captured when JUnit constructs the instance, which happens before the test method changes
     * the defaults.
     */
    private final TimeZone originalZone = TimeZone.getDefault();
    private final Locale originalLocale = Locale.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(originalZone);
        Locale.setDefault(originalLocale);
    }

    @Test
    public void speechTakesTheDeviceLanguageWhereTheEngineHasIt() {
        // The engine has German for Germany: it answers "country available", not just "language".
        Locale.setDefault(Locale.GERMANY);
        ShadowTextToSpeech.addLanguageAvailability(Locale.GERMANY);
        CommonRepository repository = AppClocks.getRepository(RuntimeEnvironment.getApplication());
        ShadowTextToSpeech tts = shadowOf(repository.timeAnnouncer.tts);
        // The test fires the stored init listener itself with SUCCESS; the language the announcer
        // then sets is what the shadow reports as current.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.GERMANY, tts.getCurrentLanguage());
    }

    @Test
    public void doubleTapOnWallpaperSpeaksTheTime() {
        WallpaperService service = Robolectric.setupService(AnalogClockOneService.class);
        CommonRepository repository = AppClocks.getRepository(service);
        SettingsPreferences prefs = repository.preferences;
        prefs.putBoolean(prefs.isSpeakTimeEnable, true);
        // The 12-hour format is turned off so the spoken text can be compared with an HH:mm
        // string.
        prefs.putBoolean(prefs.isSpeakCurrentTime12HourFormat, false);
        repository.settings.reload();

        WallpaperService.Engine engine = service.onCreateEngine();
        // onCreate is called by hand with the engine's own holder, as the framework does after
        // onCreateEngine.
        engine.onCreate(engine.getSurfaceHolder());
        long t = SystemClock.uptimeMillis();
        // Two 50 ms taps at the same point, starting 150 ms apart, form one double tap.
        tap(engine, t, t, MotionEvent.ACTION_DOWN);
        tap(engine, t, t + 50, MotionEvent.ACTION_UP);
        tap(engine, t + 150, t + 150, MotionEvent.ACTION_DOWN);
        tap(engine, t + 150, t + 200, MotionEvent.ACTION_UP);
        // Runs anything the tap handling posted to the main thread before the shadow is read.
        shadowOf(Looper.getMainLooper()).idle();

        ShadowTextToSpeech tts = shadowOf(repository.timeAnnouncer.tts);
        String spoken = tts.getLastSpokenText();
        // The previous minute is accepted as well, because the minute can roll over between
        // speaking and formatting: text spoken at 10:59:59.9 and formatted at 11:00:00.0 is still
        // "10:59".
        String now = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
        String minuteAgo = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(System.currentTimeMillis() - 60_000));
        assertTrue("spoke the time, got " + spoken, now.equals(spoken) || minuteAgo.equals(spoken));
        assertEquals("spoken once per double tap", 1, tts.getSpokenTextList().size());
        // Destroying the engine ends its work so it does not outlive this test.
        engine.onDestroy();
    }

    @Test
    public void periodicBroadcastSpeaksWhilePeriodicSpeakingIsOn() {
        Application app = RuntimeEnvironment.getApplication();
        CommonRepository repository = AppClocks.getRepository(app);
        SettingsPreferences prefs = repository.preferences;
        prefs.putBoolean(prefs.isSpeakCurrentTime12HourFormat, false);
        repository.settings.reload();
        ShadowTextToSpeech tts = shadowOf(repository.timeAnnouncer.tts);

        // The receiver is called directly, before periodic speaking has been set, so the assertion
        // relies on its stored default being off.
        new SpeekReceiver().onReceive(app, new Intent(app, SpeekReceiver.class));
        assertNull("nothing spoken while periodic speaking is off", tts.getLastSpokenText());

        // On, at 12:01 (off every interval mark): each broadcast speaks.
        prefs.putBoolean(prefs.isSpeakTimePeriodically, true);
        repository.settings.reload();
        // The zone is shifted after speaking is enabled and just before the broadcast, which
        // leaves 59.7 s before the wall clock leaves 12:01.
        setLocalTime(12, 1);
        new SpeekReceiver().onReceive(app, new Intent(app, SpeekReceiver.class));
        // With the 24-hour format the expected text is "12:01".
        assertEquals("12:01", tts.getLastSpokenText());
    }

    /** Sets the default time zone so that the local wall clock now reads hour:minute:00.3. */
    static void setLocalTime(int hour, int minute) {
        // 86,400,000 ms; Java time has no leap seconds, so every day is exactly this long.
        long day = 24L * 60 * 60 * 1000;
        // currentTimeMillis counts from UTC midnight, so the remainder is the current UTC time of
        // day.
        long utcOfDay = System.currentTimeMillis() % day;
        // For 12:01 this is (720 + 1) * 60,000 + 300 = 43,260,300 ms.
        long wanted = (hour * 60L + minute) * 60 * 1000 + 300;
        // The offset is the wanted time of day minus the UTC time of day: at 03:00 UTC, 10,800,000
        // ms, 12:01 needs +32,460,300 ms, about nine hours and one minute.
        TimeZone.setDefault(new SimpleTimeZone((int) (wanted - utcOfDay), "TEST"));
    }

    private static void tap(WallpaperService.Engine engine, long downTime, long time, int action) {
        MotionEvent event = MotionEvent.obtain(downTime, time, action, 200f, 300f, 0);
        // The event goes straight to the engine's onTouchEvent, with no window in between.
        engine.onTouchEvent(event);
        event.recycle();
    }
}
