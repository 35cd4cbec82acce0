/*
 * Continuation that stores the resume value in result and calls owner.restart again, passing
 * itself so the owner can read result and label.
 */
package app.async;

import contexts.Continuation;
import continuations.ContinuationImpl;

public final class BoundContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BoundOwner owner;

    public BoundContinuation(BoundOwner boundOwner, Continuation continuation) {
        super(continuation);
        this.owner = boundOwner;
    }

    @Override // continuations.ContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.restart(null, this);
    }
}
