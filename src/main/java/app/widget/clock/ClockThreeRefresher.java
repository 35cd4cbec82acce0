/*
 * Draws an analog clock frame and sends it to each placed instance of one widget provider, as a
 * coroutine body that never suspends. Three static fields of the widget class persist between
 * runs: a dial bitmap repainted only on a new minute, a frame bitmap, and a canvas that draws into
 * the frame. Each run erases the frame, copies the clock face in and may add a second hand. It
 * then updates every instance with a RemoteViews holding that frame and a tap target for the
 * configuration activity.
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

import app.clock2.AnalogThreeFace;
import app.injection.WidgetUtils;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.ui.widgetconfig.WidgetConfigThreeActivity;
import com.prilavex.clocklivewallpaper.widgets.AnalogClockThreeWidget;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import repository.CommonRepository;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class ClockThreeRefresher extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AnalogClockThreeWidget widget;
    public final Context context;
    public final AppWidgetManager manager;
    public final ComponentName componentName;

    /**
     * Arity 2 matches the scope and continuation that invoke receives; the four captured values
     * are only stored.
     */
    public ClockThreeRefresher(AnalogClockThreeWidget widget, Context context, AppWidgetManager manager, ComponentName componentName, Continuation continuation) {
        super(2, continuation);
        this.widget = widget;
        this.context = context;
        this.manager = manager;
        this.componentName = componentName;
    }

    /**
     * Builds a new instance bound to the given continuation and runs the body immediately; with no
     * suspension inside, it is finished before Unit is returned.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        ClockThreeRefresher refresher = (ClockThreeRefresher) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        refresher.invokeSuspend(unit);
        return unit;
    }

    @Override
    
    public final Object invokeSuspend(
            
             Object result) {
        Context context = this.context;
        // Rethrows when the resumed value is a failure; invoke always passes Unit, so this returns
        // normally on that path.
        ResultKt.throwOnFailure(result);
        AnalogClockThreeWidget clockWidget = widget;
        // Dereferences the widget, so a null widget throws NullPointerException here, outside the
        // try.
        clockWidget.getClass();

        try {
            // Both bitmaps are squares of this side; at 1080 each ARGB_8888 bitmap holds 1080 ×
            // 1080 × 4 = 4,665,600 bytes.
            int size = WidgetUtils.getShortestScreenSide(context);
            // The bitmaps are static, so they are allocated once per process and shared by all
            // instances. frameCanvas always draws into frameBitmap, never into dialBitmap.
            if (AnalogClockThreeWidget.dialBitmap == null) {
                AnalogClockThreeWidget.dialBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                AnalogClockThreeWidget.frameBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
                Bitmap frameBitmap = AnalogClockThreeWidget.frameBitmap;
                Intrinsics.checkNotNull(frameBitmap);
                AnalogClockThreeWidget.frameCanvas = new Canvas(frameBitmap);
            }

            // The dial bitmap is redrawn only when the minute changes.
            Calendar calendar = Calendar.getInstance();
            // lastMinute holds the last minute drawn (0 to 59). The dial is redrawn only when
            // the current minute differs from it.
            if (calendar.get(Calendar.MINUTE) != AnalogClockThreeWidget.lastMinute) {
                // Recorded before drawClockFace runs, so a throwing draw is not retried until the
                // next minute.
                AnalogClockThreeWidget.lastMinute = calendar.get(Calendar.MINUTE);

                CommonRepository repository = clockWidget.commonRepository;
                if (repository == null) {
                    // Throws UninitializedPropertyAccessException when the repository was never
                    // set; the outer catch absorbs it, and the throw null after it is unreachable.
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }

                AnalogThreeFace face = repository.analogThreeFace;
                Bitmap bitmap = AnalogClockThreeWidget.dialBitmap;
                // The dial is painted into dialBitmap, which acts as the cached background
                // between minute changes.
                face.drawClockFace(context, bitmap, size);
            }

            // Steps go erase, face, then hand; drawing the face after the hand could cover the
            // hand.
            Bitmap frameBitmap = AnalogClockThreeWidget.frameBitmap;
            if (frameBitmap != null) {
                // Clears frameBitmap to fully transparent, so the second hand from the previous run
                // does not remain.
                frameBitmap.eraseColor(0);
            }

            Bitmap dialBitmap = AnalogClockThreeWidget.dialBitmap;
            if (dialBitmap != null) {
                CommonRepository repository = clockWidget.commonRepository;
                if (repository == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                    throw null;
                }

                AnalogThreeFace face = repository.analogThreeFace;
                // The face is copied, not moved, so dialBitmap keeps its pixels for later runs in
                // the same minute.
                Canvas canvas = AnalogClockThreeWidget.frameCanvas;
                float centerX = dialBitmap.getWidth() / 2.0f;
                float centerY = dialBitmap.getHeight() / 2.0f;
                face.getClass();
                // Composites the cached dial into frameBitmap, centred. At size 1080 the centre is
                // (540, 540).
                AnalogThreeFace.drawBitmapCentered(canvas, dialBitmap, centerX, centerY);
            }

            CommonRepository repository = clockWidget.commonRepository;
            if (repository == null) {
                Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                throw null;
            }

            if (repository.settings.showSecondHand) {
                Canvas canvas = AnalogClockThreeWidget.frameCanvas;
                if (canvas != null) {
                    if (repository == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
                        throw null;
                    }

                    AnalogThreeFace face = repository.analogThreeFace;
                    // Half the frame canvas's width and height, so on a 1080 frame the hand pivots
                    // at (540, 540).
                    float centerX = canvas.getWidth() / 2.0f;
                    float centerY = canvas.getHeight() / 2.0f;
                    face.drawSecondHand(canvas, size, centerX, centerY);
                }
            }
        } catch (Throwable throwable) {
            // Any drawing failure is only logged. The update loop below still runs with whatever
            // frameBitmap holds.
            ResultKt.createFailure(throwable);
        }

        AppWidgetManager appWidgetManager = manager;
        // Looks up the provider's instances on every run, so ones placed since launch are
        // included; an empty array skips the loop.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        // Throws if the platform returned null; being outside any try, the failure propagates out
        // of invokeSuspend.
        Intrinsics.checkNotNullExpressionValue(appWidgetIds, "appWidgetManager.getAppWidgetIds(thisAppWidget)");

        for (int widgetId : appWidgetIds) {
            try {
                // A tap launches this face's configuration activity with the tapped instance's id
                // in the appWidgetId extra.
                Intent cfgIntent = new Intent(context, WidgetConfigThreeActivity.class);
                cfgIntent.setAction("widget_setting_action");
                cfgIntent.putExtra("appWidgetId", widgetId);
                // Using the widget id as request code keeps one PendingIntent per instance;
                // matching ignores extras, so one shared code would give every instance the same
                // id.
                PendingIntent activity = PendingIntent.getActivity(context, widgetId, cfgIntent, WidgetUtils.getPendingIntentFlags());
                String packageName = context.getPackageName();

                RemoteViews views = new RemoteViews(packageName, R.layout.widget);
                // All instances receive the same static frameBitmap.
                views.setImageViewBitmap(R.id.clock, AnalogClockThreeWidget.frameBitmap);
                views.setOnClickPendingIntent(R.id.clock, activity);
                appWidgetManager.updateAppWidget(widgetId, views);
            } catch (Throwable t) {
                // Catching within the loop lets the other instances still update when one fails.
                ResultKt.createFailure(t);
            }
        }

        return Unit.INSTANCE;
    }

    /**
     * Builds a fresh instance from the same captured values for the given continuation; the first
     * argument is ignored.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ClockThreeRefresher(widget, context, manager, componentName, continuation);
    }
}
