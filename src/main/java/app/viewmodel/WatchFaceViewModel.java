/*
 * Renders a selectable watch face into a screen-sized double buffer. The constructor allocates a
 * front bitmap for the dial and a back bitmap with its canvas, then launches the redraw coroutine.
 * drawFrame is the per-frame step that keeps both bitmaps current. watchFaceStyle 0 to 8 picks one
 * of nine face renderers held by the CommonRepository, first to paint the dial into frontBitmap
 * and then to compose that bitmap and the second hand onto backCanvas. Unlike MinimalViewModel and
 * RomanViewModel, all setup happens in the constructor, with no initialize step and no preference
 * listener.
 */
package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.clock2.DigitalFace;
import app.clock2.AnalogFiveFace;
import app.clock2.AnalogThreeFace;
import app.clock2.AnalogFourFace;
import app.clock2.AnalogTwoFace;
import app.clock2.RomanFace;
import app.clock2.MinimalFace;
import app.clock2.AnalogOneFace;
import app.clock2.AnalogSixFace;
import app.injection.WidgetUtils;
import repository.CommonRepository;
import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import java.util.Calendar;

public final class WatchFaceViewModel extends AndroidViewModel {
    public final Application application;
    public final CommonRepository commonRepository;
    /**
     * Side of both square bitmaps, taken from the shortest screen side. drawFrame passes its own
     * size argument to the renderers instead.
     */
    public final int dialSize;
    public final MutableLiveData mutableFace;
    /**
     * The same LiveData object as mutableFace, exposed as a second field.
     */
    public final MutableLiveData face;
    public Job drawJob;
    public int lastMinute;
    public Bitmap frontBitmap;
    public Bitmap backBitmap;
    public Canvas backCanvas;

    public WatchFaceViewModel(Application application, CommonRepository commonRepository) {
        super(application);
        Intrinsics.checkNotNullParameter(commonRepository, "commonRepository");
        this.application = application;
        this.commonRepository = commonRepository;
        this.dialSize = WidgetUtils.getShortestScreenSide(application);
        // -1 lies outside Calendar.MINUTE's 0 to 59, so the first drawFrame call always paints the
        // dial.
        this.lastMinute = -1;
        this.mutableFace = new MutableLiveData();
        this.face = this.mutableFace;

        // Both bitmaps and the canvas are assigned before the coroutine is launched below, so its
        // first pass finds them set.
        frontBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);
        backBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNull(backBitmap);
        backCanvas = new Canvas(backBitmap);
        // The job runs on the default dispatcher in viewModelScope, so it is cancelled when the
        // ViewModel is cleared.
        drawJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, cont) -> WatchFaceRedrawKt.redrawWatchFace(scope, this, cont));
    }

    // Redraws the cached dial once per minute, then composes it and the optional second hand onto the back canvas.
    public static final void drawFrame(WatchFaceViewModel viewModel, Calendar calendar, int size, float x, float y, int watchFaceStyle) {
        // The dial is rendered only when the minute changes, e.g. at
        // most once for any frames from 10:15:00 to 10:15:59.
        int minute = calendar.get(Calendar.MINUTE);
        CommonRepository commonRepository = viewModel.commonRepository;

        // The check also catches the hour rollover. For example, lastMinute 59 and a frame at
        // 11:00:00 give minute 0, which differs, so the dial is rendered.
        if (minute != viewModel.lastMinute) {
            // Stored before rendering, so a renderer that throws still leaves this minute marked
            // as drawn. A style outside 0 to 8 updates the minute but matches no case, leaving
            // frontBitmap as it was.
            viewModel.lastMinute = calendar.get(Calendar.MINUTE);
            Application application = viewModel.application;
            switch (watchFaceStyle) {
                case 0:
                    // Cases 0, 2, 4, 5, 7 and 8 call drawDial, 1 and 3 call drawClockFace, and 6
                    // calls drawFace. Each receives the application, frontBitmap and the requested
                    // size.
                    commonRepository.analogOneFace.drawDial(application, viewModel.frontBitmap, size);
                    break;
                case 1:
                    commonRepository.analogTwoFace.drawClockFace(application, viewModel.frontBitmap, size);
                    break;
                case 2:
                    commonRepository.digitalFace.drawDial(application, viewModel.frontBitmap, size);
                    break;
                case 3:
                    commonRepository.analogThreeFace.drawClockFace(application, viewModel.frontBitmap, size);
                    break;
                case 4:
                    commonRepository.analogFourFace.drawDial(application, viewModel.frontBitmap, size);
                    break;
                case 5:
                    commonRepository.analogFiveFace.drawDial(application, viewModel.frontBitmap, size);
                    break;
                case 6:
                    commonRepository.analogSixFace.drawFace(application, viewModel.frontBitmap, size);
                    break;
                case 7:
                    commonRepository.minimalFace.drawDial(application, viewModel.frontBitmap, size);
                    break;
                case 8:
                    commonRepository.romanFace.drawDial(application, viewModel.frontBitmap, size);
                    break;
            }
        }

        Bitmap backBitmap = viewModel.backBitmap;
        if (backBitmap != null) {
            // Cleared on every frame, so each call composes onto an empty buffer and nothing from
            // the previous frame remains beneath the new dial and hand.
            backBitmap.eraseColor(Color.TRANSPARENT);
        }

        Canvas canvas;
        Bitmap frontBitmap;
        // Composition switches on the same style values as the dial switch above. An unknown style
        // leaves backBitmap fully transparent after the erase.
        switch (watchFaceStyle) {
            case 0:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                // The cached dial is centered on (x, y) on the back canvas. The second hand is
                // then drawn over it only when secondsEnabled is set.
                AnalogOneFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                // secondsEnabled is read on every frame, so toggling it takes effect on the next
                // frame without waiting for the minute to change.
                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogOneFace.drawSecondHand(canvas, size, x, y);
                }
                break;
            case 1:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                AnalogTwoFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogTwoFace.drawSecondHand(canvas, size, x, y);
                }
                break;
            case 2:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                // The digital style composes only the dial, and secondsEnabled has no effect on
                // it.
                DigitalFace.drawCenteredBitmap(canvas, frontBitmap, x, y);
                break;
            case 3:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                AnalogThreeFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogThreeFace.drawSecondHand(canvas, size, x, y);
                }
                break;
            case 4:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                AnalogFourFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogFourFace.drawSecondHand(canvas, size, x, y);
                }
                break;
            case 5:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                AnalogFiveFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogFiveFace.drawSecondHand(canvas, size, x, y);
                }
                break;
            case 6:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                AnalogSixFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    // Same composition order as the other analog styles, through this renderer's
                    // drawSecondsHand method.
                    commonRepository.analogSixFace.drawSecondsHand(canvas, size, x, y);
                }
                break;
            case 7:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                MinimalFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.minimalFace.drawSecondHand(canvas, size, x, y);
                }
                break;
            case 8:
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                // Style 8 centers the Roman dial the same way, and its second hand is likewise
                // drawn only when secondsEnabled is true.
                RomanFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.romanFace.drawSecondHand(canvas, size, x, y);
                }
                break;
        }
    }

}
