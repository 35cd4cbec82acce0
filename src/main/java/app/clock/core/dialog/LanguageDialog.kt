/*
 * Builds a single-choice list of every Language value, shown by display name, with the stored
 * language preselected. A tap hands both the old and the picked language, with the repository and
 * activity, to LanguageChangeListener.
 */
package app.clock.core.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.clock.LanguageChangeListener
import app.language.Language
import com.prilavex.clocklivewallpaper.AppClocks
import com.prilavex.clocklivewallpaper.R

/** Lists the app's languages; picking another one stores it and restarts the screen. */
class LanguageDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val activity = requireActivity()
        val repository = AppClocks.getRepository(activity)
        val languages = Language.values()
        // This value is used as the checked position, so it must be an index into
        // Language.values() in declaration order.
        val current = repository.preferences.language
        return AlertDialog.Builder(activity)
            .setTitle(R.string.language)
            .setSingleChoiceItems(languages.map { it.displayName }.toTypedArray(), current) { dialog, which ->
                LanguageChangeListener(current, languages[which], repository, activity).onClick(dialog, which)
            }
            .create()
    }
}
