/*
 * Runs one of several jobs as a Runnable, selected by kind: kind 0 calls execute and posts success
 * or failure to a ResultHolder, kind 2 calls performAction inside an attached ScopedContext, and
 * kind 3 or any other unlisted value calls writeData on a StreamConnection that has a sink.
 * Subclasses supply the four abstract hooks and pick a constructor that sets the matching target.
 * The static cancelWorkChain marks a work spec and its dependents cancelled in the database and
 * stops any running worker for the first id.
 */
package app.work;

import androidx.work.WorkInfo.State;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.DependencyDao;
import androidx.work.impl.model.WorkSpecDao;

import java.io.IOException;
import java.util.LinkedList;

import result.ResultHolder;
import scope.ScopedContext;
import stream.ConnectionListener;
import stream.StreamConnection;
import workmanager.WorkProcessor;
import workmanager.WorkScheduler;
import workmanager.WorkerHandle;
import workstatus.OperationFailure;
import workstatus.OperationState;
import workstatus.WorkLogger;

/**
 * A basic {@link Runnable}
 */

public abstract class WorkRunnable implements Runnable {

    /**
     * Its class depends on kind: ResultHolder for 0, ScopedContext for 2, StreamConnection
     * otherwise; run casts without checking.
     */
    public final Object target;
    public int kind;

    public WorkRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The no-argument form is the kind 0 setup, creating its own ResultHolder to receive the
     * outcome of execute.
     */
    public WorkRunnable() {
        this.kind = 0;
        this.target = new ResultHolder(5);
    }

    
    /**
     * Delegates with kind 3, which run handles in its default branch.
     */
    public WorkRunnable(StreamConnection connection) {
        this(connection, 3);
        
    }

    public static void cancelWorkChain(WorkManagerImpl workManagerImpl, String id) {
        // Update the DataBase
        WorkDatabase db = workManagerImpl.workDatabase;
        WorkSpecDao workSpecDao = db.workSpecDao();
        DependencyDao dependencyDao = db.dependencyDao();

        // Walks the dependency graph breadth first from id; there is no visited set, so an id
        // reached along two paths is processed once per path.
        LinkedList<String> idsToProcess = new LinkedList<>();
        idsToProcess.add(id);
        while (!idsToProcess.isEmpty()) {
            String currentId = idsToProcess.remove();
            State state = workSpecDao.getState(currentId);
            // SUCCEEDED and FAILED are left as they are, but their dependents are still queued on
            // the next line.
            if (state != State.SUCCEEDED && state != State.FAILED) {
                workSpecDao.setState(State.CANCELLED, currentId);
            }
            idsToProcess.addAll(dependencyDao.getDependentWorkIds(currentId));
        }

        // Cancel currently executing work.
        WorkProcessor processor = workManagerImpl.processor;
        synchronized (processor.lock) {
            WorkLogger.get().log(WorkProcessor.TAG,
                    String.format("Processor cancelling %s", id));
            // Only the root id is recorded and interrupted here; its dependents are changed only
            // in the database.
            processor.cancelledIds.add(id);

            WorkerHandle remove = (WorkerHandle) processor.foregroundWorkers.remove(id);
            // A foreground worker is tried first, then an enqueued one; only removing a foreground
            // worker triggers onForegroundWorkerRemoved.
            boolean interrupted = remove != null;
            if (remove == null) {
                remove = (WorkerHandle) processor.enqueuedWorkers.remove(id);
            }
            WorkProcessor.interrupt(id, remove);
            if (interrupted) {
                processor.onForegroundWorkerRemoved();
            }
        }
        for (WorkScheduler listener: workManagerImpl.schedulers) {
            listener.cancel(id);
        }
    }
    public abstract void writeData();
    public abstract void performAction();
    public abstract void execute();
    public abstract void finish();

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                throw null;
            case 2:
                
                ScopedContext scopedContext = (ScopedContext) target;
                

                
                ScopedContext oldAttribution = scopedContext.attach();
                
                try {
                    performAction();
                    
                } finally {
                    scopedContext.detach(oldAttribution);
                }
                return;
            default:
                
                try {
                    if (((StreamConnection) target).sink == null) {
                        throw new IOException("Unable to perform write due to unavailable sink.");
                    }
                    writeData();
                } catch (Exception exception) {
                    ((ConnectionListener) ((StreamConnection) target).listener).onError(exception);
                }
                return;
            // Catching Throwable means errors as well as exceptions from execute become an
            // OperationFailure instead of escaping run.
            case 0:
                try{
                    execute();
                    ((ResultHolder) target).post(OperationState.SUCCESS);
                } catch (Throwable th) {
                    ((ResultHolder) target).post(new OperationFailure(th));
                }
        }
    }
}
