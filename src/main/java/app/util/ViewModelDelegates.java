package app.util;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

/**
 * Helpers shared by the view-model suppliers of the card fragments.
 */
public final class ViewModelDelegates {
    private ViewModelDelegates() {
    }

    /**
     * The owner held by the lazy that the store, extras and factory suppliers share; reading it
     * resolves the lazy on first use.
     */
    public static ViewModelStoreOwner ownerOf(Lazy ownerLazy) {
        // The cast throws ClassCastException if the lazy holds something that is not a
        // ViewModelStoreOwner. A null value passes through unchanged.
        return (ViewModelStoreOwner) ownerLazy.getValue();
    }

    /**
     * The fragment's view-model lazy (FragmentViewModelLazyKt.createViewModelLazy), typed as the
     * ViewModelLazy that it is.
     */
    public static ViewModelLazy createViewModelLazy(Fragment fragment, KClass viewModelClass, Function0 storeProducer, Function0 extrasProducer, Function0 factoryProducer) {
        // No view model is created here. Creation waits for the first getValue on the returned
        // lazy, and the cast fails if another Lazy type comes back.
        return (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(fragment, viewModelClass, storeProducer, extrasProducer, factoryProducer);
    }
}
