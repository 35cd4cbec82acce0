package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import app.clock.wallpaper.AnalogClockFiveServiceInjector;
import app.clock.wallpaper.AnalogClockFourServiceInjector;
import app.clock.wallpaper.AnalogClockOneServiceInjector;
import app.clock.wallpaper.AnalogClockSixServiceInjector;
import app.clock.wallpaper.AnalogClockThreeServiceInjector;
import app.clock.wallpaper.AnalogClockTwoServiceInjector;
import app.wallpaper.ClockWallpaperServiceInjector;
import app.clock.wallpaper.DigitalClockServiceInjector;
import app.clock.wallpaper.MinimalClockServiceInjector;
import app.clock.wallpaper.RomanClockServiceInjector;

/**
 * Component for the wallpaper services. It reaches shared objects only through the application
 * component.
 */
public final class ServiceComponent implements ClockWallpaperServiceInjector,
        AnalogClockOneServiceInjector,
        AnalogClockTwoServiceInjector,
        AnalogClockThreeServiceInjector,
        AnalogClockFourServiceInjector,
        AnalogClockFiveServiceInjector,
        AnalogClockSixServiceInjector,
        DigitalClockServiceInjector,
        MinimalClockServiceInjector,
        RomanClockServiceInjector,
        m5.FcmServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
