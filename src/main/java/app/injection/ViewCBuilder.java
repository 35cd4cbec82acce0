/*
 * Collects the View for one view component and builds it over the app component; view() must
 * precede build().
 */
package app.injection;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;

/**
 * Builder of the view component (Hilt's generated ViewCBuilder shape); reached by
 * ViewComponentManager through ActivityCImpl.viewComponentBuilder().
 */
public final class ViewCBuilder implements ViewComponentBuilder {
    public final AppComponent appComponent;

    public View view;

    public ViewCBuilder(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public ViewCBuilder view(View view) {
        // A null view fails here with NullPointerException.
        this.view = dagger.internal.Preconditions.checkNotNull(view);
        return this;
    }

    @Override
    public ViewCImpl build() {
        // Throws IllegalStateException when view() was never called; otherwise returns a new
        // ViewCImpl each time.
        dagger.internal.Preconditions.checkBuilderRequirement(view, View.class);
        return new ViewCImpl(appComponent);
    }
}
