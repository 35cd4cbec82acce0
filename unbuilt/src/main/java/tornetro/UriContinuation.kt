/*
 * Dispatches a Uri by passing it to the host service's registerTrigger.
 */
package tornetro

import android.net.Uri

internal suspend inline fun ActionHost.dispatchUri(uri: Uri) {
    service.registerTrigger(uri)
}
