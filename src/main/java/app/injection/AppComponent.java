/*
 * Forms the root of the dependency graph. It keeps the application-context module and AppModule,
 * and it owns one memoized provider per singleton binding; each provider is a SwitchingProvider
 * over this component, selected by an integer id. Nothing is built in the constructor: an object
 * is created on the first get of its provider, which then pulls its own dependencies through the
 * other fields, so every field must be assigned before any get call. The retained and service
 * builders receive this instance and reach the same providers through it.
 */
package app.injection;

import app.di.AppModule;
import app.root.RootComponent;
import app.startup.StartupEntryPoint;
import app.widget.AnalogFiveWidgetInjector;
import app.widget.AnalogFourWidgetInjector;
import app.widget.AnalogOneWidgetInjector;
import app.widget.AnalogSixWidgetInjector;
import app.widget.AnalogThreeWidgetInjector;
import app.widget.AnalogTwoWidgetInjector;
import app.widget.DigitalWidgetInjector;
import app.widget.MinimalWidgetInjector;
import app.widget.RomanWidgetInjector;

import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager.ServiceComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

public final class AppComponent implements AppClocksInjector, StartupEntryPoint, AnalogOneWidgetInjector,
        AnalogTwoWidgetInjector, AnalogThreeWidgetInjector, AnalogFourWidgetInjector, AnalogFiveWidgetInjector,
        AnalogSixWidgetInjector, DigitalWidgetInjector, MinimalWidgetInjector, RomanWidgetInjector, RootComponent,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentBuilderEntryPoint, GeneratedComponent {
    /**
     * Source of the application Context that most SwitchingProvider cases read.
     */
    public final ApplicationContextModule config;

    /**
     * Read by SwitchingProvider before each build; those cases call getClass on it, so it must not
     * be null once providers are used.
     */
    public final AppModule appModule;

    public final AppComponent component = this;

    /**
     * These fields are public and non-final because SwitchingProvider reads them directly. Each
     * holds a DoubleCheck-wrapped provider, so repeated get calls return one shared instance.
     */
    public Provider nConfigProvider;

    public Provider preferenceProvider;

    public Provider gMAdsConsentManagerProvider;

    public Provider adConfigBuilderProvider;

    public Provider adProviderSource;

    public Provider commonRepositoryProvider;

    public Provider speakManagerProvider;

    public Provider analogClockOneProvider;

    public Provider typefaceManagerProvider;

    public Provider sharedPreferencesProvider;

    public Provider appOpenAdManagerProvider;

    public Provider appUpdateReviewManagerProvider;

    public Provider analogClockTwoProvider;

    public Provider analogClockThreeProvider;

    public Provider analogClockFourProvider;

    public Provider analogClockFiveProvider;

    public Provider analogClockSixProvider;

    public Provider digitalClockProvider;

    public Provider minimalClockProvider;

    public Provider romanClockProvider;

    public Provider billingClientProvider;

    public Provider clockHandsProvider;

    public Provider clockNotificationManagerRepositoryProvider;

    public AppComponent(AppModule appModule, ApplicationContextModule config) {
        this.appModule = appModule;
        this.config = config;
        // The order of these assignments does not matter, because createProvider only wraps a lazy
        // switch. What must match SwitchingProvider are the ids: for example, 2 builds
        // SharedPreferences, 1 wraps them in SettingsPreferences, and 0 wraps those in
        // ClockSettings.
        this.sharedPreferencesProvider = CommonUtils.createProvider(this, 2);
        this.preferenceProvider = CommonUtils.createProvider(this, 1);
        this.nConfigProvider = CommonUtils.createProvider(this, 0);
        this.gMAdsConsentManagerProvider = CommonUtils.createProvider(this, 4);
        this.appUpdateReviewManagerProvider = CommonUtils.createProvider(this, 5);
        this.adConfigBuilderProvider = CommonUtils.createProvider(this, 7);
        this.adProviderSource = CommonUtils.createProvider(this, 6);
        this.speakManagerProvider = CommonUtils.createProvider(this, 8);
        this.typefaceManagerProvider = CommonUtils.createProvider(this, 9);
        this.clockHandsProvider = CommonUtils.createProvider(this, 10);
        this.analogClockOneProvider = CommonUtils.createProvider(this, 11);
        this.analogClockTwoProvider = CommonUtils.createProvider(this, 12);
        this.analogClockThreeProvider = CommonUtils.createProvider(this, 13);
        this.analogClockFourProvider = CommonUtils.createProvider(this, 14);
        this.analogClockFiveProvider = CommonUtils.createProvider(this, 15);
        this.analogClockSixProvider = CommonUtils.createProvider(this, 16);
        this.digitalClockProvider = CommonUtils.createProvider(this, 17);
        this.minimalClockProvider = CommonUtils.createProvider(this, 18);
        this.romanClockProvider = CommonUtils.createProvider(this, 19);
        // Id 3 is the widest binding: its first get pulls seventeen other providers, from the
        // consent manager through the Roman face.
        this.commonRepositoryProvider = CommonUtils.createProvider(this, 3);
        this.appOpenAdManagerProvider = CommonUtils.createProvider(this, 20);
        this.billingClientProvider = CommonUtils.createProvider(this, 21);
        this.clockNotificationManagerRepositoryProvider = CommonUtils.createProvider(this, 22);
    }

    @Override
    public final ActivityRetainedCBuilder retainedComponentBuilder() {
        // Returns a fresh retained builder on each call; every component built from it shares this
        // AppComponent's providers.
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public final ServiceCBuilder serviceComponentBuilder() {
        return new ServiceCBuilder(this);
    }

    /** No module contributes to the flag set, so the fix stays enabled (Hilt's default). */
    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // Collections.emptySet is immutable, so callers cannot add flags to the returned set.
        return Collections.emptySet();
    }
}
