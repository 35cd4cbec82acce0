package clock.app.main.swipe;

import android.view.MotionEvent;
import android.view.View;

import androidx.core.view.GestureDetectorCompat;

/**
 * Swipe detection of the old screensaver screen (activity/ScreenActivity): touches on the view go to
 * the gesture detector too, and a horizontal or vertical move of more than 100 px between down and
 * up is reported with its direction.
 */
public final class SwipeDetector implements View.OnTouchListener {
    public enum SwipeType { LEFT_TO_RIGHT, RIGHT_TO_LEFT, TOP_TO_BOTTOM, BOTTOM_TO_TOP }

    public interface SwipeListener {
        void onSwipe(View swipedView, SwipeType swipeType);
    }

    private final View view;
    private final GestureDetectorCompat gestureDetector;
    private SwipeListener listener;
    private float downX;
    private float downY;

    public SwipeDetector(View view, GestureDetectorCompat gestureDetector) {
        this.view = view;
        this.gestureDetector = gestureDetector;
        // This replaces any touch listener already set on the view.
        view.setOnTouchListener(this);
    }

    public void setListener(SwipeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && listener != null) {
            // For example, a touch down at x 50 and up at x 200 gives dx 150, which is over 100
            // and reported as LEFT_TO_RIGHT.
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            // Horizontal wins only when strictly larger. For dx 150 and dy 150, the vertical
            // branch runs and reports TOP_TO_BOTTOM or BOTTOM_TO_TOP.
            if (Math.abs(dx) > Math.abs(dy) && Math.abs(dx) > 100) {
                listener.onSwipe(view, dx > 0 ? SwipeType.LEFT_TO_RIGHT : SwipeType.RIGHT_TO_LEFT);
            } else if (Math.abs(dy) > 100) {
                listener.onSwipe(view, dy > 0 ? SwipeType.TOP_TO_BOTTOM : SwipeType.BOTTOM_TO_TOP);
            }
        }
        // Every event is consumed so that the up event always arrives here.
        return true;
    }
}
