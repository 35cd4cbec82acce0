/*
 * Gives view-binding fragments a shared lifecycle. onCreateView stores the binding made by the
 * subclass and returns its root. onViewCreated runs setupViews before observeViewModel.
 * onDestroyView drops the binding, so the field holds a value only while the view exists.
 */
package base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment<B extends viewbinding.ViewBinding> extends Fragment {
    /**
     * Declared as ViewBinding rather than B, so subclasses must cast it to use their own binding
     * type.
     */
    public viewbinding.ViewBinding binding;

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final viewbinding.ViewBinding createdBinding = this.createBinding(layoutInflater, viewGroup);
        this.binding = createdBinding;
        View root;
        // A null binding gives a null root, meaning the fragment has no view.
        if (createdBinding != null) {
            root = createdBinding.getRoot();
        }
        else {
            root = null;
        }
        return root;
    }

    @Override
    public final void onDestroyView() {
        // The binding is released after super so it does not outlive the view.
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        // Views are configured before observers are registered, so any observer update already
        // finds them set up.
        this.setupViews();
        this.observeViewModel();
    }
    
    public abstract B createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup);
    
    public abstract void observeViewModel();
    
    public abstract void setupViews();
}
