/*
 * Logs one event through logEvent for the held activity and returns Unit without ever suspending.
 * invoke makes a fresh instance through create, which stores the scope, and then runs its body
 * once from state 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package defPackage

import app.ui.dialog.ByteTextHelper
import app.ui.dialog.events.logEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class BookshelfActivityShowCoroutine(
    completion: Continuation<*>?,
    val activity: BookshelfActivity
) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<in Unit>, Any?> {
    /**
     * Receives the scope passed to create; invokeSuspend never reads it.
     */
    var scope: Any? = null
    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The body has no suspension point, so 0 is the only valid state and any re-entry fails.
        if (label != 0) {
            throw IllegalStateException(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
        }
        result.throwOnFailure()
        logEvent(
            activity,
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            mapOf(
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) to
                    ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
            )
        )
        return Unit
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The new instance keeps the same activity, so every launch logs against that activity.
        val i = BookshelfActivityShowCoroutine(completion, activity)
        i.scope = value
        return i as Continuation<Unit>
    }

    override fun invoke(coroutineScope: CoroutineScope, completion: Continuation<in Unit>): Any? {
        // Starts the body directly with a successful Unit result, so the event is logged during
        // this call.
        return (create(coroutineScope, completion) as BookshelfActivityShowCoroutine).invokeSuspend(Result.success(Unit))
    }
}
