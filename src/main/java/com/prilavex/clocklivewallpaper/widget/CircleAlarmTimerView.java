/*
 * Draws a 24-hour ring with a start handle, an end handle and the arc between them, and turns
 * touches into handle moves. A touch-down picks the nearer handle. Every down, move and up event
 * then snaps the touch angle to a 5-minute slot, stores it in startMinutes or endMinutes, tells
 * the listener and redraws. Angles run clockwise from the top: handleX and handleY map minutes to
 * points and minutesAt maps points back, so both directions must keep that convention.
 */
package com.prilavex.clocklivewallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

/**
 * Time-range dial of the talking-clock dialog: one turn is 24 hours (0:00 at the top), a start
 * and an end handle are dragged round the ring in 5-minute steps, and each move reports the new
 * time as "H:mm" to the listener.
 */
public class CircleAlarmTimerView extends View {

    /** Receives the start or end time, "H:mm", each time a handle moves. */
    public interface OnTimeChangedListener {
        /**
         * Called on every start-handle event, even when the slot did not change; the text runs
         * from "0:00" to "23:55".
         */
        void start(String starting);

        void end(String ending);
    }

    /**
     * Minutes in one full turn; angleOf, onDraw and minutesAt all divide by it, so one turn of the
     * ring is a whole day.
     */
    private static final int MINUTES_PER_TURN = 24 * 60;
    /**
     * Snap step in minutes, so a turn has 1440 / 5 = 288 slots.
     */
    private static final int STEP = 5;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint startPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint endPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Handle positions in minutes of the day, 0..1439. The class has no setter for them, so a new
     * view always starts at 480 (8:00) and 1320 (22:00).
     */
    private int startMinutes = 8 * 60;
    private int endMinutes = 22 * 60;
    /**
     * Set on touch-down and kept until the next one, so a drag never switches handles midway.
     */
    private boolean draggingStart;
    private OnTimeChangedListener listener;

    public CircleAlarmTimerView(Context context) {
        this(context, null);
    }

    public CircleAlarmTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.LTGRAY);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setColor(Color.rgb(33, 150, 243));
        startPaint.setColor(Color.rgb(76, 175, 80));
        endPaint.setColor(Color.rgb(244, 67, 54));
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        // The view is square: only the width counts and the height spec is ignored. An UNSPECIFIED
        // or zero width falls back to 260 dp, e.g. 780 px at density 3.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || w == 0) {
            w = (int) (260 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(w, w);
    }

    /**
     * The radius is 40% of the smaller side. The 12% stroke and the handles of that radius stay
     * inside the view, since 0.4 + 0.048 < 0.5 of the side.
     */
    private float radius() {
        return Math.min(getWidth(), getHeight()) * 0.4f;
    }

    /**
     * Sine for x and minus cosine for y put 0 minutes at the top. Because screen y grows downward,
     * minutes run clockwise: 360 lands at the right and 720 at the bottom.
     */
    private float handleX(int minutes) {
        return getWidth() / 2f + (float) (Math.sin(angleOf(minutes)) * radius());
    }

    private float handleY(int minutes) {
        return getHeight() / 2f - (float) (Math.cos(angleOf(minutes)) * radius());
    }

    private static double angleOf(int minutes) {
        return 2 * Math.PI * minutes / MINUTES_PER_TURN;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = radius() * 0.12f;
        ringPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeWidth(stroke);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        canvas.drawCircle(cx, cy, r, ringPaint);
        // Canvas arcs start at 3 o'clock, so 90 degrees are taken off to start at the top; 480
        // minutes gives 120 - 90 = 30 degrees.
        float startAngle = startMinutes * 360f / MINUTES_PER_TURN - 90f;
        // Adding a turn before the modulo keeps the sweep positive when the range wraps past
        // midnight: start 1320 and end 480 give 600 minutes, which is 150 degrees. Equal handles
        // give a zero sweep and no arc.
        float sweep = ((endMinutes - startMinutes + MINUTES_PER_TURN) % MINUTES_PER_TURN) * 360f / MINUTES_PER_TURN;
        canvas.drawArc(cx - r, cy - r, cx + r, cy + r, startAngle, sweep, false, arcPaint);
        canvas.drawCircle(handleX(startMinutes), handleY(startMinutes), stroke, startPaint);
        canvas.drawCircle(handleX(endMinutes), handleY(endMinutes), stroke, endPaint);
    }

    /** Minutes of the day (5-minute steps) at the point (x, y) of the ring. */
    private int minutesAt(float x, float y) {
        // atan2 takes (dx, -dy), so the angle is measured clockwise from the top, matching handleX
        // and handleY.
        double a = Math.atan2(x - getWidth() / 2f, getHeight() / 2f - y);
        // Points on the left half give a negative angle; adding a turn brings it into 0..2π.
        if (a < 0) {
            a += 2 * Math.PI;
        }
        // Rounds to the nearest slot. A point at 0.999 of a turn gives 287.7, which rounds to 288
        // slots, or 1440 minutes; the modulo then turns that into 0.
        int minutes = (int) Math.round(a / (2 * Math.PI) * MINUTES_PER_TURN / STEP) * STEP;
        return minutes % MINUTES_PER_TURN;
    }

    static String format(int minutes) {
        // The hour is not padded but the minutes are, so 65 gives "1:05"; Locale.US keeps ASCII
        // digits.
        return String.format(Locale.US, "%d:%02d", minutes / 60, minutes % 60);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The handle nearer to the finger is the one dragged.
                draggingStart = Math.hypot(x - handleX(startMinutes), y - handleY(startMinutes))
                        <= Math.hypot(x - handleX(endMinutes), y - handleY(endMinutes));
                // Equal distances, as when both handles share a slot, pick the start handle
                // because the test uses <=.
                moveHandle(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveHandle(x, y);
                return true;
            case MotionEvent.ACTION_UP:
                moveHandle(x, y);
                // The lift is reported as a click, so a click listener on the view fires after
                // every drag.
                performClick();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Shared by down, move and up. The listener gets the formatted slot each time, and invalidate
     * makes onDraw show the new position.
     */
    private void moveHandle(float x, float y) {
        int minutes = minutesAt(x, y);
        if (draggingStart) {
            startMinutes = minutes;
            if (listener != null) {
                listener.start(format(minutes));
            }
        } else {
            endMinutes = minutes;
            if (listener != null) {
                listener.end(format(minutes));
            }
        }
        invalidate();
    }
}
