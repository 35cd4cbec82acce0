package com.prilavex.clocklivewallpaper.widgets;

import ad.d_2;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;

import fd.k_2;

import app.widget.clock.ClockWidgetReceiver;
import app.widget.clock.RomanClockUpdater;

import data.CommonRepository;

import vc.e0_2;
import vc.j1_2;

import yb.c_2;

import event.ChangeEvent;

/**
 * Receiver for one clock widget style. The bitmaps, canvas, cache version and last update time are
 * static, so every instance of this class shares them.
 */
public final class RomanClockWidget extends ClockWidgetReceiver {
    public static Bitmap faceBitmap;
    public static Bitmap handsBitmap;
    public static Canvas canvas;
    public static int cacheVersion = -1;
    public static long lastUpdateTime;
    public CommonRepository repository;
    public j1_2 updateJob;
    public final d_2 scope = c_2.a(e0_2.a);

    public RomanClockWidget() {
        super(8);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // broadcasts arriving less than a second after the last handled one are ignored
        boolean isMove = SystemClock.elapsedRealtime() - lastUpdateTime >= 1000;
        if (isMove) {
            // Only handled broadcasts move the time forward, so a steady run of dropped ones
            // cannot keep putting off the next update.
            lastUpdateTime = SystemClock.elapsedRealtime();
        }
        if (isMove) {
            String str = intent != null ? intent.getAction() : null;
            if (str != null) {
                // The hash only narrows the choice. equals still confirms the action, because
                // different strings can share a hash.
                int hashCode = str.hashCode();
                if (hashCode != 1619576947) {
                    if (hashCode != 452171151) {
                        // Any other action stops here, after the base class has already seen it.
                        return;
                    }
                    if (str.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                        fd.d_2.b().l(this);
                        j1_2 job = this.updateJob;
                        if (job != null) {
                            c_2.h(job);
                        }
                    }
                } else if (str.equals("android.appwidget.action.APPWIDGET_UPDATE") && context != null) {
                    fd.d_2 _bus = fd.d_2.b();
                    // Checking first keeps a repeated update from passing this receiver to j a
                    // second time.
                    if (!_bus.e(this)) {
                        _bus.j(this);
                    }
                    ComponentName thisWidget = new ComponentName(context, RomanClockWidget.class);
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    int[] widgetIds = manager.getAppWidgetIds(thisWidget);
                    c_2.l(widgetIds, "widgetIds");
                    // No job is started when no widget of this class is placed.
                    if (!(widgetIds.length == 0)) {
                        this.updateJob = c_2.S(this.scope, null, new RomanClockUpdater(this, context, manager, thisWidget, null), 3);
                    }
                }
            }
        }
    }

    @k_2
    public final void updateSetting(ChangeEvent changeEvent) {
        c_2.o(changeEvent, "changeEvent");
        // Any ChangeEvent sets the shared version back to its starting value of -1.
        cacheVersion = -1;
    }
}
