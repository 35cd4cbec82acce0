package app.clock.wallpaper;

/**
 * Injector of AnalogClockFourService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface AnalogClockFourServiceInjector {
}
