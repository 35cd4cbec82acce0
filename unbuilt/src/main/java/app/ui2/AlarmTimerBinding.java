package app.ui2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.prilavex.clocklivewallpaper.widget.CircleAlarmTimerView;

import viewbinding.ViewBinding;

/**
 * Keeps only the root and the two text views. The alarm button, the close button and the ring view
 * are accepted by the constructor but not stored.
 */
public final class AlarmTimerBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatTextView subtitleView;

    @NonNull
    public final AppCompatTextView titleView;

    /**
     * Extra arguments are ignored, yet they are still required by the signature.
     */
    public AlarmTimerBinding(@NonNull ConstraintLayout rootView,
        @NonNull MaterialButton alarmButton, @NonNull MaterialButton closeButton,
        @NonNull CircleAlarmTimerView ringView, @NonNull AppCompatTextView titleView,
        @NonNull AppCompatTextView subtitleView) {
        this.rootLayout = rootView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

}
