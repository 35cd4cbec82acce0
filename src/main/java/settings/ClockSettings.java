/*
 * Copies every clock setting out of SharedPreferences into public fields in one reload pass. The
 * pass first reads raw values with their defaults into the settings-sheet fields. It then copies
 * those into the renderer, engine and talking-clock aliases, and adds the position and language
 * reads. Readers use the fields with no further lookups, so a newly written value stays invisible
 * to them until reload runs again.
 */
package settings;

import android.content.SharedPreferences;
import android.graphics.Color;

import preferences.SettingsPreferences;

/**
 * Snapshot of every clock setting ("nConfig"), read from SettingsPreferences. Renderers, engines,
 * widgets and the settings sheet read the public fields directly; whoever writes a setting calls
 * reload() and then posts events.SettingChangeEvent. Several readers name one setting differently,
 * so those fields are filled from the same key.
 */
public final class ClockSettings {
    /**
     * Source of both the keys and the SharedPreferences file; the instance given to the
     * constructor is kept for every reload.
     */
    public final SettingsPreferences preferences;

    // Settings sheet names (SettingMenuFragment).
    public boolean isScreensaverCharging;
    public int screenSaverClock;
    public boolean isSlideToUnlockLabelHidden;
    public int clockFont;
    public int clockSize;
    public int screenSaverShowInType;
    public int prefBgColor;
    public int prefDialerNumberColor;
    public int prefSecondHandColor;
    public int prefMinuteHandColor;
    public int prefScreenSaverDigitalColor;
    public int prefDateColor;
    public int prefTextLabelColor;
    public boolean isScreenSaverSecondHandVisible;
    public boolean isScreenSaverTailHandVisible;
    public boolean isScreenSaverHeadMarkerVisible;
    public boolean isSpokenTimeEnable;
    public boolean isDialerNumberVisible;
    public boolean isSpokenTimePeriodic;
    public boolean isSpeakTime12HourFormat;
    public String labelText;
    public boolean isLabelEnable;
    public boolean isDigitalClockEnable;
    public boolean isDateEnable;
    public boolean isSpeakTimePeriodicallyInterval5MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval10MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval15MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval20MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval25MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval30MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval45MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval50MinutesEnable;
    public boolean isSpeakTimePeriodicallyInterval1HourEnable;
    public int handStyle;
    public String speakStartTime;
    public String speakEndTime;

    // Face renderer names (app.clock2, HandRenderer, numerals.NumeralFormatter).
    public int font;
    public int faceColor;
    public int numeralColor;
    public String label;
    public int labelColor;
    public int dateColor;
    public boolean showDate;
    public int digitalTimeColor;
    public boolean showDigitalTime;
    public int handColor;
    public int accentColor;
    public boolean embossHands;
    public boolean showHandTails;
    public boolean showNumerals;
    public int language;

    // Engine, widget, preview and service names.
    public int backgroundColor;
    public boolean showSecondHand;
    public boolean secondsEnabled;
    public int secondHandColor;
    public int sizePercent;
    public float offsetX;
    public float offsetY;
    public int horizontalPosition;
    public int verticalPosition;
    public boolean announceEnabled;
    public boolean doubleTapEnabled;
    public boolean keepRunning;
    public boolean serviceEnabled;
    public boolean alwaysOnEnabled;

    // Talking clock names (TimeAnnouncer).
    public boolean use24HourFormat;
    public boolean speakTimeEnabled;
    public boolean speakEvery5Minutes;
    public boolean speakEvery10Minutes;
    public boolean speakEvery15Minutes;
    public boolean speakEvery20Minutes;
    public boolean speakEvery25Minutes;
    public boolean speakEvery30Minutes;
    public boolean speakEvery45Minutes;
    public boolean speakEvery50Minutes;
    public boolean speakEveryHour;

    /**
     * reload runs here, so no field is left at its Java default after construction.
     */
    public ClockSettings(SettingsPreferences preferences) {
        this.preferences = preferences;
        reload();
    }

    /** Reads every setting again from the preferences. */
    public final void reload() {
        SettingsPreferences p = preferences;
        SharedPreferences sp = p.sharedPreferences;
        // Each get must match the type the value was stored with; SharedPreferences throws
        // ClassCastException otherwise, e.g. if a colour were saved as a String.
        isScreensaverCharging = sp.getBoolean(p.screenSaverEnabled, false);
        screenSaverClock = sp.getInt(p.screenSaverClock, 0);
        isSlideToUnlockLabelHidden = sp.getBoolean(p.hideSlideToUnlockLabel, false);
        clockFont = sp.getInt(p.clockTheme, 0);
        // Defaults: size 100 percent and screensaver theme 1; a few lines below, the second hand
        // is red, the digital time is rgb(0, 64, 255) and the other colours are black.
        clockSize = sp.getInt(p.screenSaverSize, 100);
        screenSaverShowInType = sp.getInt(p.screenSaverTheme, 1);
        prefBgColor = sp.getInt(p.prefBgColor, Color.BLACK);
        prefDialerNumberColor = sp.getInt(p.prefDialerNumberColor, Color.BLACK);
        prefSecondHandColor = sp.getInt(p.prefSecondHandColor, Color.RED);
        prefMinuteHandColor = sp.getInt(p.prefMinuteHandColor, Color.BLACK);
        prefScreenSaverDigitalColor = sp.getInt(p.prefScreenSaverDigitalColor, Color.rgb(0, 64, 255));
        prefDateColor = sp.getInt(p.prefDateColor, Color.BLACK);
        prefTextLabelColor = sp.getInt(p.prefTextLabelColor, Color.BLACK);
        isScreenSaverSecondHandVisible = sp.getBoolean(p.screenSaverShowSecond, true);
        isScreenSaverTailHandVisible = sp.getBoolean(p.screenSaverShowTailHand, true);
        isScreenSaverHeadMarkerVisible = sp.getBoolean(p.screenSaverShowHeadMarker, true);
        isSpokenTimeEnable = sp.getBoolean(p.isSpeakTimeEnable, false);
        isDialerNumberVisible = sp.getBoolean(p.showDialerNumber, true);
        isSpokenTimePeriodic = sp.getBoolean(p.isSpeakTimePeriodically, false);
        // Defaults to true, so with nothing stored the talking clock uses 12-hour time and
        // use24HourFormat below is false.
        isSpeakTime12HourFormat = sp.getBoolean(p.isSpeakCurrentTime12HourFormat, true);
        // Empty when unset; label below is empty either way whenever the label switch is off.
        labelText = sp.getString(p.labelText, "");
        isLabelEnable = sp.getBoolean(p.textLabelEnabled, true);
        isDigitalClockEnable = sp.getBoolean(p.isScreenSaverDigitalClockEnable, true);
        isDateEnable = sp.getBoolean(p.isScreenSaverDateEnable, true);
        isSpeakTimePeriodicallyInterval5MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval5MinutesEnable, false);
        isSpeakTimePeriodicallyInterval10MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval10MinutesEnable, false);
        isSpeakTimePeriodicallyInterval15MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval15MinutesEnable, false);
        isSpeakTimePeriodicallyInterval20MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval20MinutesEnable, false);
        isSpeakTimePeriodicallyInterval25MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval25MinutesEnable, false);
        isSpeakTimePeriodicallyInterval30MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval30MinutesEnable, false);
        isSpeakTimePeriodicallyInterval45MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval45MinutesEnable, false);
        isSpeakTimePeriodicallyInterval50MinutesEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval50MinutesEnable, false);
        // Only the hourly interval defaults to on; the eight shorter intervals default to off.
        isSpeakTimePeriodicallyInterval1HourEnable = sp.getBoolean(p.isSpeakTimePeriodicallyInterval1HourEnable, true);
        handStyle = sp.getInt(p.handStyleKey, 0);
        // Stored as "H:mm" text, with defaults 8:00 and 22:00, the same times the
        // CircleAlarmTimerView handles start at.
        speakStartTime = sp.getString(p.speakStartTimeKey, "8:00");
        speakEndTime = sp.getString(p.speakEndTimeKey, "22:00");

        // From here on, each field except the position and language reads copies a value read
        // above, so these lines must stay after the reads. Moved earlier, they would copy the
        // previous reload's values, or Java defaults on the first call.
        font = clockFont;
        faceColor = prefBgColor;
        numeralColor = prefDialerNumberColor;
        // With the label on and labelText "Home", label is "Home"; with the label off, it is ""
        // whatever labelText holds.
        label = isLabelEnable ? labelText : "";
        labelColor = prefTextLabelColor;
        dateColor = prefDateColor;
        showDate = isDateEnable;
        digitalTimeColor = prefScreenSaverDigitalColor;
        showDigitalTime = isDigitalClockEnable;
        handColor = prefMinuteHandColor;
        accentColor = prefSecondHandColor;
        // embossHands follows the head-marker switch rather than a key of its own.
        embossHands = isScreenSaverHeadMarkerVisible;
        showHandTails = isScreenSaverTailHandVisible;
        showNumerals = isDialerNumberVisible;
        // Reads appLanguage through getLanguage, default 0, which NumeralFormatter leaves as ASCII
        // digits.
        language = p.getLanguage();

        backgroundColor = prefBgColor;
        showSecondHand = isScreenSaverSecondHandVisible;
        secondsEnabled = isScreenSaverSecondHandVisible;
        secondHandColor = prefSecondHandColor;
        sizePercent = clockSize;
        // The positions must be stored as floats with putFloat, in the range -100..100 with 0 as
        // the centre.
        offsetX = sp.getFloat(p.keyX, 0f);
        offsetY = sp.getFloat(p.keyY, 0f);
        // The cast truncates toward zero: 37.9 gives 37 and -12.6 gives -12.
        horizontalPosition = (int) offsetX;
        verticalPosition = (int) offsetY;
        // One switch drives three fields: announceEnabled, doubleTapEnabled and, together with
        // periodic speech, alwaysOnEnabled.
        announceEnabled = isSpokenTimeEnable;
        doubleTapEnabled = isSpokenTimeEnable;
        // The screensaver-while-charging switch feeds both keepRunning and serviceEnabled.
        keepRunning = isScreensaverCharging;
        serviceEnabled = isScreensaverCharging;
        alwaysOnEnabled = isSpokenTimeEnable && isSpokenTimePeriodic;

        // This flag is inverted, because the stored key records 12-hour mode.
        use24HourFormat = !isSpeakTime12HourFormat;
        // speakTimeEnabled follows the periodic switch, not isSpokenTimeEnable; the master switch
        // goes to announceEnabled instead.
        speakTimeEnabled = isSpokenTimePeriodic;
        speakEvery5Minutes = isSpeakTimePeriodicallyInterval5MinutesEnable;
        speakEvery10Minutes = isSpeakTimePeriodicallyInterval10MinutesEnable;
        speakEvery15Minutes = isSpeakTimePeriodicallyInterval15MinutesEnable;
        speakEvery20Minutes = isSpeakTimePeriodicallyInterval20MinutesEnable;
        speakEvery25Minutes = isSpeakTimePeriodicallyInterval25MinutesEnable;
        speakEvery30Minutes = isSpeakTimePeriodicallyInterval30MinutesEnable;
        speakEvery45Minutes = isSpeakTimePeriodicallyInterval45MinutesEnable;
        speakEvery50Minutes = isSpeakTimePeriodicallyInterval50MinutesEnable;
        speakEveryHour = isSpeakTimePeriodicallyInterval1HourEnable;
    }
}
