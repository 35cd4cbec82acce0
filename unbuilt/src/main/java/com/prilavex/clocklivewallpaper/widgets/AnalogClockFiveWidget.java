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

import app.widget.clock.ClockFiveRefresher;
import app.widget.clock.ClockWidgetReceiver;

import repository.CommonRepository;

import vc.e0_2;
import vc.j1_2;

import yb.c_2;

import events.SettingChangeEvent;

/**
 * Receiver for one clock widget type. It throttles broadcasts, starts a refresh job on update and
 * cancels it on delete.
 */
public final class AnalogClockFiveWidget extends ClockWidgetReceiver {

    public static Bitmap clockBitmap;
    public static Bitmap faceBitmap;
    public static Canvas clockCanvas;
    /**
     * -1 marks the cached settings as stale. The event handler below resets it to this value.
     */
    public static int settingsVersion = -1;
    /**
     * This is static, so the one-second throttle is shared by every instance of this receiver
     * class.
     */
    public static long lastUpdateTime = 0;
    public CommonRepository commonRepository;
    public j1_2 updateJob;
    public final d_2 coroutineScope = c_2.a(e0_2.a);

    public AnalogClockFiveWidget() {
        super(0);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // Handle at most one broadcast per second
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean shouldUpdate;
        // A second broadcast inside the same second is dropped entirely, including a delete.
        if (elapsedRealtime - lastUpdateTime < 1000) {
            shouldUpdate = false;
        } else {
            lastUpdateTime = SystemClock.elapsedRealtime();
            shouldUpdate = true;
        }
        if (!shouldUpdate) return;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // The switch on hashCode is only a quick filter. Each case still checks the exact
            // action string with equals.
            switch (action.hashCode()) {
                case 452171151:
                    if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                        fd.d_2.b().l(this);
                        j1_2 job = this.updateJob;
                        if (job != null) {
                            c_2.h(job);
                            return;
                        }
                        return;
                    }
                    return;
                case 1619576947:
                    if (!action.equals("android.appwidget.action.APPWIDGET_UPDATE") || context == null) return;
                    fd.d_2 bus = fd.d_2.b();
                    // Registration happens only once, so repeated updates do not subscribe
                    // duplicates.
                    if (!bus.e(this)) bus.j(this);
                    ComponentName componentName = new ComponentName(context, AnalogClockFiveWidget.class);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
                    c_2.l(widgetIds, "widgetIds");
                    boolean isEmpty = widgetIds.length == 0;
                    // No job is started when no widgets of this class are placed.
                    if (isEmpty == false) {
                        this.updateJob = c_2.S(this.coroutineScope, null, new ClockFiveRefresher(this, context,
                                appWidgetManager,
                                componentName, null), 3);
                    }
                    return;
                default:
                    return;
            }
        }
    }

    @k_2
    public final void updateSetting(SettingChangeEvent changeEvent) {
        c_2.o(changeEvent, "changeEvent");
        settingsVersion = -1;
    }
}
