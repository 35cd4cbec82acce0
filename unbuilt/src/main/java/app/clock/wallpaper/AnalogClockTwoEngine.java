package app.clock.wallpaper;

import android.content.Context;
import android.graphics.Bitmap;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import ad.p_2;
import app.async.ActionLambda;
import app.clock.GestureHandler;
import com.prilavex.clocklivewallpaper.service.AnalogClockTwoService;
import fd.d_2;
import vc.e0_2;
import vc.j1_2;
import yb.c_2;

public final class AnalogClockTwoEngine extends WallpaperService.Engine {

    public Bitmap bitmap;
    public final AnalogClockTwoService service;
    public boolean visible = false;
    public j1_2 visibilityJob;

    public AnalogClockTwoEngine(AnalogClockTwoService service) {
        service.super();
        this.service = service;
        Context context = service.getApplicationContext();
        ActionLambda guestureHandler = new ActionLambda(this.service, 7);
        this.service.settingsStore = new GestureHandler(context, guestureHandler);
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onCreate(SurfaceHolder surfaceHolder) {
        super.onCreate(surfaceHolder);
        d_2 eventBus = d_2.b();
        AnalogClockTwoService analogClockTwoService = this.service;
        if (!eventBus.e(analogClockTwoService)) {
            d_2.b().j(analogClockTwoService);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onDestroy() {
        super.onDestroy();
        this.visible = false;
        j1_2 job = this.visibilityJob;
        if (job != null) {
            c_2.h(job);
        }
        d_2.b().l(this.service);
        Bitmap bitmap = this.bitmap;
        if (bitmap != null) {
            bitmap.recycle();
            this.bitmap = null;
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onSurfaceCreated(SurfaceHolder surfaceHolder) {
        super.onSurfaceCreated(surfaceHolder);
        this.service.cacheVersion = -1;
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onSurfaceDestroyed(SurfaceHolder surfaceHolder) {
        super.onSurfaceDestroyed(surfaceHolder);
        this.visible = false;
        j1_2 job = this.visibilityJob;
        if (job != null) {
            c_2.h(job);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onTouchEvent(MotionEvent motionEvent) {
        super.onTouchEvent(motionEvent);
        GestureHandler settingsStore = this.service.settingsStore;
        if (settingsStore != null) {
            settingsStore.dispatchTouch(motionEvent);
        }
    }

    @Override // android.service.wallpaper.WallpaperService.Engine
    public void onVisibilityChanged(boolean z) {
        if (z) {
            this.visible = false;
            j1_2 job = this.visibilityJob;
            if (job != null) {
                c_2.h(job);
            }
            this.visible = true;
            bd.d_2 dispatcher = e0_2.a;
            this.visibilityJob = c_2.S(c_2.a(p_2.a), e0_2.a, new AnalogClockTwoRenderJob(this, null), 2);
            return;
        }
        this.visible = false;
        j1_2 job = this.visibilityJob;
        if (job != null) {
            c_2.h(job);
        }
    }
}
