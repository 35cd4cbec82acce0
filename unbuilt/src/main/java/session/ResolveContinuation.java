/*
 * Coroutine state for DependencyResolver.resolve that keeps its locals, label and last result
 * across suspensions and re-enters resolve when resumed.
 */
package session;

import coroutine.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import sync.Mutex;

import java.util.Iterator;
import java.util.Map;

public final class ResolveContinuation extends ContinuationImpl {
    public Map map;
    public Iterator iterator;
    public DependencyKey key;
    public Mutex mutex;
    public Map dependencies;
    public Object data;
    public Object result;
    public int label;
    public final DependencyResolver owner;

    public ResolveContinuation(DependencyResolver owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label, following the Kotlin coroutine convention for marking a
        // resumed call before re-entering resolve.
        label |= 0x80000000;
        return owner.resolve(this);
    }
}
