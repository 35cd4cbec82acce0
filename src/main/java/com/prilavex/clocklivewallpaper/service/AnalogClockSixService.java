/*
 * Wallpaper service that, on creation, resolves a CommonRepository through its Hilt component and
 * afterwards supplies a new engine, built with this service, whenever the platform requests one.
 * inject() does the component lookup through the lazily created ServiceComponentManager and
 * finishes with super.onCreate(). Two callbacks, configuration change and setting change, share
 * cacheVersion and both reset it to -1.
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

import app.clock.wallpaper.AnalogClockSixEngine;
import app.wallpaper.AnalogSixWallpaperServiceInjector;

public final class AnalogClockSixService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  /**
   * Monitor object for creating componentManager; final, so all threads synchronize on one
   * instance.
   */
  public final Object lock = new Object();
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

  /**
   * Guarded by injected, so the repository is fetched at most once; super.onCreate() is still
   * called every time, since onCreate() leaves that to this method.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      // The object from generatedComponent() must implement both this injector and ServiceComponent, or the casts
      // throw ClassCastException.
      AnalogSixWallpaperServiceInjector wallpaperServiceEntryPoint = (AnalogSixWallpaperServiceInjector) generatedComponent();
      ServiceComponent serviceComponent = (ServiceComponent) wallpaperServiceEntryPoint;
      // The repository comes from the app component's provider and is stored for
      // getCommonRepository().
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
   * Subscribed through EventBus; the event is not inspected, and every setting change resets the
   * cache.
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
      // Always throws if inject() has not assigned the repository; throw null only satisfies the
      // compiler.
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
    // Separate engine per call.
    return new AnalogClockSixEngine(this);
  }

  /**
   * volatile lets the double-checked read in generatedComponent() observe a fully built object.
   */
  public volatile ServiceComponentManager componentManager;
}
