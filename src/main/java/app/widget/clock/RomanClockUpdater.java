/*
 * Renders one frame of the Roman numeral clock and sends it to every placed widget of the given
 * provider, run as a coroutine body. Its bitmaps and canvas are static in RomanClockWidget, so
 * every run and widget shares them. The dial is redrawn only when the minute changes. Every run
 * clears the frame, copies the dial in and, if the setting is on, adds the second hand. The frame
 * is then pushed to each widget with a tap action to its configuration screen.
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

import app.clock2.RomanFace;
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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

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
    public final Object invoke(Object value, Object continuation) {
        // Makes a new instance tied to the given continuation and runs it at once with Unit.
        return ((RomanClockUpdater) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RomanClockUpdater(this.widget, this.context, this.appWidgetManager, this.thisAppWidget, continuation);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        Context context = this.context;
        // A failure result passed in is rethrown here; Unit passes.
        ResultKt.throwOnFailure(value);
        RomanClockWidget romanClockWidget = this.widget;
        try {
            // Square side for both bitmaps, also given to the face's draw calls.
            int size = WidgetUtils.getShortestScreenSide(context);
            // Allocation is keyed on dialBitmap and happens once; later runs reuse it.
            if (RomanClockWidget.dialBitmap == null) {
                RomanClockWidget.dialBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                RomanClockWidget.frameBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap frameBitmap = RomanClockWidget.frameBitmap;
                Intrinsics.checkNotNull(frameBitmap);
                RomanClockWidget.frameCanvas = new Canvas(frameBitmap);
            }
            Calendar calendar = Calendar.getInstance();
            // the dial is only redrawn when the minute changes
            if (calendar.get(Calendar.MINUTE) != RomanClockWidget.lastMinute) {
                // Example: stored minute 14 at 16:15, so the dial is redrawn and 15 stored; runs
                // later in 16:15 reuse it.
                RomanClockWidget.lastMinute = calendar.get(Calendar.MINUTE);
                CommonRepository repository = romanClockWidget.commonRepository;
                if (repository != null) {
                    repository.romanFace.drawDial(context, RomanClockWidget.dialBitmap, size);
                } else {
                    // Throws for a missing repository; the catch absorbs it, so widgets still get
                    // the current frame.
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            Bitmap frameBitmap = RomanClockWidget.frameBitmap;
            if (frameBitmap != null) {
                // Transparent fill wipes the previous second hand before the dial goes back in.
                frameBitmap.eraseColor(0);
            }
            Bitmap dialBitmap = RomanClockWidget.dialBitmap;
            if (dialBitmap != null) {
                CommonRepository repository = romanClockWidget.commonRepository;
                if (repository != null) {
                    RomanFace renderer = repository.romanFace;
                    Canvas frameCanvas = RomanClockWidget.frameCanvas;
                    // Centre of the dial, e.g. 540.0 for 1080 pixels, matching the frame centre.
                    float centerX = dialBitmap.getWidth() / 2.0f;
                    float centerY = dialBitmap.getHeight() / 2.0f;
                    // Only checks the face for null; the draw call that follows is static.
                    renderer.getClass();
                    RomanFace.drawBitmapCentered(frameCanvas, dialBitmap, centerX, centerY);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }
            }
            CommonRepository repository = romanClockWidget.commonRepository;
            if (repository != null) {
                // The hand goes on after the dial, so it is drawn on top, and it is redrawn every
                // run.
                if (repository.settings.showSecondHand) {
                    Canvas canvas = RomanClockWidget.frameCanvas;
                    if (canvas != null) {
                        if (repository != null) {
                            repository.romanFace.drawSecondHand(canvas, size, canvas.getWidth() / 2.0f, canvas.getHeight() / 2.0f);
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
            // The failure result is dropped; the update loop runs regardless.
            ResultKt.createFailure(e);
        }
        AppWidgetManager appWidgetManager = this.appWidgetManager;
        // Every widget placed for this provider; none means no updates.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(this.thisAppWidget);
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");
        for (int appWidgetId : appWidgetIds) {
            try {
                Intent intent = new Intent(context, WidgetConfigRomanActivity.class);
                intent.setAction("widget_setting_action");
                intent.putExtra("appWidgetId", appWidgetId);
                // The request code per widget id keeps the PendingIntents distinct, since extras
                // do not.
                PendingIntent activity = PendingIntent.getActivity(context, appWidgetId, intent, WidgetUtils.getPendingIntentFlags());
                RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.widget);
                remoteViews.setImageViewBitmap(R.id.clock, RomanClockWidget.frameBitmap);
                remoteViews.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
            } catch (Throwable e) {
                // One widget's failure does not stop the others.
                ResultKt.createFailure(e);
            }
        }
        return Unit.INSTANCE;
    }
}
