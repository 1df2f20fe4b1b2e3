package app.bridge.core.util

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.runBlocking

// Blocks until the value has been written to the store.
fun WriteLongOnce(key:String, value:Long){
    runBlocking {
        // Overwrites any earlier value under this key; ReadLongOnce reads it back by the same
        // name.
        AppUtils.app.dataStore.edit { settings: MutablePreferences ->
            settings[longPreferencesKey(key)] = value
        }
    }
}
