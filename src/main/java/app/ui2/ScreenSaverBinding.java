/*
 * Inflates the screensaver layout and keeps its root, the clock image and the unlock label for
 * callers.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.clocklivewallpaper.R;

import viewbinding.ViewBinding;

/**
 * View binding of R.layout.activity_screen_saver: the full-screen root that takes the swipes, the
 * image showing the screensaver clock, and the "slide to unlock" label.
 */
public final class ScreenSaverBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView backgroundImage;
    public final TextView slideLabel;

    public ScreenSaverBinding(ConstraintLayout rootLayout, AppCompatImageView backgroundImage, TextView slideLabel) {
        this.rootLayout = rootLayout;
        this.backgroundImage = backgroundImage;
        this.slideLabel = slideLabel;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static ScreenSaverBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied and the view stays
        // detached until it is added elsewhere.
        View root = inflater.inflate(R.layout.activity_screen_saver, null, false);
        // The root must be a ConstraintLayout. The image comes from ivScreenSaverClock and the
        // label from tvSlideToUnlock, and neither lookup is checked for null.
        return new ScreenSaverBinding((ConstraintLayout) root, root.findViewById(R.id.ivScreenSaverClock),
                root.findViewById(R.id.tvSlideToUnlock));
    }
}
