package app.bridge.core.util

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Reads the first stored snapshot and writes the string value (or the default) into the given holder.
internal suspend fun loadStringPref(refreshObservable: Ref.ObjectRef<String>, key: String, default: String) =
    getDataStore2(AppUtils.app).data.first {
        refreshObservable.element = it[stringPreferencesKey(key)] ?: default
        // Returning true accepts the first snapshot, so the flow is read once and stops.
        true
    }
