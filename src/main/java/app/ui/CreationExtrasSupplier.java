package app.ui;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.LazyOwner;
import app.util.ViewModelDelegates;

/** Supplies the creation extras of the lazily resolved owner, or empty extras. */
public final class CreationExtrasSupplier extends Lambda implements Function0 {

    /**
     * Selects a switch branch. Any int, including values above 7 such as RomanFragment's 8, falls
     * to the default branch, which behaves the same.
     */
    public final int index;

    /**
     * Shared with the store and factory suppliers of the same fragment, so all three consult one
     * owner.
     */
    public final LazyOwner ownerLazy;

    // Every index behaves the same; it only tells the call sites apart.
    public final CreationExtras creationExtras() {
        switch (index) {
            // Owners that do not implement HasDefaultViewModelProviderFactory get
            // CreationExtras.Empty, so the factory still receives a non-null extras object. The
            // owner is looked up at call time, not when the supplier is built.
            case 0: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            case 1: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            case 2: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            case 3: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            case 4: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            case 5: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            case 6: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            case 7: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
            default: { ViewModelStoreOwner owner = ViewModelDelegates.ownerOf(ownerLazy); return owner instanceof HasDefaultViewModelProviderFactory ? ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras() : CreationExtras.Empty.INSTANCE; }
        }
    }

    @Override
    public final Object invoke() {
        // This is the Function0 entry point the lazy calls. It returns the extras typed as Object,
        // and every case forwards to creationExtras.
        switch (index) {
            case 0: return creationExtras();
            case 1: return creationExtras();
            case 2: return creationExtras();
            case 3: return creationExtras();
            case 4: return creationExtras();
            case 5: return creationExtras();
            case 6: return creationExtras();
            case 7: return creationExtras();
            default: return creationExtras();
        }
    }

    public CreationExtrasSupplier(LazyOwner ownerLazy, final int index) {
        // Arity 0 matches Function0, because the supplier takes no arguments.
        super(0);
        this.index = index;
        this.ownerLazy = ownerLazy;
    }
}
