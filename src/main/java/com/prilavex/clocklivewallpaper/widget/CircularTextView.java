/*
 * Text view that paints a filled circle of solidColor, centred, before its normal text drawing, so
 * the text sits on top of the swatch.
 */
package com.prilavex.clocklivewallpaper.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Colour swatch of the settings screens: a filled circle of the solid colour behind the text.
 */
public class CircularTextView extends AppCompatTextView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * White until setSolidColor is called, which invalidates so the next onDraw repaints.
     */
    private int solidColor = Color.WHITE;

    public CircularTextView(Context context) {
        this(context, null);
    }

    public CircularTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setStyle(Paint.Style.FILL);
    }

    public void setSolidColor(int color) {
        this.solidColor = color;
        invalidate();
    }

    /**
     * Overrides View.getSolidColor, which the framework also reads when drawing fading edges.
     */
    public int getSolidColor() {
        return solidColor;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setColor(solidColor);
        // The radius is half the shorter side, so a 100×60 view gets a 60-wide circle touching its
        // top and bottom.
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
        super.onDraw(canvas);
    }
}
