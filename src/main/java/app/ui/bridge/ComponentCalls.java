package app.ui.bridge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * An activity seen through the short names that the switches of StoreProvider and ResultProvider
 * call: e() gives its default view-model factory, j() its view-model store and f() its default
 * creation extras. Each is a plain call on the activity, so overrides (such as Hilt's factory)
 * still apply.
 */
public final class ComponentCalls {
    private final ComponentActivity activity;

    public ComponentCalls(ComponentActivity activity) {
        this.activity = activity;
    }

    public ViewModelProvider.Factory e() {
        return activity.getDefaultViewModelProviderFactory();
    }

    public ViewModelStore j() {
        return activity.getViewModelStore();
    }

    public CreationExtras f() {
        return activity.getDefaultViewModelCreationExtras();
    }
}
