package app.clock.settings

import app.ui2.AlarmTimerBinding
import com.prilavex.clocklivewallpaper.widget.CircleAlarmTimerView

/** Shows the times the dial reports in the start and end labels of the time window dialog. */
class TimeChangedListener(private val binding: AlarmTimerBinding) :
    CircleAlarmTimerView.OnTimeChangedListener {

    /**
     * A null time shows an empty label.
     */
    override fun start(starting: String?) {
        binding.tvStartTime.text = starting
    }

    override fun end(ending: String?) {
        binding.tvEndTime.text = ending
    }
}
