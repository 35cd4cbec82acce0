/*
 * Collects the Fragment for one fragment component and builds it below the app, activity-retained
 * and activity components passed to the constructor, so the fragment component reaches the
 * bindings of all three. fragment() must come before build().
 */
package app.injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builder of the fragment component (Hilt's generated FragmentCBuilder shape); reached by
 * FragmentComponentManager through ActivityCImpl.fragmentComponentBuilder().
 */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final AppComponent appComponent;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    public Fragment fragment;

    public FragmentCBuilder(AppComponent appComponent, ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
        this.appComponent = appComponent;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
        // A null fragment fails here with NullPointerException.
        this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentCImpl build() {
        // Throws IllegalStateException if fragment() was skipped; each call returns a new
        // FragmentCImpl over the same three parent components.
        dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
        return new FragmentCImpl(appComponent, activityRetainedCImpl, activityCImpl);
    }
}
