package app.clock.wallpaper;

/**
 * Injector of AnalogClockSixService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface AnalogClockSixServiceInjector {
}
