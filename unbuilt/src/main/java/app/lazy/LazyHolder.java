/*
 * A holder whose volatile cachedValue plays a different role depending on the constructor used,
 * with source holding that constructor's input. Built from a class, it lazily creates a Logger
 * named after the class. Built from a d_2 provider, it lazily creates a delegate. Built from a
 * mode, it keeps listeners, and for mode 3 it also keeps a service state that starts at IDLE.
 */
package app.lazy;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Logger;

import k3.d_2;

import l6.e_2;

import t7.g_2;

import wa.r_2;

public final class LazyHolder {
    public Object source;
    public volatile Object cachedValue;

    public LazyHolder(Class clazz) {
        this.source = clazz.getName();
    }

    public final k3.a_2 getDelegate() {
        // Double-checked locking: the volatile read skips the lock once a value exists, and the
        // second check inside the lock stops a second thread from calling the provider again.
        if (this.cachedValue == null) {
            synchronized (this) {
                if (this.cachedValue == null) {
                    this.cachedValue = ((d_2) this.source).a();
                }
                // A null result from the provider is replaced by an e_2, so this never returns
                // null.
                if (this.cachedValue == null) {
                    this.cachedValue = new e_2();
                }
            }
        }
        return (k3.a_2) this.cachedValue;
    }

    public final void setState(r_2 serviceState) {
        g_2.l(serviceState, "newState");
        // Setting the current state again does nothing, and once SHUTDOWN is stored no later state
        // replaces it.
        if (this.cachedValue != serviceState) {
            if (this.cachedValue != r_2.SHUTDOWN) {
                this.cachedValue = serviceState;
                if (!((ArrayList) this.source).isEmpty()) {
                    ArrayList listenerCopy = (ArrayList) this.source;
                    source = new ArrayList<>();
                    Iterator iterator = listenerCopy.iterator();
                    // the first queued listener is passed on, then an exception is thrown
                    if (iterator.hasNext()) {
                        ad.e_2.x(iterator.next());
                        throw null;
                    }
                }
            }
        }
    }

    public final Logger getLogger() {
        Logger logger = (Logger) this.cachedValue;
        if (logger != null) {
            return logger;
        }
        synchronized (this) {
            Logger current = (Logger) this.cachedValue;
            if (current != null) {
                return current;
            }
            Logger created = Logger.getLogger((String) this.source);
            this.cachedValue = created;
            return created;
        }
    }

    public LazyHolder(int mode) {
        if (mode != 3) {
            this.source = new CopyOnWriteArraySet();
            return;
        }
        this.source = new ArrayList();
        this.cachedValue = r_2.IDLE;
    }

    public LazyHolder(d_2 provider) {
        this.source = provider;
    }
}
