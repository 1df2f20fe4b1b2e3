package app.core.reader.book

import app.bridge.common.reader.AnnotationDao
import app.bridge.core.util.AppUtils
import app.cache.holder.DatabaseHolder
import app.cache.holder.app.holder.AppEnv
import app.cache.holder.app.holder.CoroutineIntrinsics
import app.core.reader.viewmodel.ReaderEventHub
import app.network.client.api.repository.NovelRepository
import com.teltavik.reader.read.model.DirItemModel
import com.teltavik.reader.read.model.ReadInitModel
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import java.io.File
import java.net.URI

/**
 * The book being read: its chapters, the chapter on screen and its loading. A chapter's text is
 * fetched from its contentUrl (read from its file for a local book) and handed to the host's page engine, which lays it into pages.
 */
object ReadBookManager {

    /** What the reader screen does for the book. */
    interface Callback : AnnotationDao {
        fun invalidatePage()

        fun startReadTimer()

        fun stopReadTimer()

        fun obtainBookId(): String

        /** Reading time is recorded under the book. */
        override fun getCurrentRecord(): String? = obtainBookId()
    }

    var readActivity: PageHost? = null

    var book: AppEnv? = null
        private set

    private var chapters: List<DirItemModel> = emptyList()

    var durChapterIndex = 0
        private set

    /** The page on screen in the current chapter. */
    var durPageIndex = 0
        private set

    val currentChapterId: Int
        get() = chapters.getOrNull(durChapterIndex)?.chapterId ?: 0

    /** The chapter on screen, or null while nothing is loaded. */
    val currentChapter: DirItemModel?
        get() = chapters.getOrNull(durChapterIndex)

    /** Told of a chapter that the server keeps locked (not paid for), or null when one shows its text. */
    var lockListener: ((DirItemModel?) -> Unit)? = null

    private var chapterCallback: ((Int) -> Unit)? = null
    private var pageCallback: ((Int) -> Unit)? = null
    private val scope = MainScope()
    private var loadJob: Job? = null

    fun setErrorTip(tip: String?) {
        readActivity?.pageFactory()?.errorTip = tip
        (readActivity as? Callback)?.invalidatePage()
    }

    fun setChapterCallback(callback: ((Int) -> Unit)?) {
        chapterCallback = callback
    }

    fun setPageCallback(callback: ((Int) -> Unit)?) {
        pageCallback = callback
    }

    /** Opens the book at the chapter and page last read (the detail counts pages from 1, as a new book's detail starts at 1). */
    fun open(book: AppEnv, model: ReadInitModel) {
        this.book = book
        chapters = model.dirItems
        durChapterIndex = chapters.indexOfFirst { it.chapterId == book.currentReadingChapterId }.coerceAtLeast(0)
        loadContent((book.currentChapterPagePos - 1).coerceAtLeast(0), false)
    }

    fun reloadChapter(resetPage: Boolean) {
        loadContent(if (resetPage) 0 else durPageIndex, false)
    }

    fun skipToChapter(index: Int, fromStart: Boolean) {
        if (index < 0 || index >= chapters.size) {
            return
        }
        durChapterIndex = index
        loadContent(0, !fromStart)
    }

    fun moveToNextChapter(): Boolean {
        if (durChapterIndex + 1 >= chapters.size) {
            return false
        }
        skipToChapter(durChapterIndex + 1, true)
        return true
    }

    fun moveToPrevChapter(): Boolean {
        if (durChapterIndex <= 0) {
            return false
        }
        skipToChapter(durChapterIndex - 1, false)
        return true
    }

    fun onPageChanged(pageIndex: Int) {
        durPageIndex = pageIndex
        pageCallback?.invoke(pageIndex)
    }

    /** Fetches the current chapter's text and lays it into pages, at [pageIndex] or at its end. */
    private fun loadContent(pageIndex: Int, atEnd: Boolean) {
        val chapter = chapters.getOrNull(durChapterIndex) ?: return
        loadJob?.cancel()
        loadJob = scope.launch {
            val text = runCatching {
                withContext(Dispatchers.IO) {
                    if (chapter.url.startsWith("file:")) {
                        // A chapter of a local file opened as a book (FileReader).
                        File(URI(chapter.url)).readText()
                    } else {
                        val body = suspendCoroutineUninterceptedOrReturn<ResponseBody> {
                            NovelRepository.INSTANCE.fetchNovelText(chapter.url, it)
                        }
                        body.use { it.string() }
                    }
                }
            }
            ensureActive()
            val factory = readActivity?.pageFactory() ?: return@launch
            text.onSuccess {
                ReadStatus.unlockType = 0
                lockListener?.invoke(null)
                factory.errorTip = null
                factory.setChapter(chapter.chapterTitle, it, pageIndex, atEnd)
                chapter.hasRead = true
                ReaderEventHub.get(AppUtils.getApp()).currentChapter.value = Pair(chapter.bookId, chapter.chapterId)
                chapterCallback?.invoke(chapter.chapterId)
                AppUtils.launchIo { saveReadChapter(chapter) }
                (readActivity as? Callback)?.startReadTimer()
            }.onFailure {
                factory.setChapter(chapter.chapterTitle, "", 0, false)
                // The empty chapter reports page 0; the page asked for stays for a retry or saved progress.
                durPageIndex = pageIndex
                if ((it as? HttpException)?.code() == 403) {
                    // Not paid for: the server gives the text only once it is.
                    factory.errorTip = null
                    ReadStatus.unlockType = 1
                    lockListener?.invoke(chapter)
                } else {
                    factory.errorTip = it.message
                }
            }
            (readActivity as? Callback)?.invalidatePage()
        }
    }

    /** The chapter read goes to the server (/reading/chapterSave) and into the book's reading record (bookReadInfo). */
    private suspend fun saveReadChapter(chapter: DirItemModel) {
        runCatching {
            suspendCoroutineUninterceptedOrReturn<Boolean> {
                NovelRepository.INSTANCE.saveChapter(chapter.bookId, chapter.chapterId, it)
            }
        }
        runCatching {
            val dao = DatabaseHolder.getDatabase().chapterDao
            val info = dao.findByBookId(chapter.bookId)
            val read = info?.readChapters?.split(",")?.filter { it.isNotEmpty() } ?: emptyList()
            if (chapter.chapterId.toString() !in read) {
                val ids = read + chapter.chapterId.toString()
                dao.insert(CoroutineIntrinsics(chapter.bookId, ids.joinToString(","), ids.size, info?.taskReportCount ?: 0,
                    info?.taskReport200Done ?: false, info?.taskReportReadDone ?: false, System.currentTimeMillis()))
            }
        }
    }

    /** The whole book was bought: every chapter reads as paid, here and in the book's local detail. */
    fun onBookBought() {
        val book = book ?: return
        chapters.forEach { it.bookIsBuyout = true }
        book.setIsBuyout(true)
        DatabaseHolder.getDatabase().bookDao.update(book)
    }

    /** Keeps the chapter and page on screen in the book's local detail. */
    fun saveProgress() {
        val book = book ?: return
        val chapter = chapters.getOrNull(durChapterIndex) ?: return
        book.currentReadingChapterId = chapter.chapterId
        book.currentReadingChapterTitle = chapter.chapterTitle
        book.currentChapterPagePos = durPageIndex + 1
        DatabaseHolder.getDatabase().bookDao.update(book)
    }

    /** Stops loading for the closing screen; the book stays until the next one is opened. */
    fun clear() {
        loadJob?.cancel()
        loadJob = null
    }
}
