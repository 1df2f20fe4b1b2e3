/*
 * Sets the buyout-pending flag on the given environment, saves it, stores true or null in the
 * shared loader and then runs BuyoutMarkCoroutine on the main dispatcher.
 */
package defPackage

import app.base.common.store.AppContainer
import app.base.common.store.model.AppEnv
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

suspend fun BuyoutLoadCoroutine(
    loader: Ref.ObjectRef<Boolean?>,
    baseEnv: AppEnv?,
    activity: ReaderActivity
) {
    val pendingEnv = baseEnv
    val latestEnv = if (pendingEnv == null) {
        null
    } else {
        pendingEnv.setBuyoutPending(true)
        AppContainer.instance().repository().save(pendingEnv)
        true
    }
    // A null here makes BuyoutMarkCoroutine stop before changing any list items.
    loader.element = latestEnv

    kotlinx.coroutines.withContext(Dispatchers.Main) {
        BuyoutMarkCoroutine(activity, loader)
    }
}
