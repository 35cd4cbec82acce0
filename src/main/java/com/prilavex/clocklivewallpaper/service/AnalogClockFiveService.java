/*
 * Live wallpaper service that, when the platform creates it, pulls a CommonRepository from its
 * Hilt component and then builds a new clock engine for each engine request. onCreate() defers to
 * inject(), which resolves the component through the lazily built ServiceComponentManager before
 * calling super.onCreate(). Configuration changes and EventBus setting events both reset
 * cacheVersion to -1.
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

import app.clock.wallpaper.AnalogClockFiveEngine;
import app.wallpaper.AnalogFiveWallpaperServiceInjector;

public final class AnalogClockFiveService extends WallpaperService
  implements GeneratedComponentManager<Object>
{
  /**
   * Monitor used only while first creating componentManager; it is final, so every thread locks
   * the same object.
   */
  public final Object lock = new Object();

  public boolean injected = false;

  // Lazily creates the component manager under double-checked locking.
  @Override
  public final Object generatedComponent()
  {
    if (this.componentManager == null)
    {
      synchronized (this.lock)
      {
        if (this.componentManager == null)
        {
          this.componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return this.componentManager.generatedComponent();
  }

  /**
   * Does the lookup once, guarded by injected, but always calls super.onCreate(); onCreate()
   * relies on this because it never calls super itself.
   */
  public final void inject()
  {
    if (!this.injected)
    {
      this.injected = true;
      // The object from generatedComponent() must implement both this injector type and ServiceComponent, or these
      // casts throw ClassCastException.
      AnalogFiveWallpaperServiceInjector wallpaperServiceEntryPoint = (AnalogFiveWallpaperServiceInjector) generatedComponent();
      ServiceComponent serviceComponent = (ServiceComponent) wallpaperServiceEntryPoint;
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

  @Subscribe
  public final void onSettingUpdateEvent(SettingChangeEvent changeEvent)
  {
    // The event's contents are ignored: any setting change marks the cache stale.
    cacheVersion = -1;
  }

  public CommonRepository commonRepository;

  public final CommonRepository getCommonRepository()
  {
    CommonRepository commonRepository = this.commonRepository;
    if (commonRepository != null)
    {
      return commonRepository;
    }
    else
    {
      // This call always throws UninitializedPropertyAccessException when inject() has not run;
      // the throw null after it only satisfies the compiler.
      Intrinsics.throwUninitializedPropertyAccessException("commonRepository");
      throw null;
    }
  }

  @Override
  public final void onCreate()
  {
    inject();
  }

  @Override
  public final Engine onCreateEngine()
  {
    return new AnalogClockFiveEngine(this);
  }

  /**
   * volatile lets the unlocked first check in generatedComponent() see a fully built manager.
   */
  public volatile ServiceComponentManager componentManager;
}
