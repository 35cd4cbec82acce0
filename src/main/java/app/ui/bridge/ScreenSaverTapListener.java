/*
 * Double-tap listener for the screen saver. It announces the time only on the release of the
 * second tap, and only while the announce setting in the view model's repository is on.
 */
package app.ui.bridge;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.prilavex.clocklivewallpaper.ui.ScreenSaverActivity;

import app.clock.TimeAnnouncer;

// Runs the announce action on a double tap when the setting allows it.
public final class ScreenSaverTapListener implements GestureDetector.OnDoubleTapListener {
    public final ScreenSaverActivity activity;

    public ScreenSaverTapListener(ScreenSaverActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent e) {
        // Returns false without acting. The announcement is driven from onDoubleTapEvent instead.
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent e) {
        // onDoubleTapEvent fires for the down, move and up events of the second tap. Checking
        // ACTION_UP makes the announcement happen once per double tap rather than once per event.
        if (activity.getViewModel().commonRepository.settings.announceEnabled && e.getAction() == MotionEvent.ACTION_UP) {
            TimeAnnouncer.announceNow(activity.getViewModel().commonRepository.timeAnnouncer);
        }
        // Every callback returns false, so no tap is reported as consumed.
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        return false;
    }
}
