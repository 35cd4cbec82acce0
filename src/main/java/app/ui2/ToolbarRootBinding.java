/*
 * Wraps a toolbar layout whose root can be one of two classes, chosen by the type field. The
 * constructor stores the root, menu button, toolbar view and title label, and getRoot casts the
 * root back according to type.
 */
package app.ui2;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import viewbinding.ViewBinding;

public final class ToolbarRootBinding implements ViewBinding {

    public final int type;
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final View menuButton;

    @NonNull
    public final View toolbar;

    @NonNull
    public final AppCompatTextView titleView;

    @Override
    @NonNull
    public View getRoot() {
        // Type 0 expects a ConstraintLayout root and any other value expects a MaterialToolbar. A
        // root that does not match its type throws ClassCastException here.
        switch (type) {
            case 0:
                return (ConstraintLayout) rootView;
            default:
                return (MaterialToolbar) rootView;
        }
    }

    public ToolbarRootBinding(@NonNull ViewGroup rootView, @NonNull View menuButton,
        @NonNull View toolbar, @NonNull AppCompatTextView titleView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.menuButton = menuButton;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }
}
