package preferences;

import android.content.SharedPreferences;

/**
 * The app's settings store: one SharedPreferences file (built by AppComponent provider 2) and the
 * key of every setting (where the older screens used a key, the same string). Writers put values
 * under these keys; ClockSettings.reload() reads them.
 */
public final class SettingsPreferences {
    public final SharedPreferences sharedPreferences;

    /**
     * App language / numeral system index: 0 en, 1 ar, 2 bn, 3 gu, 4 hi, 5 pa. Kept across
     * "restore defaults" (RestoreDefaultsClickListener).
     */
    public final String languageKey = "appLanguage";
    /** Kept across "restore defaults": the Pro purchase flag. */
    public final String preservedFlagKey = "appPurchase";
    public final String firstLaunchTimeKey = "firstLaunchTime";
    /** Hand style 0..6 (index into R.array.clock_hands). */
    public final String handStyleKey = "handStyle";
    /** Talking clock window, "H:mm". */
    public final String speakStartTimeKey = "speakStartTime";
    public final String speakEndTimeKey = "speakEndTime";
    /** Clock position, float -100..100 (0 = centre). */
    public final String keyX = "clockDx";
    /**
     * Same range and meaning as keyX, for the vertical axis.
     */
    public final String keyY = "clockDy";

    /**
     * The key strings, not the field names, are what gets stored. Changing a string leaves the
     * value saved under the old one unread.
     */
    public final String screenSaverEnabled = "isScreenSaverEnable";
    /** Which of the nine faces (0..8, pager order) the screensaver draws. */
    public final String screenSaverClock = "screensaverclock";
    public final String hideSlideToUnlockLabel = "HideSlideToUnlockLabel";
    public final String screenSaverTheme = "screenSaverTheme";
    public final String screenSaverShowHeadMarker = "screenSaverShowHeadMarker";
    public final String screenSaverShowSecond = "showsecond";
    public final String screenSaverShowTailHand = "screenSaverShowTailHand";
    public final String isScreenSaverDigitalClockEnable = "isScreenSaverDigitalClockEnable";
    public final String isScreenSaverDateEnable = "isScreenSaverDateEnable";
    /** Whether the face draws its label text. */
    public final String textLabelEnabled = "isScreenSaverTextLabelEnable";
    public final String showDialerNumber = "showDialerNumber";
    public final String isSpeakTimeEnable = "isspeak";
    public final String isSpeakTimePeriodically = "isSpeakTimePeriodically";
    /**
     * One boolean per interval, each under its own key.
     */
    public final String isSpeakTimePeriodicallyInterval5MinutesEnable = "isSpeakTimePeriodicallyInterval5MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval10MinutesEnable = "isSpeakTimePeriodicallyInterval10MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval15MinutesEnable = "isSpeakTimePeriodicallyInterval15MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval20MinutesEnable = "isSpeakTimePeriodicallyInterval20MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval25MinutesEnable = "isSpeakTimePeriodicallyInterval25MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval30MinutesEnable = "isSpeakTimePeriodicallyInterval30MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval45MinutesEnable = "isSpeakTimePeriodicallyInterval45MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval50MinutesEnable = "isSpeakTimePeriodicallyInterval50MinutesEnable";
    public final String isSpeakTimePeriodicallyInterval1HourEnable = "isSpeakTimePeriodicallyInterval1HourEnable";
    public final String isSpeakCurrentTime12HourFormat = "is12hr";
    /** Font index 0..5 (position in the settings sheet's font group). */
    public final String clockTheme = "clockTheme";
    /** Clock size in percent (50..100). */
    public final String screenSaverSize = "clocksize";
    public final String labelText = "labelText";
    public final String prefBgColor = "backgroundcolor";
    public final String prefDialerNumberColor = "prefDialerNumberColor";
    public final String prefSecondHandColor = "secondcolor";
    public final String prefMinuteHandColor = "prefMinuteHandColor";
    public final String prefScreenSaverDigitalColor = "prefScreenSaverDigitalColor";
    public final String prefDateColor = "prefDateColor";
    public final String prefTextLabelColor = "prefTextLabelColor";

    public SettingsPreferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final int getLanguage() {
        // 0 (en) while the language was never written.
        return sharedPreferences.getInt(languageKey, 0);
    }

    public final boolean getPreservedFlag() {
        // false while the flag was never written.
        return sharedPreferences.getBoolean(preservedFlagKey, false);
    }

    public final void setPreservedFlag(boolean value) {
        // apply() updates the in-memory value at once, so getters see it immediately while the
        // disk write finishes in the background.
        sharedPreferences.edit().putBoolean(preservedFlagKey, value).apply();
    }

    /** Alias of setPreservedFlag, the name the billing callbacks use. */
    public final void set(boolean value) {
        setPreservedFlag(value);
    }

    // Plain accessors, the shape the other-version code reads its preferences by (AppPrefs).
    public final int getInt(String name, int defValue) {
        // Like SharedPreferences, the typed getters throw ClassCastException if the key holds a
        // value of another type.
        return sharedPreferences.getInt(name, defValue);
    }

    public final boolean getBoolean(String name, boolean defValue) {
        return sharedPreferences.getBoolean(name, defValue);
    }

    public final float getFloat(String name, float defValue) {
        return sharedPreferences.getFloat(name, defValue);
    }

    /**
     * Each put opens its own editor and applies on its own.
     */
    public final void putInt(String name, int value) {
        sharedPreferences.edit().putInt(name, value).apply();
    }

    public final void putFloat(String name, float value) {
        sharedPreferences.edit().putFloat(name, value).apply();
    }

    public final void putBoolean(String name, boolean value) {
        sharedPreferences.edit().putBoolean(name, value).apply();
    }

    // also read and written by the other-version setting/SettingActivity (old Preferences shape).
    public final String getString(String name, String defValue) {
        return sharedPreferences.getString(name, defValue);
    }

    public final void putString(String name, String value) {
        sharedPreferences.edit().putString(name, value).apply();
    }

    /**
     * Removes every key, the language and the purchase flag included. Anything to be kept must be
     * read before and written back after.
     */
    public final void clear() {
        sharedPreferences.edit().clear().apply();
    }
}
