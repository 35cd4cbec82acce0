/*
 * Holds the views of the clock position editor and binds them from an already inflated root by
 * looking up their ids.
 */
package app.ui2;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.widget.ViewClock;

import viewbinding.ViewBinding;

/**
 * View binding of R.layout.activity_change_position: the draggable clock preview, the size seek
 * bar and the reset / done buttons of the position editor.
 */
public final class ChangePositionBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final AppCompatSeekBar clockSizeSeekBar;
    public final FloatingActionButton fbDone;
    public final FloatingActionButton fbReset;
    public final ViewClock viewClock;

    public ChangePositionBinding(RelativeLayout rootLayout, AppCompatSeekBar clockSizeSeekBar,
            FloatingActionButton fbDone, FloatingActionButton fbReset, ViewClock viewClock) {
        this.rootLayout = rootLayout;
        this.clockSizeSeekBar = clockSizeSeekBar;
        this.fbDone = fbDone;
        this.fbReset = fbReset;
        this.viewClock = viewClock;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    /**
     * root must be a RelativeLayout, or the cast throws ClassCastException. Each other view is
     * looked up by id under root and bind does not check the results, so an id absent from the
     * layout leaves that field null.
     */
    public static ChangePositionBinding bind(View root) {
        // The argument order follows the constructor: seek bar, done button, reset button, then
        // the clock view.
        return new ChangePositionBinding((RelativeLayout) root, root.findViewById(R.id.clockSizeSeekBar),
                root.findViewById(R.id.fbDone), root.findViewById(R.id.fbReset), root.findViewById(R.id.viewClock));
    }
}
