/*
 * Plugs the Analog Five renderer into the shared analog redraw loop, which decides when and where
 * to paint; this subclass only supplies the dial, centring and seconds-hand steps.
 */
package app.viewmodel;

import android.app.Application;

import app.clock2.AnalogFiveFace;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;

/** Live preview of the Analog Five face (AnalogFiveFace), for the main pager and its widget-config screen. */
public final class FiveViewModel extends FacePreviewViewModel {
    public FiveViewModel(Application application, CommonRepository commonRepository) {
        super(application, commonRepository);
    }

    @Override
    protected Object redraw(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Read once when the launched loop starts, so this loop keeps drawing with the same
        // renderer until release cancels it.
        final AnalogFiveFace renderer = commonRepository.analogFiveFace;
        // Each lambda returns Unit.INSTANCE to satisfy the Kotlin function types; size is the
        // loop's odd size, and the dial step runs only when the minute changes.
        return FacePreviewRedrawKt.redrawPreview(scope, this,
                (context, bitmap, size) -> { renderer.drawDial(context, bitmap, size); return Unit.INSTANCE; },
                (canvas, bitmap, x, y) -> { AnalogFiveFace.drawBitmapCentered(canvas, bitmap, x, y); return Unit.INSTANCE; },
                (canvas, size, x, y) -> { renderer.drawSecondHand(canvas, size, x, y); return Unit.INSTANCE; },
                continuation);
    }
}
