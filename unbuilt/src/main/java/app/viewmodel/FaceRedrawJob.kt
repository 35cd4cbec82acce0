package app.viewmodel

import android.graphics.Color
import app.injection.WidgetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.Calendar

// Redraw loop: rebuilds the static dial bitmap when the minute changes and
// composites the front bitmap onto the back canvas, then publishes the back bitmap.
internal suspend fun CoroutineScope.redrawFaceJob(vm: DigitalViewModel) {
    while (isActive) {
        // Drawing failures are swallowed so the loop keeps running.
        runCatching {
            val calendar = Calendar.getInstance()
            val bc = vm.backCanvas
            val repo = vm.commonRepository
            if (bc != null) {
                val settings = repo.settings
                val oddSize = WidgetUtils.computeOddSize(vm.dialSize, settings)
                val x = WidgetUtils.computeXPosition(bc, oddSize, settings)
                val y = WidgetUtils.computeYPosition(bc, oddSize, settings)
                val currentMinute = calendar.get(Calendar.MINUTE)
                // The dial is redrawn only when the minute changes, and the back bitmap is cleared
                // and recomposited only then.
                if (currentMinute != vm.lastMinute) {
                    vm.lastMinute = calendar.get(Calendar.MINUTE)
                    val drawer = repo.barDrawer
                    drawer.drawDial(vm.application, vm.frontBitmap, oddSize)
                    // Without a seconds hand, the back bitmap stays unchanged between minute
                    // changes.
                    vm.backBitmap?.eraseColor(Color.TRANSPARENT)
                    drawer.drawCenteredBitmap(bc, vm.frontBitmap, x, y)
                }
                // The same back bitmap is published on every pass, including passes where nothing
                // was redrawn.
                vm.mutableDial.e(vm.backBitmap)
            }
        }
        cc.a_2.l()
    }
}
