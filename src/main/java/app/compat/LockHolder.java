/*
 * Holds one shared object for callers to synchronize on.
 */
package app.compat;

public abstract class LockHolder {
    public static final Object LOCK = new Object();
}
