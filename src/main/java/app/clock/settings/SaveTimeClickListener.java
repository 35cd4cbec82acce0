/*
 * Reads the start and end fields of the time-selection binding and trims each. Each string is
 * stored under its own preference key, then the fragment is told that settings changed and the
 * dialog closes. The text is saved as shown, with no format or range check.
 */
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
 * Saves the talking clock's start and end times from the time window dialog, then dismisses it.
 */
public final class SaveTimeClickListener implements View.OnClickListener {

    /**
     * All three references are captured at construction, so the listener acts only on the
     * fragment, binding and dialog it was built with.
     */
    public final SettingMenuFragment settingsFragment;

    public final AlarmTimerBinding binding;

    public final AlertDialog alertDialog;

    @Override
    public final void onClick(View view) {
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
        // Trimming removes only leading and trailing whitespace: a field showing " 07:30 " is
        // stored as "07:30".
        String startTime = kotlin.text.StringsKt.trim(
                alarmTimerBinding.tvStartTime.getText().toString()
        ).toString();
        SettingsPreferences settingsPreferences = commonRepository.preferences;

         settingsPreferences.getClass();
        Intrinsics.checkNotNullParameter(startTime, "value");
        // The start time is written first, with its own apply. If reading the end time below
        // throws, the start time is already stored and the dialog stays open.
        SharedPreferences.Editor startTimeEditor = settingsPreferences
                .sharedPreferences
                .edit();
        startTimeEditor.putString(
                settingsPreferences.speakStartTimeKey,
                startTime
        );
        startTimeEditor.apply();

         String endTime = kotlin.text.StringsKt.trim(
                alarmTimerBinding.tvEndTime.getText().toString()
        ).toString();
        Intrinsics.checkNotNullParameter(endTime, "value");
        SharedPreferences.Editor endTimeEditor = settingsPreferences
                .sharedPreferences
                .edit();
        endTimeEditor.putString(settingsPreferences.speakEndTimeKey, endTime);
        endTimeEditor.apply();
        // Runs only after both values are applied, so whatever reacts to the change reads the new
        // start and end times.
        settingsFragment.notifySettingsChanged();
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
