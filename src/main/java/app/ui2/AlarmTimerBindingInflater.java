/*
 * Inflates the time-window dialog layout, optionally attaches it, and wraps its root and five
 * required views in an AlarmTimerBinding, stopping at the first view that is missing.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilavex.clocklivewallpaper.R;

/**
 * Inflates the talking-clock time window dialog into an {@link AlarmTimerBinding}; a required view
 * missing from the layout fails with its id name.
 */
final class AlarmTimerBindingInflater {

    private AlarmTimerBindingInflater() {
    }

    @NonNull
    static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent. parent
        // must be non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_time_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The lookups run in argument order and must match AlarmTimerBinding's constructor order;
        // the first absent id throws.
        return new AlarmTimerBinding((ConstraintLayout) root,
            find(root, R.id.btnCancel), find(root, R.id.btnSave),
            find(root, R.id.timeSelectionView), find(root, R.id.tvEndTime),
            find(root, R.id.tvStartTime));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            // The message ends with the full package:type/entry resource name of the missing id.
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
