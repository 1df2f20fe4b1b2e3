/*
 * Hosts the book reader screen: it loads a book by the id passed in its launch intent, then wires
 * the page view, the reading menu and a chapter directory in a side drawer to the shared
 * ReadBookManager state. Loading goes through ReadViewModel with a success and a failure callback;
 * on success it fills the directory and subscribes to ReaderEventHub events for the current
 * chapter, purchases and user changes. A registered payment listener and purchase events both lead
 * to reloading the current chapter. A minute-by-minute handler loop polls a daily reading task
 * until it reports completion, and preference timestamps limit a daily prompt to one per day.
 * Teardown in onDestroy unregisters these hooks and resets the shared reader state.
 */
package defPackage

import sdk.net.cache.core.store.CacheStore as LoginChecker
import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import androidx.core.view.GravityCompat
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.core.util.AppUtils as AppHelper
import app.bridge.core.util.AppUtils
import app.bridge.core.util.LogConfig
import app.core.common.util.ReaderPrefs
import app.bridge.core.util.ViewUtils
import defPackage.BaseViewModelActivity
import app.core.reader.book.PageHost
import app.core.reader.book.ReadBookManager
import app.core.reader.book.ReadStatus
import app.core.reader.book.guide.ReadGuide
import app.core.reader.book.page.PageFactory
import app.core.reader.book.session.ReadSessionTracker
import app.cache.holder.app.holder.AppEnv as BookInfo
import app.core.reader.databinding.ActivityReadBinding
import app.core.reader.databinding.ReadMenuBinding
import app.key.ConfirmDialog
import app.core.reader.menu.ReadMenuController
import app.core.reader.pay.PayManager
import app.core.reader.source.EntranceTracker
import app.core.reader.stat.StatReporter
import app.core.reader.unlock.UnlockHistory
import app.core.reader.viewmodel.ReadViewModel
import app.core.reader.viewmodel.ReaderEventHub
import app.pay.event.PayResult
import app.pay.event.listener.PayResultListener
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import base.bridge.core.activity.StatusBarUtils
import app.util.common.time.TimeUtils
import base.ReadTheme
import com.teltavik.fread.R
import com.teltavik.reader.read.model.DirHeaderModel
import com.teltavik.reader.read.model.DirItemModel
import com.teltavik.reader.read.model.ReadInitModel
import com.teltavik.reader.read.util.ReadTimeStatistics
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ui.dialog.ByteTextHelper

class ReaderActivity : BaseViewModelActivity<ActivityReadBinding, ReadViewModel>(ActivityReadBinding::inflate),
    ReadMenuView.Callback, ReadSettingView.Callback, DirectoryView.Callback,
    ReadBookManager.Callback, PageHost {

    init {
        // Creates a ReadTimeStatistics bound to this activity during construction, before onCreate
        // runs; the instance is not kept in a field.
        ReadTimeStatistics(this)
    }

    private var dirAdapter: BindingAdapter? = null
    private var pageLocked = false
    /**
     * Guards the reading-task loop so that repeated startReadTimer calls schedule it only once,
     * and stopReadTimer cancels it only when it is running.
     */
    private var timerStarted = false

    /**
     * Read once from the launch intent; a missing extra becomes an empty string, which loadBook
     * treats as an error and closes the screen.
     */
    private val bookId: String by lazy {
        intent.getStringExtra(ByteTextHelper.decode(byteArrayOf(), byteArrayOf())) ?: ""
    }

    private val launchFlag: Boolean by lazy {
        intent.getBooleanExtra(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), false)
    }

    /**
     * Binds the menu layout found inside the readMenu view on first access, which happens in
     * onLoadSuccess after a book has loaded.
     */
    private val menuController: ReadMenuController by lazy {
        ReadMenuController(ReadMenuBinding.bind(binding.readMenu.findViewById(R.id.ru)))
    }

    override val viewModel: ReadViewModel by viewModels()

    /**
     * Acts only when the activity is active, the payment succeeded, a book is loaded, the user is
     * logged in and ReadStatus.unlockType is non-zero. For one result type, a goods position that
     * differs from a fixed value only refreshes the current page, and only when unlockType is 1; a
     * matching position, or the second result type, reloads the chapter through onChapterUnlocked.
     * Any exception inside is swallowed by runCatching.
     */
    private val payListener = object : PayResultListener {
        override fun onPayResult(result: PayResult) {
            if (!AppUtils.isActive(this@ReaderActivity)) {
                return
            }
            if (LogConfig.isEnabled()) {
                Log.i(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + result
                )
            }
            if (result.isSuccess && isBookLoaded()
                && LoginChecker.isLoggedIn(this@ReaderActivity)
                && ReadStatus.unlockType != 0
            ) {
                runCatching<Unit> {
                    if (TextUtils.equals(result.type, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))) {
                        val position = result.goods?.extra?.position
                        if (position != ByteTextHelper.decode(byteArrayOf(), byteArrayOf())) {
                            if (ReadStatus.unlockType == 1) {
                                if (LogConfig.isEnabled()) {
                                    Log.i(
                                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                                    )
                                }
                                binding.pageView.curPage.refresh()
                            }
                        } else {
                            lifecycleScope.launch {
                                onChapterUnlocked()
                            }
                        }
                    } else if (TextUtils.equals(result.type, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))) {
                        lifecycleScope.launch {
                            onChapterUnlocked()
                        }
                    } else if (LogConfig.isEnabled()) {
                        Log.i(
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the error tip on the state view and arms its retry button; skipped when the activity
     * is no longer active.
     */
    private var onLoadFailed: () -> Unit = {
        if (AppUtils.isActive(this)) {
            ReadBookManager.setErrorTip(AppUtils.getString(R.string.bi))
            // An empty click listener makes the state view clickable, so taps on it are consumed
            // instead of reaching the page beneath.
            binding.stateView.setOnClickListener { }
            binding.stateView.setBackgroundResource(ReadTheme.stateBackground())
            bindRetry()
        }
    }

    /**
     * Runs once a book and its init data are loaded: it hides the state view, sets up the menu and
     * fills the directory with the header and chapter items. It then observes three ReaderEventHub
     * streams tied to this activity's lifecycle, which onDestroy also removes explicitly.
     */
    private val onLoadSuccess: (Pair<BookInfo, ReadInitModel>) -> Unit = { pair ->
        ReadBookManager.setErrorTip(null)
        ViewUtils.hide(binding.stateView)
        menuController.init()
        menuController.attach(this)
        viewModel.onBookReady(this)
        val initModel = pair.second
        dirAdapter?.addHeader(initModel.dirHeader)
        dirAdapter?.addModels(initModel.dirItems)

        // Highlight the chapter being read in the directory.
        ReaderEventHub.get(AppHelper.eventScope()).currentChapter.observe(this) { chapter ->
            if (!AppUtils.isActive(this)) {
                return@observe
            }
            val adapter = dirAdapter
            if (adapter != null) {
                // Each DirItemModel is flagged by comparing its chapterId with the second value of
                // the chapter pair, so only matching rows are marked reading; readingIndex keeps
                // the last matching position.
                var readingIndex = -1
                adapter.models?.forEachIndexed { index, item ->
                    if (item is DirItemModel) {
                        item.isReading = item.chapterId == chapter.second
                        if (item.isReading) {
                            readingIndex = index
                        }
                    }
                }
                // When no row matches, the flags are already cleared but the list is not redrawn.
                if (readingIndex == -1) {
                    return@observe
                }
                if (LogConfig.isEnabled()) {
                    Log.i(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + readingIndex
                                + ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                    )
                }
                binding.dirList.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }

        // Mark a purchased chapter of this book as paid.
        ReaderEventHub.get(AppHelper.eventScope()).chapterPurchased.observe(this) { paid ->
            if (!AppUtils.isActive(this)) {
                return@observe
            }
            // Purchases for other books are ignored; for this book the matching chapter row is
            // marked paid, the list is redrawn and the current chapter is reloaded via
            // onChapterUnlocked.
            if (paid != null && paid.first == bookId) {
                val adapter = dirAdapter
                if (adapter != null) {
                    adapter.models?.forEachIndexed { _, item ->
                        if (item is DirItemModel) {
                            if (item.chapterId == paid.second) {
                                item.isPaid = true
                            }
                        }
                    }
                    binding.dirList.adapter = adapter
                    adapter.notifyDataSetChanged()
                    onChapterUnlocked()
                    if (LogConfig.isEnabled()) {
                        Log.i(
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + pair.first
                                    + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + pair.second
                        )
                    }
                }
            }
        }

        ReaderEventHub.get(AppHelper.eventScope()).userChanged.observe(this) {
            if (!AppUtils.isActive(this)) {
                return@observe
            }
            // A user change reloads the chapter only when the theme setting asks for it and a book
            // is loaded.
            if (ReadTheme.reloadOnUserChange()) {
                reloadIfLoaded()
            }
        }
    }

    /**
     * Message code used to find and cancel the pending reading-task check on the handler.
     */
    private val readTaskWhat = 103333

    /**
     * Bound to the looper of the thread constructing the activity, so the scheduled task checks
     * run on that thread.
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 milliseconds, the window used by isPromptExpired.
     */
    private val oneDayMillis = 86400000

    override fun close() {
        onBackPressed()
    }

    /**
     * An open directory drawer is closed first and the screen stays. Otherwise, for a loaded book
     * not yet on the shelf, a confirm dialog either adds it and leaves or just leaves. The return
     * inside runCatching exits the whole method, and any exception falls back to the default back
     * behaviour.
     */
    override fun onBackPressed() {
        val result = runCatching {
            if (binding.drawer.isDrawerOpen(GravityCompat.START)) {
                binding.drawer.closeDrawer(GravityCompat.START)
                return
            }
            // Offer to add the book to the shelf before leaving.
            if (viewModel.isLoaded() && !viewModel.isInShelf()) {
                AppHelper.showFragmentSafely(
                    ConfirmDialog(R.string.cm, {
                        viewModel.addToShelf(bookId)
                        super.onBackPressed()
                    }, {
                        super.onBackPressed()
                    }),
                    supportFragmentManager,
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                )
            } else {
                super.onBackPressed()
            }
        }
        if (result.exceptionOrNull() != null) {
            super.onBackPressed()
        }
    }

    /**
     * Progress saving is handed to a background coroutine while the rest of teardown continues on
     * this thread: shared reader state is cleared, the session tracker is finished and flushed,
     * callbacks and observers are removed, and readerClosed is posted.
     */
    override fun onDestroy() {
        super.onDestroy()
        running = false
        AppHelper.launchIo {
            ReadBookManager.saveProgress()
        }
        ReadBookManager.clear()
        ReadSessionTracker.setFinished(true)
        ReadSessionTracker.pause()
        ReadSessionTracker.flush()
        ReadSessionTracker.end(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
        // Resetting unlockType to 0 makes the payment listener ignore results until a new unlock
        // type is set.
        ReadStatus.unlockType = 0
        ReadBookManager.setChapterCallback(null)
        ReadBookManager.setPageCallback(null)
        ReaderEventHub.get(AppHelper.eventScope()).currentChapter.removeObservers(this)
        ReaderEventHub.get(AppHelper.eventScope()).chapterPurchased.removeObservers(this)
        ReaderEventHub.get(AppHelper.eventScope()).userChanged.removeObservers(this)
        ReaderEventHub.get(AppHelper.eventScope()).readerClosed.postValue(true)
        // The shared reference is cleared only if it still points to this instance, so a newer
        // reader that already replaced it is left intact.
        if (ReadBookManager.readActivity === this) {
            ReadBookManager.readActivity = null
        }
        removeReadTaskMessage()
        PayManager.unregister(payListener)
    }

    /**
     * True when the stored prompt time, saved as the start of a day, falls on today; 0 when
     * nothing has been stored yet.
     */
    fun isPromptShownToday(): Boolean {
        return TimeUtils.isToday(lastPromptTime())
    }

    override fun showMenu() {
        if (!AppUtils.isActive(this)) {
            return
        }
        binding.readMenu.show()
        ReadGuide.show(this)
    }

    /**
     * Shows the daily prompt at most once per day: when none was shown today it computes whether
     * the last one is over a day old, passes that to the view model, and records today's start
     * time once the prompt's callback fires.
     */
    fun checkDailyPrompt() {
        val shown = isPromptShownToday()
        if (LogConfig.isEnabled()) {
            Log.e(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + shown, null
            )
        }
        if (!shown) {
            if (LogConfig.isEnabled()) {
                Log.e(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null
                )
            }
            val expired = isPromptExpired()
            if (LogConfig.isEnabled()) {
                Log.e(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + expired, null
                )
            }
            viewModel.showDailyPrompt(expired) {
                if (LogConfig.isEnabled()) {
                    Log.e(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null
                    )
                }
                savePromptTime()
            }
        }
    }

    private fun savePromptTime() {
        ReaderPrefs.putLong(ReaderPrefs.promptTimeKey(), todayStartMillis())
    }

    /**
     * Called from the page host; starts the reading-task loop and checks the daily prompt only on
     * the first call after a stop.
     */
    override fun startReadTimer() {
        if (!AppUtils.isActive(this)) {
            return
        }
        if (LogConfig.isEnabled()) {
            Log.i(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
            )
        }
        if (timerStarted) {
            return
        }
        timerStarted = true
        scheduleReadTaskCheck()
        checkDailyPrompt()
    }

    /**
     * Reloads the current chapter, restarts the reading timer (a no-op if it is already running)
     * and records the unlock under the book title, or an empty title when no book is set.
     */
    private fun onChapterUnlocked() {
        if (isBookLoaded()) {
            ReadBookManager.reloadChapter(true)
            startReadTimer()
            UnlockHistory.Recorder.record(ReadBookManager.book?.title ?: "", ReadBookManager.currentChapterId)
        }
    }

    override fun invalidatePage() {
        if (!AppUtils.isActive(this)) {
            return
        }
        binding.pageView.redraw()
    }

    override fun openDirectory() {
        if (!AppUtils.isActive(this)) {
            return
        }
        binding.drawer.openDrawer(GravityCompat.START)
    }

    override fun openChapterReport() {
        if (bookId.isNotEmpty() && isBookLoaded()) {
            ChapterReport.show(this, bookId, ReadBookManager.currentChapterId)
        }
    }

    /**
     * Page visuals and the directory background are always refreshed; reload=true re-lays out the
     * chapter for a loaded book, otherwise the current page is redrawn without animation.
     */
    override fun onThemeChanged(reload: Boolean) {
        binding.pageView.updateBackground()
        binding.pageView.updateTextStyle()
        binding.pageView.updateHeaderFooter()
        binding.pageView.updateBattery()
        updateDirBackground()
        if (reload) {
            if (isBookLoaded()) {
                ReadBookManager.reloadChapter(false)
            }
        } else {
            binding.pageView.refreshPage(animate = false)
        }
        binding.readMenu.updateTheme()
    }

    /**
     * The jump runs in a lifecycle coroutine, and onFinish runs only after skipToChapter returns,
     * so it is dropped if the activity is destroyed first.
     */
    override fun jumpToChapter(index: Int, fromStart: Boolean, onFinish: (() -> Unit)?) {
        lifecycleScope.launch {
            binding.pageView.skipToChapter(index, fromStart)
            onFinish?.invoke()
        }
    }

    override fun isPageLocked(): Boolean {
        return pageLocked
    }

    override fun openBookShare() {
        if (bookId.isNotEmpty() && isBookLoaded()) {
            BookShare.show(this, bookId, ReadBookManager.book?.coverUrl ?: "")
        }
    }

    override fun openComments() {
        if (bookId.isNotEmpty()) {
            CommentListActivity.companion.start(this, bookId, ReadBookManager.book?.title ?: "")
        }
    }

    /**
     * An empty book id shows a toast posted to the main thread and finishes the activity.
     * Otherwise this activity becomes the shared readActivity before loading starts.
     */
    fun loadBook() {
        if (bookId.isEmpty()) {
            val message = AppUtils.getString(R.string.g3)
            AppHelper.launchMain {
                AppUtils.showToast(message)
            }
            finish()
            return
        }
        if (ReadBookManager.readActivity !== this) {
            ReadBookManager.readActivity = this
        }
        viewModel.loadBook(this, bookId, onLoadFailed, onLoadSuccess, launchFlag)
    }

    override fun obtainBookId(): String {
        return bookId
    }

    override fun onPageTouch(event: MotionEvent): Boolean {
        return binding.pageView.onTouchEvent(event)
    }

    /**
     * Cancels the pending task check only when the loop is running, and clears the flag so a later
     * startReadTimer can schedule it again.
     */
    override fun stopReadTimer() {
        if (!AppUtils.isActive(this)) {
            return
        }
        if (LogConfig.isEnabled()) {
            Log.i(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
            )
        }
        if (!timerStarted) {
            return
        }
        timerStarted = false
        removeReadTaskMessage()
    }

    private fun removeReadTaskMessage() {
        handler.removeMessages(readTaskWhat)
    }

    override fun pageFactory(): PageFactory {
        return binding.pageView.pageFactory
    }

    /**
     * Repaints the drawer list with the theme's directory colour and rebinds position 0 so the
     * first row picks up the change.
     */
    fun updateDirBackground() {
        binding.dirList.setBackgroundColor(AppUtils.getColor(ReadTheme.directoryBackground()))
        dirAdapter?.notifyItemChanged(0)
    }

    /**
     * Retrying reruns the same load with the same callbacks, so a success after a failure still
     * goes through onLoadSuccess.
     */
    private fun bindRetry() {
        binding.stateView.setRetryListener(object : EmptyStateView.OnRetryListener {
            override fun onRetry() {
                viewModel.loadBook(this@ReaderActivity, bookId, onLoadFailed, onLoadSuccess, launchFlag)
            }
        })
    }

    override fun isPageAnimating(): Boolean {
        return binding.pageView.isAnimating()
    }

    private fun reloadIfLoaded() {
        if (isBookLoaded()) {
            ReadBookManager.reloadChapter(true)
        }
    }

    /**
     * Sets up a vertical list with header and chapter row types. Tapping a chapter jumps to that
     * model's position in the list from the chapter start and closes the drawer; a model that
     * cannot be found yields index -1.
     */
    fun initDirList() {
        val dirList = binding.dirList
        dirList.linear()
        dirAdapter = dirList.setup {
            addType<DirHeaderModel>(R.layout.d0)
            addType<DirItemModel>(R.layout.d1)
            onBind { DirectoryItemBinder(this) }
            onClick(R.id.sc) {
                this@ReaderActivity.binding.drawer.closeDrawer(GravityCompat.START)
            }
            onClick(R.id.cq) {
                this@ReaderActivity.jumpToChapter(adapter.models?.indexOf(getModel<Any?>()) ?: -1, true, null)
                this@ReaderActivity.binding.drawer.closeDrawer(GravityCompat.START)
            }
        }
        // Mode 1 is DrawerLayout's locked-closed mode, so swipes do not open the drawer;
        // openDirectory opens it in code.
        binding.drawer.setDrawerLockMode(1)
    }

    override fun hideMenu() {
        binding.readMenu.dismiss()
    }

    /**
     * Example: a prompt saved at the start of yesterday is expired once more than 86,400,000 ms
     * have passed since then; with nothing saved (0) it is always expired.
     */
    fun isPromptExpired(): Boolean {
        return System.currentTimeMillis() - lastPromptTime() > oneDayMillis
    }

    /**
     * The directory adapter is created before loadBook, because onLoadSuccess fills it through a
     * nullable reference and would skip it if it were missing. The payment listener is registered
     * right after loading is requested, and onDestroy unregisters it.
     */
    override fun initView() {
        running = true
        ReadSessionTracker.start()
        StatusBarUtils.attachActivity(this)
        StatusBarUtils.prepareActivity(this)
        ReadStatus.autoBuy = false
        ReadBookManager.setChapterCallback(null)
        initListener()
        initDirList()
        loadBook()
        PayManager.register(payListener)
        StatReporter.report(
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
            bookId = bookId,
            source = EntranceTracker.entrance() ?: ""
        )
        PayManager.prepare(this, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + bookId)
    }

    // Start of the current day in milliseconds.
    private fun todayStartMillis(): Long {
        // Formats today's date, appends a fixed suffix and parses the result back to epoch
        // milliseconds.
        return TimeUtils.parseMillis(todayDate() + ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
    }

    fun todayDate(): String {
        // Formats the current time with a fixed pattern string.
        return TimeUtils.format(Date(System.currentTimeMillis()), ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
    }

    // Checks the reading task every minute until it is done for today.
    private fun scheduleReadTaskCheck() {
        val doneTime = ReaderPrefs.getLong(ReaderPrefs.readTaskTimeKey(), 0L)
        val doneToday = TimeUtils.isToday(doneTime)
        if (LogConfig.isEnabled()) {
            Log.e(
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + doneTime, null
            )
        }
        if (doneToday) {
            if (LogConfig.isEnabled()) {
                Log.e(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null
                )
            }
            return
        }
        removeReadTaskMessage()
        val message = Message.obtain(handler) {
            checkReadTask()
            scheduleReadTaskCheck()
        }
        message.what = readTaskWhat
        handler.sendMessageDelayed(message, 60000L)
    }

    /**
     * Marks the task done only when the response has a promotion whose completed value is 1; a
     * missing promotion or any exception while reading it leaves completed false. On completion
     * the pending check is cancelled and today's start time is stored on the main dispatcher, so
     * the next scheduleReadTaskCheck returns early for the rest of the day.
     */
    private fun checkReadTask() {
        viewModel.queryReadTask { data ->
            if (LogConfig.isEnabled()) {
                Log.e(
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + data, null
                )
            }
            var completed = false
            runCatching {
                data.promotion?.let { promotion ->
                    if (LogConfig.isEnabled()) {
                        Log.e(
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null
                        )
                    }
                    val state = promotion.completed
                    if (LogConfig.isEnabled()) {
                        Log.e(
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + state, null
                        )
                    }
                    if (state == 1) {
                        completed = true
                    }
                }
            }
            if (completed) {
                if (LogConfig.isEnabled()) {
                    Log.e(
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null
                    )
                }
                lifecycleScope.launch(Dispatchers.Main) {
                    removeReadTaskMessage()
                    ReaderPrefs.putLong(ReaderPrefs.readTaskTimeKey(), todayStartMillis())
                }
            }
        }
    }

    /**
     * The time stored by savePromptTime, or 0 when none has been saved.
     */
    fun lastPromptTime(): Long {
        return ReaderPrefs.getLong(ReaderPrefs.promptTimeKey(), 0L)
    }

    override fun isBookLoaded(): Boolean {
        return viewModel.isLoaded()
    }

    override fun initData() {
        initListener()
    }

    fun initListener() {}

    companion object {
        /**
         * Process-wide flag, set in initView and cleared in onDestroy; with several readers open,
         * the first one destroyed clears it.
         */
        private var running = false

        fun isRunning(): Boolean {
            return running
        }

        /**
         * A null activity does nothing. The extras are read back by the bookId and launchFlag
         * lazies, so a null bookId ends up as an empty id and the new screen closes itself.
         */
        fun start(activity: Activity?, bookId: String?, launchFlag: Boolean = false) {
            if (activity != null) {
                val intent = Intent(activity, ReaderActivity::class.java)
                intent.putExtra(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), bookId)
                intent.putExtra(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), launchFlag)
                activity.startActivity(intent)
            }
        }
    }
}
