/*
 * Finishes TimeAnnouncer setup once its TextToSpeech engine reports that it is ready. It picks the
 * engine language, then runs one announcement check.
 */
package app.clock;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
  public final TimeAnnouncer announcer;

  public TtsInitListener(TimeAnnouncer timeAnnouncer) {
    this.announcer = timeAnnouncer;
  }

  @Override
  public final void onInit(final int status) {
    TimeAnnouncer announcer = this.announcer;
    Intrinsics.checkNotNullParameter(announcer, "");
    if (status != TextToSpeech.ERROR) {
      TextToSpeech textToSpeech = announcer.tts;
      // Any non-negative result, including country-level matches, uses the device locale, and
      // anything else uses English. An ERROR status skips both the language setting and the
      // announcement.
      if (textToSpeech != null && textToSpeech.isLanguageAvailable(Locale.getDefault()) >= 0) {
        textToSpeech.setLanguage(Locale.getDefault());
      }
      else if (textToSpeech != null) {
        textToSpeech.setLanguage(Locale.ENGLISH);
      }
      announcer.announceIfDue();
    }
  }
}
