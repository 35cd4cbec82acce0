package app.injection;

import app.component.ComponentHolder;
import app.context.ContextModule;
import app.di.AppModule;
import app.manager.RetainedComponentEntryPoint;
import app.manager.ServiceComponentEntryPoint;
import app.provider.InstanceProvider;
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

/**
 * Root component that owns one cached provider per shared application object; child components
 * reach these objects through it.
 */
public final class AppComponent implements AppClocksInjector, StartupEntryPoint, AnalogOneWidgetInjector,
        AnalogTwoWidgetInjector, AnalogThreeWidgetInjector, AnalogFourWidgetInjector, AnalogFiveWidgetInjector,
        AnalogSixWidgetInjector, DigitalWidgetInjector, MinimalWidgetInjector, RomanWidgetInjector, RootComponent,
        RetainedComponentEntryPoint, ServiceComponentEntryPoint, ComponentHolder {
    public final ContextModule config;

    public final AppModule appModule;

    /**
     * Self-reference kept as a field, so code that reads this member gets this same instance.
     */
    public final AppComponent component = this;

    public InstanceProvider nConfigProvider;

    public InstanceProvider preferenceProvider;

    public InstanceProvider gMAdsConsentManagerProvider;

    public InstanceProvider adConfigBuilderProvider;

    public InstanceProvider adProviderSource;

    public InstanceProvider appRootProvider;

    public InstanceProvider speakManagerProvider;

    public InstanceProvider analogClockOneProvider;

    public InstanceProvider typefaceManagerProvider;

    public InstanceProvider sharedPreferencesProvider;

    public InstanceProvider appOpenAdManagerProvider;

    public InstanceProvider appUpdateReviewManagerProvider;

    public InstanceProvider analogClockTwoProvider;

    public InstanceProvider analogClockThreeProvider;

    public InstanceProvider analogClockFourProvider;

    public InstanceProvider analogClockFiveProvider;

    public InstanceProvider analogClockSixProvider;

    public InstanceProvider digitalClockProvider;

    public InstanceProvider minimalClockProvider;

    public InstanceProvider romanClockProvider;

    public InstanceProvider billingClientProvider;

    public InstanceProvider clockHandsProvider;

    /**
     * Providers are made lazily and only run on first get, so creation order here does not decide
     * build order. Each call only needs config and appModule assigned first, since the cases read
     * them. The id passed to each provider must match its case in SwitchingProvider, for example 0
     * builds ClockSettings and 2 builds SharedPreferences.
     */
    public AppComponent(AppModule appModule, ContextModule config) {
        this.appModule = appModule;
        this.config = config;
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
        this.appRootProvider = CommonUtils.createProvider(this, 3);
        this.appOpenAdManagerProvider = CommonUtils.createProvider(this, 20);
        this.billingClientProvider = CommonUtils.createProvider(this, 21);
    }
}
