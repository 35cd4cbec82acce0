package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.clock2.BarDrawer;
import app.clock2.ClockFace;
import app.clock2.ClockFaceDrawer;
import app.clock2.ClockFaceRenderer;
import app.clock2.ClockFaceRenderer2;
import app.clock2.ClockFaceRenderer3;
import app.clock2.DotDrawer;
import app.clock2.FaceRenderer;
import app.clock2.FaceRenderer2;
import app.injection.WidgetUtils;
import repository.CommonRepository;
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
        drawJob = BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getDefault(), CoroutineStart.DEFAULT, (scope, cont) -> HandsRedrawKt.redrawHands(scope, this, cont));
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
                    commonRepository.analogOneFace.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 1:
                    commonRepository.analogTwoFace.drawClockFace(application, viewModel.frontBitmap, color);
                    break;
                case 2:
                    commonRepository.digitalFace.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 3:
                    commonRepository.analogThreeFace.drawClockFace(application, viewModel.frontBitmap, color);
                    break;
                case 4:
                    commonRepository.analogFourFace.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 5:
                    commonRepository.analogFiveFace.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 6:
                    commonRepository.analogSixFace.drawFace(application, viewModel.frontBitmap, color);
                    break;
                case 7:
                    commonRepository.minimalFace.drawDial(application, viewModel.frontBitmap, color);
                    break;
                case 8:
                    commonRepository.romanFace.drawDial(application, viewModel.frontBitmap, color);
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
                FaceRenderer analogOneFace = commonRepository.analogOneFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                analogOneFace.getClass();
                FaceRenderer.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogOneFace.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 1:
                ClockFaceRenderer2 analogTwoFace = commonRepository.analogTwoFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                analogTwoFace.getClass();
                ClockFaceRenderer2.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogTwoFace.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 2:
                BarDrawer digitalFace = commonRepository.digitalFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                // Style 2 never draws a second hand, whatever secondsEnabled says.
                digitalFace.getClass();
                BarDrawer.drawCenteredBitmap(canvas, frontBitmap, x, y);
                break;
            case 3:
                ClockFaceDrawer analogThreeFace = commonRepository.analogThreeFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                analogThreeFace.getClass();
                ClockFaceDrawer.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogThreeFace.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 4:
                ClockFaceRenderer analogFourFace = commonRepository.analogFourFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                analogFourFace.getClass();
                ClockFaceRenderer.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogFourFace.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 5:
                ClockFace analogFiveFace = commonRepository.analogFiveFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                analogFiveFace.getClass();
                ClockFace.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogFiveFace.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 6:
                FaceRenderer2 analogSixFace = commonRepository.analogSixFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                analogSixFace.getClass();
                FaceRenderer2.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.analogSixFace.drawSecondsHand(canvas, color, x, y);
                }
                break;
            case 7:
                DotDrawer minimalFace = commonRepository.minimalFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                minimalFace.getClass();
                DotDrawer.drawCenteredBitmap(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.minimalFace.drawSecondHand(canvas, color, x, y);
                }
                break;
            case 8:
                ClockFaceRenderer3 romanFace = commonRepository.romanFace;
                canvas = viewModel.backCanvas;
                frontBitmap = viewModel.frontBitmap;
                romanFace.getClass();
                ClockFaceRenderer3.drawBitmapCentered(canvas, frontBitmap, x, y);

                if (commonRepository.settings.secondsEnabled) {
                    canvas = viewModel.backCanvas;
                    commonRepository.romanFace.drawSecondHand(canvas, color, x, y);
                }
                break;
        }
    }

}
