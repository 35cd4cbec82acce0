/*
 * Owns the bitmaps, canvas and background job for one clock face, plus a LiveData state exposed
 * through two fields that hold the same object. The constructor only fixes size and sets
 * cachedValue to -1. start registers for preference changes, creates two square bitmaps with a
 * canvas drawing into the second, and launches an AnalogClockFourTask built with this view model.
 * release frees all of these and unregisters the listener.
 */
package com.prilavex.clocklivewallpaper.viewmodels;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import repository.CommonRepository;

import hc.f0_2;
import hc.x_2;

import kotlinx.coroutines.Job;

import oa.h_2;

import tasks.AnalogClockFourTask;

import utils.DisplayUtils;

public final class AnalogClockFourViewModel extends AndroidViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final Application application;
    public final CommonRepository repository;

    public final MutableLiveData state;
    public final MutableLiveData mutableState;
    public int cachedValue;
    /**
     * Edge length in pixels for both bitmaps. With four bytes per ARGB_8888 pixel, a size of 400
     * needs 400 × 400 × 4 = 640,000 bytes per bitmap, 1,280,000 for the pair.
     */
    public final int size;

    public Bitmap faceBitmap;
    public Bitmap canvasBitmap;
    public Canvas canvas;

    public Job job;

    public AnalogClockFourViewModel(Application application, CommonRepository commonRepository) {
        super(application);

        this.application = application;
        repository = commonRepository;

        size = DisplayUtils.getClockSize(application);
        cachedValue = -1;
        mutableState = new MutableLiveData();
        state = mutableState;
    }

    public final void start() {
        SharedPreferences sharedPreferences = application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
        sharedPreferences.registerOnSharedPreferenceChangeListener(this);

        faceBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvasBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(canvasBitmap);
        // The job is kept in a field so release can hand it to h_2.f.
        job = h_2.H(x_2.C(this), f0_2.a, new AnalogClockFourTask(this, null), 2);
    }

    public final void release() {
        // Detaching the canvas first means no Canvas refers to canvasBitmap after its pixels are
        // recycled below.
        if (canvas != null) {
            canvas.setBitmap(null);
        }
        if (faceBitmap != null) {
            faceBitmap.recycle();
        }
        faceBitmap = null;
        if (canvasBitmap != null) {
            canvasBitmap.recycle();
        }
        canvasBitmap = null;
        canvas = null;

        if (job != null) {
            h_2.f(job);
        }

        application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE).unregisterOnSharedPreferenceChangeListener(this);

    }

    /* Shared Preference Change */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Any change in the package-named preferences file, whatever its key, brings cachedValue
        // back to -1.
        cachedValue = -1;
    }
}
