/*
 * Suspending handler that takes a Throwable, ignores it and returns Unit.
 */
package app.prefetch

internal suspend fun noOp(e: Throwable) = Unit
