/*
 * Runs the edit block on a new MutablePreferences that holds a copy of the receiver's map.
 */
package app.datastore

import java.util.Collections

suspend inline fun Preferences.edit(block: suspend MutablePreferences.() -> Unit): MutablePreferences =
    (MutablePreferences(Collections.unmodifiableMap((this as MutablePreferences).preferencesMap).toMutableMap(), false)).apply { block() }
