/*
 * Mutable pairing of a mutex with an optional session subscriber that starts out with no
 * subscriber.
 */
package session;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.sessions.api.SessionSubscriber;
import sync.Mutex;
import sync.MutexImpl;

public final class Dependency {
    public final Mutex mutex;
    public SessionSubscriber subscriber;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
        subscriber = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Dependency)) return false;
        Dependency that = (Dependency) o;
        // Equality and hash both cover subscriber, so changing it changes both. A Dependency
        // stored as a hash key must not have its subscriber changed while it is stored.
        return Intrinsics.areEqual(mutex, that.mutex) && Intrinsics.areEqual(subscriber, that.subscriber);
    }

    @Override
    public final int hashCode() {
        int result = mutex.hashCode();
        // A null subscriber adds 0, consistent with areEqual treating two null subscribers as
        // equal.
        result = 31 * result + (subscriber != null ? subscriber.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
