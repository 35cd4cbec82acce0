package app.ui.bridge;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.prilavex.clocklivewallpaper.ui.MainActivity;

// Drawer listener bound to a MainActivity instance; the drawer's events need no action.
public final class MainActivityCallback implements DrawerLayout.DrawerListener {
    /**
     * Keeps a strong reference to the activity for as long as this callback is reachable.
     */
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
    }
}
