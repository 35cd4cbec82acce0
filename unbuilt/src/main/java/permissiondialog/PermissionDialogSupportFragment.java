/*
 * CompatDialogFragment counterpart of the framework permission dialog. It builds a non-cancelable
 * dialog from a RationaleConfig in its arguments, and both buttons share one click listener.
 * onAttach takes the listener from a parent fragment or the attaching context, and onDetach clears
 * it.
 */
package permissiondialog;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.i0_2;

import androidx.fragment.app.Fragment;

import dialog.AlertDialogBuilder;
import dialog.CompatDialogFragment;

import permissions.RationaleConfig;

public class PermissionDialogSupportFragment extends CompatDialogFragment {
    public PermissionDialogListener listener;

    @Override
    public final Dialog onCreateDialog() {
        // Disable back button click dismiss.
        cancelable = false;
        // Besides setting the flag, any dialog this fragment already holds is made non-cancelable
        // directly.
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(false);
        }

        RationaleConfig config = new RationaleConfig(arguments);
        i0_2 onClickListener = new i0_2(this, config, listener);
        Context context = getContext();
        AlertDialogBuilder dialogBuilder;
        // A positive theme id goes to the builder; otherwise the builder's default theme is used.
        if (config.themeResId > 0) {
            dialogBuilder = new AlertDialogBuilder(context, config.themeResId);
        } else {
            dialogBuilder = new AlertDialogBuilder(context);
        }

        return dialogBuilder
                .setNotCancelable()
                .setPositiveButton((String) config.positiveText, onClickListener)
                .setNegativeButton((String) config.negativeText, onClickListener)
                .setMessage((String) config.rationale)
                .create();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        Fragment parent = this.parentFragment;
        // The parent is typed as Fragment, so it counts only if it also implements the
        // listener interface.
        if (parent != null && parent instanceof PermissionDialogListener) {
            listener = (PermissionDialogListener) parent;
        }
        // Checked last, so a context listener replaces one found on the parent fragment.
        if (context instanceof PermissionDialogListener) {
            listener = (PermissionDialogListener) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }
}
