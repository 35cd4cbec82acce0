package app.wallpaper;

/**
 * Generated injector of WidgetAndScreenSaverService (Hilt's *_GeneratedInjector shape, no members);
 * implemented by app.injection.ServiceComponent.
 */
public interface ClockWallpaperServiceInjector {
}
