/*
 * Forwards a Uri and its InputEvent to the host service's registerSource.
 */
package tornetro

import android.net.Uri
import android.view.InputEvent

internal suspend inline fun ActionHost.dispatchInputEvent(
    uri: Uri,
    event: InputEvent
) {
    service.registerSource(uri, event)
}
