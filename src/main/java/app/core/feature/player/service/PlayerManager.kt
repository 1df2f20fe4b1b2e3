package app.core.feature.player.service

import app.core.feature.model.book.AudioBook
import app.core.feature.player.support.ListenHelper
import com.teltavik.fread.R
import app.bridge.core.util.CacheLoader
import com.teltavik.reader.player.bean.MusicInfo
import com.teltavik.reader.read.model.ReadInitModel

/**
 * The listening screen's player facade: the book and its chapters, the chapter in play, position,
 * speed, voice and the playing state. The playback layer (MusicPlaybackService and its client) is not
 * in the build yet, so nothing sounds: play, pause and seek change this state only.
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
    private var playing = false
    private var paused = false

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    fun setBook(book: AudioBook) {
        this.book = book
    }

    fun getBook(): AudioBook? = book

    fun setReadModel(model: ReadInitModel) {
        readModel = model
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
    }

    fun setVoice(voice: String) {
        this.voice = voice
    }

    fun isPlaying(): Boolean = playing

    fun isPaused(): Boolean = paused

    /** Plays the chapter at [index]; a locked one goes to the screen's unlock overlay instead. */
    fun playChapter(index: Int) {
        val item = readModel?.dirItems?.getOrNull(index) ?: return
        val book = book ?: return
        currentIndex = index
        val open = !item.isVip || item.isPaid || item.bookIsBuyout
        val info = MusicInfo(item.chapterTitle, book.author, book.cover ?: "", item.bookId, "", item.bookName,
            item.chapterId, if (open) 1 else 0, ArrayList(item.voiceList.orEmpty()))
        current = info
        ListenHelper.getInstance().chapterChanged()
        if (open) {
            playMusic(info)
        } else {
            playing = false
            paused = false
            ListenHelper.getInstance().locked(CacheLoader.getFormattedString(R.string.listen_locked), index)
        }
    }

    fun playMusic(info: MusicInfo) {
        current = info
        info.hasAccess = 1
        progress = 0
        playing = true
        paused = false
        ListenHelper.getInstance().locked(null, null)
        notifyProgressChanged()
    }

    fun togglePlay() {
        if (playing) pause() else resume()
    }

    fun pause() {
        if (playing) {
            playing = false
            paused = true
        }
    }

    fun resume() {
        if (current == null) {
            playChapter(currentIndex)
        } else if (current?.hasAccess == 1) {
            playing = true
            paused = false
        }
    }

    fun stop() {
        playing = false
        paused = false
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
    }

    fun saveProgress(position: Int) {
        progress = position
    }

    fun notifyProgressChanged() {
        ListenHelper.getInstance().progress(progress.toLong(), 0)
    }
}
