/*
 * Collects the SavedStateHandleHolder for one activity-retained component and then builds it
 * against the shared app component; savedStateHandleHolder() must run before build().
 */
package app.injection;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/**
 * Builder of the activity-retained component (Hilt's generated ActivityRetainedCBuilder shape);
 * reached by ActivityRetainedComponentManager through AppComponent.retainedComponentBuilder().
 */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppComponent appComponent;

    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        // Null is rejected at once with NullPointerException, so a missing holder is caught at the
        // call that passed it.
        this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
        return this;
    }

    @Override
    public ActivityRetainedCImpl build() {
        // Fails with IllegalStateException if the holder was never set; each successful call makes
        // a fresh ActivityRetainedCImpl.
        dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
        return new ActivityRetainedCImpl(appComponent);
    }
}
