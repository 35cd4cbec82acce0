/*
 * Renders an analog clock live wallpaper from the repository's analogOneFace, ticking once a
 * second through each ClockEngine's Handler. A tick reschedules itself while active and calls
 * drawClock, which repaints the background and copies a dial bitmap. That bitmap is re-rendered
 * only when the minute differs from the service-wide lastMinute, and the second hand is added when
 * enabled. Setting events, configuration changes and new surfaces set lastMinute to -1. Double
 * taps reach a listener that speaks the time.
 */
package com.prilavex.clocklivewallpaper.service;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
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

/**
 * Same wallpaper as AnalogClockForService but drawn with face One (analogOneFace); lastMinute starts at
 * -1 so the first frame renders the face.
 */
public final class AnalogClockOnesService extends WallpaperService {
    /**
     * Shared by all engines. Valid minutes are 0–59, so -1 never matches.
     */
    public int lastMinute = -1;
    /**
     * Replaced by each engine constructor; touches from any engine go to the latest detector.
     */
    public GestureDetectorCompat gestureHelper;
    public final GestureDetector.OnDoubleTapListener doubleTapListener = new AnalogClockOnesDoubleTapListener();
    public final GestureDetector.OnGestureListener gestureListener = new AnalogClockOnesGestureListener();

    // The app's current clock settings.
    final ClockSettings settings() {
        return AppClocks.getRepository(this).settings;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // New screen geometry needs a fresh dial, so the next frame renders it.
        this.lastMinute = -1;
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public Engine onCreateEngine() {
        return new AnalogClockOnesService.ClockEngine();
    }

    /**
     * Per-wallpaper renderer that holds the tick handler, the self-rescheduling runnable, the
     * active flag that stops rescheduling, and the cached dial.
     */
    public final class ClockEngine extends WallpaperService.Engine {
        public Bitmap clockBitmap;
        public boolean active;
        public Handler handler;
        public Runnable tickRunnable;

        public ClockEngine() {
            GestureDetectorCompat gestureHelper = new GestureDetectorCompat(AnalogClockOnesService.this.getApplicationContext(), AnalogClockOnesService.this.gestureListener);
            AnalogClockOnesService.this.gestureHelper = gestureHelper;
            gestureHelper.setOnDoubleTapListener(AnalogClockOnesService.this.doubleTapListener);
            this.active = true;
            this.handler = new Handler();
            this.tickRunnable = new ClockEngine.RedrawRunnable();
        }

        /**
         * Produces a frame only when the second hand is shown or the minute has changed; otherwise
         * it returns without locking the canvas.
         */
        public final void drawClock() {
            Calendar calendar = Calendar.getInstance();
            // Without the second hand nothing changes until the minute changes.
            if (settings().showSecondHand || calendar.get(Calendar.MINUTE) != AnalogClockOnesService.this.lastMinute) {
                SurfaceHolder holder = this.getSurfaceHolder();
                Canvas canvas = null;
                try {
                    canvas = holder.lockCanvas();
                    if (canvas != null) {
                        int width = canvas.getWidth();
                        int height = canvas.getHeight();
                        int shortSide = Math.min(width, height);
                        // A 720x1280 canvas at sizePercent 100 gives (720-2)*100/100 = 718, which
                        // the next step makes odd as 717.
                        int diameter = (shortSide - 2) * settings().sizePercent / 100;
                        if ((diameter & 1) == 0) {
                            --diameter;
                        }

                        // Free space beside the dial, scaled by offset/200, moves the centre.
                        // 720-717 leaves 3 pixels, so offsetX 100 gives centerX = 360 + 300/200 =
                        // 361.5. Vertically, 1280-717 = 563 with offsetY -100 gives centerY = 640
                        // - 281.5 = 358.5.
                        int originX = width - diameter;
                        float xTranslation = settings().offsetX * (float) originX;
                        float centerX = (float) (canvas.getWidth() / 2) + xTranslation / (float) 200;
                        int originY = height - diameter;
                        float yTranslation = settings().offsetY * (float) originY;
                        float centerY = (float) (canvas.getHeight() / 2) + yTranslation / (float) 200;
                        // Allocated lazily as a shortSide square on the first frame with a canvas,
                        // and kept until onDestroy recycles it.
                        if (this.clockBitmap == null) {
                            this.clockBitmap = Bitmap.createBitmap(shortSide, shortSide, Bitmap.Config.ARGB_8888);
                        }

                        // The face bitmap is rendered again only once per minute.
                        if (calendar.get(Calendar.MINUTE) != AnalogClockOnesService.this.lastMinute) {
                            AnalogClockOnesService.this.lastMinute = calendar.get(Calendar.MINUTE);
                            // Paints the dial of the given diameter into the cached bitmap; this
                            // runs only when the minute has moved or lastMinute was reset.
                            AppClocks.getRepository(AnalogClockOnesService.this).analogOneFace.drawDial(AnalogClockOnesService.this.getApplicationContext(), this.clockBitmap, diameter);
                        }

                        int color = settings().backgroundColor;
                        // Clearing to the background colour removes the last frame's second hand.
                        canvas.drawColor(color);
                        if (this.clockBitmap != null) {
                            // The top-left of the centred bitmap plus the centre's shift, cast to
                            // int. For 720x1280, left = 0 + 1.5 gives 1 and top = 280 - 281.5 =
                            // -1.5 gives -1, since the cast truncates toward zero. A non-positive
                            // centre adds no shift.
                            float redrawLeft = (float) ((canvas.getWidth() - clockBitmap.getHeight()) / 2);
                            redrawLeft += centerX > (float) 0 ? centerX - (float) (canvas.getWidth() / 2) : (float) 0;
                            int imgXCo = (int) redrawLeft;
                            float redrawTop = (float) ((canvas.getHeight() - clockBitmap.getHeight()) / 2);
                            redrawTop += centerY > (float) 0 ? centerY - (float) (canvas.getHeight() / 2) : (float) 0;
                            int imgYCo = (int) redrawTop;

                            Paint paint = new Paint();
                            paint.setAntiAlias(true);
                            canvas.drawBitmap(clockBitmap,
                                    new Rect(0, 0, clockBitmap.getHeight(), clockBitmap.getHeight()),
                                    new Rect(imgXCo + 0, imgYCo + 0, imgXCo + clockBitmap.getHeight(), imgYCo + clockBitmap.getHeight()), paint
                            );
                        }

                        if (settings().showSecondHand) {
                            // Drawn on the canvas rather than the bitmap, so it advances on every
                            // tick around centerX, centerY.
                            AppClocks.getRepository(AnalogClockOnesService.this).analogOneFace.drawSecondHand(canvas, diameter, centerX, centerY);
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
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // The surface is back, so the tick loop that onSurfaceDestroyed stopped may run again.
            this.active = true;
            AnalogClockOnesService.this.lastMinute = -1;
            // Clearing the queue first means a recreated surface starts exactly one loop.
            this.handler.removeCallbacks(this.tickRunnable);
            if (this.active) {
                this.handler.postDelayed(this.tickRunnable, 1000L);
            }

            this.drawClock();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            GestureDetectorCompat gestureHelper = AnalogClockOnesService.this.gestureHelper;
            gestureHelper.onTouchEvent(event);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            // The first line is logged on every engine creation; the second only when this call
            // registers the service.
            Log.e("Setting Change", "Update Settings");
            // EventBus rejects registering the same subscriber twice, so only the first engine
            // registers the service.
            if (!EventBus.getDefault().isRegistered(AnalogClockOnesService.this)) {
                Log.e("Setting Change", "isRegistered");
                EventBus.getDefault().register(AnalogClockOnesService.this);
            }

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Stops ticks so no frame is drawn after the engine is gone.
            this.handler.removeCallbacks(this.tickRunnable);
            if (this.clockBitmap != null) {
                this.clockBitmap.recycle();
                this.clockBitmap = null;
            }

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Queued ticks are removed, and active false stops a tick that is already running from
            // posting another.
            this.active = false;
            this.handler.removeCallbacks(this.tickRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Becoming visible draws at once and restarts the one-second loop; becoming hidden
                // removes the pending tick.
                this.handler.post(this.tickRunnable);
            } else {
                this.handler.removeCallbacks(this.tickRunnable);
            }

        }

        public final class RedrawRunnable implements Runnable {
            @Override
            public void run() {
                // Clearing and then re-posting keeps one pending tick. The next tick is scheduled
                // before drawing, so an early return in drawClock does not end the loop.
                handler.removeCallbacks(tickRunnable);
                if (active) {
                    handler.postDelayed(tickRunnable, 1000L);
                }
                drawClock();
            }
        }
    }


    /**
     * Any SettingChangeEvent forces the face to render again on the next frame.
     */
    @Subscribe
    public final void onSettingUpdateEvent(SettingChangeEvent changeEvent) {
        lastMinute = -1;
    }
}
