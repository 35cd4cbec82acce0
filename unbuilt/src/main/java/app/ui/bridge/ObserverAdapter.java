package app.ui.bridge;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.async.MultiLambda;

/**
 * Wraps a function so it can be registered as an observer. Two adapters are
 * equal when they wrap equal functions.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Selects nothing in this class: every switch below takes the same action for any value, so
     * changing the kind never changes behaviour.
     */
    public final int kind;
    /**
     * The single function every callback and equality check goes to; the constructor stores it for
     * every kind, so it is set exactly as passed.
     */
    public final Function1 target;

    /**
     * Every branch stores the same target, so any int is accepted, including kinds outside 1 to 21
     * such as 0 or negatives.
     */
    public ObserverAdapter(int kind, MultiLambda target) {
        this.kind = kind;
        switch (kind) {
            case 1: this.target = target; break;
            case 2: this.target = target; break;
            case 3: this.target = target; break;
            case 4: this.target = target; break;
            case 5: this.target = target; break;
            case 6: this.target = target; break;
            case 7: this.target = target; break;
            case 8: this.target = target; break;
            case 9: this.target = target; break;
            case 10: this.target = target; break;
            case 11: this.target = target; break;
            case 12: this.target = target; break;
            case 13: this.target = target; break;
            case 14: this.target = target; break;
            case 15: this.target = target; break;
            case 16: this.target = target; break;
            case 17: this.target = target; break;
            case 18: this.target = target; break;
            case 19: this.target = target; break;
            case 20: this.target = target; break;
            case 21: this.target = target; break;
            default: this.target = target; break;
        }
    }

    /**
     * Forwards each observed value unchanged to the wrapped function, whatever the kind.
     */
    @Override public final void onChanged(Object message) {
        switch (kind) {
            case  0: target.invoke(message); break;
            case  1: target.invoke(message); break;
            case  2: target.invoke(message); break;
            case  3: target.invoke(message); break;
            case  4: target.invoke(message); break;
            case  5: target.invoke(message); break;
            case  6: target.invoke(message); break;
            case  7: target.invoke(message); break;
            case  8: target.invoke(message); break;
            case  9: target.invoke(message); break;
            case 10: target.invoke(message); break;
            case 11: target.invoke(message); break;
            case 12: target.invoke(message); break;
            case 13: target.invoke(message); break;
            case 14: target.invoke(message); break;
            case 15: target.invoke(message); break;
            case 16: target.invoke(message); break;
            case 17: target.invoke(message); break;
            case 18: target.invoke(message); break;
            case 19: target.invoke(message); break;
            case 20: target.invoke(message); break;
            default: target.invoke(message); break;
        }
    }

    /**
     * Equality looks only at the wrapped functions, never at kind, so two adapters with different
     * kinds but equal targets compare equal.
     */
    @Override public final boolean equals(Object other) {
        return switch (kind) {
            // A null other fails the instanceof checks and gives false before the cast is reached.
            case  0 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  1 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  2 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  3 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  4 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  5 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  6 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  7 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  8 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case  9 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 10 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 11 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 12 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 13 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 14 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 15 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 16 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 17 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 18 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 19 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            case 20 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
            default -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((FunctionAdapter) other).getFunctionDelegate());
        };
    }

    @Override public final Function<?> getFunctionDelegate() {
        return target;
    }

    /**
     * Built from the target alone to match equals: adapters that compare equal always hash the
     * same, so re-registering an equal wrapper finds the existing entry in hash-based collections.
     */
    @Override public final int hashCode() {
        return switch (kind) {
            case  0 -> target.hashCode();
            case  1 -> target.hashCode();
            case  2 -> target.hashCode();
            case  3 -> target.hashCode();
            case  4 -> target.hashCode();
            case  5 -> target.hashCode();
            case  6 -> target.hashCode();
            case  7 -> target.hashCode();
            case  8 -> target.hashCode();
            case  9 -> target.hashCode();
            case 10 -> target.hashCode();
            case 11 -> target.hashCode();
            case 12 -> target.hashCode();
            case 13 -> target.hashCode();
            case 14 -> target.hashCode();
            case 15 -> target.hashCode();
            case 16 -> target.hashCode();
            case 17 -> target.hashCode();
            case 18 -> target.hashCode();
            case 19 -> target.hashCode();
            case 20 -> target.hashCode();
            default -> target.hashCode();
        };
    }
}
