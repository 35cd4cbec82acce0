/*
 * Renders one of nine clock styles into an off-screen bitmap for a screen saver. The constructor
 * allocates two square ARGB_8888 bitmaps sized by DisplayUtils.getClockSize and a Canvas over the
 * back bitmap, then launches a draw loop in viewModelScope at once. drawFrame takes the model and
 * a Calendar. It rebuilds the chosen style's face into bitmap once per minute through the
 * repository's style instance. It then clears the back bitmap and copies the face, plus an
 * optional overlay, onto it at x, y.
 */
package com.prilavex.clocklivewallpaper.viewmodels;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import clocks.ClockStyleEight;
import clocks.ClockStyleFive;
import clocks.ClockStyleFour;
import clocks.ClockStyleOne;
import clocks.ClockStyleSeven;
import clocks.ClockStyleSix;
import clocks.ClockStyleThree;
import clocks.ClockStyleTwo;
import clocks.ClockStyleZero;

import coroutines.DispatcherProvider;
import coroutines.LaunchedJob;
import coroutines.ScopeProvider;

import display.DisplayUtils;

import drawing.ScreenSaverDrawLoop;

import java.util.Calendar;

import repository.CommonRepository;

import util.CoroutineUtils;

public final class ScreenSaverViewModel extends AndroidViewModel {
   public final Application application;
   public final CommonRepository commonRepository;
   public final int clockSize;
   public final MutableLiveData mutableTime;
   public final MutableLiveData time;
   public Bitmap bitmap;
   public Bitmap backBitmap;
   public Canvas canvas;
   public LaunchedJob drawJob;
   /**
    * Starts at -1, outside the 0 to 59 minute range, so the first drawFrame always prepares the
    * face.
    */
   public int lastMinute;

   public ScreenSaverViewModel(Application application, CommonRepository commonRepository) {
      super(application);

      this.application = application;
      this.commonRepository = commonRepository;
      this.clockSize = DisplayUtils.getClockSize(application);
      this.lastMinute = -1;
      this.mutableTime = new MutableLiveData();
      this.time = this.mutableTime;
      this.bitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
      this.backBitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(backBitmap);
      // Launched last, after the bitmaps and canvas are assigned, because drawFrame reads them.
      this.drawJob = CoroutineUtils.launch(
           ScopeProvider.viewModelScope(this),
           DispatcherProvider.dispatcher,
              new ScreenSaverDrawLoop(this, null),
           2);
   }

   /**
    * Static and driven only by its arguments and the model's fields; style picks both the
    * repository instance that prepares the face and the class whose static drawBitmap copies it.
    */
   public static final void drawFrame(
      ScreenSaverViewModel model, Calendar calendar, int size, float x, float y, int style) {
      // 12 is Calendar.MINUTE: the style bitmap is prepared again once per minute
      if (calendar.get(12) != model.lastMinute) {
         // Example: a call at 10:15 stores 15, and later calls while the minute is still 15 skip
         // preparation, so the face is rebuilt only when the minute value changes.
         model.lastMinute = calendar.get(12);
         Application application = model.application;

         // A style outside 0 to 8 prepares nothing here and draws nothing below, which leaves only
         // the cleared back bitmap.
         switch(style) {
         case 0:
            model.commonRepository.clockStyleZero.prepareBitmap(application, model.bitmap, size);
            break;
         case 1:
            model.commonRepository.clockStyleOne.prepareBitmap(application, model.bitmap, size);
            break;
         case 2:
            model.commonRepository.clockStyleTwo.prepareBitmap(application, model.bitmap, size);
            break;
         case 3:
            model.commonRepository.clockStyleThree.prepareBitmap(application, model.bitmap, size);
            break;
         case 4:
            model.commonRepository.clockStyleFour.prepareBitmap(application, model.bitmap, size);
            break;
         case 5:
            model.commonRepository.clockStyleFive.prepareBitmap(application, model.bitmap, size);
            break;
         case 6:
            model.commonRepository.clockStyleSix.prepareBitmap(application, model.bitmap, size);
            break;
         case 7:
            model.commonRepository.clockStyleSeven.prepareBitmap(application, model.bitmap, size);
            break;
         case 8:
            model.commonRepository.clockStyleEight.prepareBitmap(application, model.bitmap, size);
         }
      }

      Bitmap bitmap = model.backBitmap;
      if (bitmap != null) {
         // Filling with 0 makes every pixel fully transparent, so nothing from the previous frame
         // remains under the new one.
         bitmap.eraseColor(0);
      }

      // Each case copies the prepared face at x, y onto the canvas, which draws into backBitmap,
      // then adds that style's overlay only when the settings flag is on.
      switch(style) {
      case 0:
         Canvas canvas = model.canvas;
         Bitmap sourceBitmap = model.bitmap;
         ClockStyleZero.drawBitmap(canvas, sourceBitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleZero.drawOverlay(canvas, size, x, y);
         }
         break;
      case 1:
         canvas = model.canvas;
         bitmap = model.bitmap;
         ClockStyleOne.drawBitmap(canvas, bitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleOne.drawOverlay(canvas, size, x, y);
         }
         break;
      case 2:
         canvas = model.canvas;
         bitmap = model.bitmap;
         // Style 2 draws the face alone and does not read the overlay flag.
         ClockStyleTwo.drawBitmap(canvas, bitmap, x, y);
         break;
      case 3:
         canvas = model.canvas;
         bitmap = model.bitmap;
         ClockStyleThree.drawBitmap(canvas, bitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleThree.drawOverlay(canvas, size, x, y);
         }
         break;
      case 4:
         canvas = model.canvas;
         bitmap = model.bitmap;
         ClockStyleFour.drawBitmap(canvas, bitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleFour.drawOverlay(canvas, size, x, y);
         }
         break;
      case 5:
         canvas = model.canvas;
         bitmap = model.bitmap;
         ClockStyleFive.drawBitmap(canvas, bitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleFive.drawOverlay(canvas, size, x, y);
         }
         break;
      case 6:
         canvas = model.canvas;
         bitmap = model.bitmap;
         ClockStyleSix.drawBitmap(canvas, bitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleSix.drawOverlay(canvas, size, x, y);
         }
         break;
      case 7:
         canvas = model.canvas;
         bitmap = model.bitmap;
         ClockStyleSeven.drawBitmap(canvas, bitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleSeven.drawOverlay(canvas, size, x, y);
         }
         break;
      case 8:
         canvas = model.canvas;
         bitmap = model.bitmap;
         ClockStyleEight.drawBitmap(canvas, bitmap, x, y);
         if (model.commonRepository.settings.overlayEnabled) {
            canvas = model.canvas;
            model.commonRepository.clockStyleEight.drawOverlay(canvas, size, x, y);
         }
      }

   }
}
