/*
 * Writes one boolean under a string key into the app's preferences DataStore, suspending until
 * committed.
 */
package app.bridge.core.util

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit

internal suspend fun saveBoolPref(key: String, boolean: Boolean) = getDataStore2(AppUtils.app).edit {
    it[booleanPreferencesKey(key)] = boolean
}
