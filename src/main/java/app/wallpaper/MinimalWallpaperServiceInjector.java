package app.wallpaper;

import app.clock.wallpaper.MinimalClockServiceInjector;

/**
 * Hilt injector of MinimalClockService as app.injection.ServiceComponent names it; the service casts its
 * component to the MinimalClockServiceInjector this extends.
 */
public interface MinimalWallpaperServiceInjector extends MinimalClockServiceInjector {
}
