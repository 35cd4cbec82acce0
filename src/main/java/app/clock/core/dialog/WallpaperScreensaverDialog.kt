package app.clock.core.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.clock.core.listener.OnButtonClickListener
import com.prilavex.clocklivewallpaper.R

/**
 * Asks what the clock on page [position] becomes: the live wallpaper (R.id.btnsetwallpaper) or the
 * screensaver (R.id.btnSetScreensaver); the tapped button's id goes to the listener.
 */
class WallpaperScreensaverDialog(val position: Int, private val listener: OnButtonClickListener) : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Inflated without a parent because the AlertDialog hosts the view.
        val view = layoutInflater.inflate(R.layout.dialog_wallpaper_screensaver, null)
        // One listener serves both buttons, and the view id tells them apart.
        val onClick = View.OnClickListener {
            dismiss()
            // The dialog is dismissed first, then the listener gets the tapped button's id.
            listener.onButtonClick(it.id)
        }
        view.findViewById<View>(R.id.btnsetwallpaper).setOnClickListener(onClick)
        view.findViewById<View>(R.id.btnSetScreensaver).setOnClickListener(onClick)
        return AlertDialog.Builder(requireContext()).setView(view).create()
    }
}
