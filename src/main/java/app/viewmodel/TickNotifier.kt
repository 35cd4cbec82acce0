package app.viewmodel

import com.prilavex.clocklivewallpaper.viewmodels.ChangePositionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.yield

// Posts a tick value on every pass of the loop.
internal suspend fun CoroutineScope.notifyTicks(vm: ChangePositionViewModel) {
    while (isActive) {
        // The value posted is always 1, so only the arrival of each post matters.
        vm.mutableState.postValue(1)
        yield()
    }
}
