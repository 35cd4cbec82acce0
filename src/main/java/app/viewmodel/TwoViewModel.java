package app.viewmodel;

import android.app.Application;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import repository.CommonRepository;

/** Live preview of the Analog Two face, for the main pager and its widget-config screen. */
public final class TwoViewModel extends FacePreviewViewModel {
    public TwoViewModel(Application application, CommonRepository commonRepository) {
        super(application, commonRepository);
    }

    @Override
    protected Object redraw(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The continuation is passed on, and the return value is the suspend result Kotlin
        // expects, a suspension marker while the loop runs.
        return TwoPreviewRedrawKt.redrawTwoPreview(scope, this, continuation);
    }
}
