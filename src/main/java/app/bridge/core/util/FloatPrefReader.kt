/*
 * Loads a float preference into a FloatRef from the app's DataStore.
 */
package app.bridge.core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

suspend fun Ref.FloatRef.readFloatPref(key: String, default: Float): Preferences {
    return AppUtils.app.getDataStore().data.first {
        this.element = it[floatPreferencesKey(key)] ?: default
        // Always true, so first stops at the initial snapshot and returns it.
        true
    }
}
