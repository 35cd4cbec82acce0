package app.ui.bridge;

import com.prilavex.clocklivewallpaper.ui.MainActivity;

// Holds a reference to a MainActivity instance.
public final class MainActivityHolder {
    /**
     * The reference is final and set once, at construction.
     */
    public final MainActivity activity;

    public MainActivityHolder(MainActivity activity) {
        this.activity = activity;
    }
}
