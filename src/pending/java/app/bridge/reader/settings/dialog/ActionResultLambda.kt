/*
 * Sends a request through ObjectHelper and records its outcome in the first-recharge preference
 * flag. On success the flag is cleared and the bound object is told it completed; all of these
 * steps share one try, so an exception from any of them, onCompleted included, becomes a Result
 * failure that is logged when logging is enabled.
 */
package app.bridge.reader.settings.dialog

import android.util.Log
import app.bridge.core.util.LogConfig
import app.bridge.core.util.ReaderPrefsStore
import app.ui.dialog.ByteTextHelper
import app.bridge.reader.data.api.ObjectHelper
import kotlinx.coroutines.CoroutineScope

class ActionResultLambda(
    private val fragment: CommentInputBinding
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Any failure of the request or of the follow-up steps sets the flag back to true
        val result = try {
            ObjectHelper.request(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
            val store = ReaderPrefsStore
            // Cleared before onCompleted, so the flag already reads false when the completion hook
            // runs.
            store.setBooleanPreference(store.firstRechargeStateKey, false)
            fragment.onCompleted()
            Result.success(Unit)
        } catch (e: Throwable) {
            // Catching Throwable also catches coroutine cancellation, so a cancelled request still
            // reaches the failure branch.
            Result.failure(e)
        }

        result.exceptionOrNull()?.let { exception ->
            if (LogConfig.isEnabled()) {
                Log.i(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + exception)
            }
            val store = ReaderPrefsStore
            store.setBooleanPreference(store.firstRechargeStateKey, true)
        }
    }
}
