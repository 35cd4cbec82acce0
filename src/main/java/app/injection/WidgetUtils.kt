/*
 * Shared helpers for the clock widgets and wallpaper: finding the Hilt component behind a context,
 * pixel math that sizes a clock face and places it on a canvas, starting or refreshing the widget
 * and screen saver service, detecting placed clock widgets, and showing the purchase result
 * dialog. findHiltComponent returns a component holder that castComponent can then unwrap and cast
 * to a requested type. startClockService uses isServiceRunning to choose between starting the
 * service and posting a RefreshClockEvent on the default EventBus.
 */
@file:JvmName("WidgetUtils")

package app.injection

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.button.MaterialButton
import com.prilavex.clocklivewallpaper.R
import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService
import com.prilavex.clocklivewallpaper.ui.MainActivity
import com.prilavex.clocklivewallpaper.widgets.AnalogClockFiveWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockFourWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockOneWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockSixWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockThreeWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockTwoWidget
import com.prilavex.clocklivewallpaper.widgets.DigitalClockWidget
import com.prilavex.clocklivewallpaper.widgets.MinimalClockWidget
import com.prilavex.clocklivewallpaper.widgets.RomanClockWidget
import androidx.appcompat.app.AlertDialog
import dagger.hilt.android.internal.Contexts
import dagger.hilt.internal.GeneratedComponent
import dagger.hilt.internal.GeneratedComponentManager
import org.greenrobot.eventbus.EventBus
import events.RefreshClockEvent
import settings.ClockSettings
import java.util.Locale
import kotlin.math.cos
import kotlin.math.sin

@JvmField
var workerThread: Thread? = null

/**
 * Returns normally for any non-null context and throws NullPointerException only for null.
 */
fun requireNonNullContext(context: Context?) {
    if (context == null) {
        throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
    }
}

/**
 * Returns the generated component held by the Hilt application behind [context].
 */
fun findHiltComponent(context: Context): Any {
    // The application context is used, so an Activity or Service context resolves to the same
    // Application.
    val app: Any = Contexts.getApplication(context.applicationContext)
    // The !! turns a null component into a NullPointerException instead of returning null.
    if (app is GeneratedComponentManager<*>) return app.generatedComponent()!!
    throw IllegalArgumentException("Hilt BroadcastReceiver must be attached to an @HiltAndroidApp Application. Found: %s".format(app.javaClass))
}

/**
 * Unwraps GeneratedComponentManager layers recursively until a GeneratedComponent is reached, then casts it
 * to componentClass. Anything else throws IllegalStateException.
 */
fun castComponent(componentClass: Class<*>, holder: Any): Any? = when (holder) {
    is GeneratedComponent -> componentClass.cast(holder)
    is GeneratedComponentManager<*> -> castComponent(componentClass, holder.generatedComponent()!!)
    else -> error("Given component holder ${holder.javaClass} does not implement ${GeneratedComponent::class.java} or ${GeneratedComponentManager::class.java}")
}

/**
 * Returns the smaller pixel dimension for the current orientation, so a 1080x2340 display gives
 * 1080 in both portrait and landscape.
 */
fun Context.getShortestScreenSide(): Int {
    val metrics = resources.displayMetrics
    val w = metrics.widthPixels
    val h = metrics.heightPixels
    return if (w > h) h else w
}

/**
 * Reserves 2 pixels, scales by sizePercent and forces an odd result. For example, side=102 and 50%
 * gives 100*50/100=50, which becomes 49. A zero intermediate becomes -1.
 */
fun computeOddSize(side: Int, settings: ClockSettings): Int {
    var size = (side - 2) * settings.sizePercent / 100
    // Infix and binds tighter than ==, so this tests the low bit; negative evens drop as well, for
    // example -2 becomes -3.
    if (size and 1 == 0) size--
    return size
}

/**
 * Point on a circle of [radius] around [center] at [angle] radians, 0 at the top, clockwise
 * (used by the face renderers in app.clock2 for ticks and numerals).
 */
fun polarX(angle: Float, radius: Float, center: Float): Float = center + radius * sin(angle)

/**
 * Cosine is subtracted because canvas y grows downward; angle 0 gives center - radius, the top,
 * and angle pi/2 gives y equal to center.
 */
fun polarY(angle: Float, radius: Float, center: Float): Float = center - radius * cos(angle)

// FLAG_UPDATE_CURRENT, plus FLAG_IMMUTABLE on Android 12 and newer.
fun getPendingIntentFlags(): Int =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    else PendingIntent.FLAG_UPDATE_CURRENT

/**
 * Indices 1 to 5 map to language-only locales with no country; 0, negatives and anything above 5
 * fall back to English.
 */
fun localeForIndex(index: Int): Locale = when (index) {
    1 -> Locale("ar")
    2 -> Locale("bn")
    3 -> Locale("gu")
    4 -> Locale("hi")
    5 -> Locale("pa")
    else -> Locale("en") // 0 and others
}

/**
 * Position 0 gives the canvas center, and larger values shift right by a share of (width - offset)
 * / 2; for example width 1000, offset 200 and position 50 give 800*50/200 + 500 = 700.
 */
fun computeXPosition(canvas: Canvas, offset: Int, settings: ClockSettings): Float =
    ((canvas.width - offset) * settings.horizontalPosition / 200 + canvas.width / 2).toFloat()

/**
 * Same formula vertically; positive positions move down because canvas y grows downward.
 */
fun computeYPosition(canvas: Canvas, offset: Int, settings: ClockSettings): Float =
    ((canvas.height - offset) * settings.verticalPosition / 200 + canvas.height / 2).toFloat()

fun Context.startClockService() {
    // runCatching discards any exception from the check or the start, so the caller gets no error.
    runCatching {
        if (!isServiceRunning()) {
            val intent = Intent(this, WidgetAndScreenSaverService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // On Android 8.0 and newer the service must be started as a foreground service,
                // which obliges it to call startForeground shortly after.
                startForegroundService(intent)
            } else {
                startService(intent)
            }
        } else {
            // When the service already runs, subscribers to RefreshClockEvent are notified instead
            // of a second start.
            EventBus.getDefault().post(RefreshClockEvent())
        }
    }
}

@Suppress("DEPRECATION")
fun Context.isServiceRunning(): Boolean {
    val manager = getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
    // Integer.MAX_VALUE puts no limit on how many running services are scanned; the match is on
    // the fully qualified class name.
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (WidgetAndScreenSaverService::class.java.name == service.service.className) {
            return true
        }
    }
    return false
}

/**
 * Returns true if the user has at least one of our clock widgets placed on
 * their home screen.
 */
fun Context.hasAnyClockWidget(): Boolean {
    val mgr = AppWidgetManager.getInstance(this)
    val widgetClasses = listOf(
        AnalogClockOneWidget::class.java,
        AnalogClockTwoWidget::class.java,
        AnalogClockThreeWidget::class.java,
        AnalogClockFourWidget::class.java,
        AnalogClockFiveWidget::class.java,
        AnalogClockSixWidget::class.java,
        MinimalClockWidget::class.java,
        RomanClockWidget::class.java,
        DigitalClockWidget::class.java,
    )
    // any stops at the first provider with a non-empty id array; a widget class absent from this
    // list is never counted.
    return widgetClasses.any {
        mgr.getAppWidgetIds(ComponentName(this, it)).isNotEmpty()
    }
}

fun MainActivity.showPurchaseDialog(isRestored: Boolean) {
    runCatching {
        val builder = AlertDialog.Builder(this)
        val view = layoutInflater.inflate(R.layout.dialog_purchase, null)
        // missingId always names the view looked up last, so the thrown error names the one that
        // was absent.
        var missingId = R.id.btnOk
        val btnOk = view.findViewById<MaterialButton>(R.id.btnOk)
        if (btnOk != null) {
            missingId = R.id.tvPurchaseMessage
            val tvPurchaseMessage = view.findViewById<AppCompatTextView>(R.id.tvPurchaseMessage)
            if (tvPurchaseMessage != null) {
                builder.setView(view as ConstraintLayout)
                val dialog = builder.create()
                // The title feature is requested before show, since window features cannot change
                // after the dialog's content is set.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                val layoutParams = WindowManager.LayoutParams()
                // Copying the current attributes first keeps the other window settings while only
                // width and height are overridden.
                dialog.window?.let { layoutParams.copyFrom(it.attributes) }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                dialog.window?.attributes = layoutParams
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                // Not cancelable, so the dialog closes only through the OK button, which recreates
                // the activity.
                dialog.setCancelable(false)

                tvPurchaseMessage.text = if (isRestored) {
                    getString(R.string.msg_restore_pro_success)
                } else {
                    getString(R.string.msg_pro_success)
                }
                btnOk.setOnClickListener { recreate() }

                dialog.show()
                return@runCatching
            }
        }
        // A required view is missing from the inflated layout.
        val resourceName = view.resources.getResourceName(missingId)
        // This exception is caught by the enclosing runCatching, so a broken layout shows no
        // dialog and reports nothing.
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
