package app.viewmodel

import android.graphics.Color
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import java.util.Calendar

// Redraw loop: rebuilds the static dial bitmap when the minute changes and
// composites the front bitmap onto the back canvas, then publishes the back bitmap.
internal suspend fun CoroutineScope.redrawDigitalPreview(vm: DigitalViewModel) {
    // Cancellation is checked only here and at yield, so a pass already in progress runs to its
    // end.
    while (isActive) {
        // Drawing failures are swallowed so the loop keeps running.
        runCatching {
            val calendar = Calendar.getInstance()
            val bc = vm.backCanvas
            val repo = vm.commonRepository
            // A null backCanvas (before initialize or after release) skips the whole pass,
            // publishing included.
            if (bc != null) {
                val settings = repo.settings
                val oddSize = computeOddSize(vm.dialSize, settings)
                val x = computeXPosition(bc, oddSize, settings)
                val y = computeYPosition(bc, oddSize, settings)
                val currentMinute = calendar.get(Calendar.MINUTE)
                // The dial is redrawn only when the minute changes, and the back bitmap is cleared
                // and recomposited only then.
                if (currentMinute != vm.lastMinute) {
                    // Set before drawDial runs, so a throwing draw is not retried until the minute
                    // changes or a preference change resets lastMinute to -1.
                    vm.lastMinute = calendar.get(Calendar.MINUTE)
                    val drawer = repo.digitalFace
                    // drawDial renders into frontBitmap, and the composite below copies it onto
                    // the back canvas.
                    drawer.drawDial(vm.getApplication<android.app.Application>(), vm.frontBitmap, oddSize)
                    // Without a seconds hand, the back bitmap stays unchanged between minute
                    // changes.
                    vm.backBitmap?.eraseColor(Color.TRANSPARENT)
                    app.clock2.DigitalFace.drawCenteredBitmap(bc, vm.frontBitmap, x, y)
                }
                // The same back bitmap is published on every pass, including passes where nothing
                // was redrawn.
                vm.mutableDial.postValue(vm.backBitmap)
            }
        }
        // yield lets other work on Dispatchers.Default run and throws once the job is cancelled.
        // With no delay, the next pass starts at once.
        yield()
    }
}
