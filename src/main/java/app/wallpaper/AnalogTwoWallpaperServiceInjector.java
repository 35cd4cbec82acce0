package app.wallpaper;

import app.clock.wallpaper.AnalogClockTwoServiceInjector;

/**
 * Hilt injector of AnalogClockTwoService as app.injection.ServiceComponent names it; the service casts its
 * component to the AnalogClockTwoServiceInjector this extends.
 */
public interface AnalogTwoWallpaperServiceInjector extends AnalogClockTwoServiceInjector {
}
