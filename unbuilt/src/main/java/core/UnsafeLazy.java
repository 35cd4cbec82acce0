/*
 * Lazy value with no lock and no volatile field. The first getValue runs the initializer and
 * stores its result, which later calls return. A null result is stored too, since only the
 * sentinel counts as unset.
 */
package core;

import java.io.Serializable;

import app.datastore.LazyInitializer;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import sentinel.UninitializedValue;

public final class UnsafeLazy implements Lazy, Serializable {

    public Function0 initializer;

    public Object value;

    public UnsafeLazy(LazyInitializer initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
    }

    @Override
    public final Object getValue() {
        // Nothing guards this check, so two threads calling at the same time can both see the
        // sentinel.
        if (this.value == UninitializedValue.INSTANCE) {
            Function0 initializer = this.initializer;
            Intrinsics.checkNotNull(initializer);
            this.value = initializer.invoke();
            this.initializer = null;
        }

        return this.value;
    }

    @Override
    public final String toString() {
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }


}
