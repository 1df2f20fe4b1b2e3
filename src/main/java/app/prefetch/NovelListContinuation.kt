package app.prefetch

/**
 * Runs the callback, if any.
 */
internal fun invokeCallback(callback: kotlin.jvm.functions.Function0<kotlin.Unit>?) {
    callback?.invoke()
}
