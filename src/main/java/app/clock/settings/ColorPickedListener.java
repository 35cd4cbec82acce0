/*
 * Runs when the colour picker's positive button is pressed. The type fixed at construction selects
 * both a preference key and the matching swatch on the settings sheet. The colour is then written
 * with apply, and the fragment is told to refresh. When the fragment's binding is null, the colour
 * is still saved and announced, but no swatch is repainted.
 */
package app.clock.settings;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.flask.colorpicker.builder.ColorPickerClickListener;
import com.prilavex.clocklivewallpaper.widget.CircularTextView;

import app.ui2.SettingsBinding;

import preferences.SettingsPreferences;

/**
 * Positive button of the settings colour picker: saves the chosen colour under the key of the
 * given type (1 background, 2 dial numbers, 3 second hand, 4 minute/hour hands, 5 label,
 * 6 digital clock, 7 date), repaints that swatch and announces the change. Other types drop it.
 */
public final class ColorPickedListener implements ColorPickerClickListener {

    public final int type;

    public final SettingMenuFragment fragment;

    public ColorPickedListener(int type, SettingMenuFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int selectedColor, Integer[] allColors) {
        SettingsPreferences prefs = fragment.getCommonRepository().preferences;
        SettingsBinding binding = fragment.binding;
        String key;
        CircularTextView swatch;
        // For example, type 3 saves under prefSecondHandColor and repaints tvSecondColor. Type 0
        // or 8 returns before any write, so nothing is saved or announced.
        switch (type) {
            case 1:
                key = prefs.prefBgColor;
                swatch = binding != null ? binding.tvBackgroundColor : null;
                break;
            case 2:
                key = prefs.prefDialerNumberColor;
                swatch = binding != null ? binding.tvDialerNumberColor : null;
                break;
            case 3:
                key = prefs.prefSecondHandColor;
                swatch = binding != null ? binding.tvSecondColor : null;
                break;
            case 4:
                key = prefs.prefMinuteHandColor;
                swatch = binding != null ? binding.tvMinuteHourColor : null;
                break;
            case 5:
                key = prefs.prefTextLabelColor;
                swatch = binding != null ? binding.tvLabelColor : null;
                break;
            case 6:
                key = prefs.prefScreenSaverDigitalColor;
                swatch = binding != null ? binding.tvDigitalClockColor : null;
                break;
            case 7:
                key = prefs.prefDateColor;
                swatch = binding != null ? binding.tvDateColor : null;
                break;
            default:
                return;
        }
        SharedPreferences.Editor editor = prefs.sharedPreferences.edit();
        editor.putInt(key, selectedColor);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a read right after this line already sees the new colour.
        editor.apply();
        if (swatch != null) {
            swatch.setSolidColor(selectedColor);
        }
        fragment.notifySettingsChanged();
    }
}
