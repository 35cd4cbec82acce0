/*
 * Watches touch events for a double tap and runs a supplied action when one is seen. The
 * GestureDetectorCompat built in the constructor calls back into this same object, both as its
 * gesture listener and as its double-tap listener. The owner must pass each MotionEvent through
 * dispatchTouch, or nothing is detected. Every other callback does nothing and reports the event
 * as not consumed.
 */
package app.clock;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.async.ActionLambda;

import androidx.core.view.GestureDetectorCompat;

import kotlin.jvm.internal.Intrinsics;




public final class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
  public final ActionLambda doubleTapAction;
  public final GestureDetectorCompat gestureDetector;

  public GestureHandler(Context context, ActionLambda doubleTapAction) {
    super();
    Intrinsics.checkNotNullParameter(context, "context");
    this.doubleTapAction = doubleTapAction;
    this.gestureDetector = new GestureDetectorCompat(context, this);
    // The double-tap listener is a separate registration from the gesture listener given above.
    // Without this call, onDoubleTap and onDoubleTapEvent never run.
    this.gestureDetector.setOnDoubleTapListener(this);
  }

  /**
   * The detector's result is discarded, so the caller cannot tell whether the event was consumed.
   */
  public final void dispatchTouch(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "event");
    this.gestureDetector.onTouchEvent(motionEvent);
  }

  @Override
  public final boolean onDoubleTapEvent(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "");
    return false;
  }

  // Fires once per double tap (onDoubleTapEvent fires for each event of the second tap).
  @Override
  public final boolean onDoubleTap(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "");
    // doubleTapAction is not checked for null, so a null action given to the constructor fails
    // here on the first double tap.
    this.doubleTapAction.invoke();
    return false;
  }

  @Override
  public final boolean onDown(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "");
    return false;
  }

  @Override
  public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
    Intrinsics.checkNotNullParameter(motionEvent2, "");
    return false;
  }

  @Override
  public final void onLongPress(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "");
  }

  @Override
  public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
    Intrinsics.checkNotNullParameter(motionEvent2, "");
    return false;
  }

  @Override
  public final void onShowPress(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "");
  }

  /**
   * The detector calls this only after the double-tap timeout passes with no second tap, so it
   * never fires for a tap that becomes a double tap.
   */
  @Override
  public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "");
    return false;
  }

  @Override
  public final boolean onSingleTapUp(final MotionEvent motionEvent) {
    Intrinsics.checkNotNullParameter(motionEvent, "");
    return false;
  }
}
