package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.prilavex.clocklivewallpaper.service.AnalogClockFiveService;
import com.prilavex.clocklivewallpaper.service.AnalogClockFourService;
import com.prilavex.clocklivewallpaper.service.AnalogClockOneService;
import com.prilavex.clocklivewallpaper.service.AnalogClockSixService;
import com.prilavex.clocklivewallpaper.service.AnalogClockThreeService;
import com.prilavex.clocklivewallpaper.service.AnalogClockTwoService;
import com.prilavex.clocklivewallpaper.service.DigitalClockService;
import com.prilavex.clocklivewallpaper.service.MinimalClockService;
import com.prilavex.clocklivewallpaper.service.RomanClockService;

import events.SettingChangeEvent;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import preferences.SettingsPreferences;
import repository.CommonRepository;

/**
 * Job 3: each of the nine live wallpapers, started as Android starts it (service onCreate, then
 * onCreateEngine, surface, visible), draws its face on the wallpaper surface; a setting changed
 * through the app's settings path (prefs, ClockSettings.reload, SettingChangeEvent) shows on the
 * next frame.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = WallpaperEngineTest.BitmapSurface.class)
public class WallpaperEngineTest {
    /**
     * H exceeds W, so the square W × W dial leaves bands of (500 − 300) / 2 = 100 px above and
     * below it.
     */
    private static final int W = 300;
    private static final int H = 500;

    private static final List<Class<? extends WallpaperService>> SERVICES = Arrays.asList(
            AnalogClockOneService.class, AnalogClockTwoService.class, AnalogClockThreeService.class,
            AnalogClockFourService.class, AnalogClockFiveService.class, AnalogClockSixService.class,
            DigitalClockService.class, MinimalClockService.class, RomanClockService.class);

    @Test
    public void everyWallpaperDrawsItsFaceOnTheBackground() throws Exception {
        for (Class<? extends WallpaperService> type : SERVICES) {
            WallpaperService service = Robolectric.setupService(type);
            int background = AppClocks.getRepository(service).settings.backgroundColor;
            RunningEngine engine = new RunningEngine(service);
            int[] frame = engine.nextFrame();
            engine.stop();
            String name = type.getSimpleName();
            // Outside the square dial (the canvas is taller than wide): plain background.
            assertEquals(name + " background", background, frame[2 * W + W / 2]);
            // Inside the dial square the face draws marks, numerals and hands over the background.
            assertTrue(name + " face drawn", differing(frame, background, 0, (H - W) / 2, W, (H + W) / 2) > 100);
        }
    }

    @Test
    public void aFrameThatFailsToDrawGivesTheSurfaceBack() throws Exception {
        for (Class<? extends WallpaperService> type : SERVICES) {
            WallpaperService service = Robolectric.setupService(type);
            int background = AppClocks.getRepository(service).settings.backgroundColor;
            // The first canvas throws on its first drawing call; the loop draws on.
            RunningEngine engine = new RunningEngine(service, 1);
            engine.nextFrame();
            // The frame after the failed one. If the failed frame left the surface locked, the
            // next lockCanvas would throw and no frame would be posted.
            int[] frame = engine.nextFrame();
            engine.stop();
            String name = type.getSimpleName();
            assertTrue(name + " drew after a failed frame", differing(frame, background, 0, (H - W) / 2, W, (H + W) / 2) > 100);
        }
    }

    @Test
    public void settingChangeIsSeenOnTheNextFrame() throws Exception {
        WallpaperService service = Robolectric.setupService(AnalogClockOneService.class);
        CommonRepository repository = AppClocks.getRepository(service);
        int background = repository.settings.backgroundColor;
        RunningEngine engine = new RunningEngine(service);
        // The left eighth of the dial rows: x from 0 to 36, y from 100 to 399.
        int edgeBefore = differing(engine.nextFrame(), background, 0, (H - W) / 2, W / 8, (H + W) / 2);

        // What the settings sheet does: write the preference, reload, post the event. The event
        // makes the running engine redraw its cached dial (else the old size would stay).
        SettingsPreferences prefs = repository.preferences;
        prefs.putInt(prefs.screenSaverSize, 50);
        repository.settings.reload();
        // The event makes the engine rebuild its cached dial. Without it, the reload alone would
        // leave the old size on screen.
        EventBus.getDefault().post(new SettingChangeEvent());

        // The frame under way during the change, and its successor, may still show the old dial.
        engine.nextFrame();
        engine.nextFrame();
        int[] after = engine.nextFrame();
        engine.stop();
        int edgeAfter = differing(after, background, 0, (H - W) / 2, W / 8, (H + W) / 2);
        // At full size the dial reaches the left eighth of the canvas, at half size it does not.
        assertTrue("dial reached the edge: " + edgeBefore, edgeBefore > 0);
        assertEquals("dial shrank", 0, edgeAfter);
        // The centre square of side 150 px: x from 75 to 224, y from 175 to 324.
        assertTrue("face still drawn", differing(after, background, W / 4, H / 2 - W / 4, 3 * W / 4, H / 2 + W / 4) > 100);
    }

    /**
     * The wallpaper surface: Robolectric's native Surface cannot lockCanvas (not implemented on its
     * JNI side), so this test shadow hands the engine a canvas over a W x H bitmap and keeps a copy
     * of each posted frame. Like the platform's, it stays locked until the canvas is posted back.
     */
    @Implements(Surface.class)
    public static class BitmapSurface {
        Bitmap target;
        Bitmap posted;
        int frames;
        boolean locked;
        int failing;

        @Implementation
        protected boolean isValid() {
            // The engine sees a valid surface only once a target bitmap has been set.
            return target != null;
        }

        @Implementation
        protected Canvas lockCanvas(Rect dirty) {
            // The draw loop runs on its own thread, while the test thread reads frames and posted.
            // Both sides synchronize on this object.
            synchronized (this) {
                // Mirrors the platform: a frame that never unlocks makes the next lock fail.
                if (locked) throw new IllegalStateException("Surface was already locked");
                locked = true;
                if (failing > 0) {
                    failing--;
                    return new Canvas(target) {
                        @Override
                        public void drawColor(int color) {
                            throw new IllegalStateException("drawing failed");
                        }
                    };
                }
            }
            return new Canvas(target);
        }

        @Implementation
        protected void unlockCanvasAndPost(Canvas canvas) {
            synchronized (this) {
                locked = false;
                // Copied at post time, so later drawing into target cannot change a frame that has
                // been taken.
                posted = target.copy(Bitmap.Config.ARGB_8888, false);
                frames++;
            }
        }
    }

    /** An engine of a running service on a W x H surface, made visible as the system does. */
    private static final class RunningEngine {
        final WallpaperService.Engine engine;
        final SurfaceHolder holder;
        final BitmapSurface surface;
        int taken;

        RunningEngine(WallpaperService service) {
            this(service, 0);
        }

        /** failingCanvases: how many of the first canvases throw on their first drawing call. */
        RunningEngine(WallpaperService service, int failingCanvases) {
            engine = service.onCreateEngine();
            holder = engine.getSurfaceHolder();
            // The BitmapSurface shadow behind this holder's Surface, which receives the target
            // bitmap.
            surface = Shadow.extract(holder.getSurface());
            surface.target = Bitmap.createBitmap(W, H, Bitmap.Config.ARGB_8888);
            surface.failing = failingCanvases;
            // The engine reads its drawing size from the surface frame.
            holder.getSurfaceFrame().set(0, 0, W, H);
            // What the framework sets once the window has its surface.
            ReflectionHelpers.setField(engine, "mDrawingAllowed", true);
            engine.onCreate(holder);
            engine.onSurfaceCreated(holder);
            // Becoming visible is what the draw loop waits for.
            engine.onVisibilityChanged(true);
        }

        /** A frame the draw loop posted after the last one taken, as ARGB. */
        int[] nextFrame() throws Exception {
            // Polls for up to 300 × 20 ms, about 6 s, idling the main looper so work posted there
            // runs.
            for (int i = 0; i < 300 && frames() <= taken; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            synchronized (surface) {
                assertTrue("a frame was posted", surface.frames > taken);
                // taken records the last frame count seen, so each call returns a frame newer than
                // the one before.
                taken = surface.frames;
                int[] argb = new int[W * H];
                // Stride W: row y starts at index y × W.
                surface.posted.getPixels(argb, 0, W, 0, 0, W, H);
                return argb;
            }
        }

        private int frames() {
            synchronized (surface) {
                return surface.frames;
            }
        }

        void stop() throws Exception {
            // Hidden first, then 100 ms for the loop to finish its current frame before the
            // surface is destroyed.
            engine.onVisibilityChanged(false);
            Thread.sleep(100);
            engine.onSurfaceDestroyed(holder);
            engine.onDestroy();
        }
    }

    /**
     * Counts pixels in [left, right) × [top, bottom) that differ from background. The compare is
     * exact, so anti-aliased edges count as drawn.
     */
    private static int differing(int[] argb, int background, int left, int top, int right, int bottom) {
        int count = 0;
        for (int y = top; y < bottom; y++) {
            for (int x = left; x < right; x++) {
                if (argb[y * W + x] != background) {
                    count++;
                }
            }
        }
        return count;
    }
}
