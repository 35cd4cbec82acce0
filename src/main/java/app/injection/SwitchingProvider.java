/*
 * Builds every AppComponent singleton from one switch keyed by the id fixed at construction. Each
 * case fetches its dependencies through the component's other memoized providers, checks them for
 * null, and constructs one object; because each instance is wrapped in DoubleCheck, a case runs at
 * most once per component. The dependencies form layers rather than cycles: 2 gives
 * SharedPreferences, 1 wraps them, 0 wraps that, the faces 11 to 19 sit on 0, 9 and 10, and 3
 * gathers nearly all of them. Adding a binding needs a new case here and a matching createProvider
 * call in AppComponent.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import adconfig.AdConfig;
import app.ads2.AdManager;
import app.ads2.AppOpenManager;
import app.ads2.ConsentSource;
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
import app.di.AppModule;
import app.billing.BillingManager;
import state.ProductType;
import app.review.AppUpdateReviewManager;
import config.BillingSettings;
import app.clock.FontProvider;
import app.clock.TimeAnnouncer;
import m5.ClockNotificationManagerRepositoryImpl;

import com.prilavex.clocklivewallpaper.AppClocks;
import com.prilavex.clocklivewallpaper.R;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Provider;

import kotlin.jvm.internal.Intrinsics;

import preferences.SettingsPreferences;
import repository.CommonRepository;
import settings.ClockSettings;

import java.util.ArrayList;
import java.util.Arrays;

public final class SwitchingProvider implements Provider {
    /**
     * Read at get time rather than at construction, so providers created before the component's
     * other fields are assigned still work.
     */
    public final AppComponent component;

    /**
     * Fixed per instance; it selects exactly one case in get.
     */
    public final int switchId;

    public SwitchingProvider(AppComponent component, int switchId) {
        this.component = component;
        this.switchId = switchId;
    }

    /**
     * Runs only on the first call through the DoubleCheck wrapper. Calling a bare
     * SwitchingProvider directly builds a new object each time, except in case 4, which returns
     * the static instance once it is set.
     */
    @Override
    public final Object get() {
        switch (switchId) {
            case 0:
                // Every case except 22 reads appModule and calls getClass on it, which throws
                // NullPointerException when the module is null; the module is not otherwise used.
                AppModule module = component.appModule;
                SettingsPreferences pref = (SettingsPreferences) component.preferenceProvider.get();
                module.getClass();
                // Kotlin's check throws, naming the parameter pref, if the settings preferences
                // are null, before ClockSettings is built.
                Intrinsics.checkNotNullParameter(pref, "pref");
                return new ClockSettings(pref);
            case 1:
                AppModule module2 = component.appModule;
                // Obtained through id 2, so the settings preferences always read the package-named
                // preferences file.
                SharedPreferences pref2 = (SharedPreferences) component.sharedPreferencesProvider.get();
                module2.getClass();
                Intrinsics.checkNotNullParameter(pref2, "pref");
                // The raw SharedPreferences are wrapped once, and every other consumer of
                // preferenceProvider gets this same wrapper.
                return new SettingsPreferences(pref2);
            case 2:
                AppModule module3 = component.appModule;
                // provideContext returns the application context held by the module in
                // component.config.
                Context context = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context);
                module3.getClass();
                // The file name is the package name, so all users of this provider share one
                // preferences file.
                SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                // Throws if getSharedPreferences returned null; the string is only the exception
                // message.
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "context.getSharedPrefere\u2026textWrapper.MODE_PRIVATE)");
                return sharedPreferences;
            case 3:
                AppModule module4 = component.appModule;
                // All seventeen dependencies are fetched before any is checked, so a null one is
                // reported only after the others have been built.
                ConsentSource gMAdsConsentManager = (ConsentSource) component.gMAdsConsentManagerProvider.get();
                AppUpdateReviewManager appUpdateReviewManager = (AppUpdateReviewManager) component.appUpdateReviewManagerProvider.get();
                AdManager adProvider = (AdManager) component.adProviderSource.get();
                SettingsPreferences preference = (SettingsPreferences) component.preferenceProvider.get();
                ClockSettings nConfig = (ClockSettings) component.nConfigProvider.get();
                TimeAnnouncer speakManager = (TimeAnnouncer) component.speakManagerProvider.get();
                FontProvider typefaceManager = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands = (HandRenderer) component.clockHandsProvider.get();
                AnalogOneFace analogClockOne = (AnalogOneFace) component.analogClockOneProvider.get();
                AnalogTwoFace analogClockTwo = (AnalogTwoFace) component.analogClockTwoProvider.get();
                AnalogThreeFace analogClockThree = (AnalogThreeFace) component.analogClockThreeProvider.get();
                AnalogFourFace analogClockFour = (AnalogFourFace) component.analogClockFourProvider.get();
                AnalogFiveFace analogClockFive = (AnalogFiveFace) component.analogClockFiveProvider.get();
                AnalogSixFace analogClockSix = (AnalogSixFace) component.analogClockSixProvider.get();
                DigitalFace digitalClock = (DigitalFace) component.digitalClockProvider.get();
                MinimalFace minimalClock = (MinimalFace) component.minimalClockProvider.get();
                RomanFace romanClock = (RomanFace) component.romanClockProvider.get();
                module4.getClass();
                Intrinsics.checkNotNullParameter(gMAdsConsentManager,"gMAdsConsentManager");
                Intrinsics.checkNotNullParameter(appUpdateReviewManager, "appUpdateReviewManager");
                Intrinsics.checkNotNullParameter(adProvider, "adProvider");
                Intrinsics.checkNotNullParameter(preference, "preference");
                Intrinsics.checkNotNullParameter(nConfig, "nConfig");
                Intrinsics.checkNotNullParameter(speakManager, "speakManager");
                Intrinsics.checkNotNullParameter(typefaceManager, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands, "clockHands");
                Intrinsics.checkNotNullParameter(analogClockOne, "analogClockOne");
                Intrinsics.checkNotNullParameter(analogClockTwo, "analogClockTwo");
                Intrinsics.checkNotNullParameter(analogClockThree, "analogClockThree");
                Intrinsics.checkNotNullParameter(analogClockFour, "analogClockFour");
                Intrinsics.checkNotNullParameter(analogClockFive, "analogClockFive");
                Intrinsics.checkNotNullParameter(analogClockSix, "analogClockSix");
                Intrinsics.checkNotNullParameter(digitalClock, "digitalClock");
                Intrinsics.checkNotNullParameter(minimalClock, "minimalClock");
                Intrinsics.checkNotNullParameter(romanClock, "romanClock");
                // The argument order must match the CommonRepository constructor; the values are
                // passed in the order they were fetched.
                return new CommonRepository(gMAdsConsentManager,
                        appUpdateReviewManager,
                        adProvider,
                        preference,
                        nConfig,
                        speakManager,
                        typefaceManager,
                        clockHands,
                        analogClockOne,
                        analogClockTwo,
                        analogClockThree,
                        analogClockFour,
                        analogClockFive,
                        analogClockSix,
                        digitalClock,
                        minimalClock,
                        romanClock);
            case 4:
                AppModule module5 = component.appModule;
                Context context2 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context2);
                module5.getClass();
                // Lazily creates the shared consent manager under its lock.
                Object lock = ConsentSource.lock;
                ConsentSource consentSource = ConsentSource.instance;
                if (consentSource == null) {
                    synchronized (lock) {
                        consentSource = ConsentSource.instance;
                        if (consentSource == null) {
                            consentSource = new ConsentSource(context2);
                            ConsentSource.instance = consentSource;
                        }
                    }
                }
                return consentSource;
            case 5:
                AppModule module6 = component.appModule;
                Context context3 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context3);
                module6.getClass();
                // Builds a new manager per component, passing only the application context.
                return new AppUpdateReviewManager(context3);
            case 6:
                AppModule module7 = component.appModule;
                Context context4 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context4);
                // Pulls the ad configuration from id 7 and the same consent manager as id 4, so
                // ads and consent share one ConsentSource.
                AdConfig adConfigBuilder = (AdConfig) component.adConfigBuilderProvider.get();
                ConsentSource googleMobileAdsConsentManager = (ConsentSource) component.gMAdsConsentManagerProvider.get();
                module7.getClass();
                Intrinsics.checkNotNullParameter(adConfigBuilder, "adConfigBuilder");
                Intrinsics.checkNotNullParameter(googleMobileAdsConsentManager, "googleMobileAdsConsentManager");
                // AdManager receives the application context, not an activity.
                return new AdManager(context4, adConfigBuilder, googleMobileAdsConsentManager);
            case 7:
                AppModule module8 = component.appModule;
                Context context5 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context5);
                module8.getClass();
                // The colors and drawables are resolved once, when this provider first runs; the
                // memoized AdConfig keeps those values afterwards.
                int black = ContextCompat.getColor(context5, R.color.colorBlack);
                int white = ContextCompat.getColor(context5, R.color.colorWhite);
                Drawable buttonBackground = ContextCompat.getDrawable(context5, R.drawable.bg_ads_button);
                Drawable background = ContextCompat.getDrawable(context5, R.drawable.bg_ads);
                // The four unit identifiers come first, then the two colors and two drawables,
                // then three further identifiers; these positions must follow the AdConfig
                // constructor.
                return new AdConfig("ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002", "ca-app-pub-0000000000000000/0000000003",
                        "ca-app-pub-0000000000000000/0000000004", black, white, buttonBackground, background,
                        "0000000000000001",
                        "0000000000000002",
                        "0000000000000003");
            case 8:
                AppModule module9 = component.appModule;
                Context context6 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context6);
                // ClockSettings comes from id 0, so the announcer shares the settings that every
                // clock face reads.
                ClockSettings nConfig2 = (ClockSettings) component.nConfigProvider.get();
                module9.getClass();
                Intrinsics.checkNotNullParameter(nConfig2, "nConfig");
                return new TimeAnnouncer(context6, nConfig2);
            case 9:
                AppModule module10 = component.appModule;
                Context context7 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context7);
                module10.getClass();
                // The font provider needs only the application context, and it is shared by all
                // nine faces and the repository.
                return new FontProvider(context7);
            case 10:
                AppModule module11 = component.appModule;
                // HandRenderer depends only on the shared ClockSettings, and all six analog faces
                // and the Roman face receive this same renderer through id 10.
                ClockSettings nConfig3 = (ClockSettings) component.nConfigProvider.get();
                module11.getClass();
                Intrinsics.checkNotNullParameter(nConfig3, "nConfig");
                return new HandRenderer(nConfig3);
            case 11:
                // Cases 11 to 16 and 19 follow one pattern: settings, font provider and hand
                // renderer are fetched and checked in that order, then passed to the face
                // constructor.
                AppModule module12 = component.appModule;
                ClockSettings nConfig4 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager2 = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands2 = (HandRenderer) component.clockHandsProvider.get();
                module12.getClass();
                Intrinsics.checkNotNullParameter(nConfig4, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager2, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands2, "clockHands");
                // Traced for a first get here: nConfigProvider runs id 0, which runs id 1, which
                // runs id 2 to open the preferences file; then ids 9 and 10 run, and later faces
                // reuse all of those.
                return new AnalogOneFace(nConfig4, typefaceManager2, clockHands2);
            case 12:
                AppModule module13 = component.appModule;
                ClockSettings nConfig5 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager3 = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands3 = (HandRenderer) component.clockHandsProvider.get();
                module13.getClass();
                Intrinsics.checkNotNullParameter(nConfig5, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager3, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands3, "clockHands");
                return new AnalogTwoFace(nConfig5, typefaceManager3, clockHands3);
            case 13:
                AppModule module14 = component.appModule;
                ClockSettings nConfig6 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager4 = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands4 = (HandRenderer) component.clockHandsProvider.get();
                module14.getClass();
                Intrinsics.checkNotNullParameter(nConfig6, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager4, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands4, "clockHands");
                return new AnalogThreeFace(nConfig6, typefaceManager4, clockHands4);
            case 14:
                AppModule module15 = component.appModule;
                ClockSettings nConfig7 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager5 = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands5 = (HandRenderer) component.clockHandsProvider.get();
                module15.getClass();
                Intrinsics.checkNotNullParameter(nConfig7, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager5, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands5, "clockHands");
                return new AnalogFourFace(nConfig7, typefaceManager5, clockHands5);
            case 15:
                AppModule module16 = component.appModule;
                ClockSettings nConfig8 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager6 = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands6 = (HandRenderer) component.clockHandsProvider.get();
                module16.getClass();
                Intrinsics.checkNotNullParameter(nConfig8, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager6, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands6, "clockHands");
                return new AnalogFiveFace(nConfig8, typefaceManager6, clockHands6);
            case 16:
                AppModule module17 = component.appModule;
                ClockSettings nConfig9 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager7 = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands7 = (HandRenderer) component.clockHandsProvider.get();
                module17.getClass();
                Intrinsics.checkNotNullParameter(nConfig9, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager7, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands7, "clockHands");
                return new AnalogSixFace(nConfig9, typefaceManager7, clockHands7);
            case 17:
                AppModule module18 = component.appModule;
                // The digital and minimal faces (17 and 18) take no hand renderer, only settings
                // and fonts.
                ClockSettings nConfig10 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager8 = (FontProvider) component.typefaceManagerProvider.get();
                module18.getClass();
                Intrinsics.checkNotNullParameter(nConfig10, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager8, "typefaceManager");
                return new DigitalFace(nConfig10, typefaceManager8);
            case 18:
                AppModule module19 = component.appModule;
                ClockSettings nConfig11 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager9 = (FontProvider) component.typefaceManagerProvider.get();
                module19.getClass();
                Intrinsics.checkNotNullParameter(nConfig11, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager9, "typefaceManager");
                return new MinimalFace(nConfig11, typefaceManager9);
            case 19:
                AppModule module20 = component.appModule;
                ClockSettings nConfig12 = (ClockSettings) component.nConfigProvider.get();
                FontProvider typefaceManager10 = (FontProvider) component.typefaceManagerProvider.get();
                HandRenderer clockHands8 = (HandRenderer) component.clockHandsProvider.get();
                module20.getClass();
                Intrinsics.checkNotNullParameter(nConfig12, "nConfig");
                Intrinsics.checkNotNullParameter(typefaceManager10, "typefaceManager");
                Intrinsics.checkNotNullParameter(clockHands8, "clockHands");
                return new RomanFace(nConfig12, typefaceManager10, clockHands8);
            case 20:
                AppModule module21 = component.appModule;
                Context context8 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context8);
                // Shares the preferences of id 2 and the ad configuration of id 7 with the rest of
                // the ad code.
                SharedPreferences pref3 = (SharedPreferences) component.sharedPreferencesProvider.get();
                AdConfig adConfigBuilder2 = (AdConfig) component.adConfigBuilderProvider.get();
                module21.getClass();
                Intrinsics.checkNotNullParameter(pref3, "pref");
                Intrinsics.checkNotNullParameter(adConfigBuilder2, "adConfigBuilder");
                // The application context is cast to AppClocks, which throws ClassCastException if
                // the application is another class. The single name SplashActivity goes into a
                // mutable list built fresh here.
                return new AppOpenManager((AppClocks) context8, adConfigBuilder2, pref3, new ArrayList(Arrays.asList(new String[]{"SplashActivity"})));
            case 21:
                AppModule module22 = component.appModule;
                Context context9 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                WidgetUtils.requireNonNullContext(context9);
                module22.getClass();
                // The billing settings take false, the in-app product type and the six product
                // ids, in the order they are added.
                ProductType productType = ProductType.INAPP;
                ArrayList productIds = new ArrayList<>();
                productIds.add("com.prilavex.clocklivewallpaper.twodoller");
                productIds.add("com.prilavex.clocklivewallpaper.fordoller");
                productIds.add("com.prilavex.clocklivewallpaper.sixdoller");
                productIds.add("com.prilavex.clocklivewallpaper.eightdoller");
                productIds.add("com.prilavex.clocklivewallpaper.tendoller");
                productIds.add("com.prilavex.clocklivewallpaper.rich");
                return new BillingManager(context9, new BillingSettings(false, productType, productIds));
            case 22:
                // The push-message notifier of FcmService.
                Context context10 = ApplicationContextModule_ProvideContextFactory.provideContext(component.config);
                // Unlike the other cases, this one neither reads appModule nor checks the context
                // before use.
                return new ClockNotificationManagerRepositoryImpl(context10);
            default:
                // Ids outside 0..22 fail fast here rather than returning null.
                throw new AssertionError(switchId);
        }
    }
}
