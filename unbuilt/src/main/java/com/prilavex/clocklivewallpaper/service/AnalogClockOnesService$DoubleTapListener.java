package com.prilavex.clocklivewallpaper.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.prilavex.clocklivewallpaper.AppClocks;

import clock.wallpaper.core.prefs.AppPrefs;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Double tap speaks the time when "isspeak" is on, in "hh:mm a" or "HH:mm" per "is12hr".
 */
public final class AnalogClockOnesService$DoubleTapListener implements GestureDetector.OnDoubleTapListener {
    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent event) {
        return false;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent event) {
        if (AppPrefs.instance.getBoolean("isspeak",true)){
            String pattern;
            if (AppPrefs.instance.getBoolean("is12hr",true)) {
                 pattern="hh:mm a";
            }else {
                pattern="HH:mm";
            }
            // Locale.US gives fixed digits and an English AM/PM marker for speech.
            SimpleDateFormat mdformat = new SimpleDateFormat(pattern, Locale.US);
            Calendar calendar = Calendar.getInstance();
            String timeIs=mdformat.format(calendar.getTime());
            AppClocks.Companion.getInstance().speak(timeIs);
        }
        // The event is never consumed.
        return false;
    }
}
