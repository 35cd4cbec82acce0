/*
 * Runs while the service's running flag is set, asking each kind of placed clock widget to refresh
 * and making time announcements. Each pass first checks hasAnyClockWidget. If that is true, it
 * looks up instances of nine widget provider classes in turn and sends an explicit update
 * broadcast only to the classes that have at least one instance, then announces if that is
 * enabled. When there are no widgets, it either only announces or clears running and cancels
 * updateJob, and it also stops the service unless keepRunning is set. Nothing but yield separates
 * one pass from the next.
 */
package app.clock.wallpaper

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import app.injection.hasAnyClockWidget
import com.prilavex.clocklivewallpaper.service.WidgetAndScreenSaverService
import com.prilavex.clocklivewallpaper.widgets.AnalogClockFiveWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockFourWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockOneWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockSixWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockThreeWidget
import com.prilavex.clocklivewallpaper.widgets.AnalogClockTwoWidget
import com.prilavex.clocklivewallpaper.widgets.DigitalClockWidget
import com.prilavex.clocklivewallpaper.widgets.MinimalClockWidget
import com.prilavex.clocklivewallpaper.widgets.RomanClockWidget
import kotlinx.coroutines.yield

suspend fun WidgetAndScreenSaverService.widgetUpdateLoop() {
    while (running) {
        if (hasAnyClockWidget()) {
            val timeAnnouncer = commonRepository.timeAnnouncer
            val settings = commonRepository.settings
            // The widget manager is fetched again on every pass and shared by the nine lookups
            // below.
            val appWidgetManager = AppWidgetManager.getInstance(this)

            val ids1 = appWidgetManager.getAppWidgetIds(
                ComponentName(
                    this,
                    AnalogClockOneWidget::class.java
                )
            )
            // An empty id array means no instance of this widget is placed, so no broadcast is
            // sent. If only RomanClockWidget has instances, each pass sends exactly one broadcast,
            // from the ids8 block.
            if (ids1.isNotEmpty()) {
                // Naming the provider class makes the intent explicit, so only that receiver gets
                // the update action.
                val intent = Intent(this, AnalogClockOneWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids2 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        AnalogClockTwoWidget::class.java
                    )
                )
            if (ids2.isNotEmpty()) {
                val intent = Intent(this, AnalogClockTwoWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids3 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        AnalogClockThreeWidget::class.java
                    )
                )
            if (ids3.isNotEmpty()) {
                val intent = Intent(this, AnalogClockThreeWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids4 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        AnalogClockFourWidget::class.java
                    )
                )
            if (ids4.isNotEmpty()) {
                val intent = Intent(this, AnalogClockFourWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids5 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        AnalogClockFiveWidget::class.java
                    )
                )
            if (ids5.isNotEmpty()) {
                val intent = Intent(this, AnalogClockFiveWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids6 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        AnalogClockSixWidget::class.java
                    )
                )
            if (ids6.isNotEmpty()) {
                val intent = Intent(this, AnalogClockSixWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids7 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        MinimalClockWidget::class.java
                    )
                )
            if (ids7.isNotEmpty()) {
                val intent = Intent(this, MinimalClockWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids8 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        RomanClockWidget::class.java
                    )
                )
            if (ids8.isNotEmpty()) {
                val intent = Intent(this, RomanClockWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            val ids9 =
                appWidgetManager.getAppWidgetIds(
                    ComponentName(
                        this,
                        DigitalClockWidget::class.java
                    )
                )
            if (ids9.isNotEmpty()) {
                val intent = Intent(this, DigitalClockWidget::class.java).apply {
                    action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                }
                sendBroadcast(intent)
            }

            // Announcing comes after all broadcasts in this pass. The case with no widgets is
            // handled in its own branch below.
            if (settings.announceEnabled){
                timeAnnouncer.announceIfDue()
            }

        }
        else if(commonRepository.settings.announceEnabled){
            commonRepository.timeAnnouncer.announceIfDue()
        }
        else if (commonRepository.settings.keepRunning) {
            running = false
            updateJob?.cancel()
            // continue jumps back to the while test, which now sees running as false and exits
            // without reaching yield.
            continue
        } else {
            running = false
            updateJob?.cancel()
            // Without keepRunning, the service stops itself as well as ending this loop.
            stopSelf()
            continue
        }
        // No delay follows. yield only lets other coroutines run, and it throws if the job was
        // cancelled, which also ends the loop.
        yield()
    }
}
