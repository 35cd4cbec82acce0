/*
 * In the restore path, every key in the repository's SharedPreferences is cleared. Two values read
 * beforehand are written back, the settings object reloads, the fragment redraws its views, and a
 * toast confirms. Which path runs depends only on which constructor built the listener.
 */
package app.clock.settings;

import android.app.Activity;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.prilavex.clocklivewallpaper.R;

import base.MainActivityBase;
import kotlin.jvm.internal.Intrinsics;
import preferences.SettingsPreferences;
import androidx.appcompat.app.AlertDialog;

/**
 * Mode 0 has a SettingMenuFragment target and restores the defaults. Mode 1 has an activity target;
 * it cancels the dialog and finishes the activity. Each constructor fixes the mode.
 */
public final class RestoreDefaultsClickListener implements View.OnClickListener {

    public final int mode;

    public final Object target;

    public final AlertDialog alertDialog;

    public RestoreDefaultsClickListener (SettingMenuFragment settingsFragment, AlertDialog alertDialog) {
    this.mode = 0;
    this.target = settingsFragment ;
    this.alertDialog = alertDialog;
}

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        int mode = this.mode;
        AlertDialog alertDialog = this.alertDialog;
        switch (mode) {
            case 0:
                 SettingMenuFragment settingsFragment = (SettingMenuFragment) target;

                 Intrinsics.checkNotNullParameter(
                        settingsFragment, "this$0"
                 );
                 Intrinsics.checkNotNullParameter(
                        alertDialog,
                       "$alertDialog"
                 );
                 // Both values are read before clear, because clear removes them along with every
                 // other key in the same preferences file.
                 boolean armedPlayer = settingsFragment
                        .getCommonRepository()
                        .getPreservedFlag();
                 int language = settingsFragment
                        .getCommonRepository()
                        .preferences
                        .getLanguage();

                 SharedPreferences.Editor editor = settingsFragment.getCommonRepository()
                        .preferences
                        .sharedPreferences
                        .edit();
                 // apply updates the in-memory preferences at once and writes to disk later, so
                 // the reads and writes that follow already see the cleared state.
                 editor.clear();
                 editor.apply();

                 // Each restored value uses its own editor and apply; the language is written
                 // straight under languageKey instead of through a setter.
                 settingsFragment.getCommonRepository()
                        .preferences
                        .setPreservedFlag(armedPlayer);

               SettingsPreferences settingsPreferences = settingsFragment.getCommonRepository()
                            .preferences;
                SharedPreferences.Editor languageEditor = settingsPreferences.sharedPreferences.edit();
                languageEditor.putInt(settingsPreferences.languageKey, language);
                languageEditor.apply();

                // Reload runs after both restored values are written, so the reloaded settings
                // include them; applySettingsToViews then shows the result.
                settingsFragment.getCommonRepository()
                        .settings
                        .reload();

                settingsFragment.applySettingsToViews();
                alertDialog.dismiss();
                Toast.makeText(
                        settingsFragment.requireContext(),
                        settingsFragment.getString(R.string.msg_restore_settings),
                        Toast.LENGTH_SHORT
                ).show();
                break;
          // Any mode other than 0 lands here; the only other value a constructor sets is 1, so
          // target is the activity passed in.
          default:
              Activity mainActivity = (Activity) target;
              Intrinsics.checkNotNullParameter(
                       alertDialog,
                     "$alertDialog"
              );
              Intrinsics.checkNotNullParameter(
                     mainActivity,
                   "$this_runCatching"
              );

              alertDialog.cancel();
              mainActivity.finish();
          break;
       }
   }

    public RestoreDefaultsClickListener(AlertDialog alertDialog, MainActivityBase activity) {
        this.mode = 1;
        this.alertDialog = alertDialog;
        this.target = activity ;
    }
}
