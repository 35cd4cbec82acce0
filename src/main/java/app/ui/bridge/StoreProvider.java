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
    public final ComponentCalls component;

    public StoreProvider(ComponentActivity component, int kind) {
        // Passes 0 to the superclass constructor for every instance.
        super(0);
        this.kind = kind;
        this.component = new ComponentCalls(component);
    }

    /**
     * Returns the component's default factory for every kind; the switch does not change the result.
     * The name is the first version's: despite it, this gives the factory (its return type says so).
     */
    public final ViewModelProvider.Factory getViewModelStore() {
        return switch (kind) {
            case  0 -> component.e();
            case  1 -> component.e();
            case  2 -> component.e();
            case  3 -> component.e();
            case  4 -> component.e();
            case  5 -> component.e();
            case  6 -> component.e();
            case  7 -> component.e();
            case  8 -> component.e();
            case  9 -> component.e();
            case 10 -> component.e();
            case 11 -> component.e();
            case 12 -> component.e();
            case 13 -> component.e();
            case 14 -> component.e();
            case 15 -> component.e();
            case 16 -> component.e();
            case 17 -> component.e();
            case 18 -> component.e();
            case 19 -> component.e();
            case 20 -> component.e();
            case 21 -> component.e();
            default -> component.e();
        };
    }

    /**
     * Returns the component's store for every kind; the switch does not change the result.
     * The name is the first version's: despite it, this gives the store (its return type says so).
     */
    public final ViewModelStore getViewModelFactory() {
        return switch (kind) {
            case  0 -> component.j();
            case  1 -> component.j();
            case  2 -> component.j();
            case  3 -> component.j();
            case  4 -> component.j();
            case  5 -> component.j();
            case  6 -> component.j();
            case  7 -> component.j();
            case  8 -> component.j();
            case  9 -> component.j();
            case 10 -> component.j();
            case 11 -> component.j();
            case 12 -> component.j();
            case 13 -> component.j();
            case 14 -> component.j();
            case 15 -> component.j();
            case 16 -> component.j();
            case 17 -> component.j();
            case 18 -> component.j();
            case 19 -> component.j();
            case 20 -> component.j();
            case 21 -> component.j();
            default -> component.j();
        };
    }

    /**
     * Even kinds up to 22 give the factory and odd kinds give the store; 23 and above and every
     * negative value take the default and give the store, so kind 24 yields the store though
     * it is even.
     */
    @Override public final Object invoke() {
        return switch (kind) {
            case  0 -> this.getViewModelStore();
            case  1 -> this.getViewModelFactory();
            case  2 -> this.getViewModelStore();
            case  3 -> this.getViewModelFactory();
            case  4 -> this.getViewModelStore();
            case  5 -> this.getViewModelFactory();
            case  6 -> this.getViewModelStore();
            case  7 -> this.getViewModelFactory();
            case  8 -> this.getViewModelStore();
            case  9 -> this.getViewModelFactory();
            case 10 -> this.getViewModelStore();
            case 11 -> this.getViewModelFactory();
            case 12 -> this.getViewModelStore();
            case 13 -> this.getViewModelFactory();
            case 14 -> this.getViewModelStore();
            case 15 -> this.getViewModelFactory();
            case 16 -> this.getViewModelStore();
            case 17 -> this.getViewModelFactory();
            case 18 -> this.getViewModelStore();
            case 19 -> this.getViewModelFactory();
            case 20 -> this.getViewModelStore();
            case 21 -> this.getViewModelFactory();
            case 22 -> this.getViewModelStore();
            default -> this.getViewModelFactory();
        };
    }
}
