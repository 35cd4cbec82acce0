package app.wallpaper;

import app.clock.wallpaper.RomanClockServiceInjector;

/**
 * Hilt injector of RomanClockService as app.injection.ServiceComponent names it; the service casts its
 * component to the RomanClockServiceInjector this extends.
 */
public interface RomanWallpaperServiceInjector extends RomanClockServiceInjector {
}
