/*
 * Broadcast receiver for the ClockTwo app widget. Update broadcasts pass at most once per second,
 * while enable and delete are never throttled. An accepted update registers one instance on the
 * default EventBus and launches an AnalogClockTwoUpdater coroutine on the Default dispatcher for
 * this provider. A delete unregisters it and cancels the job launched last. Static fields hold the
 * throttle time, the subscriber, the job and lastMinute across receiver instances, and a
 * SettingChangeEvent resets lastMinute to -1.
 */
package com.prilavex.clocklivewallpaper.widgets;

import kotlinx.coroutines.CoroutineScope;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.widget.clock.AnalogClockTwoUpdater;
import app.widget.clock.ClockWidgetReceiver;

import repository.CommonRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import events.SettingChangeEvent;

public final class AnalogClockTwoWidget extends ClockWidgetReceiver {

    public static Bitmap dialBitmap;
    public static Bitmap frameBitmap;
    public static Canvas frameCanvas;
    /**
     * Initially -1; each SettingChangeEvent sets it back to -1 through updateSetting.
     */
    public static int lastMinute = -1;
    /**
     * Time of the last accepted update in elapsedRealtime milliseconds; updated only when an
     * update passes.
     */
    public static long lastUpdateTime = 0;
    public CommonRepository commonRepository;
    /**
     * Static, like the throttle: each broadcast comes to a new receiver object, so the delete
     * must find the job and the bus registration that an earlier update left here.
     */
    public static Job updateJob;
    public static AnalogClockTwoWidget subscriber;
    /**
     * Per-instance scope on the Default dispatcher; only the static updateJob keeps the launched
     * work reachable after the broadcast.
     */
    public final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public AnalogClockTwoWidget() {
        super(5);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class gets each broadcast before throttling, including updates this method then
        // ignores.
        super.onReceive(context, intent);
        // Handle at most one broadcast per second
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean shouldUpdate;
        boolean isUpdate = intent != null && "android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction());
        // Only updates are throttled: a second update inside the same second is dropped, while an
        // enable or a delete always passes and leaves the time alone.
        if (isUpdate && elapsedRealtime - lastUpdateTime < 1000) {
            shouldUpdate = false;
        } else {
            if (isUpdate) lastUpdateTime = SystemClock.elapsedRealtime();
            shouldUpdate = true;
        }
        if (!shouldUpdate) return;
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            // Cases are chosen by hash and checked with equals, so other actions end in return.
            switch (action.hashCode()) {
                case 452171151:
                    if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                        // Unregistering is skipped when no receiver is set; clearing the field
                        // lets a later update subscribe again.
                        if (subscriber != null) EventBus.getDefault().unregister(subscriber);
                        subscriber = null;
                        Job job = updateJob;
                        if (job != null) {
                            // Only the latest job is cancelled, and it stays referenced in
                            // updateJob.
                            job.cancel((java.util.concurrent.CancellationException) null);
                            return;
                        }
                        return;
                    }
                    return;
                case 1619576947:
                    // An update with a null context does nothing beyond the throttle.
                    if (!action.equals("android.appwidget.action.APPWIDGET_UPDATE") || context == null) return;
                    EventBus bus = EventBus.getDefault();
                    // The first instance subscribed stays the subscriber; others skip registration
                    // until a delete clears it.
                    if (subscriber == null) bus.register(subscriber = this);
                    ComponentName componentName = new ComponentName(context, AnalogClockTwoWidget.class);
                    AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                    int[] widgetIds = appWidgetManager.getAppWidgetIds(componentName);
                    Intrinsics.checkNotNullExpressionValue(widgetIds, "widgetIds");
                    // If no widget exists the job is not launched, though the bus subscription is
                    // kept.
                    boolean isEmpty = widgetIds.length == 0;
                    if (isEmpty == false) {
                        // Every accepted update launches another job; updateJob is overwritten and
                        // the previous job is not cancelled here.
                        updateJob = BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnalogClockTwoUpdater(this, context,
                                appWidgetManager,
                                componentName, null));
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Delivered on the posting thread under EventBus's default thread mode.
     */
    @Subscribe
    public final void updateSetting(SettingChangeEvent changeEvent) {
        Intrinsics.checkNotNullParameter(changeEvent, "changeEvent");
        lastMinute = -1;
    }
}
