/*
 * Supplies the Analog Four renderer's drawing steps to the shared analog redraw loop, which owns
 * timing, positions, buffers and publishing of the preview bitmap.
 */
package app.viewmodel;

import android.app.Application;

import app.clock2.AnalogFourFace;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;

/** Live preview of the Analog Four face (AnalogFourFace), for the main pager and its widget-config screen. */
public final class FourViewModel extends FacePreviewViewModel {
    public FourViewModel(Application application, CommonRepository commonRepository) {
        super(application, commonRepository);
    }

    @Override
    protected Object redraw(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Captured once at loop start, so a different renderer in the repository is not picked up
        // until the loop is launched again.
        final AnalogFourFace renderer = commonRepository.analogFourFace;
        // Every lambda returns Unit.INSTANCE for the Kotlin function types; the dial step fills
        // the front bitmap, and the other two draw onto the back canvas at x and y.
        return FacePreviewRedrawKt.redrawPreview(scope, this,
                (context, bitmap, size) -> { renderer.drawDial(context, bitmap, size); return Unit.INSTANCE; },
                (canvas, bitmap, x, y) -> { AnalogFourFace.drawBitmapCentered(canvas, bitmap, x, y); return Unit.INSTANCE; },
                (canvas, size, x, y) -> { renderer.drawSecondHand(canvas, size, x, y); return Unit.INSTANCE; },
                continuation);
    }
}
