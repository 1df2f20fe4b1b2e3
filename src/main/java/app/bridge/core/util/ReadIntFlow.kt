package app.bridge.core.util

import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.first
import kotlin.jvm.internal.Ref

// Puts the stored int for [name] (or [defaultValue] if unset) into [holder].
suspend fun ReadIntFlow(holder: Ref.IntRef, name: String, defaultValue: Int) =
    getDataStore2(AppUtils.app).data.first {
        holder.element = it[intPreferencesKey(name)] ?: defaultValue
        // Always true, so first() stops at the first emitted snapshot.
        true
    }
