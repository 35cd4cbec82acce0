/*
 * Has the same shape as the single-button bar binding but with a ConstraintLayout root: the
 * constructor stores the root and the action button, and getRoot gives back that root unchanged.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

public final class ButtonLayoutBinding implements ViewBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ButtonLayoutBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton actionButton) {
        this.rootLayout = rootView;
        this.actionButton = actionButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }
}
