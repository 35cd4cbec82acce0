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
 * wallpapers, widgets, screens and view models. Several callers name one member differently; those
 * fields hold the same object.
 */
public final class CommonRepository {
    public final ConsentSource consentManager;
    public final AppUpdateReviewManager appUpdateReviewManager;
    public final AdManager adManager;
    public final AdManager adLoader;
    public final SettingsPreferences preferences;
    public final SettingsPreferences sharedPrefs;
    public final ClockSettings settings;
    public final ClockSettings clockSettings;
    public final ClockSettings serviceSettings;
    public final TimeAnnouncer timeAnnouncer;
    public final TimeAnnouncer announcer;
    public final FontProvider fontProvider;
    public final HandRenderer clockHands;
    public final AnalogOneFace faceRenderer;
    public final AnalogTwoFace clockFaceRenderer2;
    public final AnalogThreeFace clockFaceDrawer;
    public final AnalogFourFace clockFaceRenderer;
    public final AnalogFiveFace clockFace;
    public final AnalogSixFace faceRenderer2;
    public final DigitalFace barDrawer;
    public final MinimalFace dotDrawer;
    public final RomanFace clockFaceRenderer3;

    public CommonRepository(ConsentSource consentManager, AppUpdateReviewManager appUpdateReviewManager,
                            AdManager adManager, SettingsPreferences preferences, ClockSettings settings,
                            TimeAnnouncer timeAnnouncer, FontProvider fontProvider, HandRenderer clockHands,
                            AnalogOneFace faceRenderer, AnalogTwoFace clockFaceRenderer2,
                            AnalogThreeFace clockFaceDrawer, AnalogFourFace clockFaceRenderer, AnalogFiveFace clockFace,
                            AnalogSixFace faceRenderer2, DigitalFace barDrawer, MinimalFace dotDrawer,
                            RomanFace clockFaceRenderer3) {
        this.consentManager = consentManager;
        this.appUpdateReviewManager = appUpdateReviewManager;
        this.adManager = adManager;
        this.adLoader = adManager;
        this.preferences = preferences;
        this.sharedPrefs = preferences;
        this.settings = settings;
        this.clockSettings = settings;
        this.serviceSettings = settings;
        this.timeAnnouncer = timeAnnouncer;
        this.announcer = timeAnnouncer;
        this.fontProvider = fontProvider;
        this.clockHands = clockHands;
        this.faceRenderer = faceRenderer;
        this.clockFaceRenderer2 = clockFaceRenderer2;
        this.clockFaceDrawer = clockFaceDrawer;
        this.clockFaceRenderer = clockFaceRenderer;
        this.clockFace = clockFace;
        this.faceRenderer2 = faceRenderer2;
        this.barDrawer = barDrawer;
        this.dotDrawer = dotDrawer;
        this.clockFaceRenderer3 = clockFaceRenderer3;
    }

    /** The Pro purchase flag (kept across "restore defaults"). */
    public final boolean getPreservedFlag() {
        return preferences.getPreservedFlag();
    }

    public final boolean isPremium() {
        return preferences.getPreservedFlag();
    }

    /** Alias of isPremium, the name the billing callbacks use (a purchase was already restored). */
    public final boolean hasRestored() {
        return isPremium();
    }

    public final boolean isAdsRemoved() {
        return preferences.getPreservedFlag();
    }
}
