package app.clock.settings;

import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui2.AlarmTimerBinding;
import preferences.SettingsPreferences;
import repository.CommonRepository;
import androidx.appcompat.app.AlertDialog;
import android.app.Dialog;

/**
 * Saves the edited subtitle and title from the dialog binding, then dismisses the dialog.
 */
public final class SaveTimeClickListener implements View.OnClickListener {

    public final SettingMenuFragment settingsFragment;

    public final AlarmTimerBinding binding;

    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
        int i = SettingsFragment.DEFAULT_MODE;;
        SettingMenuFragment settingsFragment = this.settingsFragment;
        AlarmTimerBinding alarmTimerBinding = this.binding;
        Dialog alertDialog = this.alertDialog;

        Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
        Intrinsics.checkNotNullParameter(
                alarmTimerBinding,
                "$bindingDialogTimeSelection"
        );
        Intrinsics.checkNotNullParameter(alertDialog, "$alertDialog");
        CommonRepository commonRepository = settingsFragment.getCommonRepository();
        // The stored value is the Strings.trim result, not the raw field text.
        String countdownEndedSubTitle = kotlin.text.StringsKt.trim(
                alarmTimerBinding.tvStartTime.getText().toString()
        ).toString();
        SettingsPreferences settingsPreferences = commonRepository.preferences;

         settingsPreferences.getClass();
        // The getClass call before this throws NullPointerException when preferences is null. This
        // check rejects a null trimmed value.
        Intrinsics.checkNotNullParameter(countdownEndedSubTitle, "value");
        // The subtitle is written first, with its own apply. If reading the title below throws,
        // the subtitle is already stored and the dialog stays open.
        SharedPreferences.Editor editor = settingsPreferences
                .sharedPreferences
                .edit();
        editor.putString(
                settingsPreferences.subtitleKey,
                countdownEndedSubTitle
        );
        editor.apply();

        CommonRepository commonRepository2 = settingsFragment.getCommonRepository();
         String countdownEndedTitle = kotlin.text.StringsKt.trim(
                alarmTimerBinding.tvEndTime.getText().toString()
        ).toString();
        SettingsPreferences SettingsPreferences2 = commonRepository2.preferences;
        SettingsPreferences2.getClass();
        Intrinsics.checkNotNullParameter(countdownEndedTitle, "value");
        SharedPreferences.Editor editor2 = SettingsPreferences2
                .sharedPreferences
                .edit();
        editor2.putString(SettingsPreferences2.titleKey, countdownEndedTitle);
        editor2.apply();
        settingsFragment.notifySettingsChanged();
        // The dialog is dismissed only after both values are applied.
        alertDialog.dismiss();
    }

    public SaveTimeClickListener(
            SettingMenuFragment settingsFragment,
            AlarmTimerBinding alarmTimerBinding,
            AlertDialog alertDialog) {
        this.settingsFragment = settingsFragment;
        this.binding = alarmTimerBinding;
        this.alertDialog = alertDialog;
    }
}
