/*
 * Kotlin zero-argument lambda that lazily returns either the activity's default view-model factory
 * or its ViewModelStore. invoke chooses the accessor from the kind, and each accessor forwards to
 * a ComponentCalls wrapper built around the activity in the constructor. invoke returns Object, so
 * the cast applied to the result has to match what the chosen kind yields.
 */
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
     * Only invoke() tells the kinds apart; the two accessors return the same call for every value.
     */
    public final int kind;
    /**
     * Built once per provider. Both accessors read from it on every call, and nothing is cached in
     * this class.
     */
    public final ComponentCalls component;

    public StoreProvider(ComponentActivity component, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.component = new ComponentCalls(component);
    }

    /**
     * Returns the component's default factory for every kind; the switch does not change the result.
     */
    public final ViewModelProvider.Factory getDefaultFactory() {
        // Cases 0 to 21 and the default all make the same call. Kind 22, which invoke maps to the
        // factory, reaches it through the default branch.
        return switch (kind) {
            case  0 -> component.defaultViewModelProviderFactory();
            case  1 -> component.defaultViewModelProviderFactory();
            case  2 -> component.defaultViewModelProviderFactory();
            case  3 -> component.defaultViewModelProviderFactory();
            case  4 -> component.defaultViewModelProviderFactory();
            case  5 -> component.defaultViewModelProviderFactory();
            case  6 -> component.defaultViewModelProviderFactory();
            case  7 -> component.defaultViewModelProviderFactory();
            case  8 -> component.defaultViewModelProviderFactory();
            case  9 -> component.defaultViewModelProviderFactory();
            case 10 -> component.defaultViewModelProviderFactory();
            case 11 -> component.defaultViewModelProviderFactory();
            case 12 -> component.defaultViewModelProviderFactory();
            case 13 -> component.defaultViewModelProviderFactory();
            case 14 -> component.defaultViewModelProviderFactory();
            case 15 -> component.defaultViewModelProviderFactory();
            case 16 -> component.defaultViewModelProviderFactory();
            case 17 -> component.defaultViewModelProviderFactory();
            case 18 -> component.defaultViewModelProviderFactory();
            case 19 -> component.defaultViewModelProviderFactory();
            case 20 -> component.defaultViewModelProviderFactory();
            case 21 -> component.defaultViewModelProviderFactory();
            default -> component.defaultViewModelProviderFactory();
        };
    }

    /**
     * Like getDefaultFactory, every branch has one outcome: the wrapper's viewModelStore().
     */
    public final ViewModelStore getStore() {
        return switch (kind) {
            case  0 -> component.viewModelStore();
            case  1 -> component.viewModelStore();
            case  2 -> component.viewModelStore();
            case  3 -> component.viewModelStore();
            case  4 -> component.viewModelStore();
            case  5 -> component.viewModelStore();
            case  6 -> component.viewModelStore();
            case  7 -> component.viewModelStore();
            case  8 -> component.viewModelStore();
            case  9 -> component.viewModelStore();
            case 10 -> component.viewModelStore();
            case 11 -> component.viewModelStore();
            case 12 -> component.viewModelStore();
            case 13 -> component.viewModelStore();
            case 14 -> component.viewModelStore();
            case 15 -> component.viewModelStore();
            case 16 -> component.viewModelStore();
            case 17 -> component.viewModelStore();
            case 18 -> component.viewModelStore();
            case 19 -> component.viewModelStore();
            case 20 -> component.viewModelStore();
            case 21 -> component.viewModelStore();
            default -> component.viewModelStore();
        };
    }

    /**
     * Even kinds up to 22 give the factory and odd kinds give the store; 23 and above and every
     * negative value take the default and give the store, so kind 24 yields the store though
     * it is even.
     */
    @Override public final Object invoke() {
        // For example, kind 7 hits case 7 and returns the store, kind 22 is the last explicit even
        // case and returns the factory, and kind -2 reaches the default and returns the store.
        return switch (kind) {
            case  0 -> this.getDefaultFactory();
            case  1 -> this.getStore();
            case  2 -> this.getDefaultFactory();
            case  3 -> this.getStore();
            case  4 -> this.getDefaultFactory();
            case  5 -> this.getStore();
            case  6 -> this.getDefaultFactory();
            case  7 -> this.getStore();
            case  8 -> this.getDefaultFactory();
            case  9 -> this.getStore();
            case 10 -> this.getDefaultFactory();
            case 11 -> this.getStore();
            case 12 -> this.getDefaultFactory();
            case 13 -> this.getStore();
            case 14 -> this.getDefaultFactory();
            case 15 -> this.getStore();
            case 16 -> this.getDefaultFactory();
            case 17 -> this.getStore();
            case 18 -> this.getDefaultFactory();
            case 19 -> this.getStore();
            case 20 -> this.getDefaultFactory();
            case 21 -> this.getStore();
            case 22 -> this.getDefaultFactory();
            default -> this.getStore();
        };
    }
}
