/*
 * Live wallpaper service that obtains a CommonRepository from the Hilt-generated component at
 * creation and returns a new engine, constructed with this service, on every onCreateEngine()
 * call. Creation runs from onCreate() into inject(), which reaches the component through
 * generatedComponent() and then calls super.onCreate(). cacheVersion is the state that the
 * configuration and setting-event callbacks share: both put it back to -1.
 */
package com.prilavex.clocklivewallpaper.service;

import android.content.res.Configuration;
import android.service.wallpaper.WallpaperService;

import app.clock.GestureHandler;

import app.injection.ServiceComponent;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import repository.CommonRepository;

import events.SettingChangeEvent;

import kotlin.jvm.internal.Intrinsics;

import org.greenrobot.eventbus.Subscribe;

import app.clock.wallpaper.AnalogClockFourEngine;
import app.wallpaper.AnalogFourWallpaperServiceInjector;

public final class AnalogClockFourService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  public final Object lock = new Object();
  /**
   * Set before the lookup runs, so a repeated inject() skips straight to super.onCreate().
   */
  public boolean injected = false;

  // Lazily creates the component manager under double-checked locking.
  @Override
  public final Object generatedComponent() {
    if (this.componentManager == null) {
      synchronized (lock) {
        if (this.componentManager == null) {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  public final void inject() {
    if (!injected) {
      injected = true;
      // The result of generatedComponent() must implement both this injector and ServiceComponent, or the casts
      // throw ClassCastException.
      AnalogFourWallpaperServiceInjector wallpaperServiceEntryPoint =((AnalogFourWallpaperServiceInjector) generatedComponent());
      ServiceComponent serviceComponent = (ServiceComponent) wallpaperServiceEntryPoint;
      // The provider comes from the app-level component reached through ServiceComponent; the
      // result is kept for getCommonRepository().
      this.commonRepository = (CommonRepository) serviceComponent.appComponent.commonRepositoryProvider.get();
    }
    super.onCreate();
  }

  // Reset to -1 whenever the configuration or the settings change.
  public int cacheVersion = -1;

  @Override public final void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    cacheVersion = -1;
  }

  public GestureHandler gestureHandler;

  /**
   * EventBus delivers this only while the service is a registered subscriber; the event itself is
   * not read.
   */
  @Subscribe
  public final void onSettingUpdateEvent(SettingChangeEvent changeEvent) {
    cacheVersion = -1;
  }

  public CommonRepository commonRepository;

  public final CommonRepository getCommonRepository() {
    CommonRepository commonRepository = this.commonRepository;
    if (commonRepository != null) {
      return commonRepository;
    } else {
      // Always throws while commonRepository is still null, that is, before inject() has run;
      // throw null is unreachable and exists for the compiler.
      Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
      throw null;
    }
  }

  @Override
  public final void onCreate() {
    inject();
  }

  @Override
  public final Engine onCreateEngine() {
    // Each call yields a separate engine instance.
    return new AnalogClockFourEngine(this);
  }

  /**
   * volatile makes the double-checked read in generatedComponent() see a fully built object.
   */
  public volatile ServiceComponentManager componentManager;
}
