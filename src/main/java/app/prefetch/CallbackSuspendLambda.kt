package app.prefetch

/**
 * Runs the callback, if any, in a coroutine.
 */
internal suspend fun runCallback(callback: kotlin.jvm.functions.Function0<kotlin.Unit>?) {
    callback?.invoke()
}
