/*
 * Maps an animation fraction through a table of evenly spaced sample values, so the table needs at
 * least two entries.
 */
package app.interpolation;

import android.view.animation.Interpolator;

import app.injection.CommonUtils;

public abstract class LookupInterpolator implements Interpolator {
    public final float step;
    public final float[] values;

    public LookupInterpolator(float[] values) {
        this.values = values;
        this.step = 1.0f / (values.length - 1);
    }

    @Override
    public final float getInterpolation(float f) {
        if (f >= 1.0f) {
            return 1.0f;
        }
        if (f <= 0.0f) {
            return 0.0f;
        }
        float[] values = this.values;
        // With 5 values (step 0.25) and f = 0.6, min is 2 and the in-segment fraction is (0.6 -
        // 0.5) / 0.25 = 0.4; capping at length minus two keeps min + 1 in range.
        int min = Math.min((int) ((values.length - 1) * f), values.length - 2);
        float step = this.step;
        float start = values[min];
        return CommonUtils.lerpScaled(values[min + 1], start, (f - (min * step)) / step, start);
    }
}
