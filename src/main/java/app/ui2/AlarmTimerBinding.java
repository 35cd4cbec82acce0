/*
 * Holds typed references to the views of a time window dialog: a ConstraintLayout root, start and
 * end time labels, cancel and save buttons and a CircleAlarmTimerView dial. An instance comes
 * either from the constructor or from the static inflate, which passes the work to
 * AlarmTimerBindingInflater. getRoot returns the stored root.
 */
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
 * Binding of the time window dialog: the root, the two time labels, the buttons and the dial.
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

    /**
     * Parameters arrive in a different order from the fields. tvEndTime comes before tvStartTime
     * and both have the same type, so swapped arguments still compile and put each label in the
     * other's field.
     */
    public AlarmTimerBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton btnCancel, @NonNull MaterialButton btnSave,
        @NonNull CircleAlarmTimerView timeSelectionView, @NonNull AppCompatTextView tvEndTime,
        @NonNull AppCompatTextView tvStartTime) {
        this.rootLayout = rootView;
        this.tvEndTime = tvEndTime;
        this.tvStartTime = tvStartTime;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.timeSelectionView = timeSelectionView;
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
