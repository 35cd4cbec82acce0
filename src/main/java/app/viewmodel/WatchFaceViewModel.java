package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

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

/**
 * Unlike the dial models, the bitmaps and draw job are created in the constructor, so drawing can
 * start as soon as the model exists; the buffers are square in the shortest screen side.
 */
public final class WatchFaceViewModel extends AndroidViewModel {
    public final Application application;
    public final CommonRepository commonRepository;
    public final int dialSize;
    public final MutableLiveData mutableFace;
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
        // -1 matches no real minute (0–59), so the first drawFrame always renders the dial.
        this.lastMinute = -1;
        this.mutableFace = new MutableLiveData();
        this.face = this.mutableFace;

        frontBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);
        backBitmap = Bitmap.createBitmap(dialSize, dialSize, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNull(backBitmap);
        backCanvas = new Canvas(backBitmap);
        drawJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, cont) -> WatchFaceRedrawKt.redrawWatchFace(scope, this, cont));
    }

    // Redraws the cached dial once per minute, then composes it and the optional second hand onto the back canvas.
    public static final void drawFrame(WatchFaceViewModel viewModel, Calendar calendar, int color, float x, float y, int watchFaceStyle) {
        // Field 12 is Calendar.MINUTE; the dial is rendered only when the minute changes, e.g. at
        // most once for any frames from 10:15:00 to 10:15:59.
        int minute = calendar.get(12);
        CommonRepository commonRepository = viewModel.commonRepository;

        if (minute != viewModel.lastMinute) {
            // The minute is read again rather than reusing minute; the two reads agree unless
            // calendar is changed between them.
            viewModel.lastMinute = calendar.get(12);
            Application application = viewModel.application;
            // Styles outside 0–8 leave the front bitmap untouched in this switch and draw nothing
            // in the next.
            switch (watchFaceStyle) {
                case 0:
                    commonRepository.faceRenderer.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 1:
                    commonRepository.clockFaceRenderer2.drawClockFace(application, viewModel.frontBitmap, color);
                    break;
                case 2:
                    commonRepository.barDrawer.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 3:
                    commonRepository.clockFaceDrawer.drawClockFace(application, viewModel.frontBitmap, color);
                    break;
                case 4:
                    commonRepository.clockFaceRenderer.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 5:
                    commonRepository.clockFace.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 6:
                    commonRepository.faceRenderer2.drawFace(application, viewModel.frontBitmap, color);
                    break;
                case 7:
                    commonRepository.dotDrawer.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 8:
                    commonRepository.clockFaceRenderer3.drawDial(application, viewModel.frontBitmap, color);
                    break;
            }
        }

        Bitmap backBitmap = viewModel.backBitmap;
        if (backBitmap != null) {
            // Clears the back buffer to transparent each frame so the previous second hand does
            // not linger.
            backBitmap.eraseColor(0);
        }

        Canvas canvas;
        Bitmap frontBitmap;
        // Each style copies the cached dial centred at (x, y), then adds the second hand when
        // enabled.
        switch (watchFaceStyle) {
            case 0:
                AnalogOneFace faceRenderer = commonRepository.faceRenderer;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                faceRenderer.getClass();
                AnalogOneFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.faceRenderer.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 1:
                AnalogTwoFace clockFaceRenderer2 = commonRepository.clockFaceRenderer2;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                clockFaceRenderer2.getClass();
                AnalogTwoFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.clockFaceRenderer2.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 2:
                DigitalFace barDrawer = commonRepository.barDrawer;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                // Style 2 never draws a second hand, whatever secondsEnabled says.
                barDrawer.getClass();
                DigitalFace.drawCenteredBitmap(canvas, frontBitmap, x, y);
                break;
            case 3:
                AnalogThreeFace clockFaceDrawer = commonRepository.clockFaceDrawer;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                clockFaceDrawer.getClass();
                AnalogThreeFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.clockFaceDrawer.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 4:
                AnalogFourFace clockFaceRenderer = commonRepository.clockFaceRenderer;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                clockFaceRenderer.getClass();
                AnalogFourFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.clockFaceRenderer.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 5:
                AnalogFiveFace clockFace = commonRepository.clockFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                clockFace.getClass();
                AnalogFiveFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.clockFace.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 6:
                AnalogSixFace faceRenderer2 = commonRepository.faceRenderer2;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                faceRenderer2.getClass();
                AnalogSixFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.faceRenderer2.drawSecondsHand(canvas, color, x, y);
                }
                break;
            case 7:
                MinimalFace dotDrawer = commonRepository.dotDrawer;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                dotDrawer.getClass();
                MinimalFace.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.dotDrawer.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 8:
                RomanFace clockFaceRenderer3 = commonRepository.clockFaceRenderer3;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                clockFaceRenderer3.getClass();
                RomanFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.clockFaceRenderer3.drawSecondHand(canvas, color, x, y);
                }
                break;
        }
    }

}
