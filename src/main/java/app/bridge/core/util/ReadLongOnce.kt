package app.bridge.core.util

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

// Blocks until the first stored value is available and returns it, or the default if the key is unset.
fun ReadLongOnce(key:String, default:Long):Long{
    var re:Long=default
    runBlocking {
        AppUtils.app.dataStore.data
            .first { sxd ->
                val value:Long? = sxd[longPreferencesKey(key)]
                re = value?:default
                // Returning true makes first() stop at the first snapshot, so the store is read
                // once.
                true
            }
    }
   return re
}
