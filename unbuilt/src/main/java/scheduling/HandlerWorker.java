/*
 * Worker that posts tasks to a Handler as messages tagged with this worker. dispose can then
 * cancel them all at once, and any schedule call after that returns an already-disposed handle.
 */
package scheduling;

import android.os.Handler;
import android.os.Message;

import rx.TaskWorker;
import rxdisposable.DisposableHandle;
import rxinternal.DisposedHandle;

import java.util.concurrent.TimeUnit;

public final class HandlerWorker extends TaskWorker {
    /**
     * Volatile so that a dispose on another thread is seen by both checks in schedule.
     */
    public volatile boolean disposed;
    public final Handler handler;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final DisposableHandle schedule(Runnable runnable, TimeUnit unit) {
        if (runnable == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        if (disposed) {
            return DisposedHandle.INSTANCE;
        }
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this message.
        // The delay is toMillis(0L), which is 0 for any unit.
        handler.sendMessageDelayed(message, unit.toMillis(0L));

        // Re-check disposed state for removing in case we were racing a call to dispose().
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return DisposedHandle.INSTANCE;
        }
        return scheduled;
    }

    @Override
    public final void dispose() {
        disposed = true;
        // Removes every pending message whose obj is this worker, which covers each task schedule
        // has posted.
        handler.removeCallbacksAndMessages(this /* token */);
    }
}
