package com.prilavex.clocklivewallpaper;

import android.app.Application;
import android.content.Context;

import app.clock.core.ads.AdsManager;
import app.injection.AppComponent;
import app.di.AppModule;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import preferences.SettingsPreferences;
import repository.CommonRepository;

/**
 * The Application, in the place of Hilt's @HiltAndroidApp class. Like Hilt's generated
 * Hilt_AppClocks it owns the ApplicationComponentManager, which builds the singleton AppComponent
 * once on first use; activities, fragments, services, receivers and views reach their components
 * through it.
 */
public class AppClocks extends Application implements GeneratedComponentManagerHolder {
    /** The running application, set in onCreate. */
    public static AppClocks instance;

    /** The ad step of the other-version main screen, made on create. */
    public AdsManager adsManager;

    /** Companion accessors, for callers written against the Kotlin companion object. */
    public static final Companion Companion = new Companion();

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(new ComponentSupplier() {
                @Override
                public Object get() {
                    // The supplier runs only on the first generatedComponent call, not at
                    // construction.
                    return new AppComponent(new AppModule(), new ApplicationContextModule(AppClocks.this));
                }
            });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public void onCreate() {
        // instance is set before anything else in onCreate, so the static accessors work from then
        // on.
        instance = this;
        super.onCreate();
        adsManager = new AdsManager(this);
    }

    public static AppClocks getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        // This throws NullPointerException if called before onCreate has set instance.
        return instance.getApplicationContext();
    }

    /** The app-wide repository from the singleton component. */
    public static CommonRepository getRepository(Context context) {
        // The application context must be AppClocks, or this cast fails.
        AppClocks app = (AppClocks) context.getApplicationContext();
        return (CommonRepository) ((AppComponent) app.generatedComponent()).commonRepositoryProvider.get();
    }

    /** The settings store (what the older screens call AppPrefs). */
    public static SettingsPreferences getPreferences() {
        // This reads instance rather than a context, so it works only after onCreate.
        return (SettingsPreferences) ((AppComponent) instance.generatedComponent()).preferenceProvider.get();
    }

    public static final class Companion {
        public AppClocks getInstance() {
            return instance;
        }

        public Context getAppContext() {
            return AppClocks.getAppContext();
        }
    }
}
