/*
 * Runs the given lambda at once in the caller's coroutine, and any exception it throws propagates.
 */
package app.reader.init

suspend fun runAction(action: () -> Unit) {
    action.invoke()
}
