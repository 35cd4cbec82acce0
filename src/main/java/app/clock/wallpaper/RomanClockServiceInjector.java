package app.clock.wallpaper;

/**
 * Injector of RomanClockService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface RomanClockServiceInjector {
}
