package app.injection;

import app.activity.MainActivityInjector;
import app.activity.PreviewActivityInjector;
import app.activity.SettingsActivityInjector;
import app.activity.SplashActivityInjector;
import app.widgetconfig.DigitalComponent;
import app.widgetconfig.FiveComponent;
import app.widgetconfig.FourComponent;
import app.widgetconfig.MinimalComponent;
import app.widgetconfig.OneComponent;
import app.widgetconfig.RomanComponent;
import app.widgetconfig.SixComponent;
import app.widgetconfig.ThreeComponent;
import app.widgetconfig.TwoComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;

import java.util.Map;

/**
 * Component for activities, settings screens, view models and fragments. It keeps the application
 * and module components it was built from so child builders can reach the same providers.
 */
public final class AdsComponent implements MainActivityInjector,
        SplashActivityInjector,
        SettingsActivityInjector,
        PreviewActivityInjector,
        OneComponent,
        TwoComponent,
        ThreeComponent,
        FourComponent,
        FiveComponent,
        SixComponent,
        DigitalComponent,
        MinimalComponent,
        RomanComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentBuilderEntryPoint,
        ViewComponentBuilderEntryPoint,
        ActivityComponent,
        GeneratedComponent {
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
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The expected size passed here must match the twelve entries added below; change both
        // together.
        MapBuilder<String, Boolean> builder = MapBuilder.newMapBuilder(12);
        Boolean enabled = Boolean.TRUE;
        builder.put(ViewModelCImpl.KEYS[0], enabled);
        builder.put(ViewModelCImpl.KEYS[1], enabled);
        builder.put(ViewModelCImpl.KEYS[2], enabled);
        builder.put(ViewModelCImpl.KEYS[3], enabled);
        builder.put(ViewModelCImpl.KEYS[4], enabled);
        builder.put(ViewModelCImpl.KEYS[5], enabled);
        builder.put(ViewModelCImpl.KEYS[6], enabled);
        builder.put(ViewModelCImpl.KEYS[7], enabled);
        builder.put(ViewModelCImpl.KEYS[8], enabled);
        builder.put(ViewModelCImpl.KEYS[9], enabled);
        builder.put(ViewModelCImpl.KEYS[10], enabled);
        builder.put(ViewModelCImpl.KEYS[11], enabled);
        // The map is built once all twelve entries are in; entries added after this call are not
        // in it.
        Map<String, Boolean> keyMap = builder.build();
        Map<Class<?>, Boolean> validKeys = LazyClassKeyMap.of(keyMap);
        ViewModelCBuilder componentBuilder = new ViewModelCBuilder(appComponent, moduleComponent);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(validKeys, componentBuilder);
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder(appComponent, moduleComponent, this);
    }

    @Override
    public final ViewCBuilder viewComponentBuilder() {
        return new ViewCBuilder(appComponent);
    }
}
