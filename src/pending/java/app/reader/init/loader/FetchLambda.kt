package app.reader.init.loader

import app.cache.holder.DatabaseHolder
import app.reader.init.cache.model.AppEnv
import app.reader.init.data.store.PageStore
import kotlinx.coroutines.CoroutineScope

/**
 * Looks up the entry for the captured key and hands its text to [PageStore].
 * Yields null when there is no entry.
 */
class FetchLambda(
    private val refreshObservable: String
) : suspend (CoroutineScope) -> Unit? {
    override suspend fun invoke(scope: CoroutineScope): Unit? {
        val row = DatabaseHolder.instance().database().lookup(refreshObservable)
            ?: return null
        val text = AppEnv.fetchText(row, 0, 1, 1, null)
        PageStore.save(text, true)
        return Unit
    }
}
