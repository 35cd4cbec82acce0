/*
 * Live wallpaper service that resolves a CommonRepository from the Hilt component at creation and
 * builds a fresh engine, given this service, on each onCreateEngine() call. onCreate() delegates
 * to inject(), which obtains the component through the lazily built ServiceComponentManager and
 * then runs super.onCreate(). cacheVersion is shared between the configuration callback and the
 * setting-event callback, and both reset it to -1.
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

import app.clock.wallpaper.RomanClockEngine;
import app.wallpaper.RomanWallpaperServiceInjector;

public final class RomanClockService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  /**
   * Final lock object for the one-time creation of componentManager.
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
   * Fetches the repository at most once, guarded by injected, and always finishes with
   * super.onCreate(), which onCreate() never calls directly.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      // The result of generatedComponent() must implement both this injector and ServiceComponent, or the casts
      // throw ClassCastException.
      RomanWallpaperServiceInjector wallpaperServiceEntryPoint = (RomanWallpaperServiceInjector) generatedComponent();
      ServiceComponent serviceComponent = (ServiceComponent) wallpaperServiceEntryPoint;
      // The provider is reached through the app component on ServiceComponent; the result backs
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
   * Subscribed through EventBus; any setting change, whatever its contents, marks the cache stale.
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
      // Throws UninitializedPropertyAccessException whenever inject() has not yet run; the throw
      // null after it is unreachable.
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
    // Every call builds a separate engine around this service.
    return new RomanClockEngine(this);
  }

  /**
   * volatile makes the unlocked check in generatedComponent() observe a fully built object.
   */
  public volatile ServiceComponentManager componentManager;
}
