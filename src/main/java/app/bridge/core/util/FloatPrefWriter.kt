/*
 * Saves a float into the app's DataStore under the given key.
 */
package app.bridge.core.util

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun Float.writeFloatPref(key: String): Preferences {
    val device = AppUtils.app.getDataStore()
    return device.edit {
        // Here this is the receiver Float, not the edit block's argument.
        it[floatPreferencesKey(key)] = this
    }
}
