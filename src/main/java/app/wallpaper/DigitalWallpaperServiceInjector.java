package app.wallpaper;

import app.clock.wallpaper.DigitalClockServiceInjector;

/**
 * Hilt injector of DigitalClockService as app.injection.ServiceComponent names it; the service casts its
 * component to the DigitalClockServiceInjector this extends.
 */
public interface DigitalWallpaperServiceInjector extends DigitalClockServiceInjector {
}
