package app.ui.bridge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The view-model calls of an activity that StoreProvider and ResultProvider make: its default
 * view-model factory, its view-model store and its default creation extras. Each is a plain call
 * on the activity, so overrides (such as Hilt's factory) still apply.
 */
public final class ComponentCalls {
    /**
     * Each call reads the activity when it is made, so results reflect the activity's state at
     * call time, not at construction.
     */
    private final ComponentActivity activity;

    public ComponentCalls(ComponentActivity activity) {
        this.activity = activity;
    }

    public ViewModelProvider.Factory defaultViewModelProviderFactory() {
        return activity.getDefaultViewModelProviderFactory();
    }

    /**
     * The activity's store survives configuration changes, so view models kept in it survive them
     * too.
     */
    public ViewModelStore viewModelStore() {
        return activity.getViewModelStore();
    }

    public CreationExtras defaultViewModelCreationExtras() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
