package app.clock.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import checks.Preconditions2;
import preferences.SettingsPreferences;
import ref.LanguageHolder;

/**
 * Type 0 expects a SettingsFragment target. Every other type expects a LanguageHolder.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

  public final int type;

  public final Object target;

  @Override
  public final void onClick(DialogInterface dialogInterface, int i) {
    switch (this.type) {
      case 0:
        SettingsFragment settingsFragment = (SettingsFragment) this.target;
        int i2 = SettingsFragment.DEFAULT_MODE;;
        Preconditions2.checkNotNullParameter(
                settingsFragment, "this$0"
        );

        SettingsPreferences settingsPreferences = settingsFragment.getCommonRepository().preferences;
        SharedPreferences.Editor editor = settingsPreferences.sharedPreferences.edit();
        // The clicked index is stored as is. apply updates the in-memory preferences at once, so
        // notifySettingsChanged already sees the new value.
        editor.putInt(settingsPreferences.selectedOptionKey, i);
        editor.apply();
        settingsFragment.notifySettingsChanged();
        break;

      default:
        LanguageHolder currentLanguage = (LanguageHolder) this.target;
        Preconditions2.checkNotNullParameter(currentLanguage, "$currentLanguage");
        // Only the holder changes here. Nothing is persisted.
        currentLanguage.value = i;
        break;
    }
  }

  public SettingsDialogClickListener (Object target, int type) {
    this.type = type;
    this.target = target;
  }
}
