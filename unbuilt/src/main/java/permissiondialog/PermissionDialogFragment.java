/*
 * Framework DialogFragment that shows a non-cancelable AlertDialog built from a RationaleConfig
 * read from its arguments, with the rationale as the message plus positive and negative buttons.
 * onAttach takes the listener from a parent fragment or the host context, and onDetach clears it.
 * stateSaved records that onSaveInstanceState has run.
 */
package permissiondialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.i0_2;

import permissions.RationaleConfig;

public final class PermissionDialogFragment extends DialogFragment {
    public PermissionDialogListener listener;
    public boolean stateSaved = false;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(false); // Disable back button click dismiss.
        RationaleConfig config = new RationaleConfig(getArguments());
        // One listener object handles both buttons. It holds this fragment, the config and
        // whatever listener onAttach found, which may be null.
        i0_2 onClickListener = new i0_2(this, config, listener);
        AlertDialog.Builder dialogBuilder;
        // A positive theme id selects that theme; 0 or a negative id gives the activity's default
        // dialog theme.
        if (config.themeResId > 0) {
            dialogBuilder = new AlertDialog.Builder(getActivity(), config.themeResId);
        } else {
            dialogBuilder = new AlertDialog.Builder(getActivity());
        }
        return dialogBuilder
                .setCancelable(false)
                .setPositiveButton((String) config.positiveText, onClickListener)
                .setNegativeButton((String) config.negativeText, onClickListener)
                .setMessage((String) config.rationale)
                .create();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Activity or parent fragment can act as the listener.
        if (getParentFragment() != null) {
            if (getParentFragment() instanceof PermissionDialogListener) {
                listener = (PermissionDialogListener) getParentFragment();
            }
            getParentFragment();
        }
        // Checked after the parent fragment, so a context that implements the listener replaces
        // the parent as listener.
        if (context instanceof PermissionDialogListener) {
            listener = (PermissionDialogListener) context;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        stateSaved = true;
        super.onSaveInstanceState(outState);
    }
}
