package app.clock.wallpaper;

/**
 * Injector of AnalogClockThreeService (Hilt generated-injector shape); implemented by app.injection.ServiceComponent.
 */
public interface AnalogClockThreeServiceInjector {
}
