package app.wallpaper;

import app.clock.wallpaper.AnalogClockOneServiceInjector;

/**
 * Hilt injector of AnalogClockOneService as app.injection.ServiceComponent names it; the service casts its
 * component to the AnalogClockOneServiceInjector this extends.
 */
public interface AnalogOneWallpaperServiceInjector extends AnalogClockOneServiceInjector {
}
