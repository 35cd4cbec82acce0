/*
 * Pairs a LinearLayoutCompat root with its one action button, so callers can reach both through
 * fields and can pass the root to anything that takes a ViewBinding through getRoot.
 */
package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.button.MaterialButton;

import viewbinding.ViewBinding;

public final class ButtonBarBinding implements ViewBinding {

    @NonNull
    public final MaterialButton actionButton;

    @NonNull
    public final LinearLayoutCompat rootLayout;

    public ButtonBarBinding(@NonNull LinearLayoutCompat rootView,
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
