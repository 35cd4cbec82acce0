/*
 * Produces a new RetainedLifecycleImpl on every get; sharing one instance depends on the
 * DoubleCheck wrapper added in ActivityRetainedCImpl.
 */
package app.injection;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

public final class DefaultProvider implements Provider {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
