/*
 * Invoking this object runs the optional callback, or does nothing when the callback is null.
 */
package app.ui.dialog.init

class NullableCallbackRunner(private val callback: (() -> Unit)?) : () -> Unit {

    override fun invoke() {
        runCallback()
    }

    fun runCallback() {
        callback?.invoke()
    }
}
