/*
 * Stores a new value on the given AppEnv, looks up a fresh token when the value changed, saves the
 * record through the DAO, then may request a remote refresh.
 */
package app.prefetch

import app.AppEnv
import app.cache.holder.DatabaseHolder
import app.sync.remote.requestRefresh
import app.sync.remote.shouldRefresh
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.prefetchCache(cache: AppEnv?, value: Int) {
    if (cache == null) {
        return
    }
    // Compare before overwriting, or the change could not be detected.
    val flag = cache.lastUpdated() != value
    cache.setLastUpdated(value)
    cache.setStamp(refreshObservable.tag())
    // Look up a new token only when the value changed
    if (flag) {
        val token =
            DatabaseHolder.getInstance().cacheDatabase().lookup(cache.name(), value)
        if (token != null) {
            cache.setToken(token.value())
        }
    }
    DatabaseHolder.getInstance().dao().insert(cache)
    // Any exception from the refresh check or the request is discarded.
    runCatching {
        if (shouldRefresh(cache.name(), 1)) {
            requestRefresh(cache.toRequest(mode = 1), true)
        }
    }
}
