package app.clock.core.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.clock.core.base.SideMenuListener
import com.prilavex.clocklivewallpaper.R

/** The other-version main screen's side menu, as a list; a pick goes to the SideMenuListener. */
class SideMenuDialog(private val listener: SideMenuListener) : DialogFragment() {
    /**
     * Item order gives the positions SideMenuListener acts on: 0 is language, 1 is settings.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf(getString(R.string.language), getString(R.string.main_settings))) { _, which ->
                listener.onItemSelected(which)
            }
            .create()
}
