package app.clock.wallpaper;

/**
 * Injector of AnalogClockTwoService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface AnalogClockTwoServiceInjector {
}
