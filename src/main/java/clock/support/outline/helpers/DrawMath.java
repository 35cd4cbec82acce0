package clock.support.outline.helpers;

import android.graphics.Canvas;
import android.graphics.Paint;

import preferences.SettingsPreferences;

/** Drawing arithmetic of the old screensaver screen (activity/ScreenActivity). */
public final class DrawMath {
    private DrawMath() {
    }

    /** The stored int scaled by mul/div, e.g. size 80 of a 1078 side: 80 * 1078 / 100. */
    public static int getScaledInt(SettingsPreferences prefs, String key, int defValue, int mul, int div) {
        // The arithmetic is integer, with the multiply done before the divide: 80 * 1078 = 86240,
        // and 86240 / 100 = 862.
        return prefs.getInt(key, defValue) * mul / div;
    }

    public static float getScaledFloat(SettingsPreferences prefs, String key, float defValue, float mul, float div) {
        return prefs.getFloat(key, defValue) * mul / div;
    }

    /** Left edge that centres a square of the given size: (canvas width - size) / div. */
    public static int centredLeft(Canvas canvas, int size, int div) {
        // With a div of 2 this centres the square: (1080 - 862) / 2 = 109.
        return (canvas.getWidth() - size) / div;
    }

    public static int centredTop(Canvas canvas, int size, int div) {
        return (canvas.getHeight() - size) / div;
    }

    public static Paint createPaint(boolean antiAlias) {
        Paint paint = new Paint();
        paint.setAntiAlias(antiAlias);
        return paint;
    }
}
