package app.wallpaper;

import app.clock.wallpaper.AnalogClockFourServiceInjector;

/**
 * Hilt injector of AnalogClockFourService as app.injection.ServiceComponent names it; the service casts its
 * component to the AnalogClockFourServiceInjector this extends.
 */
public interface AnalogFourWallpaperServiceInjector extends AnalogClockFourServiceInjector {
}
