// A stand-in for the QuadFlask colour picker (com.flask.colorpicker), not the real library.
package com.flask.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

/**
 * A colour wheel of dots: rings of equal saturation, hue going round, full brightness. A touch
 * selects the colour of the nearest dot; the selected colour is what the dialog returns.
 */
public class ColorPickerView extends View {

    public enum WHEEL_TYPE { FLOWER, CIRCLE }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int density = 10;
    private int selectedColor = Color.WHITE;
    private OnColorSelectedListener listener;

    public ColorPickerView(Context context) {
        super(context);
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4f);
        ring.setColor(Color.BLACK);
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setOnColorSelectedListener(OnColorSelectedListener listener) {
        this.listener = listener;
    }

    public void setColor(int color, boolean fromUser) {
        selectedColor = color;
        invalidate();
        if (fromUser && listener != null) {
            listener.onColorSelected(color);
        }
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED || w == 0) {
            w = (int) (300 * getResources().getDisplayMetrics().density);
        }
        setMeasuredDimension(w, w);
    }

    private float dotRadius() {
        return Math.min(getWidth(), getHeight()) / 2f / (density * 2f + 1f);
    }

    /** Colour of the dot of ring i (0 = centre) and segment j. */
    private int dotColor(int i, int j, int segments) {
        float sat = i / (float) (density - 1);
        float hue = 360f * j / segments;
        return Color.HSVToColor(new float[]{hue, sat, 1f});
    }

    private int segments(int i) {
        return i == 0 ? 1 : i * 6;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = dotRadius();
        for (int i = 0; i < density; i++) {
            int n = segments(i);
            float dist = i * 2 * r;
            for (int j = 0; j < n; j++) {
                double a = 2 * Math.PI * j / n;
                float x = cx + (float) (Math.cos(a) * dist);
                float y = cy + (float) (Math.sin(a) * dist);
                int c = dotColor(i, j, n);
                paint.setColor(c);
                canvas.drawCircle(x, y, r * 0.9f, paint);
                if (c == selectedColor) {
                    canvas.drawCircle(x, y, r * 0.9f, ring);
                }
            }
        }
    }

    /** Selects the colour of the dot nearest to (x, y). */
    public int colorAt(float x, float y) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = dotRadius();
        double dx = x - cx;
        double dy = y - cy;
        int i = (int) Math.round(Math.hypot(dx, dy) / (2 * r));
        if (i >= density) {
            i = density - 1;
        }
        int n = segments(i);
        double a = Math.atan2(dy, dx);
        if (a < 0) {
            a += 2 * Math.PI;
        }
        int j = (int) Math.round(a / (2 * Math.PI) * n) % n;
        return dotColor(i, j, n);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            setColor(colorAt(event.getX(), event.getY()), true);
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
