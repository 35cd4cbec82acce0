package app.wallpaper;

import app.clock.wallpaper.AnalogClockThreeServiceInjector;

/**
 * Hilt injector of AnalogClockThreeService as app.injection.ServiceComponent names it; the service casts its
 * component to the AnalogClockThreeServiceInjector this extends.
 */
public interface AnalogThreeWallpaperServiceInjector extends AnalogClockThreeServiceInjector {
}
