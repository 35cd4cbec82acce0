package app.ui.bridge;

import android.os.Bundle;

import androidx.lifecycle.c1_2;

import base.MainActivityBase;

/**
 * Dependency-injection base on top of MainActivityBase. It lazily creates the
 * activity component manager and keeps the saved-state holder in step with
 * the activity lifecycle.
 */
public abstract class HiltComponentBase
        extends MainActivityBase
        implements ua.b_2 {

    public sa.i_2 savedStateHandleHolder;
    public volatile sa.b_2 component;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltComponentBase() {
        // Registers the injection listener with tag 2 when the activity is constructed.
        k(new h.n_2(this, 2));
    }

    // Lazily creates the component manager under a lock so all callers share
    // the same instance.
    private final sa.b_2 getComponent() {
        if (component == null) {
            synchronized (componentLock) {
                if (component == null) {
                    component = new sa.b_2(this);
                }
            }
        }
        return component;
    }

    // Takes the saved-state holder from the component manager and hands it the
    // default creation extras when it asks for them.
    private final void initComponentHolder() {
        // Skipped when the application is not a component holder, and then the field stays null;
        // onDestroy checks for that.
        if (getApplication() instanceof ua.b_2) {
            sa.b_2 mgr = getComponent();
            savedStateHandleHolder = mgr.c();
            if (savedStateHandleHolder.a()) {
                Object defaultExtras = f();
                savedStateHandleHolder.a = defaultExtras;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initComponentHolder();
    }

    @Override
    public final void onDestroy() {
        // Releases the extras held by the holder after the superclass has torn down.
        super.onDestroy();
        sa.i_2 holder = savedStateHandleHolder;
        if (holder != null) {
            holder.a = null;
        }
    }

    @Override
    public final c1_2 e() {
        return xa.k_2.f(this, super.e());
    }

    @Override
    public final Object b() {
        return getComponent().b();
    }
}
