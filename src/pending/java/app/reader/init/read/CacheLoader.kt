/*
 * Links the reader's page state to audio playback and wraps the reader's repository calls.
 * observeAll registers observers on PlayManager's LiveData: a chapter end can move the reader to
 * the next chapter, and stop or non-playing states clear the read-aloud highlight. While playing,
 * progress ticks (at most one per second) look up the subtitle time map, highlight the matching
 * paragraph and store in `company` a playback position at which a later tick turns the page. The
 * other methods run ReadRepository calls through request or execute and report to callbacks;
 * initData passes the loaded Book to initBook, which updates or resets ReadBook and loads content.
 * The progress coroutine uses the owner stored by observeAll, so nothing launches before
 * observeAll has run.
 */
package app.reader.init.read

import android.app.Activity
import android.app.Application
import android.os.SystemClock
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import app.reader.common.util.DebugConfig
import app.reader.common.util.TaskHelper
import app.ui.dialog.ByteTextHelper
import app.reader.init.audio.player.PlayManager
import app.reader.init.base.BaseViewModel
import app.reader.init.data.entities.Book
import app.bridge.core.util.AppUtils
import app.reader.init.model.LoadingHelper
import app.reader.init.model.ReadBook
import app.reader.init.model.ReadRepository
import app.reader.init.model.event.EventCenter
import com.teltavik.reader.read.model.CoinBean
import com.teltavik.reader.read.model.ReadInitModel
import java.util.TreeMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CacheLoader(app: Application) : BaseViewModel(app) {

    /**
     * Holds the value AppUtils returned when this view model was created; the next two fields work
     * the same way.
     */
    val findEquity = MutableLiveData<Int>(AppUtils.email)

    val lastRequestTime = MutableLiveData<Int>(AppUtils.lastRequestTime)

    val getInstallDays = MutableLiveData<Int>(AppUtils.getInstallDays)

    /**
     * Set by checkState to the returned state and forced to true by a successful refresh.
     */
    var successCode = true
    /**
     * elapsedRealtime in milliseconds of the last progress tick that passed the one-second
     * throttle.
     */
    var lastFastOperationTime: Long = 0
    /**
     * Pending page-turn target: text chapter, chapter index, page index and playback position in
     * ms. The next handled tick reads and clears it, and may store a new one.
     */
    var company: AttributionInfo? = null
    /**
     * Set to true only at the end of initBook; nothing here resets it.
     */
    var refreshObservable: Boolean = false
        private set
    /**
     * Owner passed to observeAll; its lifecycleScope runs the IO work for progress ticks, and it
     * stays null until observeAll is called.
     */
    private var email: LifecycleOwner? = null

    fun observeAll(owner: LifecycleOwner) {
        email = owner
        PlayManager.stateLiveData.observe(owner) { }
        // Continues only when the reader's durChapterIndex is exactly one past the ended chapter,
        // e.g. ended index 4 with the reader at 5.
        PlayManager.chapterEndLiveData.observe(owner) { chapterIndex ->
            if (PlayManager.isPlaying()) {
                if (PlayManager.isPrepared()) {
                    val info = PlayManager.currentMusic() ?: return@observe
                    if (info.bookId != ReadBook.book?.bookId) return@observe
                    if (chapterIndex + 1 != ReadBook.durChapterIndex) return@observe
                    // the chapter may only be left when it is free, bought, or the whole book is free
                    val canRead = ReadBook.curTextChapter?.chapter?.let { chapter ->
                        val chapterReadable = chapter.isVip && chapter.isPay || !chapter.isVip
                        val bookReadable = ReadBook.book?.isFree == true
                        chapterReadable || bookReadable
                    } ?: false
                    if (!canRead) return@observe
                    // Moves on only from the last page of the current chapter; a null chapter
                    // compares unequal to true and does nothing.
                    if (ReadBook.curTextChapter?.isLastIndex(ReadBook.durPageIndex) == true) {
                        ReadBook.moveToNextChapter(true)
                    }
                }
            }
        }
        // Only state 2 is handled; any other value is ignored.
        PlayManager.stopLiveData.observe(owner) { state ->
            if (state == 2) {
                // clear the read-aloud highlight on the current page
                if (ReadBook.curTextChapter?.getPage(ReadBook.durPageIndex)?.hasAloudSpan() == true) {
                    ReadBook.curTextChapter?.getPage(ReadBook.durPageIndex)?.removePageAloudSpan()
                    ReadBook.callBack?.upContent()
                }
            }
        }
        // Any state other than 1 clears the highlight; state 1 subscribes to progress updates.
        PlayManager.playLiveData.observe(owner) { state ->
            if (state != 1) {
                if (ReadBook.curTextChapter?.getPage(ReadBook.durPageIndex)?.hasAloudSpan() == true) {
                    ReadBook.curTextChapter?.getPage(ReadBook.durPageIndex)?.removePageAloudSpan()
                    ReadBook.callBack?.upContent()
                }
            } else {
                PlayManager.observeProgress(owner) { progress ->
                    val position = progress.position
                    val bookId = ReadBook.book?.bookId ?: ""
                    val chapterIndex = ReadBook.durChapterIndex
                    val textChapter = ReadBook.curTextChapter ?: return@observeProgress
                    val pageIndex = ReadBook.durPageIndex
                    // handle playback progress at most once per second
                    if (SystemClock.elapsedRealtime() - lastFastOperationTime < 1000L) return@observeProgress
                    // The timestamp is updated before the book and chapter match, so a mismatched
                    // tick also starts a new one-second window.
                    lastFastOperationTime = SystemClock.elapsedRealtime()
                    val info = PlayManager.currentMusic() ?: return@observeProgress
                    // Only a track for the chapter being shown is processed; any other track falls
                    // through to the highlight removal below.
                    if (bookId == info.bookId && chapterIndex == info.chapterId) {
                        // The coroutine uses the values captured on this tick, and ReadBook may
                        // have moved on by the time it runs, hence the later rechecks against
                        // ReadBook. With no owner nothing launches, but the observer still
                        // returns.
                        email?.lifecycleScope?.launch(Dispatchers.IO) {
                            // Any exception inside is swallowed and the result is ignored; each
                            // return@launch ends only this coroutine.
                            runCatching {
                                if (!PlayManager.isPlaying()) return@launch
                                val voice = PlayManager.currentVoice()
                                if (voice.isEmpty()) return@launch
                                // Cache key is bookId, chapter index and voice concatenated, e.g.
                                // "b1", 3 and "v" give "b13v"; the map is keyed by subtitle start
                                // time in ms, and a missing key means no work.
                                @Suppress("UNCHECKED_CAST")
                                val timeMap = PlayManager.subtitleCache()[bookId + chapterIndex + voice] as TreeMap<Long, String>?
                                if (timeMap != null) {
                                    // Last subtitle starting at or before the position, e.g. keys
                                    // 0, 4000 and 9000 with position 6500 give the 4000 entry. A
                                    // position before the first key ends the coroutine.
                                    val entry = timeMap.floorEntry(position) ?: return@launch
                                    val page = textChapter.getPage(pageIndex) ?: return@launch
                                    // turn the page once playback reaches the position saved for it
                                    if (company != null && company!!.textChapter == ReadBook.curTextChapter
                                        && company!!.chapterIndex == ReadBook.curTextChapter?.chapter?.index
                                        && company!!.pageIndex == ReadBook.durPageIndex
                                    ) {
                                        // A stored target applies only if the same chapter object,
                                        // chapter index and page are still current; otherwise it
                                        // is dropped at the else branch.
                                        val savedPosition = company!!.position
                                        company = null
                                        // Non-positive targets are discarded without turning the
                                        // page.
                                        if (savedPosition > 0L) {
                                            val tolerance = 500L
                                            val unit = 1000L
                                            // Integer division compares whole seconds within ±500
                                            // ms. Example: position 12 300 gives start 11 and end
                                            // 12; saved 12 400 gives 12, so the page turns, while
                                            // saved 13 100 gives 13 and does not.
                                            val start = (position - tolerance) / unit
                                            val end = (tolerance + position) / unit
                                            val saved = savedPosition / unit
                                            if (saved in start..end) {
                                                ReadBook.moveToNextPage()
                                            }
                                        }
                                    } else {
                                        company = null
                                    }
                                    // The first page paragraph whose trimmed text appears inside
                                    // the current subtitle wins, and the coroutine then ends. If
                                    // none matches, nothing is highlighted and `company` stays
                                    // cleared.
                                    for (paragraph in page.paragraphs) {
                                        if (entry.value.trim().contains(paragraph.text.trim())) {
                                            // Chapter position plus one minus
                                            // getReadLength(pageIndex), e.g. 1200 and 1000 give
                                            // 201.
                                            val aloudSpanStart = paragraph.chapterPosition + 1 - textChapter.getReadLength(pageIndex)
                                            // Highlights only if the reader is still on the
                                            // captured chapter and page.
                                            if (textChapter == ReadBook.curTextChapter && pageIndex == ReadBook.durPageIndex) {
                                                page.upPageAloudSpan(aloudSpanStart)
                                                ReadBook.callBack?.upContent()
                                            }
                                            // The last line of the page decides how the next
                                            // target is estimated: its paragraph runs past this
                                            // page and is not the chapter's last, runs past and is
                                            // the last, or ends on this page and is not the last.
                                            val line = page.lines.lastOrNull()
                                            if (line != null && line.isReadAloud) {
                                                if (!line.isParagraphEnd) {
                                                    if (line.paragraphNum != textChapter.paragraphs.lastIndex) {
                                                        // estimate when the paragraph cut off by this page ends
                                                        var startTime = 0L
                                                        var endTime = 0L
                                                        // startTime is the key of the first subtitle, in
                                                        // ascending time order, that contains the cut
                                                        // paragraph; endTime is found the same way for the
                                                        // following paragraph. matched is non-empty, so
                                                        // firstOrNull always finds an entry.
                                                        textChapter.paragraphs.firstOrNull { it.num == line.paragraphNum }?.text?.let { text ->
                                                            val matched = timeMap.filter { it.value.trim().contains(text.trim()) }
                                                            if (matched.isNotEmpty()) {
                                                                matched.entries.firstOrNull()?.let { startTime = it.key }
                                                                    ?: throw NoSuchElementException(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
                                                            }
                                                        }
                                                        textChapter.paragraphs.firstOrNull { it.num == line.paragraphNum + 1 }?.text?.let { text ->
                                                            val matched = timeMap.filter { it.value.trim().contains(text.trim()) }
                                                            if (matched.isNotEmpty()) {
                                                                matched.entries.firstOrNull()?.let { endTime = it.key }
                                                                    ?: throw NoSuchElementException(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
                                                            }
                                                        }
                                                        // Both times must be found and positive; a match at
                                                        // time 0 leaves no target.
                                                        if (startTime > 0L && endTime > 0L) {
                                                            val span = endTime - startTime
                                                            val subtitleLength = entry.value.trim().length
                                                            val paragraphLength = page.paragraphs.last().text.trim().length
                                                            // Example: start 20 000, end 26 000, span 6000,
                                                            // subtitle length 60, last paragraph length 30 give
                                                            // 20 000 + 6000 / 60 × 30 = 23 000.
                                                            val target = (startTime + span * 1.0f / subtitleLength * paragraphLength).toLong()
                                                            company = AttributionInfo(textChapter, textChapter.chapter.index, pageIndex, target)
                                                        }
                                                    } else if (PlayManager.isPlaying()) {
                                                        // For the chapter's last paragraph, the remaining
                                                        // track time is scaled instead. Example: lastKey 50
                                                        // 000, duration 60 000, position 52 000, subtitle
                                                        // length 40, paragraph length 20 give 50 000 + 8000
                                                        // / 40 × 20 = 54 000.
                                                        val lastTime = timeMap.lastKey()
                                                        val duration = PlayManager.duration()
                                                        val subtitleLength = entry.value.trim().length
                                                        val paragraphLength = page.paragraphs.last().text.trim().length
                                                        val target = (lastTime + (duration - position) * 1.0f / subtitleLength * paragraphLength).toLong()
                                                        company = AttributionInfo(textChapter, textChapter.chapter.index, pageIndex, target)
                                                    }
                                                } else if (textChapter.paragraphs.last().num != line.paragraphNum) {
                                                    // When the paragraph ends on this page, the target
                                                    // is the start of the first subtitle containing the
                                                    // next paragraph; if there is no such paragraph or
                                                    // no match it is 0 and nothing is stored.
                                                    val nextTime = textChapter.paragraphs.firstOrNull { it.num == line.paragraphNum + 1 }?.text?.let { text ->
                                                        val matched = timeMap.filter { it.value.trim().contains(text.trim()) }
                                                        if (matched.isNotEmpty()) {
                                                            matched.entries.firstOrNull()?.key
                                                                ?: throw NoSuchElementException(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
                                                        } else {
                                                            0L
                                                        }
                                                    } ?: 0L
                                                    if (nextTime > 0L) {
                                                        company = AttributionInfo(textChapter, textChapter.chapter.index, pageIndex, nextTime)
                                                    }
                                                }
                                            }
                                            return@launch
                                        }
                                    }
                                }
                            }
                        }
                        // Returns without waiting for the coroutine and skips the highlight
                        // removal below.
                        return@observeProgress
                    }
                    // Progress belongs to another book or chapter, so any highlight on the current
                    // page is removed.
                    if (ReadBook.curTextChapter?.getPage(ReadBook.durPageIndex)?.hasAloudSpan() == true) {
                        ReadBook.curTextChapter?.getPage(ReadBook.durPageIndex)?.removePageAloudSpan()
                        ReadBook.callBack?.upContent()
                    }
                }
            }
        }
    }

    /**
     * Errors are reported to the callback as 0 and no loading indicator is shown.
     */
    fun queryCount(bookId: String, callback: (Int) -> Unit) {
        request(
            block = { ReadRepository.queryCount(bookId) },
            error = { callback(0) },
            showLoading = false,
            success = { callback(it) }
        )
    }

    /**
     * LoadingHelper controls the indicator, so request's own loading is off; it is dismissed on
     * both paths. initBook runs before onResult, so ReadBook already holds the book when the
     * caller gets the pair.
     */
    fun initData(
        activity: Activity,
        bookId: String,
        onError: () -> Unit,
        onResult: ((Pair<Book, ReadInitModel>) -> Unit)?,
        flag: Boolean
    ) {
        LoadingHelper.show(activity)
        request(
            block = { ReadRepository.initRead(bookId, flag) },
            error = {
                LoadingHelper.dismiss()
                onError()
            },
            showLoading = false,
            success = { pair ->
                if (DebugConfig.isEnabled()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                initBook(pair.first)
                onResult?.invoke(pair)
                LoadingHelper.dismiss()
            }
        )
    }

    /**
     * Errors are ignored, and the callback runs only on success.
     */
    fun loadReadTask(callback: (CoinBean.ReadTaskThirtyMinuteData) -> Unit) {
        request(
            block = { ReadRepository.readTaskThirtyMinute() },
            error = { },
            success = { callback(it) }
        )
    }

    /**
     * The same bookId keeps the current state through upBook and redraws or loads. A different
     * book resets ReadBook and loads from the saved position.
     */
    fun initBook(book: Book) {
        val isSameBook = ReadBook.book?.bookId == book.bookId
        if (isSameBook) {
            ReadBook.upBook(book)
            if (DebugConfig.isEnabled()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                )
            }
        } else {
            ReadBook.resetData(book)
            if (DebugConfig.isEnabled()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                )
            }
        }
        // The event is posted and the state refreshed before any content is redrawn or loaded.
        EventCenter.post(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
        ReadBook.refreshState(true, true)
        // For the same book, an already laid-out chapter is redrawn without resetting the page
        // offset; otherwise its content is loaded.
        if (isSameBook) {
            if (ReadBook.curTextChapter != null) {
                if (DebugConfig.isEnabled()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                ReadBook.callBack?.upContent(resetPageOffset = false)
            } else {
                if (DebugConfig.isEnabled()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                ReadBook.loadContent(true)
            }
        } else {
            // Clamps the saved chapter index, e.g. 120 becomes 100 when chapterSize is 100.
            if (ReadBook.durChapterIndex > ReadBook.chapterSize) {
                ReadBook.durChapterIndex = ReadBook.chapterSize
            }
            if (DebugConfig.isEnabled()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                )
            }
            ReadBook.loadContent(false)
        }
        refreshObservable = true
    }

    /**
     * The state is stored in successCode only on success; an error reports false and leaves
     * successCode unchanged.
     */
    fun checkState(bookId: String, callback: (Boolean) -> Unit) {
        request(
            block = { ReadRepository.checkState(bookId) },
            error = { callback(false) },
            success = { state ->
                successCode = state
                callback(state)
            }
        )
    }

    /**
     * Indices above chapterSize are ignored and success is not called. The old text chapter is
     * cleared and redrawn before the new index and position are saved and loaded; success runs
     * from loadContent's callback.
     */
    fun skipToChapter(index: Int, pos: Int = 1, success: (() -> Unit)? = null) {
        if (index <= ReadBook.chapterSize) {
            ReadBook.clearTextChapter()
            ReadBook.callBack?.upContent()
            ReadBook.durChapterIndex = index
            ReadBook.durChapterPos = pos
            ReadBook.saveRead(true)
            ReadBook.loadContent(true) { success?.invoke() }
        }
    }

    /**
     * Uses execute instead of request, and errors are ignored. On success the callback runs before
     * progress sync is launched on IO.
     */
    fun refresh(bookId: String, success: (() -> Unit)? = null) {
        val task = execute { ReadRepository.refresh(bookId) }
        task.onSuccess {
            successCode = true
            success?.invoke()
            TaskHelper.launchIO { ReadRepository.syncProgress() }
        }
        task.onError { }
    }

    /**
     * The callback runs only on success; errors are ignored.
     */
    fun updateSetting(enabled: Boolean, callback: () -> Unit) {
        request(
            block = { ReadRepository.updateSetting(enabled) },
            error = { },
            success = { callback() }
        )
    }

}
