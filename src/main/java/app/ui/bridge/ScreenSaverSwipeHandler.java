/*
 * Holds one ScreenSaverActivity and maps swipe codes to it. Codes 1 and 2 both call finish and
 * every other code returns at once. The view argument is never read.
 */
package app.ui.bridge;

import android.view.View;

import com.prilavex.clocklivewallpaper.ui.ScreenSaverActivity;

// Finishes the screen saver on swipe types 1 and 2; other swipes are ignored.
public final class ScreenSaverSwipeHandler {
    public final ScreenSaverActivity activity;

    public ScreenSaverSwipeHandler(ScreenSaverActivity activity) {
        this.activity = activity;
    }

    public final void handleSwipe(View v, int swipeType) {
        switch (swipeType) {
            case 1:
                activity.finish();
                return;
            case 2:
                activity.finish();
                return;
            default:
                return;
        }
    }
}
