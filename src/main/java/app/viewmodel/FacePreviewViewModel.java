package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.injection.WidgetUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import repository.CommonRepository;

/**
 * A clock-face preview of the main pager and the widget-config screens, shaped like
 * MinimalViewModel: a double-buffered dial bitmap square in the shortest screen side, redrawn by
 * the face's loop on Dispatchers.Default and published through {@link #dial}. initialize must run
 * before drawing and release afterwards.
 */
public abstract class FacePreviewViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;
    public final CommonRepository commonRepository;
    public final int dialSize;
    public final MutableLiveData<Bitmap> mutableDial;
    public final MutableLiveData<Bitmap> dial;
    public int lastMinute;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    public Canvas backCanvas;
    public Job drawJob;

    public FacePreviewViewModel(Application application, CommonRepository commonRepository) {
        super(application);
        this.application = application;
        this.commonRepository = commonRepository;
        // Fixed at construction. Both bitmaps are dialSize × dialSize; at 1080 that is 1080 × 1080
        // × 4 bytes, about 4.7 MB each.
        this.dialSize = WidgetUtils.getShortestScreenSide(application);
        // -1 matches no real minute (0-59), so the first frame always redraws the dial.
        this.lastMinute = -1;
        this.mutableDial = new MutableLiveData<>();
        // Both fields are the same object; dial is the name observers read.
        this.dial = this.mutableDial;
    }

    /** The face's redraw loop, run until release cancels it. */
    protected abstract Object redraw(CoroutineScope scope, Continuation<? super Unit> continuation);

    /**
     * Pair each call with one release. Every call allocates new bitmaps and launches a new loop,
     * and only the latest job is kept for release to cancel.
     */
    public final void initialize() {
        Context context = application;
        // Mode 0 is MODE_PRIVATE. The listener is registered before the bitmaps exist, so an early
        // change only resets lastMinute.
        context.getSharedPreferences(context.getPackageName(), 0).registerOnSharedPreferenceChangeListener(this);
        frontBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);
        backBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);
        // The canvas draws into backBitmap, which is the bitmap the loop publishes.
        backCanvas = new Canvas(backBitmap);
        // Launched in viewModelScope, so the loop is also cancelled when the view model is
        // cleared, even without release.
        drawJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, this::redraw);
    }

    public final void release() {
        Context context = application;
        // Works without a prior initialize: unregistering a listener that was never added does
        // nothing, and every field below is null-checked.
        context.getSharedPreferences(context.getPackageName(), 0).unregisterOnSharedPreferenceChangeListener(this);
        // The loop is stopped before the bitmaps it draws into are recycled.
        if (drawJob != null) {
            drawJob.cancel(null);
        }
        if (backCanvas != null) {
            backCanvas.setBitmap(null);
        }
        if (frontBitmap != null) {
            frontBitmap.recycle();
        }
        frontBitmap = null;
        if (backBitmap != null) {
            backBitmap.recycle();
        }
        backBitmap = null;
        backCanvas = null;
    }

    // Forces the dial to be redrawn on the next frame.
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        commonRepository.settings.reload();
        lastMinute = -1;
    }

    // The dial under the name the card fragments observe.
    public final MutableLiveData<Bitmap> getState() {
        return dial;
    }
}
