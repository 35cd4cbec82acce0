/*
 * Lifecycle observer that, once its owner is destroyed, removes a pending task from a Handler and
 * then unregisters itself.
 */
package app.listeners;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class DestroyCallbackObserver implements LifecycleEventObserver {
    public final Handler handler;
    public final Runnable task;

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        // Other events are ignored, and unregistering afterward limits the cleanup to once per
        // registration.
        if (event == Lifecycle.Event.ON_DESTROY) {
            this.handler.removeCallbacks(this.task);
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }

    public DestroyCallbackObserver(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }
}
