package app.injection;

import app.activity.MainActivityInjector;
import app.activity.PreviewActivityInjector;
import app.activity.SettingsActivityInjector;
import app.activity.SplashActivityInjector;
import app.builder.ViewModelComponentBuilder;
import app.check.Checks;
import app.collect.ReadOnlyMap;
import app.component.ComponentHolder;
import app.lifecycle.ActivityViewModelEntryPoint;
import app.manager.FragmentComponentEntryPoint;
import app.manager.ViewComponentEntryPoint;
import app.provider.ValidKeys;
import app.service.ActionService;
import app.settings.AnalogFiveSettingsInjector;
import app.settings.AnalogFourSettingsInjector;
import app.settings.AnalogOneSettingsInjector;
import app.settings.AnalogSixSettingsInjector;
import app.settings.AnalogThreeSettingsInjector;
import app.settings.AnalogTwoSettingsInjector;
import app.settings.DigitalSettingsInjector;
import app.settings.MinimalSettingsInjector;
import app.settings.RomanSettingsInjector;

import com.google.android.gms.internal.ads.e9_2;
import com.google.android.gms.internal.ads.gp;

/**
 * Component for activities, settings screens, view models and fragments. It keeps the application
 * and module components it was built from so child builders can reach the same providers.
 */
public final class AdsComponent implements MainActivityInjector,
        SplashActivityInjector,
        SettingsActivityInjector,
        PreviewActivityInjector,
        AnalogOneSettingsInjector,
        AnalogTwoSettingsInjector,
        AnalogThreeSettingsInjector,
        AnalogFourSettingsInjector,
        AnalogFiveSettingsInjector,
        AnalogSixSettingsInjector,
        DigitalSettingsInjector,
        MinimalSettingsInjector,
        RomanSettingsInjector,
        ActivityViewModelEntryPoint,
        FragmentComponentEntryPoint,
        ViewComponentEntryPoint,
        ComponentHolder {
    public final ModuleComponent moduleComponent;

    public final AppComponent appComponent;

    /**
     * Self-reference kept as a field, so code that reads this member gets this same instance.
     */
    public final AdsComponent adsComponent = this;

    public AdsComponent(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;

        this.moduleComponent = moduleComponent;
    }

    /**
     * Builds a loader from a fixed set of twelve keys, each mapped to TRUE, and a view-model
     * component builder tied to this component's parents.
     */
    public final e9_2 createAdsLoader() {
        // The expected size passed here must match the twelve entries added below; change both
        // together.
        Checks.checkNonNegative(12, "expectedSize");
        gp builder = new gp(12);
        // Reads a static field whose value is not used afterwards; the read itself is the only
        // effect.
        int flags = ActionService.flags;
        Boolean enabled = Boolean.TRUE;
        builder.m("ga.b", enabled);
        builder.m("ga.d", enabled);
        builder.m("ga.f", enabled);
        builder.m("ga.h", enabled);
        builder.m("ga.j", enabled);
        builder.m("ga.l", enabled);
        builder.m("ga.n", enabled);
        builder.m("ga.p", enabled);
        builder.m("ga.q", enabled);
        builder.m("ga.s", enabled);
        builder.m("ga.u", enabled);
        builder.m("ga.w", enabled);
        // The map is built once all twelve entries are in; entries added after this call are not
        // in it.
        ReadOnlyMap keyMap = builder.k();
        ValidKeys validKeys = new ValidKeys(keyMap);
        ViewModelComponentBuilder componentBuilder = new ViewModelComponentBuilder(appComponent, moduleComponent);
        return new e9_2(validKeys, componentBuilder, 27, 0);
    }
}
