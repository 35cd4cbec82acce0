package app.clock;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.speech.tts.TextToSpeech;

import app.compat.BaseActivity;

import app.injection.WidgetUtils;

import app.language.Language;

import app.prefs.SettingsPreferences;

import app.repository.CommonRepository;

import app.util.Preconditions2;

import com.prilavex.clocklivewallpaper.ui.MainActivity;

import java.util.Locale;

public final class LanguageChangeListener implements DialogInterface.OnClickListener {
  public final int languageIndex;
  public final Language currentLanguage;
  public final CommonRepository commonRepository;
  public final BaseActivity activity;

  public LanguageChangeListener(int languageIndex, Language currentLanguage, CommonRepository commonRepository, BaseActivity activity) {
    this.languageIndex = languageIndex;
    this.currentLanguage = currentLanguage;
    this.commonRepository = commonRepository;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Language currentLanguage = this.currentLanguage;
    Preconditions2.checkNotNullParameter(currentLanguage, "$currentLanguage");
    CommonRepository commonRepository = this.commonRepository;
    Preconditions2.checkNotNullParameter(commonRepository, "$commonRepository");
    BaseActivity activity = this.activity;
    Preconditions2.checkNotNullParameter(activity, "$this_openLanguageSelection");
    dialogInterface.cancel();
    if (this.languageIndex != currentLanguage.index) {
      final SettingsPreferences settingsPreferences = commonRepository.settings;
      final SharedPreferences.Editor edit = settingsPreferences.sharedPreferences.edit();
      edit.putInt(settingsPreferences.key, currentLanguage.index);
      edit.apply();
      commonRepository.refresher.refresh();
      final Locale localeForIndex = WidgetUtils.localeForIndex(currentLanguage.index);
      final TimeAnnouncer timeAnnouncer = commonRepository.timeAnnouncer;
      timeAnnouncer.getClass();
      final TextToSpeech tts = timeAnnouncer.tts;
      final boolean b = tts != null && tts.isLanguageAvailable(localeForIndex) == 0;
      if (b) {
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
      intent.addFlags(335577088);
      activity.startActivity(intent);
    }
  }
}
