/*
 * Wallpaper service whose creation step fetches a CommonRepository from the Hilt component and
 * whose engine factory builds a fresh engine around this service each time it is asked. The
 * component manager is created lazily on the first generatedComponent() call and reused
 * afterwards. The field cacheVersion acts as a shared stale marker, set to -1 by both
 * configuration changes and setting events.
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

import app.clock.wallpaper.AnalogClockOneEngine;
import app.wallpaper.AnalogOneWallpaperServiceInjector;

public final class AnalogClockOneService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  /**
   * Lock object guarding only the one-time construction of componentManager.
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
   * One-time injection followed by the base creation step; onCreate() delegates here and does not
   * call super itself.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      // The value from generatedComponent() must implement both this injector and ServiceComponent, or the casts
      // throw ClassCastException.
      AnalogOneWallpaperServiceInjector wallpaperServiceEntryPoint = (AnalogOneWallpaperServiceInjector) generatedComponent();
      ServiceComponent serviceComponent = (ServiceComponent) wallpaperServiceEntryPoint;
      this.commonRepository = (CommonRepository) serviceComponent.appComponent.commonRepositoryProvider.get();
    }
    // Placed outside the guard, so the base class creation step runs on each inject() call,
    // injected or not.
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

  @Subscribe
  public final void onSettingUpdateEvent(SettingChangeEvent changeEvent) {
    // Any SettingChangeEvent, whatever its content, invalidates the cache.
    cacheVersion = -1;
  }

  public CommonRepository commonRepository;

  public final CommonRepository getCommonRepository() {
    CommonRepository commonRepository = this.commonRepository;
    if (commonRepository != null) {
      return commonRepository;
    } else {
      // When inject() has not stored the repository yet, this throws
      // UninitializedPropertyAccessException; the next line is never reached.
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
    // A new engine is built on every call, each holding this service.
    return new AnalogClockOneEngine(this);
  }

  /**
   * volatile is needed so the unlocked check in generatedComponent() sees a completely constructed value.
   */
  public volatile ServiceComponentManager componentManager;
}
