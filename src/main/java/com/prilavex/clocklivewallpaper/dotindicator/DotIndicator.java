/*
 * Draws a centered row of dots, one for each page of a ViewPager2's adapter: white for the
 * selected page and gray for the others. setViewPager must run first. It reads the page count and
 * the current page, then registers a page-change callback that updates current and redraws. onDraw
 * uses only those two fields, so the count stays as it was when setViewPager was last called.
 */
package com.prilavex.clocklivewallpaper.dotindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

/**
 * A row of dots under a ViewPager2, one per page; the dot of the current page is filled.
 */
public final class DotIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count;
    private int current;

    public DotIndicator(Context context) {
        this(context, null);
    }

    public DotIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager2 viewPager) {
        RecyclerView.Adapter<?> adapter = viewPager.getAdapter();
        count = adapter == null ? 0 : adapter.getItemCount();
        current = viewPager.getCurrentItem();
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                current = position;
                invalidate();
            }
        });
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no adapter, or an empty one, nothing is drawn.
        if (count == 0) return;
        // The dot diameter is half the view height, and step spaces the centers two diameters
        // apart. For example, height 40 gives radius 10 and step 40; with 3 dots and width 200,
        // startX = (200 - 80) / 2 = 60, so the centers fall at 60, 100 and 140.
        float radius = getHeight() / 4f;
        float step = radius * 4f;
        float startX = (getWidth() - step * (count - 1)) / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(startX + i * step, cy, radius, paint);
        }
    }
}
