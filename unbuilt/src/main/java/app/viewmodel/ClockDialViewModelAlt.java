package app.viewmodel;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.e0_2;

import app.coroutines.CoroutineDispatchers;
import app.coroutines.CoroutineJob;
import app.injection.WidgetUtils;
import app.repository.CommonRepository;
import app.scope.ViewFinder;
import app.util.Preconditions2;

/**
 * Same buffering and lifecycle as ClockDialViewModel but redraws through SecondsRedraw; initialize
 * must precede drawing and release must follow it.
 */
public final class ClockDialViewModelAlt extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;
    public final CommonRepository commonRepository;
    public final int dialSize;
    public final e0_2 mutableDial;
    public final e0_2 dial;
    public int lastMinute;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    public Canvas backCanvas;
    public CoroutineJob drawJob;

    public ClockDialViewModelAlt(Application mApplication, CommonRepository commonRepository) {
        Preconditions2.checkNotNullParameter(commonRepository, "commonRepository");
        super(mApplication);
        this.application = mApplication;
        this.commonRepository = commonRepository;
        this.dialSize = WidgetUtils.getShortestScreenSide(mApplication);
        // -1 matches no real minute (0–59), so the first frame always redraws the dial.
        this.lastMinute = -1;
        this.mutableDial = new e0_2();
        this.dial = this.mutableDial;
    }

    public final void initialize() {
        Context context = application;
        // Registers on the package-named preferences; nothing in release unregisters it.
        context.getSharedPreferences(context.getPackageName(), 0).registerOnSharedPreferenceChangeListener(this);
        Bitmap.Config config = Bitmap.Config.ARGB_8888;

        frontBitmap = Bitmap.createBitmap(dialSize, dialSize, config);
        backBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);

        Preconditions2.checkNotNull(backBitmap);

        backCanvas = new Canvas(backBitmap);
        drawJob = Preconditions2.launch(ViewFinder.viewModelScope(this), CoroutineDispatchers.defaultDispatcher, new SecondsRedraw(this, null), 2);
    }

    public final void release() {
        // The canvas is detached before the bitmap it draws into is recycled.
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
        // The draw job is cancelled last, after the bitmaps are nulled, so a running draw may
        // still see null fields.
        if (drawJob != null) {
            Preconditions2.cancel(drawJob);
        }
    }

    // Forces the dial to be redrawn on the next frame.
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
        lastMinute = -1;
    }

}
