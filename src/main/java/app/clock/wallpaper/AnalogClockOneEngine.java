/*
 * Runs one live-wallpaper engine on behalf of AnalogClockOneService. The engine gives the service
 * a double-tap gesture handler and an EventBus subscription, and it runs a drawing coroutine only
 * while the wallpaper is visible. onVisibilityChanged launches analogOneDrawLoop and stores its
 * Job. Hiding, surface loss and onDestroy each clear visible and cancel that Job. Only onDestroy
 * releases the bitmap and unsubscribes the service.
 */
package app.clock.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import app.async.ActionLambda;
import app.clock.GestureHandler;
import com.prilavex.clocklivewallpaper.service.AnalogClockOneService;
import org.greenrobot.eventbus.EventBus;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class AnalogClockOneEngine extends WallpaperService.Engine {

    public Bitmap bitmap;
    public final AnalogClockOneService service;
    public boolean visible = false;
    public Job visibilityJob;

    public AnalogClockOneEngine(AnalogClockOneService service) {
        // Engine is an inner class of WallpaperService, so its superclass constructor has to be
        // bound to the owning service instance.
        service.super();
        this.service = service;
        Context context = service.getApplicationContext();
        ActionLambda doubleTapAction = new ActionLambda(this.service, 4);
        // The handler is stored on the service rather than the engine, so each engine built from
        // this service replaces the previous handler, and onTouchEvent always reads the latest
        // one.
        this.service.gestureHandler = new GestureHandler(context, doubleTapAction);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        // Touch events are off by default; double-tap needs them.
        setTouchEventsEnabled(true);
        EventBus eventBus = EventBus.getDefault();
        AnalogClockOneService analogClockOneService = this.service;
        // greenrobot EventBus throws if one subscriber registers twice; the check matters because
        // several engines can share one service.
        if (!eventBus.isRegistered(analogClockOneService)) {
            EventBus.getDefault().register(analogClockOneService);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onDestroy() {
        super.onDestroy();
        this.visible = false;
        Job job = this.visibilityJob;
        if (job != null) {
            job.cancel(null);
        }
        EventBus.getDefault().unregister(this.service);
        // The job is cancelled before the bitmap is recycled, and the field is nulled afterwards
        // so later reads see null instead of a recycled bitmap.
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.bitmap = null;
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        // Every new surface resets the service's cacheVersion to -1; this class only writes the
        // field.
        this.service.cacheVersion = -1;
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        this.visible = false;
        Job job = this.visibilityJob;
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        GestureHandler gestureHandler = this.service.gestureHandler;
        if (gestureHandler != null) {
            gestureHandler.dispatchTouch(motionEvent);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onVisibilityChanged(boolean isVisible) {
        if (isVisible) {
            // A repeated visible call first cancels the running loop, so visibilityJob holds only
            // the newest launch. Cancellation is cooperative, so the old loop ends at its next
            // suspension point.
            this.visible = false;
            Job job = this.visibilityJob;
            if (job != null) {
                job.cancel(null);
            }
            this.visible = true;
            CoroutineDispatcher dispatcher = Dispatchers.getDefault();
            // The scope is built on Dispatchers.Main, but the Dispatchers.Default context passed
            // to launch replaces that dispatcher, so the loop runs on the background pool; a fresh
            // scope is made for each launch.
            this.visibilityJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), dispatcher, CoroutineStart.DEFAULT, (scope, continuation) -> AnalogOneDrawLoopKt.analogOneDrawLoop(this, continuation));
            return;
        }
        // Hidden: clear the flag and cancel the loop. The reference to the cancelled Job is kept,
        // and cancelling it again has no effect.
        this.visible = false;
        Job job = this.visibilityJob;
        if (job != null) {
            job.cancel(null);
        }
    }
}
