/*
 * Collects the Activity for one activity component and then builds it. activity() must be called
 * before build(). Every component built shares the app and activity-retained components given to
 * the constructor.
 */
package app.injection;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder of the activity component (Hilt's generated ActivityCBuilder shape); reached by
 * ActivityComponentManager through ActivityRetainedCImpl.activityComponentBuilder().
 */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public Activity activity;

    public ActivityCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
        // A null activity fails here with NullPointerException rather than later inside build().
        this.activity = dagger.internal.Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityCImpl build() {
        // Throws IllegalStateException when activity() was never called; otherwise each call
        // returns a new ActivityCImpl.
        dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(appComponent, activityRetainedCImpl);
    }
}
