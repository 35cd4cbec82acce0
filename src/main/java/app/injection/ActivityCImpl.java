/*
 * Serves as the per-activity dependency component. It holds the application component and the
 * activity-retained component it was created under, and passes them on to the builders it returns.
 * Fragment builders also receive this activity component, and view builders get only the
 * application component. The view-model factory factory is rebuilt from the retained component on
 * every call.
 */
package app.injection;

import app.activity.MainActivityInjector;
import app.activity.PreviewActivityInjector;
import app.activity.SettingsActivityInjector;
import app.activity.SplashActivityInjector;
import app.settings.AnalogFiveSettingsInjector;
import app.settings.AnalogFourSettingsInjector;
import app.settings.AnalogOneSettingsInjector;
import app.settings.AnalogSixSettingsInjector;
import app.settings.AnalogThreeSettingsInjector;
import app.settings.AnalogTwoSettingsInjector;
import app.settings.DigitalSettingsInjector;
import app.settings.MinimalSettingsInjector;
import app.settings.RomanSettingsInjector;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ViewComponentManager.ViewComponentBuilderEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

/**
 * Component for activities, settings screens, view models and fragments. It keeps the application
 * and activity-retained components it was built from so child builders can reach the same providers.
 */
public final class ActivityCImpl implements MainActivityInjector,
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
        DefaultViewModelFactories.ActivityEntryPoint,
        FragmentComponentBuilderEntryPoint,
        ViewComponentBuilderEntryPoint,
        ActivityComponent,
        GeneratedComponent {
    /**
     * Passed to every ViewModelCBuilder and FragmentCBuilder this component creates, so the view
     * models and fragments of one activity share the same retained scope.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final AppComponent appComponent;

    /**
     * A self reference kept next to the other fields; it always equals this.
     */
    public final ActivityCImpl activityCImpl = this;

    public ActivityCImpl(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
        this.appComponent = appComponent;

        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Nothing is cached: each call builds a fresh key map, class-key wrapper and builder, so
        // two calls return two distinct factory factories.
        Map<String, Boolean> keyMap = ViewModelCImpl.keySet();
        // Wraps the string-keyed map so it can be looked up with Class keys.
        Map<Class<?>, Boolean> validKeys = LazyClassKeyMap.of(keyMap);
        ViewModelCBuilder componentBuilder = new ViewModelCBuilder(appComponent, activityRetainedCImpl);
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(validKeys, componentBuilder);
    }

    @Override
    public final FragmentCBuilder fragmentComponentBuilder() {
        // Passes this activity component so fragment components built from it can reach it; for
        // example, they take their view-model factory from it.
        return new FragmentCBuilder(appComponent, activityRetainedCImpl, this);
    }

    @Override
    public final ViewCBuilder viewComponentBuilder() {
        // View components receive only the application component, so the activity and retained
        // scopes are not reachable from them.
        return new ViewCBuilder(appComponent);
    }
}
