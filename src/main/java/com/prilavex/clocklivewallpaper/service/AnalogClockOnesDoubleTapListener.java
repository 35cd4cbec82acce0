/*
 * Speaks the time when the second tap of a double tap lifts and announcing is on. The 12- or
 * 24-hour format comes from the settings, and the text goes to the repository's timeAnnouncer.
 */
package com.prilavex.clocklivewallpaper.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.prilavex.clocklivewallpaper.AppClocks;

import settings.ClockSettings;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class AnalogClockOnesDoubleTapListener implements GestureDetector.OnDoubleTapListener {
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
        ClockSettings settings = AppClocks.getRepository(AppClocks.getAppContext()).settings;
        // onDoubleTapEvent sees the down, moves and up of the second tap; the up speaks once.
        if (settings.announceEnabled && event.getAction() == MotionEvent.ACTION_UP){
            String pattern;
            // With use24HourFormat off, 09:30 reads "09:30 AM"; with it on, "09:30".
            if (!settings.use24HourFormat) {
                 pattern="hh:mm a";
            }else {
                pattern="HH:mm";
            }
            // Fixing Locale.US keeps the AM/PM marker independent of the device language.
            SimpleDateFormat timeFormat = new SimpleDateFormat(pattern, Locale.US);
            Calendar calendar = Calendar.getInstance();
            String timeIs=timeFormat.format(calendar.getTime());
            AppClocks.getRepository(AppClocks.getAppContext()).timeAnnouncer.speak(timeIs);
        }
        // The event is never consumed here; speaking is a side effect only.
        return false;
    }
}
