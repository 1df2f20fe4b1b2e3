/*
 * Suspending refresh hook declared on CoroutineScope, though its body never uses the receiver
 * scope.
 */
package app.reader.init

import kotlinx.coroutines.CoroutineScope
import app.reader.state.AppState

/**
 * 刷新衍生的可观察字段。
 *
 * 先调用可选的回调，然后通知 AppState 重新推送。
 */
public suspend fun CoroutineScope.refreshObservable(onDone: (() -> Unit)? = null) {
    // A null onDone is skipped, leaving only the AppState.cachedData call.
    onDone?.invoke()
    AppState.cachedData()
}
