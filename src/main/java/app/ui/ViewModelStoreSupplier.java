package app.ui;

import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.LazyOwner;
import app.util.ViewModelDelegates;

/** Supplies the view model store of the lazily resolved owner. */
public final class ViewModelStoreSupplier extends Lambda implements Function0 {

    /**
     * For example, RomanFragment's index 8 matches no case and runs the default branch, which does
     * the same lookup.
     */
    public final int index;

    /**
     * Shared with the extras and factory suppliers, so the store and factory come from one owner.
     */
    public final LazyOwner ownerLazy;

    // Every index behaves the same; it only tells the call sites apart.
    public final ViewModelStore viewModelStore() {
        switch (index) {
            // There is no fallback here, unlike the other two suppliers: the result is whatever
            // store the resolved owner returns.
            case 0: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            case 1: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            case 2: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            case 3: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            case 4: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            case 5: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            case 6: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            case 7: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
            default: return ViewModelDelegates.ownerOf(ownerLazy).getViewModelStore();
        }
    }

    @Override
    public final Object invoke() {
        // This is the Function0 entry point the lazy calls. Every case returns the store typed as
        // Object.
        switch (index) {
            case 0: return viewModelStore();
            case 1: return viewModelStore();
            case 2: return viewModelStore();
            case 3: return viewModelStore();
            case 4: return viewModelStore();
            case 5: return viewModelStore();
            case 6: return viewModelStore();
            case 7: return viewModelStore();
            default: return viewModelStore();
        }
    }

    public ViewModelStoreSupplier(LazyOwner ownerLazy, final int index) {
        // Arity 0 matches Function0, because the supplier takes no arguments.
        super(0);
        this.index = index;
        this.ownerLazy = ownerLazy;
    }
}
