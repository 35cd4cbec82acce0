package app.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import disposables.Disposable;
import helpers.DisposableHelper;
import reactivex.SingleEmitter;
import reactivex.SingleObserver;
import rxtasks.TaskEmitter;

/**
 * Bridges a Play Services task to a single-value Rx emitter. Each callback ends by calling
 * finish() on the emitter, whichever outcome arrives.
 */
public final class TaskResultListener implements OnSuccessListener, OnFailureListener {
    public final SingleEmitter emitter;

    public TaskResultListener(TaskEmitter taskEmitter) {
        this.emitter = taskEmitter;
    }

    @Override
    public final void onFailure(Exception exc) {
        // A failure is handed to the emitter's own onError, and the emitter is then finished.
        TaskEmitter taskEmitter = (TaskEmitter) this.emitter;
        taskEmitter.onError(exc);
        taskEmitter.finish();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        TaskEmitter taskEmitter = (TaskEmitter) this.emitter;
        Object obj2 = taskEmitter.get();
        // Getting and setting the slot to DISPOSED means that only the first terminal signal
        // reaches the observer. A call made after disposal still reaches finish().
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (obj2 != disposableHelper) {
            Disposable andSet = (Disposable) taskEmitter.getAndSet(disposableHelper);
            if (andSet != disposableHelper) {
                SingleObserver observer = taskEmitter.observer;
                try {
                    // Tasks may succeed with null, but 2.x observers reject null values, so null
                    // is sent on as an error instead.
                    if (obj == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.onSuccess(obj);
                    }
                    // The previous disposable is released after delivery, and also on the
                    // exception path before the exception is rethrown.
                    if (andSet != null) {
                        andSet.dispose();
                    }
                } catch (Throwable th) {
                    if (andSet != null) {
                        andSet.dispose();
                    }
                    throw th;
                }
            }
        }
        taskEmitter.finish();
    }
}
