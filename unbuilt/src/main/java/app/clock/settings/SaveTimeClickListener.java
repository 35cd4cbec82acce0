package app.clock.settings;

import android.content.SharedPreferences;
import android.view.View;

import checks.Preconditions2;
import app.ui2.AlarmTimerBinding;
import preferences.SettingsPreferences;
import repository.CommonRepository;
import text.Strings;
import ui.AlertDialogHolder;
import ui.DialogDismisser;

/**
 * Saves the edited subtitle and title from the dialog binding, then dismisses the dialog.
 */
public final class SaveTimeClickListener implements View.OnClickListener {

    public final SettingsFragment settingsFragment;

    public final AlarmTimerBinding binding;

    public final AlertDialogHolder alertDialog;

    @Override
    public final void onClick(View view) {
        int i = SettingsFragment.DEFAULT_MODE;;
        SettingsFragment settingsFragment = this.settingsFragment;
        AlarmTimerBinding alarmTimerBinding = this.binding;
        DialogDismisser alertDialog = this.alertDialog;

        Preconditions2.checkNotNullParameter(settingsFragment, "this$0");
        Preconditions2.checkNotNullParameter(
                alarmTimerBinding,
                "$bindingDialogTimeSelection"
        );
        Preconditions2.checkNotNullParameter(alertDialog, "$alertDialog");
        CommonRepository commonRepository = settingsFragment.getCommonRepository();
        // The stored value is the Strings.trim result, not the raw field text.
        String countdownEndedSubTitle = Strings.trim(
                alarmTimerBinding.subtitleView.getText().toString()
        ).toString();
        SettingsPreferences settingsPreferences = commonRepository.preferences;

         settingsPreferences.getClass();
        // The getClass call before this throws NullPointerException when preferences is null. This
        // check rejects a null trimmed value.
        Preconditions2.checkNotNullParameter(countdownEndedSubTitle, "value");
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
         String countdownEndedTitle = Strings.trim(
                alarmTimerBinding.titleView.getText().toString()
        ).toString();
        SettingsPreferences SettingsPreferences2 = commonRepository2.preferences;
        SettingsPreferences2.getClass();
        Preconditions2.checkNotNullParameter(countdownEndedTitle, "value");
        SharedPreferences.Editor editor2 = SettingsPreferences2
                .sharedPreferences
                .edit();
        editor2.putString(SettingsPreferences2.titleKey, countdownEndedTitle);
        editor2.apply();
        // The dialog is dismissed only after both values are applied.
        alertDialog.dismiss();
    }

    public SaveTimeClickListener(
            SettingsFragment settingsFragment,
            AlarmTimerBinding alarmTimerBinding,
            AlertDialogHolder alertDialog) {
        this.settingsFragment = settingsFragment;
        this.binding = alarmTimerBinding;
        this.alertDialog = alertDialog;
    }
}
