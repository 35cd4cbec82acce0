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

import com.prilavex.clocklivewallpaper.R;

import clock.wallpaper.core.events.ChangeEvent;
import clock.wallpaper.core.prefs.AppPrefs;
import clock.wallpaper.core.render.AnalogOnesRenderer;

import h.i.m.c;

import java.util.Calendar;

import p.a.a.m_2;

/**
 * Same wallpaper as AnalogClockForService but drawn with AnalogOnesRenderer; lastMinute starts at
 * -1 so the first frame renders the face.
 */
public final class AnalogClockOnesService extends WallpaperService {
    public int lastMinute = -1;
    public c gestureHelper;
    public final GestureDetector.OnDoubleTapListener doubleTapListener = new AnalogClockOnesService$DoubleTapListener();
    public final GestureDetector.OnGestureListener gestureListener = new AnalogClockOnesService$GestureListener();

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        this.lastMinute = -1;
    }

    @Override
    public Engine onCreateEngine() {
        return new AnalogClockOnesService.ClockEngine();
    }

    public final class ClockEngine extends WallpaperService.Engine {
        public Bitmap clockBitmap;
        public boolean active;
        public Handler handler;
        public Runnable tickRunnable;

        /**
         * Each engine replaces the service-wide gesture helper, so touch handling uses the helper
         * of the newest engine.
         */
        public ClockEngine() {
            c gestureHelper = new c(AnalogClockOnesService.this.getApplicationContext(), AnalogClockOnesService.this.gestureListener);
            AnalogClockOnesService.this.gestureHelper = gestureHelper;
            gestureHelper.a.a(AnalogClockOnesService.this.doubleTapListener);
            this.active = true;
            this.handler = new Handler();
            this.tickRunnable = new ClockEngine.RedrawRunnable();
        }

        /**
         * Draws one frame; the face bitmap is rendered again only on a new minute or after
         * lastMinute is reset to -1.
         */
        public final void drawClock() {
            Calendar calendar = Calendar.getInstance();
            // Without the second hand nothing changes until the minute (field 12) changes.
            if (AppPrefs.instance.getBoolean("showsecond", true) || calendar.get(12) != AnalogClockOnesService.this.lastMinute) {
                SurfaceHolder holder = this.getSurfaceHolder();
                try {
                    Canvas canvas = holder.lockCanvas();
                    if (canvas != null) {
                        int width = canvas.getWidth();
                        int height = canvas.getHeight();
                        int d = Math.min(width, height);
                        // Clock size is a percentage of the shorter side less 2 px, e.g. 720 px,
                        // 100%: 718, made odd to 717.
                        int diameter = (d - 2) * AppPrefs.instance.getInt("clocksize", 100) / 100;
                        if ((diameter & 1) == 0) {
                            --diameter;
                        }

                        int originX = width - diameter;
                        // clockDx scales the free width, and /200 turns it into a centre offset
                        // from the middle of the canvas.
                        float xTranslation = AppPrefs.instance.getFloat("clockDx", 0.0F) * (float) originX;
                        float centerX = (float) (canvas.getWidth() / 2) + xTranslation / (float) 200;
                        int originY = height - diameter;
                        float yTranslation = AppPrefs.instance.getFloat("clockDy", 0.0F) * (float) originY;
                        float centerY = (float) (canvas.getHeight() / 2) + yTranslation / (float) 200;
                        // Created once at the shorter side's size and reused until onDestroy
                        // recycles it.
                        if (this.clockBitmap == null) {
                            this.clockBitmap = Bitmap.createBitmap(d, d, Bitmap.Config.ARGB_8888);
                        }

                        // The face bitmap is rendered again only once per minute.
                        if (calendar.get(12) != AnalogClockOnesService.this.lastMinute) {
                            AnalogClockOnesService.this.lastMinute = calendar.get(12);
                            AnalogOnesRenderer.drawFace(AnalogClockOnesService.this.getApplicationContext(), this.clockBitmap, diameter);
                        }

                        int color = AppPrefs.instance.getInt("backgroundcolor", h.i.f.a.b(AnalogClockOnesService.this, R.color.colorBlackDark));
                        canvas.drawColor(color);
                        if (this.clockBitmap != null) {
                            // The offset is added only when the centre is positive; otherwise the
                            // face is centred.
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

                        if (AppPrefs.instance.getBoolean("showsecond", true)) {
                            AnalogOnesRenderer.drawSecondHand(AnalogClockOnesService.this, canvas, diameter, centerX, centerY);
                        }
                    }
                    if (canvas != null) {
                        holder.unlockCanvasAndPost(canvas);
                    }

                } catch (Throwable th) {
                    holder.unlockCanvasAndPost(null);
                }
            }
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            // A new surface starts blank, so the face is forced to render again.
            AnalogClockOnesService.this.lastMinute = -1;
            this.handler.removeCallbacks(this.tickRunnable);
            if (this.active) {
                this.handler.postDelayed(this.tickRunnable, 1000L);
            }

            this.drawClock();
        }

        @Override
        public void onTouchEvent(MotionEvent event) {
            super.onTouchEvent(event);
            c gestureHelper = AnalogClockOnesService.this.gestureHelper;
            gestureHelper.a.onTouchEvent(event);
        }

        @Override
        public void onCreate(SurfaceHolder surfaceHolder) {
            super.onCreate(surfaceHolder);
            Log.e("Setting Change", "Update Settings");
            // Register with the event bus only once, even when several engines are created.
            if (!p.a.a.c.b().f(AnalogClockOnesService.this)) {
                Log.e("Setting Change", "isRegistered");
                p.a.a.c.b().k(AnalogClockOnesService.this);
            }

        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            // Ticks are removed before the bitmap is recycled, so no draw touches a freed bitmap.
            this.handler.removeCallbacks(this.tickRunnable);
            if (this.clockBitmap != null) {
                this.clockBitmap.recycle();
                this.clockBitmap = null;
            }

        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            // Clearing active stops RedrawRunnable from posting further ticks.
            this.active = false;
            this.handler.removeCallbacks(this.tickRunnable);
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                // Posting now draws at once; the runnable then repeats itself each second.
                this.handler.post(this.tickRunnable);
            } else {
                this.handler.removeCallbacks(this.tickRunnable);
            }

        }

        public final class RedrawRunnable implements Runnable {
            @Override
            public void run() {
                // Removes duplicate pending ticks before posting the next one.
                handler.removeCallbacks(tickRunnable);
                if (active) {
                    handler.postDelayed(tickRunnable, 1000L);
                }
                drawClock();
            }
        }
    }


    /**
     * Any ChangeEvent forces the face to render again on the next frame.
     */
    @m_2
    public final void OnEvent(ChangeEvent changeEvent) {
        lastMinute = -1;
    }
}
