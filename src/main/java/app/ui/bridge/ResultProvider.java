/*
 * Kotlin zero-argument lambda that returns a wrapped activity's default view-model creation extras
 * when invoked. invoke calls getCreationExtras, which calls
 * ComponentCalls.defaultViewModelCreationExtras. Every kind takes that one path, so the result
 * depends only on the activity.
 */
package app.ui.bridge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the component's creation extras; the kind is kept but changes nothing.
 */
public final class ResultProvider extends Lambda implements Function0 {
    public final int kind;
    /**
     * Built once in the constructor around the given activity. Nothing is cached in this class, so
     * each invocation asks the wrapper again.
     */
    public final ComponentCalls component;

    public ResultProvider(ComponentActivity component, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.component = new ComponentCalls(component);
    }

    /**
     * Cases 0 to 10 and the default make the same call, so kind 11 and negative kinds behave like
     * kind 0.
     */
    public final CreationExtras getCreationExtras() {
        return switch (kind) {
            case  0 -> component.defaultViewModelCreationExtras();
            case  1 -> component.defaultViewModelCreationExtras();
            case  2 -> component.defaultViewModelCreationExtras();
            case  3 -> component.defaultViewModelCreationExtras();
            case  4 -> component.defaultViewModelCreationExtras();
            case  5 -> component.defaultViewModelCreationExtras();
            case  6 -> component.defaultViewModelCreationExtras();
            case  7 -> component.defaultViewModelCreationExtras();
            case  8 -> component.defaultViewModelCreationExtras();
            case  9 -> component.defaultViewModelCreationExtras();
            case 10 -> component.defaultViewModelCreationExtras();
            default -> component.defaultViewModelCreationExtras();
        };
    }

    /**
     * Typed as Object because Function0 here is raw. The value is always the CreationExtras from
     * getCreationExtras.
     */
    @Override public final Object invoke() {
        return switch (kind) {
            case  0 -> this.getCreationExtras();
            case  1 -> this.getCreationExtras();
            case  2 -> this.getCreationExtras();
            case  3 -> this.getCreationExtras();
            case  4 -> this.getCreationExtras();
            case  5 -> this.getCreationExtras();
            case  6 -> this.getCreationExtras();
            case  7 -> this.getCreationExtras();
            case  8 -> this.getCreationExtras();
            case  9 -> this.getCreationExtras();
            case 10 -> this.getCreationExtras();
            default -> this.getCreationExtras();
        };
    }
}
