/*
 * Dispatches a sync by delegating directly to the host service's sync.
 */
package tornetro

internal suspend inline fun ActionHost.dispatchSync() = service.sync()
