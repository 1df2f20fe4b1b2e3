/*
 * Invokes the callback once with zero, regardless of the exception passed.
 */
package app.reader.init.tasks

/**
 * 出错时以 0 调用回调
 */
internal suspend fun runCallback(callback: (Int) -> Unit, e: Exception) {
    callback(0)
}
