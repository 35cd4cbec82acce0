/*
 * Drawer listener that keeps one MainActivity in a final field. It overrides no
 * SimpleDrawerListener callback, so drawer events get the base class's default handling.
 */
package app.ui.bridge;

import androidx.drawerlayout.widget.DrawerLayout;

import com.prilavex.clocklivewallpaper.ui.MainActivity;

// Callback bound to a MainActivity instance.
public final class MainActivityCallback extends DrawerLayout.SimpleDrawerListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }
}
