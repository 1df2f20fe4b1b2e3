/*
 * An audiobook listening screen: it loads a book through the view model, gives the book and its
 * read model to PlayerManager, and binds cover, title and chapter count. It then registers a
 * ListenHelper callback that drives the progress, duration, chapter and lock UI. The activity
 * registers itself as the PlayerManager listener in initView and clears that in onDestroy, so
 * player events reach it only while it exists. A lock event puts an unlock overlay over the
 * window's decor view, and the seek bar's isSeeking flag stops progress callbacks from moving the
 * thumb while the user drags it.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ui.image.loader.GlideImageLoader.INSTANCE as ImageLoader
import app.core.common.util.SpUtils
import app.core.common.util.ToastUtils
import app.core.common.util.gone
import app.core.common.util.isAlive
import app.core.common.util.isDebugMode
import app.core.common.util.isShowingSafe
import app.core.common.util.launchOnMain
import app.core.common.util.loadBlur
import app.core.common.util.setLightStatusBar
import app.core.common.util.singleClick
import app.core.common.util.statusBarHeight
import app.core.common.util.stringRes
import app.core.common.util.throttleClick
import app.core.common.util.visible
import defPackage.BaseViewModelActivity as BaseBindingActivity
import app.core.feature.databinding.ActivityListenBinding
import app.core.feature.databinding.LayoutUnlockBinding
import app.core.feature.databinding.*
import app.core.feature.dialog.ChapterListDialog
import app.core.feature.dialog.VoiceDialog
import app.reader.ui.dialog.TimerDialog
import app.key.ui.dialog.SpeedDialog
import app.core.feature.model.book.AudioBook
import app.core.feature.player.service.PlayerManager
import app.core.feature.player.support.ListenHelper
import app.core.feature.player.support.SleepTimerManager
import app.core.feature.unlock.UnlockHelper
import app.ui.dialog.prefetch.cache.SpanUtils
import app.core.feature.viewmodel.ListenViewModel
import com.teltavik.fread.R
import com.teltavik.reader.read.model.ReadInitModel
import kotlinx.coroutines.launch
import app.ui.dialog.ByteTextHelper

class ReaderActivity2 : BaseBindingActivity<ActivityListenBinding, ListenViewModel>(ActivityListenBinding::inflate),
    PlayerManager.Listener {

    /**
     * The dialog references are kept so that showUnlock can dismiss whichever of them is showing
     * before it covers the screen.
     */
    var timerDialog: TimerDialog? = null
    var speedDialog: SpeedDialog? = null
    /**
     * Set for the length of a seek-bar drag; the progress callback skips updates while it is true,
     * so the thumb follows the finger.
     */
    var isSeeking = false
    var isVoiceChanged = false
    var chapterDialog: ChapterListDialog? = null
    var voiceDialog: VoiceDialog? = null
    /**
     * Inflated on first need by showUnlock or onNeedUnlock and reused after that, so the overlay
     * root is a single view instance.
     */
    var unlockLayoutBinding: LayoutUnlockBinding? = null

    /**
     * Lazily obtained from ViewModelProvider, so the activity gets the same ListenViewModel
     * instance across repeated accesses.
     */
    override val viewModel: ListenViewModel by lazy {
        ViewModelProvider(this)[ListenViewModel::class.java]
    }

    var listenHelper: ListenHelper = ListenHelper.getInstance()

    /**
     * Runs only while the activity is alive: it posts a toast on the main thread, shows the
     * loading view and wires the error view's retry to loadBook.
     */
    var onLoadStart: () -> Unit = {
        if (isAlive()) {
            val message = stringRes(R.string.jp)
            launchOnMain { ToastUtils.show(message) }
            binding.loadingView.visible()
            binding.errorView.setOnRetry { loadBook() }
        }
    }

    /**
     * Stores the loaded book and read model in PlayerManager first; the UI below then reads the
     * book back from PlayerManager, so the !! calls depend on setBook having just run.
     */
    val onBookLoaded: (Pair<AudioBook, ReadInitModel>) -> Unit = { pair ->
        binding.loadingView.gone()
        PlayerManager.setBook(pair.first)
        PlayerManager.setReadModel(pair.second)
        ImageLoader.loadFromActivity(
            this,
            PlayerManager.getBook()!!.cover,
            binding.coverImage,
            R.drawable.book_cover_holder,
            R.drawable.book_cover_holder,
            6
        )
        binding.backgroundImage.loadBlur(this, R.drawable.book_cover_holder, PlayerManager.getBook()!!.cover, 22)
        binding.bookTitle.text = PlayerManager.getBook()!!.name
        binding.chapterCountText.text = getString(R.string.n2, PlayerManager.getBook()!!.chapterCount)
        val helper = listenHelper
        if (isAlive()) {
            // The helper is attached and given its callback only if the activity is still alive,
            // which avoids binding a finished activity to the shared helper.
            helper.attach(this)
            helper.setCallback(object : ListenHelper.Callback {
                override fun onProgress(position: Long, buffered: Long) {
                    // Progress is dropped during a drag so the user's thumb position is not
                    // overwritten; duration, chapter and lock events are always forwarded.
                    if (!isSeeking) {
                        updateProgress(position, buffered)
                    }
                }

                override fun onDuration(duration: Long) {
                    setDuration(duration)
                }

                override fun onChapterChanged() {
                    updateChapter()
                }

                override fun onLocked(message: String?, chapterIndex: Int?) {
                    showUnlock(message, chapterIndex)
                }
            })
        }
    }

    val unlockBinding: LayoutUnlockBinding?
        get() = unlockLayoutBinding

    override fun onDestroy() {
        super.onDestroy()
        PlayerManager.setListener(null)
    }

    /**
     * With a message and a chapter index it shows the unlock overlay and wires its button; with
     * either one missing it only hides the overlay if it is already attached.
     */
    fun showUnlock(message: String?, chapterIndex: Int?) {
        if (unlockLayoutBinding == null) {
            unlockLayoutBinding = LayoutUnlockBinding.inflate(layoutInflater)
        }
        // Consume clicks on the overlay background
        unlockLayoutBinding?.maskView?.setOnClickListener { }
        if (!message.isNullOrEmpty() && chapterIndex != null) {
            if (chapterDialog?.isShowingSafe() == true) {
                chapterDialog?.dismiss()
            }
            if (voiceDialog?.isShowingSafe() == true) {
                voiceDialog?.dismiss()
            }
            if (timerDialog?.isShowingSafe() == true) {
                timerDialog?.dismiss()
            }
            if (speedDialog?.isShowingSafe() == true) {
                speedDialog?.dismiss()
            }
            val decorView = window?.decorView
            if (decorView is ViewGroup) {
                // indexOfChild returns a negative value when the overlay is not a child, so the
                // root is added to the decor view only once and later calls just make it visible.
                if (decorView.indexOfChild(unlockBinding?.root) < 0) {
                    decorView.addView(unlockBinding?.root)
                }
                unlockBinding?.root?.visible()
            }
            UnlockHelper.queryUnlockInfo(this, message, chapterIndex) { current, total ->
                val currentText = if (current == -1) stringRes(R.string.kl) else current.toString()
                val totalText = if (total == -1) stringRes(R.string.kl) else total.toString()
                val tipView = unlockBinding?.tipText
                tipView?.text = SpanUtils.INSTANCE.highlight(
                    stringRes(R.string.m1, current, totalText),
                    currentText,
                    totalText,
                    -65536,
                    -65536
                )
            }
            unlockLayoutBinding?.unlockButton?.throttleClick {
                // The unlock button acts only when the player has a playlist, is active and has a
                // current item; otherwise the click does nothing.
                if (PlayerManager.hasPlaylist() && PlayerManager.isActive()) {
                    val info = PlayerManager.getCurrentMusic()
                    if (info != null) {
                        if (isDebugMode()) {
                            Log.i(
                                ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()),
                                ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf())
                            )
                        }
                        // The first lambda calls showUnlock(null, null), which hides the overlay;
                        // the second plays the same item again through PlayerManager.
                        UnlockHelper.unlockChapter(
                            this,
                            info.bookId,
                            info.chapterId,
                            { showUnlock(null, null) },
                            { PlayerManager.playMusic(info) }
                        )
                    }
                }
            }
            return
        }
        val decorView = window?.decorView
        if (decorView is ViewGroup) {
            if (decorView.indexOfChild(unlockBinding?.root) >= 0) {
                unlockBinding?.root?.gone()
            }
        }
    }

    /**
     * Maps the stored voice preference to one of four display labels, and any unmatched value
     * falls back to the R.string.mg label.
     */
    fun voiceName(): String {
        val voice = SpUtils.getString(
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()),
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf())
        )
        return when (voice) {
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) -> getString(R.string.mi)
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) -> getString(R.string.mg)
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) -> getString(R.string.mj)
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()) -> getString(R.string.mh)
            else -> getString(R.string.mg)
        }
    }

    fun updateChapter() {
        // runCatching means that if getCurrentIndex throws, neither the chapter title nor the
        // navigation state is updated.
        runCatching { PlayerManager.getCurrentIndex() }.onSuccess { index ->
            lifecycleScope.launch {
                // The index is zero-based, so index 0 is shown as chapter 1.
                binding.chapterTitle.text = getString(R.string.dc, index + 1)
                updateNavigation(index)
            }
        }
    }

    fun showSpeedDialog() {
        // The dialog callback shows the R.string.m0 label for exactly 1.0f and the raw number
        // otherwise, for example "1.5".
        speedDialog = SpeedDialog(this) { speed ->
            if (speed == 1.0f) {
                binding.speedText.text = getString(R.string.m0)
            } else {
                binding.speedText.text = "$speed"
            }
        }
        speedDialog?.show()
    }

    fun getBookId(): String {
        return intent.getStringExtra(EXTRA_BOOK_ID) ?: ""
    }

    /**
     * Defaults to 0 when the intent has no chapter-index extra.
     */
    fun getChapterIndex(): Int {
        return intent.getIntExtra(EXTRA_CHAPTER_INDEX, 0)
    }

    /**
     * Ignored once the activity is no longer alive; otherwise it makes sure the overlay binding
     * exists and runs whatever click listener showUnlock set on the unlock button.
     */
    override fun onNeedUnlock() {
        if (!isAlive()) {
            return
        }
        if (isDebugMode()) {
            Log.i(
                ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf())
            )
        }
        if (unlockLayoutBinding == null) {
            unlockLayoutBinding = LayoutUnlockBinding.inflate(layoutInflater)
        }
        unlockLayoutBinding?.unlockButton?.callOnClick()
    }

    /**
     * The seek bar's max is the duration in milliseconds truncated to Int, and its progress is
     * restored from the position PlayerManager reports.
     */
    fun setDuration(duration: Long) {
        binding.totalTime.text = formatTime(duration)
        binding.seekBar.max = duration.toInt()
        binding.seekBar.progress = PlayerManager.getProgress()
    }

    fun showTimerDialog() {
        // The chosen value both starts the sleep timer and sets the timer label; the remainingTime
        // observer in initView keeps that label updated afterwards.
        timerDialog = TimerDialog(this) { text ->
            SleepTimerManager.getInstance().start(text)
            binding.timerText.text = SleepTimerManager.getInstance().format(text)
        }
        timerDialog?.show()
    }

    /**
     * Refreshes the speed label from the player's current speed and then applies that same speed
     * back to the player.
     */
    fun updateSpeed() {
        val speed = PlayerManager.getSpeed()
        if (speed == 1.0f) {
            binding.speedText.text = getString(R.string.m0)
        } else {
            binding.speedText.text = "$speed"
        }
        PlayerManager.setSpeed(speed)
    }

    // True unless the player is already active on this activity's book
    fun needsLoad(): Boolean {
        if (PlayerManager.hasPlaylist() && PlayerManager.isActive()) {
            val current = PlayerManager.getCurrentMusic()
            return current?.bookId != getBookId()
        }
        return true
    }

    override fun initView() {
        setLightStatusBar(false)
        PlayerManager.setListener(this)
        binding.topBar.setPadding(0, statusBarHeight(), 0, 0)
        // A different or inactive book stops any existing playlist before loading; otherwise the
        // book and model already held by PlayerManager are reused without a reload.
        if (needsLoad()) {
            if (PlayerManager.hasPlaylist()) {
                PlayerManager.stop()
            }
            loadBook()
        } else if (PlayerManager.hasPlaylist()) {
            val book = PlayerManager.getBook()!!
            val model = PlayerManager.getReadModel()!!
            onBookLoaded(Pair(book, model))
        } else {
            loadBook()
        }
        // The shelf button's label and icon follow the in-shelf flag, and the click handler below
        // runs the same sync and updates them the same way.
        viewModel.syncBookshelf(getBookId()) { inShelf ->
            if (inShelf) {
                binding.shelfButton.text = getString(R.string.a5)
                binding.shelfButton.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.jw), null, null)
            } else {
                binding.shelfButton.text = getString(R.string.a4)
                binding.shelfButton.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.jv), null, null)
            }
        }
        val views = binding
        views.backButton.singleClick { onBackPressed() }
        views.playButton.singleClick { PlayerManager.togglePlay() }
        views.previousButton.singleClick { PlayerManager.playPrevious() }
        views.nextButton.singleClick { PlayerManager.playNext() }
        views.rewindButton.singleClick { PlayerManager.rewind() }
        views.forwardButton.singleClick { PlayerManager.forward() }
        views.voiceButton.singleClick { showVoiceDialog() }
        views.timerText.singleClick { showTimerDialog() }
        views.speedText.singleClick { showSpeedDialog() }
        views.shelfButton.singleClick {
            viewModel.syncBookshelf(getBookId()) { inShelf ->
                if (inShelf) {
                    binding.shelfButton.text = getString(R.string.a5)
                    binding.shelfButton.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.jw), null, null)
                } else {
                    binding.shelfButton.text = getString(R.string.a4)
                    binding.shelfButton.setCompoundDrawablesWithIntrinsicBounds(null, getDrawable(R.drawable.jv), null, null)
                }
            }
        }
        views.chapterCountText.singleClick { showChapterDialog() }
        views.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {
                isSeeking = true
            }

            // When the drag ends, playback jumps to the thumb position and resumes if it was
            // paused; the position is then saved and listeners are notified.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                isSeeking = false
                PlayerManager.seekTo(seekBar.progress)
                if (PlayerManager.isPaused()) {
                    PlayerManager.resume()
                }
                PlayerManager.saveProgress(seekBar.progress)
                PlayerManager.notifyProgressChanged()
            }

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
        })
        // Positive values show the formatted remaining time, -2 shows R.string.ms, and -1, zero or
        // any other negative value shows R.string.mk.
        SleepTimerManager.getInstance().remainingTime().observe(this) { time ->
            when {
                time > 0 -> binding.timerText.text = SleepTimerManager.getInstance().format(time)
                time == -1L -> binding.timerText.text = getString(R.string.mk)
                time == -2L -> binding.timerText.text = getString(R.string.ms)
                else -> binding.timerText.text = getString(R.string.mk)
            }
        }
        binding.voiceText.text = voiceName()
    }

    /**
     * Index 0 is tested first, so in a one-chapter book only the previous button is dimmed to 0.3
     * alpha; the last index dims next, and any other index leaves both fully opaque.
     */
    fun updateNavigation(index: Int) {
        if (PlayerManager.getBook() == null) {
            return
        }
        val chapterCount = PlayerManager.getBook()!!.chapterCount
        if (index == 0) {
            binding.previousButton.alpha = 0.3f
            binding.nextButton.alpha = 1.0f
        } else if (index == chapterCount - 1) {
            binding.previousButton.alpha = 1.0f
            binding.nextButton.alpha = 0.3f
        } else {
            binding.previousButton.alpha = 1.0f
            binding.nextButton.alpha = 1.0f
        }
    }

    /**
     * Splits milliseconds into minutes and seconds and uses an hours format from 60 minutes up:
     * 3,725,000 ms gives 62 minutes and 5 seconds, formatted as 1, 2, 5, while 125,000 ms gives 2
     * and 5.
     */
    fun formatTime(millis: Long): String {
        val minutes = millis / 60000
        val seconds = millis % 60000 / 1000
        val text: String
        if (minutes >= 60L) {
            text = String.format(
                ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()),
                minutes / 60,
                minutes % 60,
                seconds
            )
        } else {
            text = String.format(ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()), minutes, seconds)
        }
        return text
    }

    fun loadBook() {
        // The view model receives both callbacks: onLoadStart for the loading state and
        // onBookLoaded with the book and its read model.
        viewModel.loadBook(this, getBookId(), onLoadStart, onBookLoaded)
    }

    // The empty state's retry (CallbackAction) loads the book again
    fun retryLoad() {
        loadBook()
    }

    fun showChapterDialog() {
        // The dialog gets the read model held by PlayerManager and plays the picked chapter
        // position directly.
        chapterDialog = ChapterListDialog(this, PlayerManager.getReadModel(), this) { position ->
            PlayerManager.playChapter(position)
        }
        chapterDialog?.show()
    }

    fun showVoiceDialog() {
        // A selected option updates the voice label from its string resource, marks the voice as
        // changed and passes the voice to the player.
        voiceDialog = VoiceDialog(this) { option ->
            binding.voiceText.text = resources.getString(option.nameRes)
            isVoiceChanged = true
            PlayerManager.setVoice(option.voice)
        }
        voiceDialog?.show()
    }

    fun updateProgress(position: Long, buffered: Long) {
        binding.seekBar.progress = position.toInt()
        // The buffered value is treated as a percentage of the bar: a buffered value of 50 with a
        // max of 200,000 gives a secondary progress of 100,000.
        binding.seekBar.secondaryProgress = (buffered / 100.0f * binding.seekBar.max).toInt()
        binding.currentTime.text = formatTime(position)
    }

    companion object {
        init {
            ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf())
        }

        @JvmField
        val EXTRA_BOOK_ID: String = ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf())

        @JvmField
        val EXTRA_CHAPTER_INDEX: String = ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf())

        /**
         * Builds an explicit intent for this activity that carries the book id and chapter index,
         * with the index defaulting to 0.
         */
        fun start(context: Context, bookId: String, chapterIndex: Int = 0) {
            val intent = Intent(context, ReaderActivity2::class.java)
            intent.putExtra(ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()), bookId)
            intent.putExtra(ByteTextHelper.decrypt(byteArrayOf(), byteArrayOf()), chapterIndex)
            context.startActivity(intent)
        }
    }
}
