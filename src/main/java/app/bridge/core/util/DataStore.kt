package app.bridge.core.util

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** The app's one preferences DataStore, read and written by ReaderPrefsStore and the helpers beside it. */
val Context.dataStore by preferencesDataStore("settings")

@JvmName("dataStoreOf")
fun getDataStore(context: Context) = context.dataStore

fun getDataStore2(context: Context) = context.dataStore

@JvmName("contextDataStore")
fun Context.getDataStore() = dataStore
