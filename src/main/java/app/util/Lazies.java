package app.util;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * Makes the owner lazies of the card fragments.
 */
public final class Lazies {
    private Lazies() {
    }

    /**
     * Runs the initializer on the first read only. Not synchronized (LazyThreadSafetyMode.NONE):
     * the fragments read it on the main thread.
     */
    public static LazyOwner lazy(Function0<? extends ViewModelStoreOwner> initializer) {
        // If the initializer throws, the lazy stays uninitialized and the next read runs it again.
        final Lazy<ViewModelStoreOwner> lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
        // Both members forward to the wrapped Lazy. The wrapper only supplies the LazyOwner type.
        return new LazyOwner() {
            @Override
            public ViewModelStoreOwner getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }
}
