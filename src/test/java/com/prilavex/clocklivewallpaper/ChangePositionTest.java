package com.prilavex.clocklivewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.prilavex.clocklivewallpaper.ui.ChangePositionActivity;
import com.prilavex.clocklivewallpaper.widget.ViewClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import app.clock2.AnalogOneFace;
import app.injection.WidgetUtils;
import repository.CommonRepository;

/** Job 7: the position editor stores the place and size that the wallpaper engines draw with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChangePositionTest {

    @Test
    public void dragAndSeekBarMoveAndResizeTheWallpaperClock() {
        // Opened as the settings sheet does: an explicit intent for ui.ChangePositionActivity.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangePositionActivity.class);
        ChangePositionActivity activity = Robolectric.buildActivity(ChangePositionActivity.class, intent).setup().get();
        CommonRepository repository = activity.repository;
        // Frame drawn before any edit, kept for comparison with the frame after the edits.
        Bitmap before = engineFrame(repository);

        ViewClock clock = activity.binding.viewClock;
        // Gives the view a 400 x 600 size and draws it once, so touches land on a laid-out clock.
        clock.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        clock.layout(0, 0, 400, 600);
        clock.draw(new Canvas(Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888)));
        // Drag the clock right and down of the centre (200, 300).
        touch(clock, MotionEvent.ACTION_DOWN, 200, 300);
        // The move is +30, +60 from the centre. Only the signs of the stored offsets are checked,
        // not their sizes.
        touch(clock, MotionEvent.ACTION_MOVE, 230, 360);
        touch(clock, MotionEvent.ACTION_UP, 230, 360);
        assertTrue(repository.settings.offsetX > 0 && repository.settings.offsetY > 0);

        // Seek bar progress 20 is size 70 %.
        activity.binding.clockSizeSeekBar.setProgress(20);
        assertEquals(70, repository.settings.sizePercent);

        // A wallpaper frame drawn as the engines draw it: its clock is smaller and lies right of and
        // below the centre.
        Bitmap after = engineFrame(repository);
        // Each array is {left, top, right, bottom}. Comparing left+right and top+bottom compares
        // twice the centre, with no division.
        int[] a = bounds(before);
        int[] b = bounds(after);
        assertTrue("clock moved right", b[0] + b[2] > a[0] + a[2]);
        assertTrue("clock moved down", b[1] + b[3] > a[1] + a[3]);
        // Width is right - left; a smaller dial draws fewer columns.
        assertTrue("clock got smaller", b[2] - b[0] < a[2] - a[0]);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same, and metaState is 0.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event goes back to the pool once dispatched and is not used again.
        event.recycle();
    }

    /** The steps of AnalogOneDrawLoop on a 400 x 600 canvas, without the second hand. */
    private static Bitmap engineFrame(CommonRepository repository) {
        Bitmap frame = Bitmap.createBitmap(400, 600, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(frame);
        int size = WidgetUtils.computeOddSize(400, repository.settings);
        float x = WidgetUtils.computeXPosition(canvas, size, repository.settings);
        float y = WidgetUtils.computeYPosition(canvas, size, repository.settings);
        // The dial bitmap is 400 x 400 whatever the size. drawCenteredBitmap places it around (x,
        // y).
        Bitmap dial = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888);
        repository.analogOneFace.drawDial(RuntimeEnvironment.getApplication(), dial, size);
        AnalogOneFace.drawCenteredBitmap(canvas, dial, x, y);
        return frame;
    }

    /** Left, top, right, bottom of the drawn (non-transparent) pixels. */
    private static int[] bounds(Bitmap bitmap) {
        // Starts inverted: min at width and height, max at -1. Any drawn pixel replaces them, and
        // a blank bitmap leaves r[2] at -1, failing the check below.
        int[] r = {bitmap.getWidth(), bitmap.getHeight(), -1, -1};
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                // Alpha is the top byte. The unsigned shift avoids sign extension for opaque
                // pixels.
                if ((bitmap.getPixel(x, y) >>> 24) != 0) {
                    r[0] = Math.min(r[0], x);
                    r[1] = Math.min(r[1], y);
                    r[2] = Math.max(r[2], x);
                    r[3] = Math.max(r[3], y);
                }
            }
        }
        assertTrue("something was drawn", r[2] >= 0);
        return r;
    }
}
