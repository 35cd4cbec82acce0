package app.clock.core.ads

/** A screen that opens one of its options once the ad shown before it has closed. */
interface AdsCallback {
    /** 0 opens the wallpaper/screensaver dialog, 1 the settings. */
    fun onOptionSelected(position: Int)
}
