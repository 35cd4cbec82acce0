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
internal suspend fun CoroutineScope.redrawTwoPreview(vm: TwoViewModel) {
    // The loop exits only when the scope is cancelled, and the cancellation is checked once per
    // pass.
    while (isActive) {
        // Drawing failures are swallowed so the loop keeps running.
        runCatching {
            // One calendar per pass keeps the minute check and the drawing on the same instant.
            val calendar = Calendar.getInstance()
            // The canvas is read into a local once per pass, so a release that nulls the field
            // mid-pass does not change which canvas this pass uses.
            val bc = vm.backCanvas
            val repo = vm.commonRepository
            // While no back canvas exists, the pass draws nothing and publishes nothing.
            if (bc != null) {
                val settings = repo.settings
                val oddSize = computeOddSize(vm.dialSize, settings)
                val x = computeXPosition(bc, oddSize, settings)
                val y = computeYPosition(bc, oddSize, settings)
                val currentMinute = calendar.get(Calendar.MINUTE)
                val drawer = repo.analogTwoFace
                // The dial is rebuilt only when the minute changes, so it is drawn once per minute
                // instead of on every pass.
                if (currentMinute != vm.lastMinute) {
                    // This reads the same calendar as currentMinute, so the stored minute always
                    // equals the one just compared.
                    vm.lastMinute = calendar.get(Calendar.MINUTE)
                    drawer.drawClockFace(vm.getApplication<android.app.Application>(), vm.frontBitmap, oddSize)
                }
                // The back bitmap is cleared on every pass so that the previous seconds hand does
                // not remain.
                vm.backBitmap?.eraseColor(Color.TRANSPARENT)
                // The steps run in order: erase, then dial, then hand, so the seconds hand lands
                // on top of the dial.
                app.clock2.AnalogTwoFace.drawCenteredBitmap(bc, vm.frontBitmap, x, y)
                if (settings.showSecondHand) drawer.drawSecondHand(bc, oddSize, x, y)
                // The bitmap is published even when the dial was not rebuilt.
                vm.mutableDial.postValue(vm.backBitmap)
            }
        }
        // The pause between passes sets the redraw rate.
        yield()
    }
}
