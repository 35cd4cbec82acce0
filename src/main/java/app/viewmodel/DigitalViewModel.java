package app.viewmodel;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;

/** Live preview of the Digital face, for the main pager and its widget-config screen. */
public final class DigitalViewModel extends FacePreviewViewModel {
    public DigitalViewModel(Application application, CommonRepository commonRepository) {
        super(application, commonRepository);
    }

    @Override
    protected Object redraw(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Runs inside the job launched by initialize and returns only when the loop stops, that
        // is, on cancellation.
        return DigitalPreviewRedrawKt.redrawDigitalPreview(scope, this, continuation);
    }
}
