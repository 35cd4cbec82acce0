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

import app.widget.clock.ClockWidgetReceiver;
import app.widget.clock.RomanClockUpdater;

import repository.CommonRepository;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import events.SettingChangeEvent;

/**
 * Receiver for one clock widget style. The bitmaps, canvas, last minute and last update time are
 * static, so every instance of this class shares them.
 */
public final class RomanClockWidget extends ClockWidgetReceiver {
    public static Bitmap dialBitmap;
    public static Bitmap frameBitmap;
    public static Canvas frameCanvas;
    public static int lastMinute = -1;
    public static long lastUpdateTime;
    public CommonRepository commonRepository;
    /**
     * Static, like the throttle: each broadcast comes to a new receiver object, so the delete
     * must find the job and the bus registration that an earlier update left here.
     */
    public static Job updateJob;
    public static RomanClockWidget subscriber;
    public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault());

    public RomanClockWidget() {
        super(8);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);
        // broadcasts arriving less than a second after the last handled one are ignored
        // (updates only: an enable or a delete always passes and leaves the time alone)
        boolean isUpdate = intent != null && "android.appwidget.action.APPWIDGET_UPDATE".equals(intent.getAction());
        boolean shouldUpdate = !isUpdate || SystemClock.elapsedRealtime() - lastUpdateTime >= 1000;
        if (shouldUpdate && isUpdate) {
            // Only handled broadcasts move the time forward, so a steady run of dropped ones
            // cannot keep putting off the next update.
            lastUpdateTime = SystemClock.elapsedRealtime();
        }
        if (shouldUpdate) {
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                // The hash only narrows the choice. equals still confirms the action, because
                // different strings can share a hash.
                int hashCode = action.hashCode();
                if (hashCode != 1619576947) {
                    if (hashCode != 452171151) {
                        // Any other action stops here, after the base class has already seen it.
                        return;
                    }
                    if (action.equals("android.appwidget.action.APPWIDGET_DELETED")) {
                        if (subscriber != null) EventBus.getDefault().unregister(subscriber);
                        subscriber = null;
                        Job job = updateJob;
                        if (job != null) {
                            job.cancel((java.util.concurrent.CancellationException) null);
                        }
                    }
                } else if (action.equals("android.appwidget.action.APPWIDGET_UPDATE") && context != null) {
                    EventBus bus = EventBus.getDefault();
                    // Checking first keeps a repeated update from passing this receiver to register a
                    // second time.
                    if (subscriber == null) {
                        bus.register(subscriber = this);
                    }
                    ComponentName thisWidget = new ComponentName(context, RomanClockWidget.class);
                    AppWidgetManager manager = AppWidgetManager.getInstance(context);
                    int[] widgetIds = manager.getAppWidgetIds(thisWidget);
                    Intrinsics.checkNotNullExpressionValue(widgetIds, "widgetIds");
                    // No job is started when no widget of this class is placed.
                    if (!(widgetIds.length == 0)) {
                        updateJob = BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RomanClockUpdater(this, context, manager, thisWidget, null));
                    }
                }
            }
        }
    }

    @Subscribe
    public final void updateSetting(SettingChangeEvent changeEvent) {
        Intrinsics.checkNotNullParameter(changeEvent, "changeEvent");
        // Any settings event sets lastMinute back to -1, so the next update redraws the dial.
        lastMinute = -1;
    }
}
