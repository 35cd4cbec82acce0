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

import kotlin.jvm.internal.Intrinsics;

import com.prilavex.clocklivewallpaper.ui.MainActivity;

import java.util.Locale;

public final class LanguageChangeListener implements DialogInterface.OnClickListener {
  public final int languageIndex;
  public final Language currentLanguage;
  public final CommonRepository commonRepository;
  public final Activity activity;

  public LanguageChangeListener(int languageIndex, Language currentLanguage, CommonRepository commonRepository, Activity activity) {
    this.languageIndex = languageIndex;
    this.currentLanguage = currentLanguage;
    this.commonRepository = commonRepository;
    this.activity = activity;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Language currentLanguage = this.currentLanguage;
    Intrinsics.checkNotNullParameter(currentLanguage, "$currentLanguage");
    CommonRepository commonRepository = this.commonRepository;
    Intrinsics.checkNotNullParameter(commonRepository, "$commonRepository");
    Activity activity = this.activity;
    Intrinsics.checkNotNullParameter(activity, "$this_openLanguageSelection");
    dialogInterface.cancel();
    if (this.languageIndex != currentLanguage.index) {
      final SettingsPreferences settingsPreferences = commonRepository.preferences;
      final SharedPreferences.Editor edit = settingsPreferences.sharedPreferences.edit();
      edit.putInt(settingsPreferences.languageKey, currentLanguage.index);
      edit.apply();
      commonRepository.settings.reload();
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
