/*
 * Wallpaper service that resolves a CommonRepository from its Hilt component during creation and
 * builds a new engine, given this service, every time the platform asks for one. Creation goes
 * through inject(), which gets the component from a lazily created ServiceComponentManager and
 * then invokes super.onCreate(). cacheVersion is shared by the configuration and setting-event
 * callbacks, and each of them resets it to -1.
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

import app.clock.wallpaper.AnalogClockTwoEngine;
import app.wallpaper.AnalogTwoWallpaperServiceInjector;

public final class AnalogClockTwoService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  /**
   * Final monitor object for the one-time creation of componentManager.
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
   * The lookup is guarded by injected so it runs at most once, but super.onCreate() runs on every
   * call; onCreate() depends on that.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      // The object from generatedComponent() must implement both this injector and ServiceComponent, or the casts
      // throw ClassCastException.
      AnalogTwoWallpaperServiceInjector wallpaperServiceEntryPoint = (AnalogTwoWallpaperServiceInjector) generatedComponent();
      ServiceComponent serviceComponent = (ServiceComponent) wallpaperServiceEntryPoint;
      // Stored so that getCommonRepository() can hand it out after creation.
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
   * Delivered by EventBus to this method only while the service is registered; the event's content
   * is not used.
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
      // Always throws while the repository is unset, that is, before inject(); throw null exists
      // only for the compiler.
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
    // Every call constructs a separate engine holding this service.
    return new AnalogClockTwoEngine(this);
  }

  /**
   * volatile is required for double-checked locking in generatedComponent() to publish safely.
   */
  public volatile ServiceComponentManager componentManager;
}
