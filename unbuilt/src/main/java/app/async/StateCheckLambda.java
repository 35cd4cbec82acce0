/*
 * Suspend lambda that reports whether the StateBox passed to invoke is the very state captured at
 * construction, with that state neither a PendingState nor a ClosedState. invoke makes a fresh
 * copy through create, storing the argument as receiver, and runs invokeSuspend at once. It
 * returns a Boolean and never suspends.
 */
package app.async;

import kotlin.ResultKt;
import contexts.Continuation;
import continuations.SuspendLambda;
import core.Unit;
import functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class StateCheckLambda extends SuspendLambda implements Function2 {
    public Object receiver;
    public final StateBox state;

    @Override // functions.Function2
    public final Object invoke(Object value, Object continuation) {
        StateBox firstState = (StateBox) value;
        StateCheckLambda newScope = (StateCheckLambda) create(firstState, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return newScope.invokeSuspend(unit);
    }

    @Override // continuations.SuspendLambda
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons coroutineState = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the check.
        ResultKt.throwOnFailure(value);
        StateBox receiver = (StateBox) this.receiver;
        StateBox state = this.state;
        // Compares by identity, so an equal but distinct StateBox gives false.
        return !(state instanceof PendingState) && !(state instanceof ClosedState) && receiver == state;
    }

    public StateCheckLambda(StateBox stateBox, Continuation continuation) {
        super(2, continuation);
        this.state = stateBox;
    }

    @Override // continuations.SuspendLambda
    public final Continuation create(Object value, Continuation continuation) {
        // The argument lives in the new copy's receiver, so this instance's own receiver is left
        // unchanged.
        StateCheckLambda stateCheckLambda = new StateCheckLambda(this.state, continuation);
        stateCheckLambda.receiver = value;
        return stateCheckLambda;
    }
}
