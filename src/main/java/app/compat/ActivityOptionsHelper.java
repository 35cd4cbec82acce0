/*
 * Static pass-throughs that build ActivityOptions for an activity launch: a custom enter and exit
 * animation from two animation resources, or a scale-up from a rectangle or a bitmap thumbnail
 * whose start position is measured from the given view.
 */
package app.compat;

import android.app.ActivityOptions;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public abstract class ActivityOptionsHelper {
    public static ActivityOptions makeCustomAnimation(Context context, int enterResId, int exitResId) {
        return ActivityOptions.makeCustomAnimation(context, enterResId, exitResId);
    }

    public static ActivityOptions makeScaleUpAnimation(View view, int startX, int startY, int width, int height) {
        return ActivityOptions.makeScaleUpAnimation(view, startX, startY, width, height);
    }

    public static ActivityOptions makeThumbnailScaleUpAnimation(View view, Bitmap bitmap, int startX, int startY) {
        return ActivityOptions.makeThumbnailScaleUpAnimation(view, bitmap, startX, startY);
    }
}
