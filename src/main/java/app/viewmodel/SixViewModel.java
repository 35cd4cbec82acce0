/*
 * Hands the Analog Six renderer to the shared analog redraw loop, mapping its drawFace,
 * drawCenteredBitmap and drawSecondsHand onto the loop's dial, centring and seconds steps.
 */
package app.viewmodel;

import android.app.Application;

import app.clock2.AnalogSixFace;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;

/** Live preview of the Analog Six face (AnalogSixFace), for the main pager and its widget-config screen. */
public final class SixViewModel extends FacePreviewViewModel {
    public SixViewModel(Application application, CommonRepository commonRepository) {
        super(application, commonRepository);
    }

    @Override
    protected Object redraw(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Read once when the loop starts; the captured renderer is used on every pass until
        // release cancels the job.
        final AnalogSixFace renderer = commonRepository.analogSixFace;
        // The lambdas return Unit.INSTANCE for the Kotlin function types; drawFace repaints the
        // front bitmap only when the minute differs from lastMinute.
        return FacePreviewRedrawKt.redrawPreview(scope, this,
                (context, bitmap, size) -> { renderer.drawFace(context, bitmap, size); return Unit.INSTANCE; },
                (canvas, bitmap, x, y) -> { AnalogSixFace.drawCenteredBitmap(canvas, bitmap, x, y); return Unit.INSTANCE; },
                (canvas, size, x, y) -> { renderer.drawSecondsHand(canvas, size, x, y); return Unit.INSTANCE; },
                continuation);
    }
}
