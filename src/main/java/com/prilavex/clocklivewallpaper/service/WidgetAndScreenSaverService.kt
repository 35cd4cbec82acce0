package com.prilavex.clocklivewallpaper.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.IBinder
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import app.clock.wallpaper.PhoneCallStateListener
import app.clock.wallpaper.TelephonyCallStateListener
import app.clock.core.event.ServiceUpdateEvent
import app.clock.wallpaper.widgetUpdateLoop
import app.injection.ServiceComponent
import app.wallpaper.ClockWallpaperServiceInjector
import com.prilavex.clocklivewallpaper.R
import com.prilavex.clocklivewallpaper.ui.ScreenSaverActivity
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import events.RefreshClockEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import repository.CommonRepository

/**
 * Foreground service started by WidgetUtils.startClockService. It runs widgetUpdateLoop (an
 * APPWIDGET_UPDATE broadcast to every placed clock widget on each pass, plus the periodic talking
 * clock), tracks the phone-call state through the call-state listeners, and opens the screensaver
 * when the screen goes off (show on lock) or is unlocked (show on unlock) while it is enabled and
 * no call is going on. Injection follows the Hilt service pattern of the wallpaper services.
 */
class WidgetAndScreenSaverService : Service(), GeneratedComponentManager<Any> {

    /** Set by the call-state listeners: true while the phone rings or a call is active. */
    @JvmField
    var inCall = false

    /** True while widgetUpdateLoop should keep going; the loop clears it when it has nothing to do. */
    @JvmField
    var running = false

    @JvmField
    var updateJob: Job? = null

    lateinit var commonRepository: CommonRepository

    private var componentManager: ServiceComponentManager? = null
    private val componentLock = Any()
    /**
     * With SupervisorJob, a failed loop coroutine leaves the scope usable for the next launch;
     * Dispatchers.Default keeps the loop off the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    private var phoneListener: PhoneCallStateListener? = null
    private var telephonyListener: TelephonyCallStateListener? = null

    private val screenReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val settings = commonRepository.settings
            // While the service is disabled or the phone rings or a call is active, neither screen
            // event opens the screensaver.
            if (!settings.serviceEnabled || inCall) return
            // screenSaverShowInType 1 = show on the lock screen, 2 = show after unlocking
            val trigger = if (settings.screenSaverShowInType == 1) Intent.ACTION_SCREEN_OFF else Intent.ACTION_USER_PRESENT
            if (intent.action == trigger) startScreenSaver()
        }
    }

    override fun generatedComponent(): Any {
        // Double-checked so that two callers arriving together create only one
        // ServiceComponentManager.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) componentManager = ServiceComponentManager(this)
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // Injection comes before super.onCreate so commonRepository, a lateinit that
        // screenReceiver reads, is set before anything in creation can use it.
        val injector = generatedComponent() as ClockWallpaperServiceInjector
        commonRepository = (injector as ServiceComponent).appComponent.commonRepositoryProvider.get() as CommonRepository
        super.onCreate()
        // A service started as a foreground service must call startForeground soon after starting,
        // or Android stops the app.
        startForeground(NOTIFICATION_ID, buildNotification())
        EventBus.getDefault().register(this)
        registerCallStateListener()
        val filter = IntentFilter(Intent.ACTION_SCREEN_OFF)
        filter.addAction(Intent.ACTION_USER_PRESENT)
        // SCREEN_OFF reaches only receivers registered at runtime, not ones declared in the
        // manifest; system broadcasts still reach a non-exported receiver.
        ContextCompat.registerReceiver(this, screenReceiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startUpdateLoop()
        // START_STICKY: if the process is killed, the system recreates the service and calls this
        // again with a null intent, which restarts the loop.
        return START_STICKY
    }

    /** Starts widgetUpdateLoop unless it is already running. */
    private fun startUpdateLoop() {
        // Keeps a second loop from running beside the first; once the loop clears running, the
        // next start launches a new one.
        if (running) return
        running = true
        updateJob = scope.launch { widgetUpdateLoop() }
    }

    /** Posted by startClockService when the service already runs: the loop may have stopped. */
    @Subscribe
    fun onRefreshClockEvent(event: RefreshClockEvent) {
        startUpdateLoop()
    }

    /**
     * Posted by the other-version main screen when it turns the screensaver off: the update loop
     * runs again and stops the service when nothing else needs it.
     */
    @Subscribe
    fun onServiceUpdateEvent(event: ServiceUpdateEvent) {
        // Events for other services, or ones that do not stop, are ignored.
        if (event.service == "screensaver" && event.stop) startUpdateLoop()
    }

    private fun startScreenSaver() {
        // A refused activity start is dropped rather than crashing the service.
        runCatching {
            val intent = Intent(this, ScreenSaverActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    @Suppress("DEPRECATION")
    private fun registerCallStateListener() {
        // With no telephony service there is no call tracking, and inCall stays false.
        val telephony = getSystemService(TELEPHONY_SERVICE) as? TelephonyManager ?: return
        // Without READ_PHONE_STATE the registration throws; the clock then runs without call tracking.
        runCatching {
            // From API 31, TelephonyCallback is used, delivered on the main executor; older
            // versions use the deprecated PhoneStateListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                val listener = TelephonyCallStateListener(this)
                telephony.registerTelephonyCallback(mainExecutor, listener)
                telephonyListener = listener
            } else {
                val listener = PhoneCallStateListener(this)
                telephony.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
                phoneListener = listener
            }
        }
    }

    @Suppress("DEPRECATION")
    private fun unregisterCallStateListener() {
        val telephony = getSystemService(TELEPHONY_SERVICE) as? TelephonyManager ?: return
        runCatching {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyListener?.let { telephony.unregisterTelephonyCallback(it) }
            } else {
                phoneListener?.let { telephony.listen(it, PhoneStateListener.LISTEN_NONE) }
            }
        }
        // Cleared even when unregistering throws, so a later registration starts fresh.
        telephonyListener = null
        phoneListener = null
    }

    private fun buildNotification(): Notification {
        val channelId = getString(R.string.widget_service_channel_id)
        // Notification channels exist only from API 26; calling this on each creation with the
        // same id is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(
                NotificationChannel(channelId, getString(R.string.widget_service_channel_name), NotificationManager.IMPORTANCE_LOW)
            )
        }
        return NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.ic_widget_service)
            .setContentTitle(getString(R.string.widget_service_notification_title))
            .setContentText(getString(R.string.widget_service_notification_text))
            .setOngoing(true)
            .build()
    }

    override fun onDestroy() {
        running = false
        // The loop is stopped before the scope is cancelled and the listeners removed.
        updateJob?.cancel()
        scope.cancel()
        EventBus.getDefault().unregister(this)
        // unregisterReceiver throws for a receiver that was never registered, as when onCreate
        // failed before registering it.
        runCatching { unregisterReceiver(screenReceiver) }
        unregisterCallStateListener()
        super.onDestroy()
    }

    /**
     * Not bindable; the service is only started.
     */
    override fun onBind(intent: Intent?): IBinder? = null

    companion object {
        /** Same id as the old screensaver notification (ScreenActivity cancels 1000). */
        const val NOTIFICATION_ID = 1000
    }
}
