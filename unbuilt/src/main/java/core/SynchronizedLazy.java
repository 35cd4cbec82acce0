/*
 * Computes a value on the first getValue and returns that same result afterwards; the initializer
 * runs under a lock, so concurrent first calls run it only once.
 */
package core;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import sentinel.UninitializedValue;

public final class SynchronizedLazy implements Lazy, Serializable {
    public Function0 initializer;

    /**
     * Holds the UninitializedValue sentinel until the initializer has produced a result; volatile,
     * so the unlocked check sees a completed write.
     */
    public volatile Object value;

    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object result = this.value;
        UninitializedValue uninitialized = UninitializedValue.INSTANCE;
        if (result == uninitialized) {
            // The second read inside the lock catches a value set by the thread that won the race;
            // if invoke throws, the sentinel and the initializer both stay, so the next call tries
            // again.
            synchronized (this.lock) {
                result = this.value;
                if (result == uninitialized) {
                    Function0 initializer = this.initializer;
                    Intrinsics.checkNotNull(initializer);
                    result = initializer.invoke();
                    this.value = result;
                    // Dropped after use, so the initializer and anything it captures are no longer
                    // held here.
                    this.initializer = null;
                }
            }
        }

        return result;
    }

    @Override
    public final String toString() {
        // toString never starts initialization; it calls getValue only once the sentinel has been
        // replaced.
        return this.value != UninitializedValue.INSTANCE ? String.valueOf(this.getValue()) : "Lazy value not initialized yet.";
    }
}
