/*
 * Lets a MultiLambda act as a lifecycle Observer. onChanged forwards each value to the target, and
 * the FunctionAdapter side exposes that target as the function delegate. equals and hashCode
 * depend only on the target, so adapters around the same function compare and hash as one observer
 * whatever their kind. The kind is stored and switched on in every method, but each branch does
 * the same thing.
 */
package app.ui.bridge;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

import app.async.MultiLambda;

/**
 * Wraps a function so it can be registered as an observer. Two adapters are
 * equal when they wrap equal functions.
 */
public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Recorded for the caller. No switch in this class gives a kind a different result, and 0 or
     * negative values fall to the default branches.
     */
    public final int kind;
    /**
     * The wrapped function. onChanged, equals, hashCode and getFunctionDelegate all read it.
     */
    public final MultiLambda target;

    /**
     * Cases 1 to 21 and the default assign the same target, so any kind, 0 included, stores it
     * unchanged.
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
     * Passes the value straight to the target on the calling thread. No filtering or null check
     * happens here.
     */
    @Override public final void onChanged(Object message) {
        switch (kind) {
            case  0: target.onChanged(message); break;
            case  1: target.onChanged(message); break;
            case  2: target.onChanged(message); break;
            case  3: target.onChanged(message); break;
            case  4: target.onChanged(message); break;
            case  5: target.onChanged(message); break;
            case  6: target.onChanged(message); break;
            case  7: target.onChanged(message); break;
            case  8: target.onChanged(message); break;
            case  9: target.onChanged(message); break;
            case 10: target.onChanged(message); break;
            case 11: target.onChanged(message); break;
            case 12: target.onChanged(message); break;
            case 13: target.onChanged(message); break;
            case 14: target.onChanged(message); break;
            case 15: target.onChanged(message); break;
            case 16: target.onChanged(message); break;
            case 17: target.onChanged(message); break;
            case 18: target.onChanged(message); break;
            case 19: target.onChanged(message); break;
            case 20: target.onChanged(message); break;
            default: target.onChanged(message); break;
        }
    }

    /**
     * Returns true only when other is both an Observer and a FunctionAdapter and its target
     * matches this one under Intrinsics.areEqual, which treats two nulls as equal. For example,
     * adapters built with kinds 3 and 7 around the same MultiLambda are equal, because kind is
     * never compared.
     */
    @Override public final boolean equals(Object other) {
        return switch (kind) {
            case  0 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  1 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  2 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  3 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  4 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  5 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  6 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  7 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  8 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case  9 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 10 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 11 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 12 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 13 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 14 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 15 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 16 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 17 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 18 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 19 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            case 20 -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
            default -> other instanceof Observer && other instanceof FunctionAdapter
                    && Intrinsics.areEqual(target, ((ObserverAdapter) other).target);
        };
    }

    /**
     * Returns the same object that equals and hashCode use, so the delegate and the adapter's
     * identity agree.
     */
    @Override public final Function<?> getFunctionDelegate() {
        return target;
    }

    /**
     * Hashes only the target, matching equals, so adapters that are equal also land in the same
     * hash bucket.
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
