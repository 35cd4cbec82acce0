/*
 * Bridges a Play services task's success and failure callbacks to an RxJava Maybe by passing the
 * outcome to a TaskEmitter. Success is delivered only if the emitter's state was not already
 * DISPOSED. That state is set to DISPOSED before the observer is called, so a later call finds it
 * disposed and delivers nothing.
 */
package app.core;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import disposables.Disposable;
import helpers.DisposableHelper;
import io.reactivex.MaybeEmitter;
import io.reactivex.MaybeObserver;
import rxtasks.TaskEmitter;

public final class TaskResultListener implements OnSuccessListener, OnFailureListener {
    public final MaybeEmitter emitter;

    public TaskResultListener(TaskEmitter taskEmitter) {
        this.emitter = taskEmitter;
    }

    @Override
    public final void onFailure(Exception exc) {
        // The failure goes straight to onError, and finish runs after it.
        TaskEmitter taskEmitter = (TaskEmitter) this.emitter;
        taskEmitter.onError(exc);
        taskEmitter.finish();
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object value) {
        TaskEmitter taskEmitter = (TaskEmitter) this.emitter;
        Object current = taskEmitter.get();
        DisposableHelper disposableHelper = DisposableHelper.DISPOSED;
        if (current != disposableHelper) {
            Disposable previous = (Disposable) taskEmitter.getAndSet(disposableHelper);
            if (previous != disposableHelper) {
                MaybeObserver observer = taskEmitter.observer;
                try {
                    // A null result reaches the observer as a NullPointerException through
                    // onError, not through onSuccess.
                    if (value == null) {
                        observer.onError(new NullPointerException("onSuccess called with null. Null values are generally not allowed in 2.x operators and sources."));
                    } else {
                        observer.onSuccess(value);
                    }
                    if (previous != null) {
                        previous.dispose();
                    }
                } catch (Throwable th) {
                    if (previous != null) {
                        previous.dispose();
                    }
                    throw th;
                }
            }
        }
        taskEmitter.finish();
    }
}
