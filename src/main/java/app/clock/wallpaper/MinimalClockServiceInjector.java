package app.clock.wallpaper;

/**
 * Injector of MinimalClockService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface MinimalClockServiceInjector {
}
