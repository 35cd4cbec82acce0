package wallpaper.clock.app;

import com.prilavex.clocklivewallpaper.R;

/** View ids of the position editor's layout (activity_change_position) under the old names. */
public final class ResIds {
    public static final int clockView = R.id.viewClock;
    public static final int clockSizeSeekBar = R.id.clockSizeSeekBar;
    public static final int root = R.id.root;
    public static final int fbReset = R.id.fbReset;
    public static final int fbDone = R.id.fbDone;
    public static final int btnOk = R.id.btnOk;

    private ResIds() {
    }
}
