package base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ads.a0_2;

/**
 * Fragment base that holds its view binding only while the view exists.
 */
public abstract class BaseFragment<B extends i2.a_2> extends a0_2 {
    public i2.a_2 binding;

    @Override
    public final View E(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        yb.c_2.o(layoutInflater, "inflater");
        final i2.a_2 inflate = this.inflate(layoutInflater, viewGroup);
        this.binding = inflate;
        View root;
        if (inflate != null) {
            root = inflate.a();
        }
        else {
            root = null;
        }
        return root;
    }

    @Override
    public final void G() {
        // Sets the view-destroyed flag directly rather than calling super; the binding is then
        // released so it does not outlive the view.
        this.H = true;
        this.binding = null;
    }

    @Override
    public final void O(final View view) {
        yb.c_2.o(view, "view");
        // Views are set up before listeners so handlers can rely on populated views.
        this.setupViews();
        this.setupListeners();
    }
    
    public abstract i2.a_2 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup);
    
    public abstract void setupListeners();
    
    public abstract void setupViews();
}
