/*
 * Writes a value read from the activity into a long preference under the book-detail download key,
 * then calls the activity's putInt.
 */
package defPackage

import app.bridge.core.util.ReaderPrefsStore

class CacheClearTask(private val activity: ReaderActivity) {
    suspend fun run() {
        ReaderPrefsStore.setLongPreference(
            ReaderPrefsStore.getBookDetailDownloadInfoKey(),
            activity.getInviteCodeExchangeSuccessKey()
        )
        activity.putInt()
    }
}
