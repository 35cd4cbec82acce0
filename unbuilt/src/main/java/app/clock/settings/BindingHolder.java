package app.clock.settings;

import app.ui2.AlarmTimerBinding;
import com.prilavex.clocklivewallpaper.widget.CircleAlarmTimerView;

/**
 * Keeps one binding and shows the times the dial reports in its start and end labels. The field
 * is final and set only in the constructor.
 */
public final class BindingHolder implements CircleAlarmTimerView.OnTimeChangedListener {

    public final AlarmTimerBinding binding;

    public BindingHolder(AlarmTimerBinding alarmTimerBinding) {
        this.binding = alarmTimerBinding;
    }

    @Override
    public void start(String starting) {
        binding.tvStartTime.setText(starting);
    }

    @Override
    public void end(String ending) {
        binding.tvEndTime.setText(ending);
    }
}
