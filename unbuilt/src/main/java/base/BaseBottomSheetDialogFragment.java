package base;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.prilavex.clocklivewallpaper.R;

import app.ads.s0_2;

import v5.h_2;
import v5.i_2;

/**
 * Bottom sheet base: the subclass supplies the binding, and the sheet opens expanded before setup
 * runs.
 */
public abstract class BaseBottomSheetDialogFragment<B extends i2.a_2> extends i_2 {
    public i2.a_2 binding;

    @Override
    public final void D(final Bundle bundle) {
        super.D(bundle);
        if (s0_2.I(2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017477");
        }
        // Style 0 is the normal dialog style, with the sheet theme applied on top of it.
        this.e0 = 0;
        this.f0 = R.style.BottomSheetDialogTheme;
    }

    @Override
    public final View E(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        yb.c_2.o(layoutInflater, "inflater");
        final i2.a_2 inflate = this.inflate(layoutInflater, viewGroup);
        // Binding is kept only between view creation and view destruction; G() clears it.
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
        super.G();
        this.binding = null;
    }

    @Override
    public final void O(final View view) {
        yb.c_2.o(view, "view");
        final Dialog dialog = this.l0;
        BottomSheetBehavior bottomSheetBehavior = null;
        h_2 bottomSheetDialog;
        if (dialog instanceof h_2) {
            bottomSheetDialog = (h_2) dialog;
        }
        else {
            bottomSheetDialog = null;
        }
        if (bottomSheetDialog != null) {
            // The behavior is created on demand, so i() is called when it is still null.
            if (bottomSheetDialog.h == null) {
                bottomSheetDialog.i();
            }
            bottomSheetBehavior = bottomSheetDialog.h;
        }
        if (bottomSheetBehavior != null) {
            // State 3 is BottomSheetBehavior.STATE_EXPANDED, so the sheet opens fully expanded
            // rather than peeking.
            bottomSheetBehavior.I(3);
        }
        // Order matters: style, then content, then listeners, all after the view exists.
        this.setupDialogStyle();
        this.setupContent();
        this.setupListeners();
    }
    
    public abstract i2.a_2 inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup);
    
    public abstract void setupContent();
    
    public abstract void setupDialogStyle();
    
    public abstract void setupListeners();
}
