package app.viewmodel

import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import java.util.Calendar

// Redraw loop: draws the current frame onto the back canvas and publishes
// the back bitmap.
internal suspend fun CoroutineScope.redrawWatchFace(vm: WatchFaceViewModel) {
    while (isActive) {
        // Drawing failures are swallowed so the loop keeps running.
        runCatching {
            // The canvas is read into a local once, so the whole pass draws on the same canvas
            // even if the field changes.
            val bc = vm.backCanvas
            val repo = vm.commonRepository
            if (bc != null) {
                val settings = repo.settings
                // There is no minute check here, so the full frame is drawn on every pass.
                val oddSize = computeOddSize(vm.dialSize, settings)
                val x = computeXPosition(bc, oddSize, settings)
                val y = computeYPosition(bc, oddSize, settings)
                val calendar = Calendar.getInstance()
                // A new time is read on each pass so the hands follow the clock.
                WatchFaceViewModel.drawFrame(vm, calendar, oddSize, x, y, settings.screenSaverClock)
                // postValue keeps only the latest value, so passes that run faster than the main
                // thread collapse into one delivery.
                vm.mutableFace.postValue(vm.backBitmap)
            }
        }
        // yield lets other coroutines on the dispatcher run, and it throws if the job was
        // cancelled.
        yield()
    }
}
