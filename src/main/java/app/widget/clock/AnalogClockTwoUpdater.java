/*
 * Renders one frame of the second analog clock style and sends it to every placed widget of the
 * given provider, run as a coroutine body. The square bitmaps are sized to the shortest screen
 * side and kept in static fields of AnalogClockTwoWidget, so all runs and all widget instances
 * share them. The dial is redrawn only when the minute changes. Every run then rebuilds the frame
 * from the dial and adds the second hand when that setting is on, then pushes the frame with a tap
 * action that opens the configuration screen.
 */
package app.widget.clock;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.RemoteViews;

import app.clock2.AnalogTwoFace;
import app.injection.WidgetUtils;
import repository.CommonRepository;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigTwoActivity;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockTwoWidget;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AnalogClockTwoUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public AnalogClockTwoUpdater(AnalogClockTwoWidget analogClockTwoWidget, Context context, AppWidgetManager appWidgetManager, ComponentName componentName, Continuation continuation) {
        super(2, continuation);
        this.widget = analogClockTwoWidget;
        this.context = context;
        this.appWidgetManager = appWidgetManager;
        this.thisAppWidget = componentName;
    }

    public final Context context;
    public final AppWidgetManager appWidgetManager;
    public final AnalogClockTwoWidget widget;
    public final ComponentName thisAppWidget;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Builds a fresh instance bound to the given continuation through create, then runs it at
        // once with Unit as the starting value.
        return ((AnalogClockTwoUpdater) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new AnalogClockTwoUpdater(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Context context = this.context;
        // Rethrows if the resumed value is a failure result; on a normal start the value is Unit
        // and passes.
        ResultKt.throwOnFailure(value);
        AnalogClockTwoWidget analogClockTwoWidget = this.widget;
        try {
            int size = WidgetUtils.getShortestScreenSide(context);
            // Allocation is keyed on dialBitmap alone and happens on the first run only; later
            // runs reuse the same bitmaps and canvas.
            if (AnalogClockTwoWidget.dialBitmap == null) {
                AnalogClockTwoWidget.dialBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                AnalogClockTwoWidget.frameBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap frameBitmap = AnalogClockTwoWidget.frameBitmap;
                Intrinsics.checkNotNull(frameBitmap);
                AnalogClockTwoWidget.frameCanvas = new Canvas(frameBitmap);
            }
            Calendar calendar = Calendar.getInstance();
            // the clock face is only redrawn when the minute changes
            if (calendar.get(Calendar.MINUTE) != AnalogClockTwoWidget.lastMinute) {
                // Example: lastMinute is 6 and the time reads 10:07, so the dial is redrawn and 7
                // is stored. A second run at 10:07:40 skips the redraw but still rebuilds the
                // frame below.
                AnalogClockTwoWidget.lastMinute = calendar.get(Calendar.MINUTE);
                CommonRepository repository = analogClockTwoWidget.commonRepository;
                if (repository != null) {
                    repository.analogTwoFace.drawClockFace(context, AnalogClockTwoWidget.dialBitmap, size);
                } else {
                    // Throws UninitializedPropertyAccessException if the repository was never
                    // injected. The outer catch absorbs it, so the widget loop still runs with
                    // whatever frameBitmap already holds.
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            Bitmap frameBitmap = AnalogClockTwoWidget.frameBitmap;
            if (frameBitmap != null) {
                // Clearing to 0 makes every pixel fully transparent, which wipes the previous
                // second hand before the dial is copied back in.
                frameBitmap.eraseColor(0);
            }
            Bitmap dialBitmap = AnalogClockTwoWidget.dialBitmap;
            if (dialBitmap != null) {
                CommonRepository repository = analogClockTwoWidget.commonRepository;
                if (repository != null) {
                    AnalogTwoFace renderer = repository.analogTwoFace;
                    Canvas frameCanvas = AnalogClockTwoWidget.frameCanvas;
                    // For a 1080-pixel bitmap the centre is 540.0. Dial and frame share one size,
                    // so the dial exactly covers the frame.
                    float centerX = dialBitmap.getWidth() / 2.0f;
                    float centerY = dialBitmap.getHeight() / 2.0f;
                    // The draw call that follows is static, so this only forces a
                    // NullPointerException when the face is null.
                    renderer.getClass();
                    AnalogTwoFace.drawCenteredBitmap(frameCanvas, dialBitmap, centerX, centerY);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            CommonRepository repository = analogClockTwoWidget.commonRepository;
            if (repository != null) {
                // The hand is drawn after the dial so that it sits on top, and it is redrawn on
                // every run, unlike the dial.
                if (repository.settings.showSecondHand) {
                    Canvas canvas = AnalogClockTwoWidget.frameCanvas;
                    if (canvas != null) {
                        if (repository != null) {
                            repository.analogTwoFace.drawSecondHand(canvas, size, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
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
            // The failure result is built and then dropped, so a drawing error ends drawing early
            // but never skips the widget update.
            ResultKt.createFailure(e);
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        // Ids of every widget placed for this provider; an empty array means nothing is updated.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(this.thisAppWidget);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
        for (int appWidgetId : appWidgetIds) {
            try {
                Intent intent = new Intent(context, WidgetConfigTwoActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                // The widget id is used as the request code because extras alone do not make two
                // PendingIntents distinct. Without it, every widget's tap would carry the same id.
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtils.getPendingIntentFlags());
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
                remoteViews.setImageViewBitmap(R.id.clock, AnalogClockTwoWidget.frameBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable e) {
                // A failure for one widget is absorbed, so the loop goes on with the remaining
                // ids.
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }

}
