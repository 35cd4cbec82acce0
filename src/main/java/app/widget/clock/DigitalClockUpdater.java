/*
 * Renders the digital clock widget frame and sends it to every placed widget of the given
 * provider, run as a coroutine body. The bitmaps and canvas are static fields of
 * DigitalClockWidget, shared by all runs. Unlike the other updaters, all drawing happens only when
 * the minute changes: the dial is redrawn, the frame cleared and the dial copied in. On other runs
 * the frame from the last minute change is sent unchanged. Each widget also gets a tap action that
 * opens its configuration screen.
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

import app.clock2.DigitalFace;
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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
    public final Continuation create(Object value, Continuation continuation) {
        return new DigitalClockUpdater(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Creates a fresh copy tied to the supplied continuation and runs it right away with Unit.
        return ((DigitalClockUpdater) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Context context = this.context;
        // Rethrows if the value carries a failure; a normal start passes Unit.
        ResultKt.throwOnFailure(value);
        DigitalClockWidget digitalClockWidget = this.widget;
        try {
            // Side length of both square bitmaps, also handed to drawDial as its size.
            int size = WidgetUtils.getShortestScreenSide(context);
            // Allocated on the first run only; later runs keep the same bitmaps and canvas.
            if (DigitalClockWidget.dialBitmap == null) {
                DigitalClockWidget.dialBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                DigitalClockWidget.frameBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap frameBitmap = DigitalClockWidget.frameBitmap;
                Intrinsics.checkNotNull(frameBitmap);
                DigitalClockWidget.frameCanvas = new Canvas(frameBitmap);
            }
            Calendar calendar = Calendar.getInstance();
            // the clock face is only redrawn when the minute changes
            if (calendar.get(Calendar.MINUTE) != DigitalClockWidget.lastMinute) {
                // Example: lastMinute is 59 and the time is 14:00, so 0 is stored and the frame
                // rebuilt. A run at 14:00:30 rebuilds nothing.
                DigitalClockWidget.lastMinute = calendar.get(Calendar.MINUTE);
                CommonRepository repository = digitalClockWidget.commonRepository;
                if (repository != null) {
                    repository.digitalFace.drawDial(context, DigitalClockWidget.dialBitmap, size);
                    Bitmap frameBitmap = DigitalClockWidget.frameBitmap;
                    if (frameBitmap != null) {
                        // Clearing happens only inside the minute branch, so the frame changes at
                        // most once per new minute. No second hand is drawn here.
                        frameBitmap.eraseColor(0);
                    }
                    Bitmap dialBitmap = DigitalClockWidget.dialBitmap;
                    if (dialBitmap != null) {
                        CommonRepository drawRepository = digitalClockWidget.commonRepository;
                        if (drawRepository != null) {
                            DigitalFace renderer = drawRepository.digitalFace;
                            Canvas frameCanvas = DigitalClockWidget.frameCanvas;
                            // Half the bitmap size, e.g. 540.0 for 1080, which places the dial
                            // exactly over the equally sized frame.
                            float centerX = dialBitmap.getWidth() / 2.0f;
                            float centerY = dialBitmap.getHeight() / 2.0f;
                            // Serves only as a null check on the face, since the draw call is
                            // static.
                            renderer.getClass();
                            DigitalFace.drawCenteredBitmap(frameCanvas, dialBitmap, centerX, centerY);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                            throw null;
                        }
                    }
                }
                else {
                    // The resulting exception is absorbed by the catch below, so the widgets still
                    // receive the current frame.
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
        } catch (Throwable e) {
            // The wrapped failure is discarded, so widget updates proceed after any drawing error.
            ResultKt.createFailure(e);
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(this.thisAppWidget);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
        // No ids means no updates; each id gets the same shared frameBitmap.
        for (int appWidgetId : appWidgetIds) {
            try {
                Intent intent = new Intent(context, WidgetConfigDigitalActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                // Request code set to the widget id keeps one PendingIntent per widget, because
                // differing extras alone would not.
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtils.getPendingIntentFlags());
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
                remoteViews.setImageViewBitmap(R.id.clock, DigitalClockWidget.frameBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable e) {
                // Keeps one widget's failure from stopping updates to the others.
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }

}
