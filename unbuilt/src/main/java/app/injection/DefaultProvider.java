package app.injection;

import app.lifecycle.RetainedLifecycle;
import app.provider.InstanceProvider;

/**
 * Provider that returns a new RetainedLifecycle on every get call; any sharing comes from the
 * caller's wrapping.
 */
public final class DefaultProvider implements InstanceProvider {
    @Override
    public final Object get() {
        return new RetainedLifecycle();
    }
}
