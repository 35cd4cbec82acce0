package app.widget.clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import app.clock2.BarDrawer;
import app.injection.WidgetUtils;
import repository.CommonRepository;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigDigitalActivity;
import com.prilavex.clocklivewallpaper.widgets.DigitalClockWidget;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that redraws the digital clock bitmap and pushes it to all instances; the bitmaps
 * are static fields of DigitalClockWidget and shared by every instance.
 */
public final class DigitalClockUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public DigitalClockUpdater(DigitalClockWidget digitalClockWidget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        super(2, continuation);
        this.widget = digitalClockWidget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.thisAppWidget = componentName;
    }

    public final AppWidgetManager appWidgetManager;
    public final Context context;
    public final ComponentName thisAppWidget;
    public final DigitalClockWidget widget;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DigitalClockUpdater(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for the continuation and runs it straight away; the scope
        // argument is ignored.
        return ((DigitalClockUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap initialDrawBitmap = DigitalClockWidget.drawBitmap;
        DigitalClockWidget digitalClockWidget = this.widget;
        try {
            // Square bitmaps sized to the shorter screen side; they are made once and never
            // resized.
            int size = WidgetUtils.getShortestScreenSide(context);
            if (DigitalClockWidget.drawBitmap == null) {
                DigitalClockWidget.drawBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                DigitalClockWidget.bckBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap bckBitmap = DigitalClockWidget.bckBitmap;
                Intrinsics.checkNotNull(bckBitmap);
                DigitalClockWidget.secondCanvas = new Canvas(bckBitmap);
            }
            Calendar instance = Calendar.getInstance();
            // the clock face is only redrawn when the minute changes
            if (instance.get(12) != DigitalClockWidget.lastMinute) {
                DigitalClockWidget.lastMinute = instance.get(12);
                CommonRepository repository = digitalClockWidget.commonRepository;
                if (repository != null) {
                    repository.digitalFace.drawDial(context, DigitalClockWidget.drawBitmap, size);
                    Bitmap bckBitmap = DigitalClockWidget.bckBitmap;
                    if (bckBitmap != null) {
                        // Transparent clear so no earlier frame shows through the newly copied
                        // face.
                        bckBitmap.eraseColor(0);
                    }
                    Bitmap drawBitmap = DigitalClockWidget.drawBitmap;
                    if (drawBitmap != null) {
                        CommonRepository drawRepository = digitalClockWidget.commonRepository;
                        if (drawRepository != null) {
                            BarDrawer renderer = drawRepository.digitalFace;
                            Canvas secondCanvas = DigitalClockWidget.secondCanvas;
                            Bitmap faceBitmap = DigitalClockWidget.drawBitmap;
                            float width = ((float) drawBitmap.getWidth()) / 2.0f;
                            float height = ((float) drawBitmap.getHeight()) / 2.0f;
                            renderer.getClass();
                            // Centres the face on the output canvas at half its width and height,
                            // e.g. 360, 360 for a 720 square.
                            BarDrawer.drawCenteredBitmap(secondCanvas, faceBitmap, width, height);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                            throw null;
                        }
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(this.thisAppWidget);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
        for (int appWidgetId : appWidgetIds) {
            try {
                Intent intent = new Intent(context, WidgetConfigDigitalActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtils.getPendingIntentFlags());
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
                remoteViews.setImageViewBitmap(R.id.clock, DigitalClockWidget.bckBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }

}
