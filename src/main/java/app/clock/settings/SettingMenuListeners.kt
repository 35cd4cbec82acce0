package app.clock.settings

import android.graphics.Typeface
import android.widget.FrameLayout
import app.ads2.AdManager
import app.clock.FontProvider
import app.ui2.AlarmTimerBinding
import com.prilavex.clocklivewallpaper.widget.CircleAlarmTimerView
import java.util.concurrent.atomic.AtomicBoolean

// The names the settings sheet gives its dialog listeners, for the classes that implement them.
typealias SettingDialogListener = SettingsDialogClickListener
typealias ResetConfirmListener = RestoreDefaultsClickListener
typealias DialogDismissListener = DismissClickListener
typealias SpeakTimeSaveListener = SaveTimeClickListener

/** Shows the times the dial reports in the start and end labels of the time window dialog. */
class TimeChangedListener(private val binding: AlarmTimerBinding) :
    CircleAlarmTimerView.OnTimeChangedListener {

    override fun start(starting: String?) {
        binding.tvStartTime.text = starting
    }

    override fun end(ending: String?) {
        binding.tvEndTime.text = ending
    }
}

/** The typeface of a font choice; see [FontProvider.loadTypeface]. */
fun FontProvider.getTypeface(fontIndex: Int): Typeface? = loadTypeface(fontIndex)

/** The colour picker's cancel button: a [DialogCancelListener] in the given mode. */
fun DismissClickListener(mode: Int) = DialogCancelListener(mode)

// The ad manager under the names the settings sheet uses for it.
val AdManager.isProviderLoaded: AtomicBoolean get() = initialized

fun AdManager.showNativeAd(container: FrameLayout) = loadAdMobNative(container)

fun AdManager.showFallbackNativeAd(container: FrameLayout) = loadApplovinNative(container)
