package app.viewmodel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import app.injection.computeOddSize
import app.injection.computeXPosition
import app.injection.computeYPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield
import java.util.Calendar

// Redraw loop of an analog face preview (same passes as MinimalPreviewRedraw): rebuilds the dial
// bitmap when the minute changes, composites it onto the back canvas, draws the seconds hand if
// enabled and publishes the back bitmap.
suspend fun CoroutineScope.redrawPreview(
    vm: FacePreviewViewModel,
    drawDial: (Context, Bitmap, Int) -> Unit,
    drawCentered: (Canvas, Bitmap, Float, Float) -> Unit,
    drawSecondHand: (Canvas, Int, Float, Float) -> Unit,
) {
    // Cancellation is checked only here and at yield, so a pass already in progress runs to its
    // end.
    while (isActive) {
        // Drawing failures are swallowed so the loop keeps running.
        runCatching {
            val calendar = Calendar.getInstance()
            val bc = vm.backCanvas
            // Both buffers are read into locals once per pass. A pass that sees either one null
            // does nothing, publishing included.
            val front = vm.frontBitmap
            if (bc != null && front != null) {
                val settings = vm.commonRepository.settings
                val oddSize = computeOddSize(vm.dialSize, settings)
                val x = computeXPosition(bc, oddSize, settings)
                val y = computeYPosition(bc, oddSize, settings)
                val currentMinute = calendar.get(Calendar.MINUTE)
                if (currentMinute != vm.lastMinute) {
                    // Set before drawDial runs, so a throwing draw is not retried until the minute
                    // changes or a preference change resets lastMinute.
                    vm.lastMinute = currentMinute
                    drawDial(vm.getApplication<android.app.Application>(), front, oddSize)
                }
                // Cleared and recomposited on every pass, so the seconds hand is not left at its
                // previous position.
                vm.backBitmap?.eraseColor(Color.TRANSPARENT)
                drawCentered(bc, front, x, y)
                // showSecondHand is read on every pass, so a toggle takes effect on the next pass.
                if (settings.showSecondHand) drawSecondHand(bc, oddSize, x, y)
                // postValue is needed because this runs off the main thread. Posts made before the
                // main thread runs are merged into the latest one.
                vm.mutableDial.postValue(vm.backBitmap)
            }
        }
        yield()
    }
}
