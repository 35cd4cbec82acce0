package app.ui2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import viewbinding.ViewBinding;

/**
 * Shared by two layouts, with type choosing the root's cast.
 */
public final class LinearRootBinding implements ViewBinding {

    public final int type;

    @NonNull
    public final View iconView;

    @NonNull
    public final AppCompatTextView titleView;

    @NonNull
    public final ViewGroup rootView;

    @Override
    @NonNull
    public View getRoot() {
        // When type is 0 the root is a LinearLayout. Other values cast it to ConstraintLayout, but
        // the caller must then pass that layout's ConstraintLayout root.
        switch (type) {
            case 0:
                return (LinearLayout) rootView;
            default:
                return (ConstraintLayout) rootView;
        }
    }

    public LinearRootBinding(@NonNull ViewGroup rootView, @NonNull View iconView,
        @NonNull AppCompatTextView titleView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.iconView = iconView;
        this.titleView = titleView;
    }

}
