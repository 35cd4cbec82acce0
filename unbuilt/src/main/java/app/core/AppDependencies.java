/*
 * Holds the app's shared services as public final fields, so one object can be passed around
 * instead of each service separately. These include dispatchers, repositories, ad, analytics,
 * permission and storage helpers, and an executor. The constructor copies each argument into its
 * field without checks, so a null argument stays null.
 */
package app.core;

import java.util.concurrent.Executor;

import ads.AdManager;
import analytics.AnalyticsTracker;
import dispatch.Dispatcher;
import permissions.PermissionHelper;

public final class AppDependencies {
    public final AdManager adManager;
    public final AlarmRepository alarmRepository;
    public final AnalyticsTracker analyticsTracker;
    public final ConfigRepository configRepository;
    public final Executor executor;
    /**
     * ioDispatcher and mainDispatcher have the same type and are told apart only by argument
     * position, so swapping them still compiles.
     */
    public final Dispatcher ioDispatcher;
    public final Dispatcher mainDispatcher;

    public final NotificationManager notificationManager;

    public final PermissionHelper permissionHelper;
    public final PreferenceStore preferenceStore;
    public final ServiceRegistry serviceRegistry;
    public final SettingsRepository settingsRepository;
    public final StorageHelper storageHelper;
    public final TimerRepository timerRepository;
    public final WidgetRepository widgetRepository;

    /**
     * The parameter order differs from the field order. Arguments are matched by position, and
     * AppDependenciesProvider passes them in this order, so any reordering must be kept in step
     * with the provider's call.
     */
    public AppDependencies(Dispatcher ioDispatcher, Dispatcher mainDispatcher, ConfigRepository configRepository, AdManager adManager, SettingsRepository settingsRepository, AlarmRepository alarmRepository, WidgetRepository widgetRepository, TimerRepository timerRepository, StorageHelper storageHelper, AnalyticsTracker analyticsTracker, NotificationManager notificationManager, PermissionHelper permissionHelper, ServiceRegistry serviceRegistry, PreferenceStore preferenceStore, Executor executor) {
        // The order of these assignments has no effect: each final field is written exactly once
        // here and cannot change afterwards.
        this.ioDispatcher = ioDispatcher;
        this.mainDispatcher = mainDispatcher;
        this.configRepository = configRepository;
        this.adManager = adManager;
        this.settingsRepository = settingsRepository;
        this.alarmRepository = alarmRepository;
        this.widgetRepository = widgetRepository;
        this.timerRepository = timerRepository;
        this.storageHelper = storageHelper;
        this.analyticsTracker = analyticsTracker;
        this.notificationManager = notificationManager;
        this.serviceRegistry = serviceRegistry;
        this.permissionHelper = permissionHelper;
        this.preferenceStore = preferenceStore;
        this.executor = executor;
    }
}
