/*
 * Choice-dialog listener that records the position of the clicked item. Type 0 stores that index
 * as the hand style preference and notifies the fragment. Any other type only writes the index
 * into the IntRef target, so whoever holds that IntRef can read the pending choice later.
 */
package app.clock.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;
import preferences.SettingsPreferences;
import kotlin.jvm.internal.Ref;

/**
 * Type 0 expects a SettingMenuFragment target. Every other type expects an IntRef.
 */
public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {

  public final int type;

  public final Object target;

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    switch (this.type) {
      case 0:
        SettingMenuFragment settingsFragment = (SettingMenuFragment) this.target;
        Intrinsics.checkNotNullParameter(
                settingsFragment, "this$0"
        );

        SettingsPreferences settingsPreferences = settingsFragment.getCommonRepository().preferences;
        SharedPreferences.Editor editor = settingsPreferences.sharedPreferences.edit();
        // which is the clicked item's position, so picking the third entry stores 2.
        editor.putInt(settingsPreferences.handStyleKey, which);
        editor.apply();
        settingsFragment.notifySettingsChanged();
        break;

      default:
        Ref.IntRef currentLanguage = (Ref.IntRef) this.target;
        Intrinsics.checkNotNullParameter(currentLanguage, "$currentLanguage");
        // Nothing is persisted on this path; the choice lives only in the IntRef.
        currentLanguage.element = which;
        break;
    }
  }

  public SettingsDialogClickListener (Object target, int type) {
    this.type = type;
    this.target = target;
  }
}
