package app.wallpaper;

import app.clock.wallpaper.AnalogClockSixServiceInjector;

/**
 * Hilt injector of AnalogClockSixService as app.injection.ServiceComponent names it; the service casts its
 * component to the AnalogClockSixServiceInjector this extends.
 */
public interface AnalogSixWallpaperServiceInjector extends AnalogClockSixServiceInjector {
}
