package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.widget.CircleAlarmTimerView;

import viewbinding.ViewBinding;

/**
 * Binding of the time window dialog: the root, the two labels, the buttons and the dial. The title
 * view is the end time label (tvEndTime), the subtitle view the start time label (tvStartTime).
 */
public final class AlarmTimerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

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
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.btnCancel = alarmButton;
        this.btnSave = closeButton;
        this.timeSelectionView = ringView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    /** Inflates the time window dialog; see {@link AlarmTimerBindingInflater}. */
    @NonNull
    public static AlarmTimerBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
        boolean attachToParent) {
        return AlarmTimerBindingInflater.inflate(inflater, parent, attachToParent);
    }

}
