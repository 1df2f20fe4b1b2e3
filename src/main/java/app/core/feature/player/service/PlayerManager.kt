package app.core.feature.player.service

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.bridge.core.util.AppUtils
import app.core.feature.model.book.AudioBook
import app.core.feature.player.support.ListenHelper
import app.novel.feature.player.core.PlayProgress
import app.player.model.BookInfo
import com.teltavik.fread.R
import app.bridge.core.util.CacheLoader
import com.teltavik.reader.player.bean.MusicInfo
import com.teltavik.reader.read.model.DirItemModel
import com.teltavik.reader.read.model.ReadInitModel
import app.player.service.client.PlayerClient
import app.remote.binder.AppEnv as PlayerEvents
import app.ui.dialog.coroutine.dialog.LoginCallback
import app.ui.dialog.coroutine.dialog.PlaybackCallback
import app.network.client.api.repository.NovelRepository
import com.teltavik.reader.player.bean.ChapterAudio
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * The listening screen's player facade: the book and its chapters, the chapter in play, position,
 * speed and voice. It hands each command to the playback service (defPackage.MusicPlaybackService)
 * through its client proxy (app.player.service.client.PlayerClient), which it binds on the first play; the
 * playing state is what the service reports back through the listener and the state callback it registers
 * (the first commit's PlaybackCallback, whose holder LoginCallback keeps the state, error range and mode).
 */
object PlayerManager {

    interface Listener {
        /** A locked chapter is due and the screen may unlock it. */
        fun onNeedUnlock()
    }

    private const val STEP = 15000

    private var listener: Listener? = null
    private var book: AudioBook? = null
    private var readModel: ReadInitModel? = null
    private var current: MusicInfo? = null
    private var currentIndex = 0
    private var progress = 0
    private var speed = 1.0f
    private var voice: String? = null

    /** The playing state that the notification shows: 2 playing, 3 paused, 0 none. */
    private val state = LoginCallback.INSTANCE.stateLiveData

    /** 1 while a listening session is open (the main screen's mini-player shows), else 0. */
    private val session = MutableLiveData(0)
    private val position = MutableLiveData<PlayProgress>()

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            PlayerClient.baseUrl.registerListener(events)
            PlayerClient.baseUrl.registerCallback(PlaybackCallback())
            sendToService()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    /** The service's pause and resume (its notification, audio focus) reach this state here. */
    private val events = object : PlayerEvents.AppEnvStub() {
        override fun onPause() = playbackChanged(false)

        override fun onResume() = playbackChanged(true)

        override fun onBufferingStart() {}

        override fun onPlayStateChanged(index: Int) {}
    }

    fun getStateLiveData(): LiveData<Int> = state

    fun getClickLiveData(): LiveData<Int> = session

    /** A book is in play (playing or paused): the mini-player drives it. */
    fun isLoading(): Boolean = isActive()

    fun isVisible(): Boolean = current != null

    fun getCurrentBook(): BookInfo? = current

    fun getPlayingBook(): AudioBook? = book

    fun getDuration(): Long = PlayerClient.baseUrl.duration

    fun observeState(owner: LifecycleOwner, observer: Observer<PlayProgress>) {
        position.observe(owner, observer)
    }

    fun unbind(owner: LifecycleOwner) {
        position.removeObservers(owner)
    }

    /** The mini-player's close: the session ends and the mini-player hides. */
    fun closeSession() {
        session.value = 0
    }

    /** A chapter without access played to its end in the service: the screen offers to unlock it. */
    fun requestUnlock() {
        listener?.onNeedUnlock()
    }

    private fun playbackChanged(playing: Boolean) {
        state.postValue(if (playing) 2 else 3)
    }

    /** Binds the playback service until it is connected; then each play goes to it at once. */
    private fun bindService() {
        if (PlayerClient.getRefreshObservable() != null) {
            sendToService()
        } else {
            PlayerClient.baseUrl.bindService(AppUtils.getApp(), connection)
        }
    }

    /** Hands the service the book's chapters as its playlist, the speed and voice, and plays the chapter in play. */
    private fun sendToService() {
        val book = book ?: return
        val items = readModel?.dirItems ?: return
        val client = PlayerClient.baseUrl
        client.replaceTrackList(items.map { musicInfo(book, it) })
        client.setSpeed(speed)
        voice?.let { client.loadUrl(it) }
        client.selectTrack(currentIndex)
    }

    private fun musicInfo(book: AudioBook, item: DirItemModel): MusicInfo {
        val open = !item.isVip || item.isPaid || item.bookIsBuyout
        // The service plays chapterAudioList for an open chapter (fetching it when empty), else the preview list.
        return MusicInfo(item.chapterTitle, book.author, book.cover ?: "", item.bookId, "", item.bookName,
            item.chapterId, if (open) 1 else 0, ArrayList(item.voiceList.orEmpty())).apply {
            if (open) chapterAudioList = ArrayList(item.voiceList.orEmpty())
        }
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setBook(book: AudioBook) {
        this.book = book
    }

    fun getBook(): AudioBook? = book

    /** A newly loaded book starts at its first chapter. */
    fun setReadModel(model: ReadInitModel) {
        readModel = model
        currentIndex = 0
    }

    fun getReadModel(): ReadInitModel? = readModel

    fun hasPlaylist(): Boolean = readModel?.dirItems?.isNotEmpty() == true

    fun isActive(): Boolean = current != null

    fun getCurrentMusic(): MusicInfo? = current

    fun getCurrentIndex(): Int = currentIndex

    fun getProgress(): Int = progress

    fun getSpeed(): Float = speed

    fun setSpeed(speed: Float) {
        this.speed = speed
        PlayerClient.baseUrl.setSpeed(speed)
    }

    fun setVoice(voice: String) {
        this.voice = voice
        PlayerClient.baseUrl.loadUrl(voice)
    }

    fun isPlaying(): Boolean = state.value == 2

    fun isPaused(): Boolean = current != null && state.value == 3

    /** The player's chapter at [index] as the service gets it, or null. */
    fun musicInfoAt(index: Int): MusicInfo? {
        val book = book ?: return null
        return readModel?.dirItems?.getOrNull(index)?.let { musicInfo(book, it) }
    }

    /** Fetches the audio of the chapter after [chapterId] for its playlist item, as the listening screen does for the first. */
    fun prefetchNextChapter(bookId: String, chapterId: Int, onDone: (() -> Unit)?) {
        val items = readModel?.dirItems ?: return
        val next = items.getOrNull(items.indexOfFirst { it.chapterId == chapterId } + 1) ?: return
        AppUtils.launchMain {
            val audios = fetchChapterAudio(bookId, next.chapterId)
            if (!audios.isNullOrEmpty()) next.voiceList = audios
            onDone?.invoke()
        }
    }

    /** A chapter's audio from /novel/chapter/audioList, asked with plain keys; null when the request fails. */
    suspend fun fetchChapterAudio(bookId: String, chapterId: Int): MutableList<ChapterAudio>? = runCatching {
        suspendCoroutineUninterceptedOrReturn<List<ChapterAudio>> {
            NovelRepository.INSTANCE.fetchChapterAudio(hashMapOf("bookId" to bookId, "chapterId" to chapterId), it)
        }
    }.getOrNull()?.toMutableList()

    /** Plays the chapter at [index]; a locked one goes to the screen's unlock overlay instead. */
    fun playChapter(index: Int) {
        val item = readModel?.dirItems?.getOrNull(index) ?: return
        val book = book ?: return
        currentIndex = index
        val info = musicInfo(book, item)
        val open = info.hasAccess == 1
        current = info
        ListenHelper.getInstance().chapterChanged()
        if (open) {
            playMusic(info)
        } else {
            // The chapter before it stops; the screen offers the unlock.
            PlayerClient.baseUrl.pause()
            ListenHelper.getInstance().locked(CacheLoader.getFormattedString(R.string.listen_locked), index)
        }
    }

    fun playMusic(info: MusicInfo) {
        current = info
        info.hasAccess = 1
        progress = 0
        session.value = 1
        ListenHelper.getInstance().locked(null, null)
        notifyProgressChanged()
        bindService()
    }

    fun togglePlay() {
        if (isPlaying()) pause() else resume()
    }

    fun pause() {
        if (isPlaying()) {
            PlayerClient.baseUrl.pause()
        }
    }

    fun resume() {
        if (current == null) {
            playChapter(currentIndex)
        } else if (current?.hasAccess == 1) {
            PlayerClient.baseUrl.start()
        }
    }

    fun stop() {
        PlayerClient.baseUrl.stop()
        state.value = 0
        session.value = 0
        current = null
        progress = 0
    }

    fun playPrevious() {
        if (currentIndex > 0) playChapter(currentIndex - 1)
    }

    fun playNext() {
        if (currentIndex < (readModel?.dirItems?.size ?: 0) - 1) playChapter(currentIndex + 1)
    }

    fun rewind() {
        seekTo(maxOf(0, progress - STEP))
        notifyProgressChanged()
    }

    fun forward() {
        seekTo(progress + STEP)
        notifyProgressChanged()
    }

    fun seekTo(position: Int) {
        progress = position
        PlayerClient.baseUrl.seekTo(position)
    }

    fun saveProgress(position: Int) {
        progress = position
    }

    fun notifyProgressChanged() {
        position.postValue(PlayProgress(progress.toLong()))
        ListenHelper.getInstance().progress(progress.toLong(), 0)
    }
}
