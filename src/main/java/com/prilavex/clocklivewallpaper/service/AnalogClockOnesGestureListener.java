/*
 * Holds the mandatory gesture callbacks for the detector that the wallpaper engines build. Each
 * one declines or ignores the event, leaving the double-tap listener attached to the same detector
 * as the only part that reacts.
 */
package com.prilavex.clocklivewallpaper.service;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class AnalogClockOnesGestureListener implements GestureDetector.OnGestureListener {

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }
}
