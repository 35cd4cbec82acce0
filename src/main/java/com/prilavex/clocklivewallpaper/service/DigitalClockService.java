/*
 * Live wallpaper service that obtains a CommonRepository from the Hilt component on creation and
 * then produces a fresh engine, built around this service, for each engine request. onCreate()
 * passes control to inject(), which reaches the component through the lazily built
 * ServiceComponentManager and then calls super.onCreate(). The configuration callback and the
 * EventBus setting callback share cacheVersion, and both reset it to -1.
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

import app.clock.wallpaper.DigitalClockEngine;
import app.wallpaper.DigitalWallpaperServiceInjector;

public final class DigitalClockService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  /**
   * Lock guarding only the first construction of componentManager; final, so it never changes.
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
   * Performs the lookup once under the injected guard, then always calls super.onCreate(), since
   * onCreate() does not call super itself.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      // The value from generatedComponent() must implement both this injector and ServiceComponent, or the casts
      // throw ClassCastException.
      DigitalWallpaperServiceInjector wallpaperServiceEntryPoint = (DigitalWallpaperServiceInjector) generatedComponent();
      ServiceComponent serviceComponent = (ServiceComponent) wallpaperServiceEntryPoint;
      // The provider comes from the app-level component on ServiceComponent, and the result is
      // kept for getCommonRepository().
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
   * Any setting change resets the cache; the event's fields are never read.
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
      // Throws UninitializedPropertyAccessException if inject() has not set the repository; the
      // following throw null is unreachable.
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
    // A separate engine is constructed on each call.
    return new DigitalClockEngine(this);
  }

  /**
   * volatile so the unlocked read in generatedComponent() sees a fully constructed value.
   */
  public volatile ServiceComponentManager componentManager;
}
