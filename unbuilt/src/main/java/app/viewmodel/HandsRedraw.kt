package app.viewmodel

import app.injection.WidgetUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import java.util.Calendar

// Redraw loop: draws the current frame onto the back canvas and publishes
// the back bitmap.
internal suspend fun CoroutineScope.redrawHands(vm: WatchFaceViewModel) {
    while (isActive) {
        // Drawing failures are swallowed so the loop keeps running.
        runCatching {
            val bc = vm.backCanvas
            val repo = vm.commonRepository
            if (bc != null) {
                val settings = repo.settings
                // There is no minute check here, so the full frame is drawn on every pass.
                val oddSize = WidgetUtils.computeOddSize(vm.dialSize, settings)
                val x = WidgetUtils.computeXPosition(bc, oddSize, settings)
                val y = WidgetUtils.computeYPosition(bc, oddSize, settings)
                val calendar = Calendar.getInstance()
                // A new time is read on each pass so the hands follow the clock.
                vm.drawFrame(calendar, oddSize, x, y, settings.secondHandColor)
                vm.mutableFace.e(vm.backBitmap)
            }
        }
        cc.a_2.l()
    }
}
