/*
 * Runs an analog clock live wallpaper drawn with the repository's analogFourFace. Each ClockEngine
 * ticks once a second on a Handler through RedrawRunnable, which reschedules itself while active
 * and calls drawClock. drawClock renders the dial into a cached bitmap only when the minute
 * differs from the service-wide lastMinute, then copies it to the surface and adds the second hand
 * when enabled. Setting events, configuration changes and new surfaces set lastMinute to -1, so
 * the dial is rendered again; double taps go to a listener that speaks the time.
 */
package com.prilavex.clocklivewallpaper.service;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.prilavex.clocklivewallpaper.AppClocks;

import events.SettingChangeEvent;
import settings.ClockSettings;

import androidx.core.view.GestureDetectorCompat;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class AnalogClockForService extends WallpaperService {
    public GestureDetectorCompat gestureHelper;
    public final GestureDetector.OnDoubleTapListener doubleTapListener = new AnalogClockForDoubleTapListener();

    /**
     * Minute of the hour (0–59) whose dial is in the cached bitmap, shared by every engine. -1
     * matches no minute, so the next drawClock renders the dial.
     */
    public int lastMinute;
    public final GestureDetector.OnGestureListener gestureListener = new AnalogClockForGestureListener();

    /**
     * The event bus delivers each SettingChangeEvent here once ClockEngine.onCreate has registered
     * the service. The reset makes the next frame use the new settings.
     */
    @Subscribe
    public final void onSettingUpdateEvent(SettingChangeEvent changeEvent) {
        lastMinute = -1;
    }


    // The app's current clock settings.
    final ClockSettings settings() {
        return AppClocks.getRepository(this).settings;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // The canvas geometry can change with the configuration, so the dial is rendered afresh on
        // the next frame.
        lastMinute = -1;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public WallpaperService.Engine onCreateEngine() {
        return new ClockEngine();
    }

    public final class ClockEngine extends WallpaperService.Engine {
        public final Handler handler;
        public final Runnable tickRunnable;
        public boolean active;
        public Bitmap clockBitmap;

        public ClockEngine() {
            GestureDetectorCompat gestureHelper = new GestureDetectorCompat(getApplicationContext(), gestureListener);
            // Each new engine overwrites the service's detector, so touches from any engine feed
            // the detector built by the latest engine.
            AnalogClockForService.this.gestureHelper = gestureHelper;
            gestureHelper.setOnDoubleTapListener(doubleTapListener);

            this.active = true;
            this.handler = new Handler();
            lastMinute = -1;
            this.tickRunnable = new RedrawRunnable();
        }

        /**
         * Called from RedrawRunnable and onSurfaceCreated. It paints the background, copies the
         * cached dial at its offset position and, if enabled, draws the second hand.
         */
        public final void drawClock() {
            Calendar calendar = Calendar.getInstance();

            // Without the second hand nothing changes until the minute changes.
            if (!settings().showSecondHand && calendar.get(Calendar.MINUTE) == lastMinute) {
                return;
            }
            SurfaceHolder holder = getSurfaceHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();
                if (canvas != null) {
                    int width = canvas.getWidth();
                    int height = canvas.getHeight();
                    int shortSide = Math.min(width, height);
                    // The dial is sizePercent of the shorter side less 2 pixels, in integer math:
                    // a 1080x1920 canvas at 80 gives 1078*80/100 = 862.
                    int diameter = (shortSide - 2) * settings().sizePercent / 100;
                    // Forces an odd diameter, so 862 becomes 861.
                    if ((diameter & 1) == 0) {
                        diameter--;
                    }
                    // The centre moves by offset/200 of the free space beside the dial. Width 1080
                    // minus diameter 861 leaves 219, so offsetX 100 gives centerX = 540 +
                    // 21900/200 = 649.5; offsetY 0 keeps centerY at 960.
                    int originX = width - diameter;
                    float originXTranslation = (float) originX * settings().offsetX;
                    float centerX = (float) (width / 2) + originXTranslation / 200;
                    int originY = height - diameter;
                    float originYTranslation = (float) originY * settings().offsetY;
                    float centerY = (float) (height / 2) + originYTranslation / 200;

                    // Allocated as a shortSide square on the first frame that has a canvas, and
                    // reused until the engine's onDestroy recycles it.
                    if (clockBitmap == null) {
                        clockBitmap = Bitmap.createBitmap(shortSide, shortSide, Bitmap.Config.ARGB_8888);
                    }
                    // The face bitmap is rendered again only once per minute.
                    if (calendar.get(Calendar.MINUTE) != lastMinute) {
                        lastMinute = calendar.get(Calendar.MINUTE);
                        AppClocks.getRepository(AnalogClockForService.this).analogFourFace.drawDial(AnalogClockForService.this.getApplicationContext(), clockBitmap, diameter);
                    }

                    // Filling the whole canvas erases the previous frame, including the old second
                    // hand.
                    int color = settings().backgroundColor;
                    canvas.drawColor(color);
                    if (clockBitmap != null) {
                        // The square bitmap is centred and then shifted by the centre's offset
                        // from mid-canvas; a centre at or below 0 adds no shift. With the numbers
                        // above, left = 0 + 109.5, truncated to 109, and top = (1920-1080)/2 =
                        // 420.
                        float redrawLeft = (float) ((canvas.getWidth() - clockBitmap.getHeight()) / 2);
                        redrawLeft += centerX > (float) 0 ? (centerX - (float) (canvas.getWidth() / 2)) : (float) 0;
                        int imgXCo = (int) redrawLeft;
                        float redrawTop = (float) ((canvas.getHeight() - clockBitmap.getHeight()) / 2);
                        redrawTop += centerY > (float) 0 ? (centerY - (float) (canvas.getHeight() / 2)) : (float) 0;
                        int imgYCo = (int) redrawTop;
                        Paint paint = new Paint();
                        paint.setAntiAlias(true);
                        canvas.drawBitmap(clockBitmap,
                                new Rect(0, 0, clockBitmap.getHeight(), clockBitmap.getHeight()),
                                new Rect(imgXCo + 0, imgYCo + 0, imgXCo + clockBitmap.getHeight(), imgYCo + clockBitmap.getHeight()), paint
                        );
                    }
                    if (settings().showSecondHand) {
                        AppClocks.getRepository(AnalogClockForService.this).analogFourFace.drawSecondHand(canvas, diameter, centerX, centerY);
                    }
                }

                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            } catch (Throwable th) {
                // A frame that failed after the lock still gives the canvas back, so later
                // frames can lock.
                if (canvas != null) holder.unlockCanvasAndPost(canvas);
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The surface is back, so the tick loop that onSurfaceDestroyed stopped may run again.
            this.active = true;
            lastMinute = -1;
            // Dropping any queued tick before posting keeps a single one-second loop when the
            // surface is created again.
            this.handler.removeCallbacks(this.tickRunnable);
            if (this.active) {
                this.handler.postDelayed(this.tickRunnable, 1000L);
            }
            drawClock();
        }

        @Override
        public void onTouchEvent(MotionEvent motionEvent) {
            super.onTouchEvent(motionEvent);
            GestureDetectorCompat gestureHelper = AnalogClockForService.this.gestureHelper;
            gestureHelper.onTouchEvent(motionEvent);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // Registers the service once with the event bus so onSettingUpdateEvent receives SettingChangeEvent;
            // several engines would otherwise register twice.
            if (!EventBus.getDefault().isRegistered(AnalogClockForService.this)) {
                EventBus.getDefault().register(AnalogClockForService.this);
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops the loop so no tick draws after the engine is gone.
            this.handler.removeCallbacks(this.tickRunnable);
            if (clockBitmap != null) {
                clockBitmap.recycle();
                clockBitmap = null;
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            this.active = false;
            this.handler.removeCallbacks(this.tickRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean isVisible) {
            if (isVisible) {
                // Becoming visible posts a tick at once, which draws and restarts the loop.
                // Becoming hidden drops the pending tick, so nothing draws.
                this.handler.post(this.tickRunnable);
            } else {
                this.handler.removeCallbacks(this.tickRunnable);
            }
        }

        public final class RedrawRunnable implements Runnable {

            public RedrawRunnable() {
            }

            @Override
            public final void run() {
                // Clearing and then re-posting keeps exactly one pending tick. Scheduling before
                // drawing keeps the loop going even when drawClock returns early.
                handler.removeCallbacks(tickRunnable);
                if (active) {
                    handler.postDelayed(tickRunnable, 1000L);
                }
                drawClock();
            }
        }
    }
}
