/*
 * Wraps a plain Int callback as a suspend lambda that passes each value on unchanged.
 */
package app.ui.dialog.init

fun intSuspendAction(action: (Int) -> Unit): suspend (Int) -> Unit = { i ->
    action(i)
}
