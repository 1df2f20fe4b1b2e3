/*
 * Saves the given boolean to the reader preference store, under a key that ByteTextHelper.toText
 * builds from two byte arrays.
 */
package app.reader.init

import app.bridge.core.util.ReaderPrefsStore as PreferenceStore
import app.ui.dialog.ByteTextHelper

suspend fun storeFlag(value: Boolean) {
    PreferenceStore.putBoolean(
        ByteTextHelper.toText(ByteArray(0), ByteArray(0)),
        value
    )
}
