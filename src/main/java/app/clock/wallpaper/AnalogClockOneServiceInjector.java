package app.clock.wallpaper;

/**
 * Injector of AnalogClockOneService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface AnalogClockOneServiceInjector {
}
