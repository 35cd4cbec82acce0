/*
 * Implements every GestureDetector.OnGestureListener callback with an empty body. Each boolean
 * callback returns false, so a detector using this listener reports no gesture as handled.
 */
package app.ui.bridge;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Gesture listener that consumes nothing.
public final class GestureListenerStub implements GestureDetector.OnGestureListener {
    /**
     * Returning false from onDown declines the gesture at its first event. The other boolean
     * callbacks return false as well.
     */
    @Override public final boolean onDown(MotionEvent e) {
        return false;
    }

    @Override public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override public final void onLongPress(MotionEvent e) {
    }

    @Override public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override public final void onShowPress(MotionEvent e) {
    }

    @Override public final boolean onSingleTapUp(MotionEvent e) {
        return false;
    }
}
