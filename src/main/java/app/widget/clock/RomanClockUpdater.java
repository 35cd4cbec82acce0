package app.widget.clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import app.clock2.ClockFaceRenderer3;
import app.injection.WidgetUtils;
import repository.CommonRepository;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigRomanActivity;
import com.prilavex.clocklivewallpaper.widgets.RomanClockWidget;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that redraws the Roman dial bitmap and pushes it to all instances; the bitmaps
 * are static fields of RomanClockWidget shared by every instance.
 */
public final class RomanClockUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public RomanClockUpdater(RomanClockWidget romanClockWidget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        super(2, continuation);
        this.widget = romanClockWidget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.thisAppWidget = componentName;
    }

    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final RomanClockWidget widget;
    public final ComponentName thisAppWidget;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh instance for the given continuation and runs it at once.
        return ((RomanClockUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RomanClockUpdater(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Context context = this.context;
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Bitmap initialDrawBitmap = RomanClockWidget.drawBitmap;
        RomanClockWidget romanClockWidget = this.widget;
        try {
            // The shorter screen side sets the square size; the bitmaps are created only once and
            // never resized.
            int size = WidgetUtils.getShortestScreenSide(context);
            if (RomanClockWidget.drawBitmap == null) {
                RomanClockWidget.drawBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                RomanClockWidget.bckBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap bckBitmap = RomanClockWidget.bckBitmap;
                Intrinsics.checkNotNull(bckBitmap);
                RomanClockWidget.secondCanvas = new Canvas(bckBitmap);
            }
            Calendar instance = Calendar.getInstance();
            // the dial is only redrawn when the minute changes
            if (instance.get(12) != RomanClockWidget.lastMinute) {
                RomanClockWidget.lastMinute = instance.get(12);
                CommonRepository repository = romanClockWidget.commonRepository;
                if (repository != null) {
                    repository.romanFace.drawDial(context, RomanClockWidget.drawBitmap, size);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            Bitmap bckBitmap = RomanClockWidget.bckBitmap;
            if (bckBitmap != null) {
                // Transparent clear removes the previous second hand before the dial is copied
                // again.
                bckBitmap.eraseColor(0);
            }
            Bitmap drawBitmap = RomanClockWidget.drawBitmap;
            if (drawBitmap != null) {
                CommonRepository repository = romanClockWidget.commonRepository;
                if (repository != null) {
                    ClockFaceRenderer3 renderer = repository.romanFace;
                    Canvas secondCanvas = RomanClockWidget.secondCanvas;
                    Bitmap faceBitmap = RomanClockWidget.drawBitmap;
                    float width = ((float) drawBitmap.getWidth()) / 2.0f;
                    float height = ((float) drawBitmap.getHeight()) / 2.0f;
                    renderer.getClass();
                    // The dial is centred at half the output size, for example 360, 360 on a 720
                    // square.
                    ClockFaceRenderer3.drawBitmapCentered(secondCanvas, faceBitmap, width, height);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            CommonRepository repository = romanClockWidget.commonRepository;
            if (repository != null) {
                // The second hand is drawn only when the setting is enabled.
                if (repository.settings.showSecondHand) {
                    Canvas canvas = RomanClockWidget.secondCanvas;
                    if (canvas != null) {
                        CommonRepository secondHandRepository = repository;
                        if (secondHandRepository != null) {
                            secondHandRepository.romanFace.drawSecondHand(canvas, size, ((float) canvas.getWidth()) / 2.0f, ((float) canvas.getHeight()) / 2.0f);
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
                Intent intent = new Intent(context, WidgetConfigRomanActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtils.getPendingIntentFlags());
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
                remoteViews.setImageViewBitmap(R.id.clock, RomanClockWidget.bckBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable e) {
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }
}
