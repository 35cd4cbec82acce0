/*
 * Builds AppDependencies from fifteen Provider fields, one for each constructor argument. get
 * calls every provider once, casts each result to the expected type, and passes the results to the
 * AppDependencies constructor in its parameter order. Each call to get makes a new
 * AppDependencies. Whether the services inside are shared between calls depends on what each
 * provider returns.
 */
package app.core;

import java.util.concurrent.Executor;

import ads.AdManager;
import analytics.AnalyticsTracker;
import dispatch.Dispatcher;
import executors.ExecutorProvider;
import dagger.internal.Factory;
import factories.InstanceProvider;
import javax.inject.Provider;
import permissions.PermissionHelper;

public final class AppDependenciesProvider implements Factory {
    public final Provider ioProvider;
    public final Provider mainProvider;
    public final Provider configProvider;
    public final Provider adProvider;
    public final Provider settingsProvider;
    public final Provider alarmProvider;
    public final Provider widgetProvider;
    public final Provider timerProvider;
    public final Provider storageProvider;
    public final Provider analyticsProvider;
    public final Provider notificationProvider;
    public final Provider permissionProvider;
    public final Provider serviceProvider;
    public final Provider preferenceProvider;
    public final Provider executorProvider;

    /**
     * preferenceProvider and executorProvider arrive as InstanceProvider and ExecutorProvider but
     * are stored in Provider fields, which compiles only because those classes are Provider types.
     */
    public AppDependenciesProvider(Provider ioProvider, Provider mainProvider, Provider configProvider, Provider adProvider, Provider settingsProvider, Provider alarmProvider, Provider widgetProvider, Provider timerProvider, Provider storageProvider, Provider analyticsProvider, Provider notificationProvider, Provider permissionProvider, Provider serviceProvider, InstanceProvider preferenceProvider, ExecutorProvider executorProvider) {
        this.ioProvider = ioProvider;
        this.mainProvider = mainProvider;
        this.configProvider = configProvider;
        this.adProvider = adProvider;
        this.settingsProvider = settingsProvider;
        this.alarmProvider = alarmProvider;
        this.widgetProvider = widgetProvider;
        this.timerProvider = timerProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
        this.notificationProvider = notificationProvider;
        this.permissionProvider = permissionProvider;
        this.serviceProvider = serviceProvider;
        this.preferenceProvider = preferenceProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        // Java evaluates these arguments left to right, so the providers are called in order: io,
        // main, config, ad and so on. A provider that yields the wrong class throws
        // ClassCastException before any AppDependencies is made.
        return new AppDependencies((Dispatcher) this.ioProvider.get(), (Dispatcher) this.mainProvider.get(), (ConfigRepository) this.configProvider.get(), (AdManager) this.adProvider.get(), (SettingsRepository) this.settingsProvider.get(), (AlarmRepository) this.alarmProvider.get(), (WidgetRepository) this.widgetProvider.get(), (TimerRepository) this.timerProvider.get(), (StorageHelper) this.storageProvider.get(), (AnalyticsTracker) this.analyticsProvider.get(), (NotificationManager) this.notificationProvider.get(), (PermissionHelper) this.permissionProvider.get(), (ServiceRegistry) this.serviceProvider.get(), (PreferenceStore) this.preferenceProvider.get(), (Executor) this.executorProvider.get());
    }
}
