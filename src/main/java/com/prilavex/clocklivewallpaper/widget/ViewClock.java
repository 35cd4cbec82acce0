/*
 * Draws a square analog clock that the user can drag around inside the view. Each onDraw allocates
 * a new bitmap whose side is the shorter view side, has the repository's AnalogOneFace paint the
 * dial into it, draws that bitmap centred on a point shifted by the stored offsets, then paints
 * the second hand straight onto the canvas at the same point. Touches are handed to View until
 * setImageCreated(true) is called, and do nothing until a first draw has set bmClock. After that,
 * presses and drags turn the finger position into clamped percentage offsets, save them to shared
 * preferences, reload the settings and redraw. The CommonRepository is fetched once, from the Hilt
 * view component, in the constructor.
 */
package com.prilavex.clocklivewallpaper.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import entrypoint.WidgetComponent;

import app.injection.ViewCImpl;
import app.injection.WidgetUtils;

import dagger.hilt.android.internal.managers.ViewComponentManager;

import app.clock2.AnalogOneFace;

import preferences.SettingsPreferences;

import dagger.hilt.internal.GeneratedComponentManager;

import repository.CommonRepository;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClock extends View implements GeneratedComponentManager<Object> {
    public CommonRepository commonRepository;
    public Bitmap bmClock;
    /**
     * False by default, so onTouchEvent defers to View until setImageCreated(true) turns dragging
     * on.
     */
    public boolean imageCreated;
    /**
     * Guards the one-time repository lookup in the constructor.
     */
    public boolean initialized;
    /**
     * Created lazily by viewComponent on first use, so one ViewComponentManager serves this view.
     */
    public ViewComponentManager delegate;
    public ViewClock(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        if (!this.initialized) {
            this.initialized = true;
            // The repository is reached through the view component's app component and its
            // provider, and the casts must match the component types Hilt builds for this view.
            this.commonRepository = (CommonRepository) ((ViewCImpl) (WidgetComponent) viewComponent()).appComponent.commonRepositoryProvider.get();
        }
        // Software rendering: this view is drawn without hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    public final Object generatedComponent() {
        return viewComponent();
    }

    /**
     * Both the constructor and generatedComponent go through here, so the manager is built on the
     * first call and reused afterwards.
     */
    public final Object viewComponent() {
        if (this.delegate == null) {
            this.delegate = new ViewComponentManager(this, false);
        }
        return this.delegate.generatedComponent();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        // The clock is square and uses the shorter side: a 1080x1920 view gives a 1080x1080
        // bitmap.
        int width = getWidth();
        int height = getHeight();
        if (width > height) {
            width = height;
        }
        // A new bitmap is allocated on every draw and replaces the previous one in bmClock;
        // onTouchEvent later reads its size.
        Bitmap createBitmap = Bitmap.createBitmap(width, width, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(clockSize, \u2026 Bitmap.Config.ARGB_8888)");
        setBmClock(createBitmap);
        // The dial's drawn size comes from the clock size and the current settings, and it sets
        // how much free space the offsets can move across.
        int computeOddSize = WidgetUtils.computeOddSize(width, getCommonRepository().settings);

        // Stored offsets are percentages (-100..100) of half the free space around the clock
        float paddingX = (getCommonRepository().settings.offsetX * ((float) (getWidth() -
                computeOddSize))) / 200 + ((float) (getWidth() / 2));
        // With width 1080, computeOddSize 800 and offsetX 50, paddingX = 50 * 280 / 200 + 540 =
        // 610. An offset of 100 moves the centre by 140, half the free width, so the dial just
        // reaches the view edge. Note that getWidth() / 2 is integer division.
        float paddingY = (getCommonRepository().settings.offsetY * ((float) (getHeight() -
                computeOddSize))) / 200 + ((float) (getHeight() / 2));


        AnalogOneFace analogOneFace = getCommonRepository().analogOneFace;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The dial goes into the bitmap first; the second hand is drawn afterwards on the canvas,
        // so it lies on top and is never part of the bitmap.
        analogOneFace.drawDial(context, getBmClock(), computeOddSize);
        AnalogOneFace faceRenderer2 = getCommonRepository().analogOneFace;
        Bitmap bmClock = getBmClock();
        faceRenderer2.getClass();
        AnalogOneFace.drawCenteredBitmap(canvas, bmClock, paddingX, paddingY);

        // Uses the same centre as the bitmap so the hand turns around the dial's middle.
        getCommonRepository().analogOneFace.drawSecondHand(canvas, computeOddSize, paddingX, paddingY);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
        if (!this.imageCreated) {
            return super.onTouchEvent(motionEvent);
        }
        // bmClock is null until the first onDraw; before that the event is still consumed, but
        // nothing moves.
        if (this.bmClock != null) {
            // The bitmap's side equals the shorter view side from the last draw, so computeOddSize
            // gets the same input here as in onDraw.
            int width = getBmClock().getWidth();
            int height = getBmClock().getHeight();
            if (width > height) {
                width = height;
            }
            int x = (int) motionEvent.getX();
            int y = (int) motionEvent.getY();
            // The clock follows the finger while it is pressed or dragged.
            if (motionEvent.getAction() == MotionEvent.ACTION_DOWN ||
                    motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                int computeOddSize = WidgetUtils.computeOddSize(width, getCommonRepository().settings);
                // This inverts the onDraw formula: offset = (touch - centre) * 100 /
                // halfFreeWidth. If computeOddSize equals the view width this is 0, the float
                // division yields an infinity or NaN, and the clamp below stores 100 or -100.
                int halfFreeWidth = (getWidth() - computeOddSize) / 2;

                // Touch position relative to the centre, as a percentage clamped to -100..100
                float offsetX = (x - (getWidth() / 2)) * 100.0F / halfFreeWidth;

                SettingsPreferences preferences = getCommonRepository().preferences;
                SharedPreferences.Editor edit = preferences.sharedPreferences.edit();
                // Clamp example: with width 1080 and halfFreeWidth 140, a touch at x = 1000 gives
                // (1000 - 540) * 100 / 140 ≈ 328.6, which is stored as 100.
                edit.putFloat(preferences.keyX, offsetX < 100 ? (offsetX > -100 ? offsetX : -100) : 100);
                // apply() commits in the background, and X and Y are saved through two separate
                // edits.
                edit.apply();


                int halfFreeHeight = (getHeight() - computeOddSize) / 2;


                // Same mapping as for X, using the view height and the free space above and below
                // the dial.
                float offsetY = (y - (getHeight() / 2)) * 100.0F / halfFreeHeight;

                SettingsPreferences preferences1 = getCommonRepository().preferences;
                edit = preferences1.sharedPreferences.edit();
                edit.putFloat(preferences1.keyY, offsetY < 100 ? (offsetY > -100 ? offsetY : -100) : 100);
                edit.apply();

                invalidate();
                CommonRepository current = getCommonRepository();
                // The reload holds the repository's lock, so other code that synchronizes on the
                // same repository cannot run during it; onDraw then reads the new offsets from
                // settings.
                synchronized (current) {
                    current.settings.reload();
                }
            }
            // Redraws for every action that reaches this point, including lift and cancel.
            invalidate();
        }
        // Returning true on ACTION_DOWN makes View deliver the following MOVE events of the
        // gesture here.
        return true;
    }

    public final void setBmClock(Bitmap bitmap) {
        Intrinsics.checkNotNullParameter(bitmap, "<set-?>");
        this.bmClock = bitmap;
    }

    public final void setCommonRepository(CommonRepository commonRepository) {
        Intrinsics.checkNotNullParameter(commonRepository, "<set-?>");
        this.commonRepository = commonRepository;
    }

    /**
     * Throws Kotlin's uninitialized-property exception when called before the first onDraw has set
     * the bitmap.
     */
    public final Bitmap getBmClock() {
        Bitmap bitmap = this.bmClock;
        if (bitmap != null) {
            return bitmap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bmClock");
        throw null;
    }

    /**
     * Throws the same way if the constructor's injection did not set the repository.
     */
    public final CommonRepository getCommonRepository() {
        CommonRepository commonRepository = this.commonRepository;
        if (commonRepository != null) {
            return commonRepository;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
        throw null;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    /**
     * Must be called with true for touches to move the clock.
     */
    public final void setImageCreated(boolean imageCreated) {
        this.imageCreated = imageCreated;
    }
}
