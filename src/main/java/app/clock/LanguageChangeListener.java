/*
 * Handles a click in the language picker dialog. It closes the dialog, and when the chosen
 * language differs from the current one it does four things in order: it saves the new index to
 * shared preferences, reloads the settings, sets the time announcer's text-to-speech engine to the
 * matching locale, and restarts the main screen. The preference is written before the reload so
 * that the reload reads the new value.
 */
package app.clock;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import android.app.Activity;

import app.injection.WidgetUtils;

import app.language.Language;

import preferences.SettingsPreferences;

import repository.CommonRepository;

import com.prilavex.clocklivewallpaper.ui.MainActivity;

import java.util.Locale;

public final class LanguageChangeListener implements DialogInterface.OnClickListener {
  public final int currentIndex;
  public final Language selectedLanguage;
  public final CommonRepository commonRepository;
  public final Activity activity;

  public LanguageChangeListener(int currentIndex, Language selectedLanguage, CommonRepository commonRepository, Activity activity) {
    this.currentIndex = currentIndex;
    this.selectedLanguage = selectedLanguage;
    this.commonRepository = commonRepository;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.cancel();
    // The which argument is ignored, because the choice comes from selectedLanguage given at
    // construction. Picking the language already in use only closes the dialog.
    if (this.currentIndex != selectedLanguage.index) {
      final SettingsPreferences settingsPreferences = commonRepository.preferences;
      final SharedPreferences.Editor edit = settingsPreferences.sharedPreferences.edit();
      edit.putInt(settingsPreferences.languageKey, selectedLanguage.index);
      edit.apply();
      commonRepository.settings.reload();
      final Locale localeForIndex = WidgetUtils.localeForIndex(selectedLanguage.index);
      final TimeAnnouncer timeAnnouncer = commonRepository.timeAnnouncer;
      final TextToSpeech tts = timeAnnouncer.tts;
      // Only an exact LANG_AVAILABLE result counts. Country-level or variant-level matches, which
      // return other non-negative codes, fall back to English here.
      final boolean languageAvailable = tts != null && tts.isLanguageAvailable(localeForIndex) == TextToSpeech.LANG_AVAILABLE;
      if (languageAvailable) {
        if (tts != null) {
          tts.setLanguage(localeForIndex);
        }
      }
      else if (tts != null) {
        tts.setLanguage(Locale.ENGLISH);
      }
      // restart the main screen so the new language is applied
      activity.finish();
      final Intent intent = new Intent(activity, MainActivity.class);
      // With NEW_TASK, CLEAR_TASK removes every activity in the task before MainActivity starts,
      // so no old screen stays open.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      activity.startActivity(intent);
    }
  }
}
