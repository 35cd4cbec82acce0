package app.ui.bridge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Lazily supplies one of the activity's view-model accessors; the kind
// selects which one.
public final class StoreProvider extends Lambda implements Function0 {
    /**
     * Only c() reads this; the two accessors return the same call for every value.
     */
    public final int kind;
    public final ComponentActivity component;

    public StoreProvider(ComponentActivity component, int kind) {
        // Passes 0 to the superclass constructor for every instance.
        super(0);
        this.kind = kind;
        this.component = component;
    }

    /**
     * Returns the component's default factory for every kind; the switch does not change the result.
     */
    public final ViewModelProvider.Factory viewModelFactory() {
        return switch (kind) {
            case  0 -> component.getDefaultViewModelProviderFactory();
            case  1 -> component.getDefaultViewModelProviderFactory();
            case  2 -> component.getDefaultViewModelProviderFactory();
            case  3 -> component.getDefaultViewModelProviderFactory();
            case  4 -> component.getDefaultViewModelProviderFactory();
            case  5 -> component.getDefaultViewModelProviderFactory();
            case  6 -> component.getDefaultViewModelProviderFactory();
            case  7 -> component.getDefaultViewModelProviderFactory();
            case  8 -> component.getDefaultViewModelProviderFactory();
            case  9 -> component.getDefaultViewModelProviderFactory();
            case 10 -> component.getDefaultViewModelProviderFactory();
            case 11 -> component.getDefaultViewModelProviderFactory();
            case 12 -> component.getDefaultViewModelProviderFactory();
            case 13 -> component.getDefaultViewModelProviderFactory();
            case 14 -> component.getDefaultViewModelProviderFactory();
            case 15 -> component.getDefaultViewModelProviderFactory();
            case 16 -> component.getDefaultViewModelProviderFactory();
            case 17 -> component.getDefaultViewModelProviderFactory();
            case 18 -> component.getDefaultViewModelProviderFactory();
            case 19 -> component.getDefaultViewModelProviderFactory();
            case 20 -> component.getDefaultViewModelProviderFactory();
            case 21 -> component.getDefaultViewModelProviderFactory();
            default -> component.getDefaultViewModelProviderFactory();
        };
    }

    /**
     * Returns the component's store for every kind; the switch does not change the result.
     */
    public final ViewModelStore viewModelStore() {
        return switch (kind) {
            case  0 -> component.getViewModelStore();
            case  1 -> component.getViewModelStore();
            case  2 -> component.getViewModelStore();
            case  3 -> component.getViewModelStore();
            case  4 -> component.getViewModelStore();
            case  5 -> component.getViewModelStore();
            case  6 -> component.getViewModelStore();
            case  7 -> component.getViewModelStore();
            case  8 -> component.getViewModelStore();
            case  9 -> component.getViewModelStore();
            case 10 -> component.getViewModelStore();
            case 11 -> component.getViewModelStore();
            case 12 -> component.getViewModelStore();
            case 13 -> component.getViewModelStore();
            case 14 -> component.getViewModelStore();
            case 15 -> component.getViewModelStore();
            case 16 -> component.getViewModelStore();
            case 17 -> component.getViewModelStore();
            case 18 -> component.getViewModelStore();
            case 19 -> component.getViewModelStore();
            case 20 -> component.getViewModelStore();
            case 21 -> component.getViewModelStore();
            default -> component.getViewModelStore();
        };
    }

    /**
     * Even kinds up to 22 give the factory and odd kinds give the store; 23 and above and every
     * negative value take the default and give the store, so kind 24 yields the store though
     * it is even.
     */
    @Override public final Object invoke() {
        return switch (kind) {
            case  0 -> this.viewModelFactory();
            case  1 -> this.viewModelStore();
            case  2 -> this.viewModelFactory();
            case  3 -> this.viewModelStore();
            case  4 -> this.viewModelFactory();
            case  5 -> this.viewModelStore();
            case  6 -> this.viewModelFactory();
            case  7 -> this.viewModelStore();
            case  8 -> this.viewModelFactory();
            case  9 -> this.viewModelStore();
            case 10 -> this.viewModelFactory();
            case 11 -> this.viewModelStore();
            case 12 -> this.viewModelFactory();
            case 13 -> this.viewModelStore();
            case 14 -> this.viewModelFactory();
            case 15 -> this.viewModelStore();
            case 16 -> this.viewModelFactory();
            case 17 -> this.viewModelStore();
            case 18 -> this.viewModelFactory();
            case 19 -> this.viewModelStore();
            case 20 -> this.viewModelFactory();
            case 21 -> this.viewModelStore();
            case 22 -> this.viewModelFactory();
            default -> this.viewModelStore();
        };
    }
}
