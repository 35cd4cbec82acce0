package app.injection;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder of the activity component (Hilt's generated ActivityCBuilder shape); reached by
 * ActivityComponentManager through ModuleComponent.activityComponentBuilder().
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ModuleComponent moduleComponent;

    public Activity activity;

    public ActivityCBuilder(AppComponent appComponent, ModuleComponent moduleComponent) {
        this.appComponent = appComponent;
        this.moduleComponent = moduleComponent;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public AdsComponent build() {
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new AdsComponent(appComponent, moduleComponent);
    }
}
