/*
 * Resolves the main-thread scheduler once at class load through SchedulerCallable(0). Class
 * initialization fails if that call returns null or throws.
 */
package scheduling;

import common.ExceptionUtil;
import rx.TaskScheduler;

public abstract class Schedulers {
    public static final TaskScheduler MAIN_THREAD;

    static {
        SchedulerCallable callable = new SchedulerCallable(0);
        TaskScheduler scheduler;
        try {
            scheduler = (TaskScheduler) callable.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            // Rethrown through ExceptionUtil.propagate, so the failure surfaces from the static
            // initializer.
            throw ExceptionUtil.propagate(e);
        }
        MAIN_THREAD = scheduler;
    }
}
