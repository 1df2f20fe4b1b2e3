/*
 * Handles a failed chapter load. For a ChapterException it rebuilds the reading state from the
 * local database, using cachedData as the book id, and passes the book and the filled
 * ReadInitModel to callback on the main thread. Every other error, and any failure during that
 * rebuild, ends in onFailure on the main thread.
 */
package app.reader.book.init

import android.util.Log
import app.ui.dialog.ByteTextHelper
import app.cache.holder.app.holder.AppEnv
import app.cache.holder.DatabaseHolder
import app.network.client.remote.api.ApiException as ChapterException
import app.bridge.core.util.LogConfig
import com.teltavik.reader.read.model.ReadInitModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 章节加载出错时：章节异常则从缓存重新读取并回调结果，其余情况直接回调失败
suspend fun chapterLoadCoroutine(
    error: Exception,
    cachedData: String,
    callback: (Pair<AppEnv, ReadInitModel>) -> Unit,
    onFailure: () -> Unit
) {
    when (error) {
        is ChapterException -> {
            if (LogConfig.isDebug()) Log.i(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
            // Everything inside is caught here and sent to the onFailure branch, including the
            // deliberate throw below and any exception from fillData or callback.
            runCatching {
                // A missing book row becomes an exception, so it takes the failure branch instead
                // of reaching the !! below.
                if (DatabaseHolder.getDatabase().bookDao.findByBookId(cachedData) == null) {
                    if (LogConfig.isDebug()) Log.i(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
                    throw ChapterException(0, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
                }
                val chapter = DatabaseHolder.getDatabase().bookDao.findByBookId(cachedData)!!

                val readInitModel = ReadInitModel()
                val indexFirst = DatabaseHolder.getDatabase().bookDao.findByBookId(cachedData)!!
                // Combines the stored book with its saved progress, which may be absent, into the
                // reader's initial model.
                val fillData = readInitModel.fillData(
                    indexFirst,
                    DatabaseHolder.getDatabase().progressDao.findByBookId(cachedData)
                )
                // Main.immediate runs callback without redispatching when the caller is already on
                // the main thread.
                withContext(Dispatchers.Main.immediate) {
                    callback(Pair(chapter, fillData))
                }
            }.exceptionOrNull()?.let {
                if (LogConfig.isDebug()) Log.i(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
                withContext(Dispatchers.Main) {
                    onFailure()
                }
            }
        }
        else -> {
            // Errors of any other type skip the cache fallback entirely.
            if (LogConfig.isDebug()) Log.i(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
            withContext(Dispatchers.Main) {
                onFailure()
            }
        }
    }
}
