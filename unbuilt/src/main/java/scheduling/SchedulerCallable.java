/*
 * Callable that returns one of several shared schedulers, chosen by the integer given at
 * construction.
 */
package scheduling;

import rx.TaskScheduler;
import rxschedulers.ComputationSchedulerHolder;
import rxschedulers.IoSchedulerHolder;
import rxschedulers.NewThreadSchedulerHolder;
import rxschedulers.SingleSchedulerHolder;

import java.util.concurrent.Callable;

public final class SchedulerCallable implements Callable {
    public final int type;

    public SchedulerCallable(int type) {
        this.type = type;
    }

    public final TaskScheduler scheduler() {
        // 0 selects the main-thread scheduler, 2 computation, 3 io and 4 new-thread; any other
        // value, including 1, falls through to the single scheduler.
        switch (type) {
            case 0:
                return MainThreadSchedulers.mainThreadScheduler;
            case 2:
                return ComputationSchedulerHolder.SCHEDULER;
            case 3:
                return IoSchedulerHolder.SCHEDULER;
            case 4:
                return NewThreadSchedulerHolder.SCHEDULER;
            default:
                return SingleSchedulerHolder.SCHEDULER;
        }
    }

    @Override
    public final Object call() {
        // Every branch returns scheduler(), so call gives the same result as scheduler() for any
        // type; for example, type 3 yields the io holder's scheduler.
        switch (type) {
            case 0:
                return scheduler();
            case 2:
                return scheduler();
            case 3:
                return scheduler();
            case 4:
                return scheduler();
            default:
                return scheduler();
        }
    }
}
