package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.fragment.app.Fragment;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.LazyOwner;
import app.util.ViewModelDelegates;

/** Supplies the owner's default view model factory, falling back to the host's own. */
public final class DefaultFactorySupplier extends Lambda implements Function0 {

    /**
     * Selects a switch branch. Values above 7 reach the default branch, which runs the same
     * lookup.
     */
    public final int index;

    /**
     * Read only on the fallback path, when the owner cannot provide a factory.
     */
    public final Fragment fragment;

    /**
     * The same instance the fragment passes to its store and extras suppliers, so the factory
     * comes from the owner whose store will hold the view model.
     */
    public final LazyOwner ownerLazy;

    // Every index behaves the same; it only tells the call sites apart.
    public final ViewModelProvider.Factory defaultViewModelFactory() {
        switch (index) {
            case 0: {
                // The owner is resolved at call time, so this happens when the lazy first needs a
                // factory, not when the supplier is constructed.
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    // A null factory is treated like a missing one, and control drops through to
                    // the fragment's default.
                    if (factory != null) return factory;
                }
                // Reached when the owner does not implement HasDefaultViewModelProviderFactory or
                // returned null.
                return fragment.getDefaultViewModelProviderFactory();
            }
            case 1: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
            case 2: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
            // For example, AnalogSixFragment passes index 3 and lands here. If its owner is a
            // plain ViewModelStoreOwner, the instanceof test fails and the fragment's own default
            // factory is returned.
            case 3: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
            case 4: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
            case 5: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
            case 6: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
            case 7: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
            default: {
                ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy);
                if (owner instanceof HasDefaultViewModelProviderFactory) {
                    ViewModelProvider.Factory factory = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelProviderFactory();
                    if (factory != null) return factory;
                }
                return fragment.getDefaultViewModelProviderFactory();
            }
        }
    }

    @Override
    public final Object invoke() {
        // This is the Function0 entry point the lazy calls. Each case returns the factory typed as
        // Object via defaultViewModelFactory.
        switch (index) {
            case 0: return defaultViewModelFactory();
            case 1: return defaultViewModelFactory();
            case 2: return defaultViewModelFactory();
            case 3: return defaultViewModelFactory();
            case 4: return defaultViewModelFactory();
            case 5: return defaultViewModelFactory();
            case 6: return defaultViewModelFactory();
            case 7: return defaultViewModelFactory();
            default: return defaultViewModelFactory();
        }
    }

    public DefaultFactorySupplier(Fragment fragment, LazyOwner ownerLazy, final int index) {
        // Arity 0 matches Function0, because the supplier takes no arguments.
        super(0);
        this.index = index;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }
}
