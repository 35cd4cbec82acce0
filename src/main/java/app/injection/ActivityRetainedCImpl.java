/*
 * Provides the scope that sits between the application and single activities. It creates activity
 * component builders tied to itself and exposes one lazily created retained lifecycle per
 * instance.
 */
package app.injection;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.managers.ActivityComponentManager.ActivityComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedCImpl implements ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
        ActivityRetainedComponent,
        GeneratedComponent {
    public final ActivityRetainedCImpl component = this;

    public final AppComponent appComponent;

    /**
     * Non-final and untyped, and getActivityRetainedLifecycle casts whatever it returns, so any
     * replacement must yield an ActivityRetainedLifecycle.
     */
    public Provider provider;

    public ActivityRetainedCImpl(AppComponent appComponent) {
        this.appComponent = appComponent;

        // Wrapped in DoubleCheck.provider so repeated get calls share one RetainedLifecycle instead of
        // making a new one each time.
        this.provider = DoubleCheck.provider(new DefaultProvider());
    }

    @Override
    public final ActivityCBuilder activityComponentBuilder() {
        // Each call gives a new builder, but every builder is tied to this same retained
        // component.
        return new ActivityCBuilder(appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        // Goes through the DoubleCheck wrapper, so every call on one retained component returns
        // the same lifecycle object.
        return (ActivityRetainedLifecycle) provider.get();
    }
}
