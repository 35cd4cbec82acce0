package app.ui.bridge;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazily supplies the component's value from f(); the kind is kept but changes nothing.
 */
public final class ResultProvider extends Lambda implements Function0 {
    public final int kind;
    public final ComponentCalls component;

    public ResultProvider(ComponentActivity component, int kind) {
        super(0);
        this.kind = kind;
        this.component = new ComponentCalls(component);
    }

    /**
     * Each branch makes the same call, so every kind, including out-of-range values, gets the same
     * source.
     */
    public final CreationExtras getSource() {
        return switch (kind) {
            case  0 -> component.f();
            case  1 -> component.f();
            case  2 -> component.f();
            case  3 -> component.f();
            case  4 -> component.f();
            case  5 -> component.f();
            case  6 -> component.f();
            case  7 -> component.f();
            case  8 -> component.f();
            case  9 -> component.f();
            case 10 -> component.f();
            default -> component.f();
        };
    }

    /**
     * Evaluated each time it is called; nothing is cached here.
     */
    @Override public final Object invoke() {
        return switch (kind) {
            case  0 -> this.getSource();
            case  1 -> this.getSource();
            case  2 -> this.getSource();
            case  3 -> this.getSource();
            case  4 -> this.getSource();
            case  5 -> this.getSource();
            case  6 -> this.getSource();
            case  7 -> this.getSource();
            case  8 -> this.getSource();
            case  9 -> this.getSource();
            case 10 -> this.getSource();
            default -> this.getSource();
        };
    }
}
