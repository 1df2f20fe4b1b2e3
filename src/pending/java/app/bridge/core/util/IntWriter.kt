package app.bridge.core.util

import androidx.datastore.preferences.core.PreferencesKeys
import androidx.datastore.preferences.core.edit

/**
 * Suspends until DataStore has stored value under the int key name.
 */
suspend fun IntWriter(name: String, value: Int) =

    getDataStore2(AppUtils.getApp()).edit { it[PreferencesKeys.intKey(name)] = value }
