/*
 * Runnable posted to a Handler that also serves as its own cancel handle.
 */
package scheduling;

import android.os.Handler;

import io.reactivex.plugins.RxJavaPlugins;
import rxdisposable.DisposableHandle;

public final class ScheduledRunnable implements Runnable, DisposableHandle {
    public final Handler handler;
    public final Runnable runnable;

    public ScheduledRunnable(Handler handler, Runnable runnable) {
        this.handler = handler;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } catch (Throwable e) {
            // Errors go to RxJavaPlugins.onError instead of propagating into the Handler's looper
            // thread.
            RxJavaPlugins.onError(e);
        }
    }

    @Override
    public final void dispose() {
        // Removes only pending posts; a run already under way is not affected.
        handler.removeCallbacks(this);
    }
}
