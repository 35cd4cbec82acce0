/*
 * Holds the app's shared collaborators as public final fields, filled once by the constructor and
 * never reassigned. Callers read the fields directly. The four flag methods each read the single
 * Pro purchase flag from SettingsPreferences on every call, so all four change together as soon as
 * the flag is written.
 */
package repository;

import app.ads2.AdManager;
import app.ads2.ConsentSource;
import app.clock.FontProvider;
import app.clock.TimeAnnouncer;
import app.clock2.DigitalFace;
import app.clock2.AnalogFiveFace;
import app.clock2.AnalogThreeFace;
import app.clock2.AnalogFourFace;
import app.clock2.AnalogTwoFace;
import app.clock2.RomanFace;
import app.clock2.MinimalFace;
import app.clock2.AnalogOneFace;
import app.clock2.AnalogSixFace;
import app.clock2.HandRenderer;
import app.review.AppUpdateReviewManager;

import preferences.SettingsPreferences;
import settings.ClockSettings;

/**
 * App-wide singleton (AppComponent provider 3, built by SwitchingProvider case 3) that hands the
 * settings, the talking clock, the fonts, the ad manager and the nine face renderers to the
 * wallpapers, widgets, screens and view models.
 */
public final class CommonRepository {
    public final ConsentSource consentManager;
    public final AppUpdateReviewManager appUpdateReviewManager;
    public final AdManager adManager;
    public final SettingsPreferences preferences;
    /** The same store, under the name the settings sheet reads it by. */
    public final SettingsPreferences sharedPrefs;
    /**
     * A snapshot object: its fields change only when something calls settings.reload().
     */
    public final ClockSettings settings;
    public final TimeAnnouncer timeAnnouncer;
    public final FontProvider fontProvider;
    public final HandRenderer clockHands;
    public final AnalogOneFace analogOneFace;
    public final AnalogTwoFace analogTwoFace;
    public final AnalogThreeFace analogThreeFace;
    public final AnalogFourFace analogFourFace;
    public final AnalogFiveFace analogFiveFace;
    public final AnalogSixFace analogSixFace;
    public final DigitalFace digitalFace;
    public final MinimalFace minimalFace;
    public final RomanFace romanFace;

    /**
     * Each argument goes to the field of the same name, except preferences, which fills both
     * preferences and sharedPrefs.
     */
    public CommonRepository(ConsentSource consentManager, AppUpdateReviewManager appUpdateReviewManager,
                            AdManager adManager, SettingsPreferences preferences, ClockSettings settings,
                            TimeAnnouncer timeAnnouncer, FontProvider fontProvider, HandRenderer clockHands,
                            AnalogOneFace analogOneFace, AnalogTwoFace analogTwoFace,
                            AnalogThreeFace analogThreeFace, AnalogFourFace analogFourFace, AnalogFiveFace analogFiveFace,
                            AnalogSixFace analogSixFace, DigitalFace digitalFace, MinimalFace minimalFace,
                            RomanFace romanFace) {
        this.consentManager = consentManager;
        this.appUpdateReviewManager = appUpdateReviewManager;
        this.adManager = adManager;
        this.preferences = preferences;
        // This is the same reference as preferences, not a second store, so writes through either
        // land in one file.
        this.sharedPrefs = preferences;
        this.settings = settings;
        this.timeAnnouncer = timeAnnouncer;
        this.fontProvider = fontProvider;
        this.clockHands = clockHands;
        this.analogOneFace = analogOneFace;
        this.analogTwoFace = analogTwoFace;
        this.analogThreeFace = analogThreeFace;
        this.analogFourFace = analogFourFace;
        this.analogFiveFace = analogFiveFace;
        this.analogSixFace = analogSixFace;
        this.digitalFace = digitalFace;
        this.minimalFace = minimalFace;
        this.romanFace = romanFace;
    }

    /** The Pro purchase flag (kept across "restore defaults"). */
    public final boolean getPreservedFlag() {
        return preferences.getPreservedFlag();
    }

    /**
     * isPremium, hasRestored and isAdsRemoved all return this same flag, so buying Pro also counts
     * as ads removed.
     */
    public final boolean isPremium() {
        return preferences.getPreservedFlag();
    }

    /** Alias of isPremium, the name the billing callbacks use (a purchase was already restored). */
    public final boolean hasRestored() {
        return isPremium();
    }

    /**
     * The flag is read fresh on each call with no caching. After set(true), the next call returns
     * true, because apply() updates the in-memory map at once.
     */
    public final boolean isAdsRemoved() {
        return preferences.getPreservedFlag();
    }
}
