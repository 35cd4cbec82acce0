package app.clock;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import app.async.ActionLambda;

import app.compat.GestureDetectorWrapper;

import app.gesture.DoubleTapAction;

import app.platforminfo.GestureDetectorHolder;

import app.util.Preconditions2;

public final class GestureHandler implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener {
  public final ActionLambda doubleTapCallback;
  public final GestureDetectorWrapper gestureDetector;

  public GestureHandler(Context initContext, DoubleTapAction actionLambda) {
    super();
    Preconditions2.checkNotNullParameter(initContext, "mContext");
    this.doubleTapCallback = actionLambda;
    this.gestureDetector = new GestureDetectorWrapper(initContext, (GestureDetector.OnGestureListener)this);
    ((GestureDetectorHolder)this.gestureDetector.impl).setOnDoubleTapListener((GestureDetector.OnDoubleTapListener)this);
  }

  public final void dispatchTouch(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "event");
    ((GestureDetector)((GestureDetectorHolder)this.gestureDetector.impl).detector).onTouchEvent(motionEvent);
  }

  @Override
  public final boolean onDoubleTapEvent(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "");
    this.doubleTapCallback.invoke();
    return false;
  }

  @Override
  public final boolean onDoubleTap(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "");
    return false;
  }

  @Override
  public final boolean onDown(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "");
    return false;
  }

  @Override
  public final boolean onFling(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float velocityX, final float velocityY) {
    Preconditions2.checkNotNullParameter(motionEvent2, "");
    return false;
  }

  @Override
  public final void onLongPress(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "");
  }

  @Override
  public final boolean onScroll(final MotionEvent motionEvent, final MotionEvent motionEvent2, final float distanceX, final float distanceY) {
    Preconditions2.checkNotNullParameter(motionEvent2, "");
    return false;
  }

  @Override
  public final void onShowPress(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "");
  }

  @Override
  public final boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "");
    return false;
  }

  @Override
  public final boolean onSingleTapUp(final MotionEvent motionEvent) {
    Preconditions2.checkNotNullParameter(motionEvent, "");
    return false;
  }
}
