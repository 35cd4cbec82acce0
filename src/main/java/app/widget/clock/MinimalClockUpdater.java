package app.widget.clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import app.clock2.DotDrawer;
import app.injection.WidgetUtils;
import repository.CommonRepository;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigMinimalActivity;
import com.prilavex.clocklivewallpaper.widgets.MinimalClockWidget;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that redraws the minimal clock bitmap and pushes it to all instances; the bitmaps
 * are static fields of MinimalClockWidget and shared between instances.
 */
public final class MinimalClockUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public MinimalClockUpdater(MinimalClockWidget minimalClockWidget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        super(2, continuation);
        this.widget = minimalClockWidget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.thisAppWidget = componentName;
    }

    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final MinimalClockWidget widget;
    public final ComponentName thisAppWidget;

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before any drawing.
        ResultKt.throwOnFailure(obj);
        Bitmap initialDrawBitmap = MinimalClockWidget.drawBitmap;
        MinimalClockWidget minimalClockWidget = this.widget;
        try {
            // Output is a square on the shorter screen side, allocated once on first run and then
            // reused.
            int size = WidgetUtils.getShortestScreenSide(context);
            if (MinimalClockWidget.drawBitmap == null) {
                MinimalClockWidget.drawBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                MinimalClockWidget.bckBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap bckBitmap = MinimalClockWidget.bckBitmap;
                Intrinsics.checkNotNull(bckBitmap);
                MinimalClockWidget.secondCanvas = new Canvas(bckBitmap);
            }
            Calendar instance = Calendar.getInstance();
            // the clock face is only redrawn when the minute changes
            if (instance.get(12) != MinimalClockWidget.lastMinute) {
                MinimalClockWidget.lastMinute = instance.get(12);
                CommonRepository repository = minimalClockWidget.commonRepository;
                if (repository != null) {
                    repository.minimalFace.drawDial(context, MinimalClockWidget.drawBitmap, size);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            Bitmap bckBitmap = MinimalClockWidget.bckBitmap;
            if (bckBitmap != null) {
                // Clears to transparent so the earlier second hand is erased before the face is
                // copied back.
                bckBitmap.eraseColor(0);
            }

            Bitmap drawBitmap = MinimalClockWidget.drawBitmap;
            if (drawBitmap != null) {
                CommonRepository repository = minimalClockWidget.commonRepository;
                if (repository != null) {
                    DotDrawer renderer = repository.minimalFace;
                    Canvas secondCanvas = MinimalClockWidget.secondCanvas;
                    Bitmap faceBitmap = MinimalClockWidget.drawBitmap;
                    float width = ((float) drawBitmap.getWidth()) / 2.0f;
                    float height = ((float) drawBitmap.getHeight()) / 2.0f;
                    renderer.getClass();
                    // Centres the face on the output at half its dimensions, e.g. 540, 540 for
                    // 1080 pixels.
                    DotDrawer.drawCenteredBitmap(secondCanvas, faceBitmap, width, height);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            CommonRepository repository = minimalClockWidget.commonRepository;
            if (repository != null) {
                // With the setting off, the output holds only the copied face.
                if (repository.settings.showSecondHand) {
                    Canvas canvas = MinimalClockWidget.secondCanvas;
                    if (canvas != null) {
                        CommonRepository secondHandRepository = repository;
                        if (secondHandRepository != null) {
                            secondHandRepository.minimalFace.drawSecondHand(canvas, size, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                            throw null;
                        }
                    }
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                throw null;
            }
        } catch (Throwable e) {
            ResultKt.createFailure(e);
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(this.thisAppWidget);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
        for (int appWidgetId : appWidgetIds) {
            try {
                Intent intent = new Intent(context, WidgetConfigMinimalActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtils.getPendingIntentFlags());
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
                remoteViews.setImageViewBitmap(R.id.clock, MinimalClockWidget.bckBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance for the continuation and runs it synchronously; the scope is not
        // used.
        return ((MinimalClockUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MinimalClockUpdater(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
    }
}
