/*
 * Holds the drawing state for a minimal clock face: two square ARGB_8888 bitmaps sized by
 * DisplayUtils.getClockSize, a Canvas that draws into the back bitmap, and a draw loop launched in
 * viewModelScope. startRendering creates all of these and stopRendering releases them, so the two
 * calls go in pairs. A change to the app's package-named preferences resets lastMinute.
 */
package com.prilavex.clocklivewallpaper.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import coroutines.DispatcherProvider;
import coroutines.LaunchedJob;
import coroutines.ScopeProvider;

import display.DisplayUtils;

import drawing.MinimalClockDrawLoop;

import repository.CommonRepository;

import util.CoroutineUtils;

public final class MinimalClockViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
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
    * -1 lies outside the 0 to 59 range of Calendar minutes, so it never equals a real minute
    * value.
    */
   public int lastMinute;

   public MinimalClockViewModel(Application application, CommonRepository commonRepository) {

      super(application);

      this.application = application;
      this.commonRepository = commonRepository;
      this.clockSize = DisplayUtils.getClockSize(application);
      this.lastMinute = -1;
      this.mutableTime = new MutableLiveData();
      this.time = this.mutableTime;
   }

   public final void startRendering() {
      Context context = this.application;
      SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), 0);
      prefs.registerOnSharedPreferenceChangeListener(this);
      // Each call allocates fresh bitmaps and launches a new loop, so it should be balanced by a
      // stopRendering before it runs again.
      this.bitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
      this.backBitmap = Bitmap.createBitmap(this.clockSize, this.clockSize, Bitmap.Config.ARGB_8888);
      this.canvas = new Canvas(backBitmap);
      // The returned job is kept so that stopRendering can cancel it.
      this.drawJob = CoroutineUtils.launch(
           ScopeProvider.viewModelScope(this),
           DispatcherProvider.dispatcher,
              new MinimalClockDrawLoop(this, null),
           2);
   }

   public final void stopRendering() {
      // The canvas is detached from backBitmap before that bitmap is recycled, and the fields are
      // then nulled.
      if (this.canvas != null){
         canvas.setBitmap(null);
      }
      if (this.bitmap != null){
         bitmap.recycle();
      }
      this.bitmap = null;
      if (this.backBitmap != null){
         backBitmap.recycle();
      }
      this.backBitmap = null;
      this.canvas = null;
      if (this.drawJob != null){
         CoroutineUtils.cancel(drawJob);
      }
      // Same preferences file as startRendering, so no further changes reach this view model.
      this.application.getSharedPreferences(this.application.getPackageName(), 0).unregisterOnSharedPreferenceChangeListener(this);
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
      // Whatever key changed, the cached minute goes back to -1, so the next minute comparison
      // sees a change.
      lastMinute = -1;
   }

}
