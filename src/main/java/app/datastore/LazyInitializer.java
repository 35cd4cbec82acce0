package app.datastore;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

/**
 * The initializer of a fragment's owner lazy: asks the provider for the owner on the lazy's first
 * read. The kind only tells the call sites apart.
 */
public final class LazyInitializer implements Function0<ViewModelStoreOwner> {
    /**
     * Supplies the owner; it is called on every invoke.
     */
    public final Function0<? extends ViewModelStoreOwner> provider;
    public final int kind;

    public LazyInitializer(Function0<? extends ViewModelStoreOwner> provider, int kind) {
        this.provider = provider;
        this.kind = kind;
    }

    @Override
    public ViewModelStoreOwner invoke() {
        // Nothing is cached here, so any one-time behaviour must come from the lazy that wraps
        // this.
        return provider.invoke();
    }
}
