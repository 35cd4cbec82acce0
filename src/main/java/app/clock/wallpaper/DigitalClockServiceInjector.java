package app.clock.wallpaper;

/**
 * Injector of DigitalClockService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface DigitalClockServiceInjector {
}
