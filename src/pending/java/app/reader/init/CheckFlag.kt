package app.reader.init

import app.reader.init.store.local.PreferenceStore

suspend fun storeFlag(value: Boolean) {
    PreferenceStore.putBoolean(
        ByteTextHelper.toText(ByteArray(0), ByteArray(0)),
        value
    )
}
