/*
 * Runs a two-state coroutine body that calls LocaleLoader's load with a fixed key and ignores any
 * failure of that load. invoke builds a fresh instance through create and runs it from state 0. If
 * load suspends, the runtime later resumes invokeSuspend in state 1 with load's outcome, and a
 * failure there is swallowed as well.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package defPackage

import app.ui.dialog.ByteTextHelper
import app.ui.dialog.locale.loader.LocaleLoader
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class BookshelfActivityLoadCoroutine(completion: Continuation<in BookshelfActivityLoadCoroutine>?) :
    SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Resume state: 0 before load is called, 1 after load has suspended; any other value makes
     * invokeSuspend throw.
     */
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                result.throwOnFailure()
                // Failures of the load are caught and dropped, as with runCatching
                try {
                    val key = ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                    // Set before the call so that a resume after suspension enters branch 1 and
                    // does not call load a second time.
                    label = 1
                    // The suspend function is called directly with this continuation
                    if ((LocaleLoader::load as (String, Continuation<Any?>) -> Any?)(key, this) === suspended) {
                        return suspended
                    }
                } catch (e: Throwable) {
                }
            }
            // Entered when load resumes this continuation; a failed result is thrown and caught
            // here, so completion still returns Unit.
            1 -> try {
                result.throwOnFailure()
            } catch (e: Throwable) {
            }
            else -> throw IllegalStateException(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
        }
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The scope value is not kept; each call yields a new instance starting at label 0.
        return BookshelfActivityLoadCoroutine(completion as Continuation<in BookshelfActivityLoadCoroutine>?) as Continuation<Unit>
    }

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        return (create(coroutineScope, completion) as BookshelfActivityLoadCoroutine).invokeSuspend(Result.success(Unit))
    }
}
