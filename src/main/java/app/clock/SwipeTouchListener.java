/*
 * Turns a press and release on a layout into one of four swipe directions and reports it to a
 * ScreenSaverSwipeHandler. The constructor registers this object as the view's touch listener.
 * Each event goes first to the shared gesture detector. The listener then records the down
 * position, and on release compares it with the up position. swipeCallback is assigned from
 * outside after construction and may stay null, in which case swipes are still consumed but
 * reported nowhere.
 */
package app.clock;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.GestureDetectorCompat;

import app.ui.bridge.ScreenSaverSwipeHandler;

import kotlin.jvm.internal.Intrinsics;

public final class SwipeTouchListener implements View.OnTouchListener {
  public ScreenSaverSwipeHandler swipeCallback;

  public final int swipeThreshold;
  public final GestureDetectorCompat gestureDetector;
  public final View view;
  public float downX;
  public float upX;
  public float downY;

  public SwipeTouchListener(ConstraintLayout view, GestureDetectorCompat gestureDetector) {
    super();
    this.view = view;
    this.gestureDetector = gestureDetector;
    // This is the minimum travel along the dominant axis, in the event's pixel coordinates. A move
    // of exactly 100 is not a swipe.
    this.swipeThreshold = 100;
    view.setOnTouchListener(this);
  }

  // swipe directions reported: 1 left, 2 right, 3 down, 4 up
  @Override
  public final boolean onTouch(final View v, final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(v, "");
    Intrinsics.checkNotNullParameter(motionEvent, "event");
    final GestureDetectorCompat gestureDetector = this.gestureDetector;
    if (gestureDetector != null) {
      gestureDetector.onTouchEvent(motionEvent);
    }
    final int action = motionEvent.getAction();
    // Only ACTION_DOWN and ACTION_UP are handled here. Any other action, such as a move or a
    // cancel, returns false after reaching the detector.
    if (action != MotionEvent.ACTION_DOWN) {
      if (action != MotionEvent.ACTION_UP) {
        return false;
      }
      this.upX = motionEvent.getX();
      final float upY = motionEvent.getY();
      final float deltaX = this.downX - this.upX;
      final float deltaY = this.downY - upY;
      // Each delta is start minus end, so a negative deltaX means the finger moved right. For
      // example, a down at (300, 500) and an up at (120, 520) give deltaX 180 and deltaY -20. The
      // horizontal branch wins, 180 exceeds 100, and deltaX is positive, so direction 1 is sent.
      // Equal magnitudes take the vertical branch.
      if (Math.abs(deltaX) > Math.abs(deltaY)) {
        if (!(Math.abs(deltaX) > this.swipeThreshold)) {
          return false;
        }
        if (deltaX < 0.0f) {
          final ScreenSaverSwipeHandler swipeCallback = this.swipeCallback;
          if (swipeCallback != null) {
            swipeCallback.handleSwipe(this.view, 2);
          }
          return true;
        }
        if (deltaX > 0.0f) {
          final ScreenSaverSwipeHandler swipeCallback = this.swipeCallback;
          if (swipeCallback != null) {
            swipeCallback.handleSwipe(this.view, 1);
          }
          return true;
        }
      }
      else {
        if (!(Math.abs(deltaY) > this.swipeThreshold)) {
          return false;
        }
        if (deltaY < 0.0f) {
          final ScreenSaverSwipeHandler swipeCallback = this.swipeCallback;
          if (swipeCallback != null) {
            swipeCallback.handleSwipe(this.view, 3);
          }
          return true;
        }
        if (deltaY > 0.0f) {
          final ScreenSaverSwipeHandler swipeCallback = this.swipeCallback;
          if (swipeCallback != null) {
            swipeCallback.handleSwipe(this.view, 4);
          }
        }
      }
      return true;
    }
    this.downX = motionEvent.getX();
    this.downY = motionEvent.getY();
    // Returning true for the down event keeps the later events of the gesture, including the up,
    // coming to this listener.
    return true;
  }
}
