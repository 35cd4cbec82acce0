package app.clock.settings;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

/**
 * The settings sheet's toolbar menu: its item closes the sheet.
 */
public final class SettingsMenuClickListener implements Toolbar.OnMenuItemClickListener {

    public final SettingMenuFragment fragment;

    public SettingsMenuClickListener(SettingMenuFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Any item closes the sheet, since the item is not checked. Returning true marks the click
        // handled.
        fragment.dismiss();
        return true;
    }
}
