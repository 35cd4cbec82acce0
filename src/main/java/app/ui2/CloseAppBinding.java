/*
 * Binds an already inflated close-app layout by looking up its cancel and close buttons, ad
 * container, guideline and message label in a fixed order. If all five exist, it wraps them
 * together with the ConstraintLayout root. Otherwise it throws a NullPointerException naming the
 * first id in that order that was not found. Views are stored as plain View, so callers must cast
 * them back to MaterialButton, FrameLayout and so on to use their specific methods.
 */
package app.ui2;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.R;

import viewbinding.ViewBinding;

public final class CloseAppBinding implements ViewBinding {

    /**
     * bind always sets this to 0, and getRoot has only a default branch, so every value yields
     * rootLayout.
     */
    public final int type;
    @NonNull
    public final View adContainer;

    @NonNull
    public final View cancelButton;

    @NonNull
    public final View closeButton;

    @NonNull
    public final View guideline;

    @NonNull
    public final View messageView;

    @NonNull
    public final ConstraintLayout rootLayout;

    public CloseAppBinding(@NonNull ConstraintLayout rootView, @NonNull View cancelButton,
        @NonNull View closeButton, @NonNull View adContainer, @NonNull View guideline,
        @NonNull View messageView, int type) {
        this.type = type;
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.closeButton = closeButton;
        this.adContainer = adContainer;
        this.guideline = guideline;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public View getRoot() {
        switch (type) {
            default:
                return rootLayout;
        }
    }

    /**
     * The view passed in must be the layout's ConstraintLayout root, or the cast at construction
     * fails. For example, if btnCloseApp is absent, the lookups stop there, the later ids are
     * never checked, and the message names btnCloseApp.
     */
    public static CloseAppBinding bind(View view) {
        // missingId tracks the view being looked up, so the error message can name whichever
        // one is missing.
        int missingId = R.id.btnCancelClose;
        MaterialButton cancelButton = (MaterialButton) view.findViewById(R.id.btnCancelClose);
        if (cancelButton != null) {
            missingId = R.id.btnCloseApp;
            MaterialButton closeButton = (MaterialButton) view.findViewById(R.id.btnCloseApp);
            if (closeButton != null) {
                missingId = R.id.frCloseAppAdview;
                FrameLayout adContainer = (FrameLayout) view.findViewById(R.id.frCloseAppAdview);
                if (adContainer != null) {
                    missingId = R.id.guideline2;
                    Guideline guideline = (Guideline) view.findViewById(R.id.guideline2);
                    if (guideline != null) {
                        missingId = R.id.tvCloseMessage;
                        AppCompatTextView messageView = (AppCompatTextView) view.findViewById(R.id.tvCloseMessage);
                        if (messageView != null) {
                            return new CloseAppBinding((ConstraintLayout) view, cancelButton, closeButton,
                                adContainer, guideline, messageView, 0);
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
            "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
