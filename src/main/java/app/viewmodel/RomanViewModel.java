/*
 * Keeps a dial preview in two screen-sized bitmaps whose redraw runs as a coroutine. Settings
 * changes reach it through the shared-preferences listener. That listener reloads the repository's
 * settings and resets lastMinute, so the next pass renders the dial again.
 */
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
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import repository.CommonRepository;

/**
 * Same buffering and lifecycle as MinimalViewModel but redraws through RomanPreviewRedraw; initialize
 * must precede drawing and release must follow it.
 */
public final class RomanViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;
    public final CommonRepository commonRepository;
    /**
     * Side length in pixels of both square bitmaps. It is read once in the constructor, so a later
     * screen change does not resize them.
     */
    public final int dialSize;
    public final MutableLiveData mutableDial;
    public final MutableLiveData dial;
    public int lastMinute;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    public Canvas backCanvas;
    public Job drawJob;

    public RomanViewModel(Application application, CommonRepository commonRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
        this.application = application;
        this.commonRepository = commonRepository;
        this.dialSize = WidgetUtils.getShortestScreenSide(application);
        // Starts outside the 0 to 59 minute range, so the dial is painted on the first pass.
        this.lastMinute = -1;
        this.mutableDial = new MutableLiveData();
        this.dial = this.mutableDial;
    }

    public final void initialize() {
        Context context = application;
        // Registers this instance on the package-named preferences file in private mode. Any key
        // written there triggers a settings reload.
        context.getSharedPreferences(context.getPackageName(), 0).registerOnSharedPreferenceChangeListener(this);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;

        frontBitmap = Bitmap.createBitmap(dialSize, dialSize, config);
        backBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);

        // Fails fast here if allocation returned null, before the canvas is built around the
        // bitmap.
        Intrinsics.checkNotNull(backBitmap);

        backCanvas = new Canvas(backBitmap);
        // Launched last, after both bitmaps and the canvas exist, on the default dispatcher inside
        // viewModelScope.
        drawJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, continuation) -> RomanPreviewRedrawKt.redrawRomanPreview(scope, this, continuation));
    }

    public final void release() {
        if (backCanvas != null) {
            // Unbinds the canvas first, so it no longer references backBitmap once that bitmap is
            // recycled.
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
        // A null job means initialize never ran. In that case only the null checks above take
        // effect.
        if (drawJob != null) {
            drawJob.cancel(null);
        }
    }

    // Forces the dial to be redrawn on the next frame.
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Reloads first, so a redraw triggered by the reset sees the updated settings.
        commonRepository.settings.reload();
        lastMinute = -1;
    }

    // The dial under the name the card fragments observe.
    public final MutableLiveData getDial() {
        return dial;
    }
}
