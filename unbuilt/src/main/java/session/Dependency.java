package session;

import common.Preconditions2;
import settings.SettingsFragment;
import sync.Mutex;
import sync.MutexImpl;

/**
 * Value holder pairing a mutex with an optional subscriber. Equality and hash use both fields, so
 * changing subscriber while the object sits in a hash set or map key breaks lookup.
 */
public final class Dependency {
    public final Mutex mutex;
    public SettingsFragment subscriber;

    public Dependency(MutexImpl mutex) {
        this.mutex = mutex;
        subscriber = null;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Dependency)) return false;
        Dependency that = (Dependency) o;
        return Preconditions2.areEqual(mutex, that.mutex) && Preconditions2.areEqual(subscriber, that.subscriber);
    }

    @Override
    public final int hashCode() {
        // mutex must be non-null here; a null subscriber hashes as 0.
        int result = mutex.hashCode();
        result = 31 * result + (subscriber != null ? subscriber.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "Dependency(mutex=" + mutex + ", subscriber=" + subscriber + ")";
    }
}
