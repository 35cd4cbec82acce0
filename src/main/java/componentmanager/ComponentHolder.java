package componentmanager;

import android.app.Activity;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * The activity component manager of a widget configuration screen, under the names its base class
 * uses: {@link #componentInstance()} is the component and {@link #tracker()} the saved-state holder.
 */
public class ComponentHolder extends ActivityComponentManager {

    public ComponentHolder(Activity activity) {
        super(activity);
    }

    public final Object componentInstance() {
        return generatedComponent();
    }

    public final ContextTracker tracker() {
        // Returns a new wrapper on every call. All of them share the one holder and keep no state
        // of their own.
        return new ContextTracker(getSavedStateHandleHolder());
    }
}
