/*
 * Acts as the service-level component. It holds only the application component, so services
 * injected through it see the same singleton providers as the rest of the app and nothing from
 * activity scopes.
 */
package app.injection;

import dagger.hilt.internal.GeneratedComponent;
import app.wallpaper.AnalogFiveWallpaperServiceInjector;
import app.wallpaper.AnalogFourWallpaperServiceInjector;
import app.wallpaper.AnalogOneWallpaperServiceInjector;
import app.wallpaper.AnalogSixWallpaperServiceInjector;
import app.wallpaper.AnalogThreeWallpaperServiceInjector;
import app.wallpaper.AnalogTwoWallpaperServiceInjector;
import app.wallpaper.ClockWallpaperServiceInjector;
import app.wallpaper.DigitalWallpaperServiceInjector;
import app.wallpaper.MinimalWallpaperServiceInjector;
import app.wallpaper.RomanWallpaperServiceInjector;

public final class ServiceComponent implements ClockWallpaperServiceInjector,
        AnalogOneWallpaperServiceInjector,
        AnalogTwoWallpaperServiceInjector,
        AnalogThreeWallpaperServiceInjector,
        AnalogFourWallpaperServiceInjector,
        AnalogFiveWallpaperServiceInjector,
        AnalogSixWallpaperServiceInjector,
        DigitalWallpaperServiceInjector,
        MinimalWallpaperServiceInjector,
        RomanWallpaperServiceInjector,
        m5.FcmServiceInjector, dagger.hilt.android.components.ServiceComponent, GeneratedComponent {
    /**
     * Set once from the AppComponent passed in, which AppComponent.serviceComponentBuilder
     * supplies; no other state is kept.
     */
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
