/*
 * Renders one frame of the minimal clock and sends it to every placed widget of the given
 * provider, run as a coroutine body. Square bitmaps sized to the shortest screen side are static
 * in MinimalClockWidget and shared by every run. The dial bitmap is redrawn only on a new minute.
 * Each run clears the frame, copies the dial in and optionally adds the second hand, then pushes
 * the frame with a tap action to the configuration screen.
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

import app.clock2.MinimalFace;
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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
    public final Object invokeSuspend(Object value) {
        Context context = this.context;
        // Rethrows when resumed with a failure result; Unit on a normal start.
        ResultKt.throwOnFailure(value);
        MinimalClockWidget minimalClockWidget = this.widget;
        try {
            // Used both as the bitmap side and as the drawing size for the face.
            int size = WidgetUtils.getShortestScreenSide(context);
            // Only the first run allocates; the check looks at dialBitmap alone.
            if (MinimalClockWidget.dialBitmap == null) {
                MinimalClockWidget.dialBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                MinimalClockWidget.frameBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap frameBitmap = MinimalClockWidget.frameBitmap;
                Intrinsics.checkNotNull(frameBitmap);
                // The canvas writes into frameBitmap, the bitmap later sent to the widgets.
                MinimalClockWidget.frameCanvas = new Canvas(frameBitmap);
            }
            Calendar calendar = Calendar.getInstance();
            // the clock face is only redrawn when the minute changes
            if (calendar.get(Calendar.MINUTE) != MinimalClockWidget.lastMinute) {
                // Example: stored minute 29 and the time 08:30, so the dial is redrawn and 30
                // stored. Later runs within 08:30 reuse that dial.
                MinimalClockWidget.lastMinute = calendar.get(Calendar.MINUTE);
                CommonRepository repository = minimalClockWidget.commonRepository;
                if (repository != null) {
                    repository.minimalFace.drawDial(context, MinimalClockWidget.dialBitmap, size);
                } else {
                    // Throws when the repository was never injected; the catch below swallows it
                    // and the widget loop still runs.
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            Bitmap frameBitmap = MinimalClockWidget.frameBitmap;
            if (frameBitmap != null) {
                // A transparent fill removes the last second hand; skipping it would leave earlier
                // hands on the frame.
                frameBitmap.eraseColor(0);
            }

            Bitmap dialBitmap = MinimalClockWidget.dialBitmap;
            if (dialBitmap != null) {
                CommonRepository repository = minimalClockWidget.commonRepository;
                if (repository != null) {
                    MinimalFace renderer = repository.minimalFace;
                    Canvas frameCanvas = MinimalClockWidget.frameCanvas;
                    // The dial centre matches the frame centre because both bitmaps share one
                    // size, e.g. 540.0 each for 1080.
                    float centerX = dialBitmap.getWidth() / 2.0f;
                    float centerY = dialBitmap.getHeight() / 2.0f;
                    // Has no effect beyond throwing NullPointerException on a null face, as
                    // drawCenteredBitmap is static.
                    renderer.getClass();
                    MinimalFace.drawCenteredBitmap(frameCanvas, dialBitmap, centerX, centerY);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            CommonRepository repository = minimalClockWidget.commonRepository;
            if (repository != null) {
                // Drawn after the dial so the hand sits on top, and redrawn on every run.
                if (repository.settings.showSecondHand) {
                    Canvas canvas = MinimalClockWidget.frameCanvas;
                    if (canvas != null) {
                        if (repository != null) {
                            repository.minimalFace.drawSecondHand(canvas, size, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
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
            // The failure value is discarded; drawing stops but the update below always happens.
            ResultKt.createFailure(e);
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        // Empty when no widget of this provider is placed, leaving the loop with nothing to do.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(this.thisAppWidget);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
        for (int appWidgetId : appWidgetIds) {
            try {
                Intent intent = new Intent(context, WidgetConfigMinimalActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                // Each widget's id doubles as request code so the PendingIntents stay distinct and
                // each carries its own id.
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtils.getPendingIntentFlags());
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
                remoteViews.setImageViewBitmap(R.id.clock, MinimalClockWidget.frameBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable e) {
                // A failure for one widget does not stop the rest.
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Runs a new instance, bound to the given continuation, immediately with Unit.
        return ((MinimalClockUpdater) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new MinimalClockUpdater(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
    }
}
