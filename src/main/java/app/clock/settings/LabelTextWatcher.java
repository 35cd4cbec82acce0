/*
 * Writes the label field's trimmed text into the shared preferences under the key held in
 * labelText, then notifies the fragment. All the work happens in onTextChanged; the other two
 * TextWatcher hooks are empty.
 */
package app.clock.settings;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;

import preferences.SettingsPreferences;

/**
 * Saves the trimmed label text on every edit of the label field and announces the change.
 */
public final class LabelTextWatcher implements TextWatcher {

    public final SettingMenuFragment fragment;

    public final int kind;

    public LabelTextWatcher(SettingMenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        SettingsPreferences prefs = fragment.getCommonRepository().preferences;
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        // Trimming saves text of only spaces as an empty label, and "  Hi " as "Hi". Each change
        // to the field causes one write and one notification.
        editor.putString(prefs.labelText, s.toString().trim());
        editor.apply();
        fragment.notifySettingsChanged();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
