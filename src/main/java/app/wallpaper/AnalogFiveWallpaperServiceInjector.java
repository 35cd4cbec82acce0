package app.wallpaper;

import app.clock.wallpaper.AnalogClockFiveServiceInjector;

/**
 * Hilt injector of AnalogClockFiveService as app.injection.ServiceComponent names it; the service casts its
 * component to the AnalogClockFiveServiceInjector this extends.
 */
public interface AnalogFiveWallpaperServiceInjector extends AnalogClockFiveServiceInjector {
}
