package app.viewmodel

import android.graphics.Color
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import java.util.Calendar

// Redraw loop: rebuilds the static dial bitmap when the minute changes, then
// composites it onto the back canvas and draws the seconds hand if enabled.
internal suspend fun CoroutineScope.redrawMinimalPreview(vm: MinimalViewModel) {
    // Cancellation is checked only here and at yield, so a pass already in progress runs to its
    // end.
    while (isActive) {
        // Drawing failures are swallowed so the loop keeps running.
        runCatching {
            val calendar = Calendar.getInstance()
            // A null backCanvas (before initialize or after release) skips the whole pass,
            // publishing included.
            val bc = vm.backCanvas
            val repo = vm.commonRepository
            if (bc != null) {
                val settings = repo.settings
                val oddSize = computeOddSize(vm.dialSize, settings)
                val x = computeXPosition(bc, oddSize, settings)
                val y = computeYPosition(bc, oddSize, settings)
                val currentMinute = calendar.get(Calendar.MINUTE)
                // Read from the repository on every pass, so a different face object is used from
                // the next pass on.
                val drawer = repo.minimalFace
                // Rebuilding the dial only when the minute changes keeps the costly draw to once
                // per minute.
                if (currentMinute != vm.lastMinute) {
                    // Set before drawDial runs, so a throwing draw is not retried until the minute
                    // changes or a preference change resets lastMinute to -1.
                    vm.lastMinute = calendar.get(Calendar.MINUTE)
                    drawer.drawDial(vm.getApplication<android.app.Application>(), vm.frontBitmap, oddSize)
                }
                // The bitmap is cleared before each composite, so the seconds hand from the
                // previous pass is not left behind.
                vm.backBitmap?.eraseColor(Color.TRANSPARENT)
                app.clock2.MinimalFace.drawCenteredBitmap(bc, vm.frontBitmap, x, y)
                // showSecondHand is read on every pass, so a toggle takes effect on the next pass.
                if (settings.showSecondHand) drawer.drawSecondHand(bc, oddSize, x, y)
                // The bitmap is published on every pass, so the seconds hand keeps moving.
                vm.mutableDial.postValue(vm.backBitmap)
            }
        }
        // yield lets other work on Dispatchers.Default run and throws once the job is cancelled.
        // With no delay, the next pass starts at once.
        yield()
    }
}
