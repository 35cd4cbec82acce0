package app.datastore

/**
 * Runs the transform on this instance and returns its result with the frozen flag set. The result
 * must be a MutablePreferences, or the cast throws.
 */
suspend inline fun Preferences.markReady(transform: suspend (Preferences) -> Preferences): Preferences {
    val transformed = transform(this)
    // The transformed preferences must not be edited any further
    (transformed as MutablePreferences).frozen.set(true)
    return transformed
}
