package app.work;

import androidx.work.impl.WorkDatabase;

import java.util.UUID;

import androidx.work.impl.Schedulers;
import androidx.work.impl.WorkManagerImpl;

/**
 * {@link WorkRunnable} to cancel work using a work spec {@code id},
 * or every work spec returned for a given name.
 * Specifically, works in the {@link WorkManagerImpl}'s {@link WorkDatabase}.
 * Dependent work is cancelled as well.
 */

public final class CancelWorkTask extends WorkRunnable {
    public final WorkManagerImpl workManager;
    public final Object payload;
    /**
     * With kind 0, payload must be a UUID; with any other value it must be a String work name.
     */
    public final int payloadKind;

    @Override
    public final
    void execute() {
        switch (payloadKind) {
            case 0:
                // Update the DataBase first...
                WorkDatabase db = workManager.workDatabase;
                // All state changes for one cancel commit together or not at all.
                db.beginTransaction();
                try {
                    cancelWorkChain(workManager, ((UUID) payload).toString());
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // ...and *then*, reschedule work.
                Schedulers.schedule(workManager.configuration, workManager.workDatabase, workManager.schedulers);
                break;
            default:
                db = workManager.workDatabase;
                db.beginTransaction();
                try {
                    // A name that matches no work spec cancels nothing, yet scheduling still runs.
                    for (String workSpecId : db.workSpecDao().getUnfinishedWorkWithName((String) payload)) {
                        cancelWorkChain(workManager, workSpecId);
                    }
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                // As in the id case, scheduling runs only after the transaction has ended.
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
     * The base class is built by its no-argument constructor, so run() takes the kind 0 path:
     * execute(), then a result posted to a fresh ResultHolder.
     */
    public CancelWorkTask(WorkManagerImpl workManagerImpl, Object payload, int kind) {
        this.payloadKind = kind;
        this.workManager = workManagerImpl;
        this.payload = payload;
    }
}
