package app.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Posts a tick value on every pass of the loop.
internal suspend fun CoroutineScope.notifyTicks(vm: AnalogClockThreeEngine) {
    while (isActive) {
        // The value posted is always 1, so only the arrival of each post matters.
        vm.ticks.e(1)
        cc.a_2.l()
    }
}
