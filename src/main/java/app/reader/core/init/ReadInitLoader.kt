/*
 * Loads a book for reading by comparing the locally stored record with the server's detail for the
 * same book. When there is no usable local record, or the server version is newer and carries a
 * book id, the book detail and its chapter list are stored and the book is marked valid. Otherwise
 * only the purchase and listening fields are updated, and only when they differ. Afterwards the
 * book and its chapters are read back from the database, so both returned values reflect what was
 * just stored.
 */
package app.reader.core.init

import android.util.Log
import app.bridge.core.util.LogConfig
import app.ui.dialog.ByteTextHelper
import app.cache.holder.DatabaseHolder
import app.cache.holder.app.holder.AppEnv
import app.network.client.api.repository.NovelRepository
import app.network.client.remote.api.ApiException
import app.reader.core.util.validate.BookValidator
import com.teltavik.reader.read.model.NovelDetailNet
import com.teltavik.reader.read.model.ReadInitModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Fetches book detail from API and syncs changes to local DB,
 * then builds ReadInitModel with local data.
 * Returns Pair(reloaded local book, readInitModel).
 */
class ReadInitLoader(
    private val bookName: String,
    private val flag: Boolean
) {
    suspend fun load(): Pair<AppEnv, ReadInitModel> {
        var initEnv: AppEnv? = DatabaseHolder.getDatabase().bookDao.findByBookId(bookName)
        // A book that BookValidator does not report as valid is treated as absent, which forces
        // the full sync below and sends version 0 to the server.
        if (!BookValidator.isValid(bookName)) initEnv = null

        val detail: NovelDetailNet = try {
            // The continuation is handed straight to the repository's callback API, which may
            // return the result at once or suspend until it resumes the coroutine.
            suspendCoroutineUninterceptedOrReturn {
                NovelRepository.INSTANCE.fetchNovelDetail(bookName, initEnv?.version ?: 0, flag, it)
            }
        } catch (t: Throwable) {
            // Any failure, including an exception the callback resumes with, reaches the caller as
            // ApiException with code 0.
            throw ApiException(0, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
        }

        // Since && binds tighter than ||, local version 3 against server version 5 with a
        // non-empty bookId resyncs; versions 5 and 5, or a newer version with an empty bookId,
        // take the else branch.
        if (initEnv == null || initEnv.version < detail.version && detail.bookId.isNotEmpty()) {
            val bookDetail = detail.toBookDetail()
            DatabaseHolder.getDatabase().bookDao.baseUrl(bookDetail)
            // Each network chapter is converted with the server's bookId and title, and all of
            // them go to the DAO in one vararg insert.
            val chapterArr = detail.chapters.map { it.toChapter(detail.bookId, detail.title) }.toTypedArray()
            DatabaseHolder.getDatabase().progressDao.insert(*chapterArr)
            // The book is marked valid only after both writes succeed, so a failing write leaves
            // it invalid and the next load syncs fully again.
            BookValidator.markValid(bookName)

            if (LogConfig.debug) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + (initEnv?.version ?: 0) +
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + detail.version
                )
            }
        } else {
            if (LogConfig.debug) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + initEnv.version
                )
            }

            // Purchase state differs from the server: update only those fields
            if (initEnv.supportBuyout != (detail.supportBuyout == 1)
                || initEnv.isBuyout != (detail.isBuyout == 1)
                || initEnv.amount != detail.amount
                || initEnv.isHas != (detail.isHas == 1)
                || initEnv.supportListen != (detail.supportListen == 1)
            ) {
                if (LogConfig.debug) {
                    Log.i(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        initEnv.supportBuyout + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        detail.supportBuyout + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        initEnv.isBuyout + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        detail.isBuyout + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        initEnv.amount + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        detail.amount + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        initEnv.isHas + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        detail.isHas + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        initEnv.supportListen + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) +
                        detail.supportListen)
                }
                // The raw server integers are stored here, while the comparison above maps each of
                // them to a boolean, with 1 meaning true.
                DatabaseHolder.getDatabase().bookDao.refreshObservable(
                    initEnv.bookId, detail.supportBuyout, detail.amount,
                    detail.isBuyout, detail.isHas, detail.supportListen
                )
            }
        }

        // The non-null assertion throws NullPointerException if no row for bookName exists after
        // the sync.
        val localEnv = DatabaseHolder.getDatabase().bookDao.findByBookId(bookName)!!
        // A second lookup supplies the book to fillData, together with the stored chapters for the
        // same bookName.
        val readModel = ReadInitModel().fillData(
            DatabaseHolder.getDatabase().bookDao.findByBookId(bookName)!!,
            DatabaseHolder.getDatabase().progressDao.findByBookId(bookName)
        )

        // The reloaded book is the first element and the filled model is the second.
        return Pair(localEnv, readModel)
    }
}
