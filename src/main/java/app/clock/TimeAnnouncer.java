/*
 * Speaks the current time through a TextToSpeech engine when the clock settings call for it. The
 * constructor creates the engine with a TtsInitListener, which sets the engine's language and
 * calls announceIfDue once the engine is ready. announceIfDue checks the speaking window and
 * interval options in the settings. announceNow then formats the time and speaks it, replacing
 * anything already queued.
 */
package app.clock;

import android.content.Context;
import android.speech.tts.TextToSpeech;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import settings.ClockSettings;

import app.text.TimeSplitter;

import kotlin.jvm.internal.Intrinsics;

public final class TimeAnnouncer {
  public final TextToSpeech tts;
  public final ClockSettings settings;

  public TimeAnnouncer(Context context, ClockSettings clockSettings) {
    super();
    this.settings = clockSettings;
    this.tts = new TextToSpeech(context, new TtsInitListener(this));
  }

  /**
   * A new formatter with the default locale is built on each call. With the 24-hour setting the
   * result looks like 14:05. Otherwise it looks like 02:05 PM, with the AM/PM marker worded for
   * the default locale.
   */
  public final String formatTime() {
    final String time;
    if (this.settings.use24HourFormat) {
      final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
      time = simpleDateFormat.format(Calendar.getInstance().getTime());
      Intrinsics.checkNotNullExpressionValue(time, "SimpleDateFormat(\n      \u2026endar.getInstance().time)");
    }
    else {
      final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.getDefault());
      time = simpleDateFormat.format(Calendar.getInstance().getTime());
      Intrinsics.checkNotNullExpressionValue(time, "SimpleDateFormat(\n      \u2026Instance().time\n        )");
    }
    return time;
  }

  /**
   * The method returns without speaking while the engine is still talking, so this path never cuts
   * off a running announcement. Any exception is caught and dropped, and the call then ends
   * silently. An example is a NumberFormatException from a start or end time whose parts are not
   * numeric.
   */
  public final void announceIfDue() {
    ClockSettings settings = this.settings;
    try {
      TextToSpeech textToSpeech = this.tts;
      if (textToSpeech == null) {
        return;
      }
      if (textToSpeech.isSpeaking()) {
        return;
      }
      if (!settings.speakTimeEnabled) {
        return;
      }
      final Calendar calendar = Calendar.getInstance();
      final int hour = calendar.get(Calendar.HOUR_OF_DAY);
      final int minute = calendar.get(Calendar.MINUTE);
      final int second = calendar.get(Calendar.SECOND);
      final String startTime = settings.speakStartTime;
      final String endTime = settings.speakEndTime;
      // The window test below includes both ends. For a window of 08:30 to 20:00, the times 08:30
      // and 20:00 pass and 20:01 does not.
      final int startHour = Integer.parseInt(new TimeSplitter().split(startTime).get(0));
      final int startMinute = Integer.parseInt(new TimeSplitter().split(startTime).get(1));
      final int endHour = Integer.parseInt(new TimeSplitter().split(endTime).get(0));
      final int endMinute = Integer.parseInt(new TimeSplitter().split(endTime).get(1));
      // only speak inside the configured start/end time
      if ((hour > startHour || hour >= startHour && minute >= startMinute)
          && (hour < endHour || hour <= endHour && minute <= endMinute)) {
        // A call speaks only if it lands at second 0 or 1 of a matching minute.
        final boolean startOfMinute = second <= 1;
        // The intervals are tried in order and the first match speaks, so each call makes at most
        // one announcement. For example, at 10:30 with both the 5-minute and 30-minute options on,
        // the 5-minute branch speaks. With only the hourly option on, only minute 0 speaks.
        if (startOfMinute && minute % 5 == 0 && settings.speakEvery5Minutes) {
          TimeAnnouncer.announceNow(this);
        }
        else if (startOfMinute && minute % 10 == 0 && settings.speakEvery10Minutes) {
          TimeAnnouncer.announceNow(this);
        }
        else if (startOfMinute && minute % 15 == 0 && settings.speakEvery15Minutes) {
          TimeAnnouncer.announceNow(this);
        }
        else if (startOfMinute && minute % 20 == 0 && settings.speakEvery20Minutes) {
          TimeAnnouncer.announceNow(this);
        }
        else if (startOfMinute && minute % 25 == 0 && settings.speakEvery25Minutes) {
          TimeAnnouncer.announceNow(this);
        }
        else {
          if (startOfMinute && minute % 30 == 0 && settings.speakEvery30Minutes) {
            TimeAnnouncer.announceNow(this);
            return;
          }
          if (startOfMinute && minute % 45 == 0 && settings.speakEvery45Minutes) {
            TimeAnnouncer.announceNow(this);
            return;
          }
          if (startOfMinute && minute % 50 == 0 && settings.speakEvery50Minutes) {
            TimeAnnouncer.announceNow(this);
            return;
          }
          if (startOfMinute && minute == 0 && settings.speakEveryHour) {
            TimeAnnouncer.announceNow(this);
          }
        }
      }
    }
    catch (final Throwable t) {
      // runCatching: the failure is dropped.
    }
  }

  public final void speak(final String s) {
    Intrinsics.checkNotNullParameter(s, "timeIs");
    final TextToSpeech tts = this.tts;
    if (tts != null) {
      // QUEUE_FLUSH drops anything queued or playing before this text is spoken. If the engine is
      // null, nothing happens.
      tts.speak(s, TextToSpeech.QUEUE_FLUSH, null, null);
    }
  }

  public static void announceNow(TimeAnnouncer timeAnnouncer) {
    timeAnnouncer.speak(timeAnnouncer.formatTime());
  }
}
