/*
 * Scheduler backed by an Android Handler. Direct tasks are wrapped in ScheduledRunnable and
 * posted, and each worker is a HandlerWorker that shares this same handler.
 */
package scheduling;

import android.os.Handler;

import rx.TaskScheduler;
import rx.TaskWorker;
import rxdisposable.DisposableHandle;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends TaskScheduler {
    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final DisposableHandle scheduleDirect(Runnable runnable, TimeUnit unit) {
        if (runnable == null) throw new NullPointerException("run == null");
        if (unit == null) throw new NullPointerException("unit == null");
        ScheduledRunnable scheduled = new ScheduledRunnable(handler, runnable);
        // unit.toMillis(0L) is 0 for every unit, so the task is posted with no delay; the returned
        // handle removes it while it is still pending.
        handler.postDelayed(scheduled, unit.toMillis(0L));
        return scheduled;
    }

    @Override
    public final TaskWorker createWorker() {
        return new HandlerWorker(handler);
    }
}
