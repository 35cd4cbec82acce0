/*
 * Feeds the Analog Three renderer into the shared analog redraw loop, using drawClockFace for the
 * dial, the static drawBitmapCentered for placement and drawSecondHand for the seconds.
 */
package app.viewmodel;

import android.app.Application;

import app.clock2.AnalogThreeFace;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;

/** Live preview of the Analog Three face (AnalogThreeFace), for the main pager and its widget-config screen. */
public final class ThreeViewModel extends FacePreviewViewModel {
    public ThreeViewModel(Application application, CommonRepository commonRepository) {
        super(application, commonRepository);
    }

    @Override
    protected Object redraw(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Captured once at loop start, so this loop keeps using the same renderer object until
        // release cancels the job.
        final AnalogThreeFace renderer = commonRepository.analogThreeFace;
        // Each lambda returns Unit.INSTANCE as the Kotlin function types require;
        // onSharedPreferenceChanged resets lastMinute to -1, so drawClockFace runs again on the
        // next pass.
        return FacePreviewRedrawKt.redrawPreview(scope, this,
                (context, bitmap, size) -> { renderer.drawClockFace(context, bitmap, size); return Unit.INSTANCE; },
                (canvas, bitmap, x, y) -> { AnalogThreeFace.drawBitmapCentered(canvas, bitmap, x, y); return Unit.INSTANCE; },
                (canvas, size, x, y) -> { renderer.drawSecondHand(canvas, size, x, y); return Unit.INSTANCE; },
                continuation);
    }
}
