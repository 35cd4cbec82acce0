package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.R;
import com.prilavex.clocklivewallpaper.widget.CircleAlarmTimerView;

import viewbinding.ViewBinding;

/**
 * Binding of the talking-clock time window dialog: the dial, the start and end times and the
 * save and cancel buttons.
 */
public final class AlarmTimerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView tvStartTime;

    @NonNull
    public final AppCompatTextView tvEndTime;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final CircleAlarmTimerView timeSelectionView;

    public AlarmTimerBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton alarmButton, @NonNull MaterialButton closeButton,
        @NonNull CircleAlarmTimerView ringView, @NonNull AppCompatTextView titleView,
        @NonNull AppCompatTextView subtitleView) {
        this.rootLayout = rootView;
        this.btnCancel = alarmButton;
        this.btnSave = closeButton;
        this.timeSelectionView = ringView;
        this.tvEndTime = titleView;
        this.tvStartTime = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_time_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new AlarmTimerBinding((ConstraintLayout) root,
            find(root, R.id.btnCancel), find(root, R.id.btnSave),
            find(root, R.id.timeSelectionView), find(root, R.id.tvEndTime),
            find(root, R.id.tvStartTime));
    }

    private static <T extends View> T find(View root, int id) {
        T view = root.findViewById(id);
        if (view == null) {
            throw new NullPointerException(
                "Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
