/*
 * Wallpaper service that fetches a CommonRepository from its Hilt component when created and
 * afterwards returns a new engine, constructed with this service, whenever one is requested.
 * inject() is the creation path: it takes the component from the lazily created
 * ServiceComponentManager and then calls super.onCreate(). Both configuration changes and EventBus
 * setting events mark the shared cacheVersion stale by setting it to -1.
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

import app.clock.wallpaper.MinimalClockEngine;
import app.wallpaper.MinimalWallpaperServiceInjector;

public final class MinimalClockService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  /**
   * Monitor used only while componentManager is first being created.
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
   * Guarded by injected, so the repository lookup runs once; super.onCreate() runs on every call,
   * because onCreate() leaves it to this method.
   */
  public final void inject() {
    if (!injected) {
      injected = true;
      // The object from generatedComponent() must implement both this injector and ServiceComponent, or the casts
      // throw ClassCastException.
      MinimalWallpaperServiceInjector wallpaperServiceEntryPoint = (MinimalWallpaperServiceInjector) generatedComponent();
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
   * EventBus invokes this only while the service is registered; the event payload is ignored.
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
      // Always throws when called before inject() has stored the repository; throw null only
      // satisfies the compiler.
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
    // Each request yields its own engine holding this service.
    return new MinimalClockEngine(this);
  }

  /**
   * volatile so the double-checked read in generatedComponent() sees a complete object.
   */
  public volatile ServiceComponentManager componentManager;
}
