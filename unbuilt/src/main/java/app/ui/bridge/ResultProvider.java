package app.ui.bridge;

/**
 * Lazily supplies the component's value from f(); the kind is kept but changes nothing.
 */
public final class ResultProvider extends nc.g_2 implements mc.a_2 {
    public final int kind;
    public final c.n_2 component;

    public ResultProvider(c.n_2 component, int kind) {
        super(0);
        this.kind = kind;
        this.component = component;
    }

    /**
     * Each branch makes the same call, so every kind, including out-of-range values, gets the same
     * source.
     */
    public final m1.b_2 getSource() {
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
    @Override public final Object c() {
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
