package app.clock.core.prefs

import com.prilavex.clocklivewallpaper.AppClocks

/**
 * The settings store as the other-version main screen calls it (AppPrefs.prefs): the app's
 * SettingsPreferences, whose writes reach the running clock's settings at once.
 */
class AppPrefs private constructor() {
    /**
     * Reads go straight to the store and trigger no reload.
     */
    fun getBoolean(key: String, defValue: Boolean): Boolean = AppClocks.getPreferences().getBoolean(key, defValue)

    fun getInt(key: String, defValue: Int): Int = AppClocks.getPreferences().getInt(key, defValue)

    /**
     * Each write reloads the running clock's settings, so the change shows at once.
     */
    fun setBoolean(key: String, value: Boolean) {
        AppClocks.getPreferences().putBoolean(key, value)
        reload()
    }

    fun setInt(key: String, value: Int) {
        AppClocks.getPreferences().putInt(key, value)
        reload()
    }

    private fun reload() = AppClocks.getRepository(AppClocks.getAppContext()).settings.reload()

    companion object {
        // One shared instance, since the constructor is private.
        @JvmField
        val prefs = AppPrefs()
    }
}
