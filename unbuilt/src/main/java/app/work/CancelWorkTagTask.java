package app.work;

import androidx.work.impl.WorkDatabase;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkManagerImpl;

/**
 * {@link WorkRunnable} to cancel work using a {@code tag}.
 * Specifically, works in the {@link WorkManagerImpl}'s {@link WorkDatabase}.
 * Dependent work is cancelled as well.
 */

public final class CancelWorkTagTask extends WorkRunnable {

    public final WorkManagerImpl workManager;
    public final String tag;
    public final boolean pruneFlag;

    @Override
    public final
    void execute() {
        WorkDatabase workDatabase = workManager.workDatabase;
        workDatabase.beginTransaction();
        try {
            for (String workSpecId : workDatabase.workSpecDao().getUnfinishedWorkWithTag(tag)) {
                cancelWorkChain(workManager, workSpecId);
            }
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
        // Scheduling runs only when pruneFlag is set, and only after the transaction has ended.
        if (pruneFlag) {
            Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
        }
    }

    // Not used by this task.
    @Override
    public final void writeData() {
    }

    @Override
    public final void performAction() {
    }

    @Override
    public final void finish() {
    }

    /**
     * execute cancels the work specs that carry tag, and schedules afterwards when pruneFlag is
     * set. The base class is set up for the kind 0 path.
     */
    public CancelWorkTagTask(WorkManagerImpl workManagerImpl, String tag, boolean pruneFlag) {
        workManager = workManagerImpl;
        this.tag = tag;
        this.pruneFlag = pruneFlag;
    }
}
