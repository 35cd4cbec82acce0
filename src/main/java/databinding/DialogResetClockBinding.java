/*
 * Holds the root and the three child views of the reset dialog layout. inflate looks them up once,
 * so callers can set the message and the click handlers without further lookups.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.R;

import viewbinding.ViewBinding;

/**
 * Binding of the restore-defaults confirmation dialog (dialog_reset_clock): message, Yes, No.
 */
public final class DialogResetClockBinding implements ViewBinding {

    @NonNull
    public final View root;

    @NonNull
    public final AppCompatTextView tvMessage;

    @NonNull
    public final MaterialButton btnResetYes;

    @NonNull
    public final MaterialButton btnResetNo;

    /**
     * The parameter order is no, yes, message, which differs from the field order; positional
     * callers must keep it.
     */
    public DialogResetClockBinding(@NonNull View root, @NonNull MaterialButton btnResetNo,
        @NonNull MaterialButton btnResetYes, @NonNull AppCompatTextView tvMessage) {
        this.root = root;
        this.btnResetNo = btnResetNo;
        this.btnResetYes = btnResetYes;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DialogResetClockBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflates with attach set to false and adds the view itself. When attachToParent is true,
        // parent must not be null.
        View root = inflater.inflate(R.layout.dialog_reset_clock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        MaterialButton no = root.findViewById(R.id.btnResetNo);
        MaterialButton yes = root.findViewById(R.id.btnResetYes);
        AppCompatTextView message = root.findViewById(R.id.tvMessage);
        // Any missing id fails at once with a NullPointerException. If attachToParent was true,
        // the root is already in the parent by then.
        if (no == null || yes == null || message == null) {
            throw new NullPointerException("Missing required view in dialog_reset_clock");
        }
        return new DialogResetClockBinding(root, no, yes, message);
    }
}
