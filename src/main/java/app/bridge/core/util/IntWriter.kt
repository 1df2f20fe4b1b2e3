/*
 * Saves an int under the named preferences key, suspending until the DataStore edit completes.
 */
package app.bridge.core.util

import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.edit

suspend fun IntWriter(name: String, value: Int) =

    getDataStore2(AppUtils.app).edit { it[intPreferencesKey(name)] = value }
