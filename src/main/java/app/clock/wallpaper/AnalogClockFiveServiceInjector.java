package app.clock.wallpaper;

/**
 * Injector of AnalogClockFiveService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface AnalogClockFiveServiceInjector {
}
