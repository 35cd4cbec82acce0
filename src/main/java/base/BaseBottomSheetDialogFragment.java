/*
 * Sets up every bottom-sheet dialog built on it. onCreate applies the sheet theme. onCreateView
 * asks the subclass for a view binding and returns its root. onViewCreated expands the sheet, then
 * calls the subclass hooks in order: dialog style, content, listeners. The binding field is set
 * only while the view exists and is cleared in onDestroyView. All lifecycle overrides are final,
 * so subclasses can customize only through the four abstract hooks.
 */
package base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilavex.clocklivewallpaper.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class BaseBottomSheetDialogFragment<B extends viewbinding.ViewBinding> extends BottomSheetDialogFragment {
    /**
     * Typed as the subclass binding B. It is non-null inside the setup hooks unless createBinding
     * returned null, because those hooks run from onViewCreated after onCreateView stored it.
     */
    public B binding;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // The normal dialog style, with the sheet theme applied on top of it.
        this.setStyle(STYLE_NORMAL, R.style.BottomSheetDialogTheme);
    }

    @Override
    public final View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        final B createdBinding = this.createBinding(layoutInflater, viewGroup);
        // Binding is kept only between view creation and view destruction; onDestroyView() clears it.
        this.binding = createdBinding;
        View root;
        // If createBinding returns null, a null root is returned, which leaves the fragment
        // without a view.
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
        super.onDestroyView();
        this.binding = null;
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        final Dialog dialog = this.getDialog();
        BottomSheetBehavior bottomSheetBehavior = null;
        BottomSheetDialog bottomSheetDialog;
        // getDialog can be null or a plain Dialog. In either case no behavior is found and the
        // expand step is skipped, while the three hooks still run.
        if (dialog instanceof BottomSheetDialog) {
            bottomSheetDialog = (BottomSheetDialog) dialog;
        }
        else {
            bottomSheetDialog = null;
        }
        if (bottomSheetDialog != null) {
            // The behavior is created on demand by getBehavior().
            bottomSheetBehavior = bottomSheetDialog.getBehavior();
        }
        if (bottomSheetBehavior != null) {
            // The sheet opens fully expanded rather than peeking.
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // The style hook runs before content and listeners, so those two already see the styled
        // dialog.
        this.setupDialogStyle();
        this.setupContent();
        this.setupListeners();
    }
    
    public abstract B createBinding(final LayoutInflater layoutInflater, final ViewGroup viewGroup);
    
    public abstract void setupContent();
    
    public abstract void setupDialogStyle();
    
    public abstract void setupListeners();
}
