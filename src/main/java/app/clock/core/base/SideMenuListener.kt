package app.clock.core.base

import com.prilavex.clocklivewallpaper.activity.MainActivity

/** The other-version main screen's side menu entries: 0 the app's languages, 1 the settings. */
class SideMenuListener(private val activity: MainActivity) {
    fun onItemSelected(position: Int) {
        // Other positions do nothing. The order must match the items of SideMenuDialog.
        when (position) {
            0 -> MainActivity.showLanguageDialog(activity)
            1 -> activity.showSettingDialog()
        }
    }
}
