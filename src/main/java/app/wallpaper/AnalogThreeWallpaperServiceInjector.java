package app.wallpaper;

/**
 * Generated injector of AnalogClockThreeService (Hilt's *_GeneratedInjector shape, no members);
 * implemented by app.injection.ServiceComponent, to which the service casts its component.
 */
public interface AnalogThreeWallpaperServiceInjector {
}
