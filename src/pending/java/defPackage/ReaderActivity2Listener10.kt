/*
 * Turns player events into changes on a ReaderActivity2, reaching the activity only through its
 * static helpers. Progress and seek updates move its seek display, state changes decide which of
 * two controls shows and with which icon, and event 1 shows loading, may start a track and
 * subscribes to LiveData. Seek and event handling return early once the activity is no longer
 * alive.
 */
package defPackage

import android.util.Log
import com.teltavik.fread.R
import com.teltavik.reader.player.bean.MusicInfo
import app.reader.core.util.DebugConfig
import app.reader.core.util.isActivityAlive
import app.reader.core.util.setInvisible
import app.reader.core.util.show
import app.reader.common.player.common.LoginCallback
import app.reader.common.player.core.PlayerEvents
import app.ui.dialog.ByteTextHelper

class ReaderActivity2Listener10(private val activity: ReaderActivity2) : PlayerEvents.Listener {
    override fun onProgress(progress: Long) {
        ReaderActivity2.seekTo(activity, progress)
    }

    override fun onStateChanged(state: Int) {
        if (DebugConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + state)
        }
        // States 2 and 3 hide handleDelayedMessage and show findEquity with icon l3 or l2; state 0
        // does the reverse; any other state changes nothing.
        when (state) {
            2 -> {
                // When isBuffering is true, LoginCallback's items are set again from its own
                // getItems() and the activity's items-loaded flag is cleared.
                if (ReaderActivity2.isBuffering(activity)) {
                    LoginCallback.setItems(LoginCallback.getItems())
                    ReaderActivity2.setItemsLoaded(activity, false)
                }
                setInvisible(ReaderActivity2.getControls(activity).handleDelayedMessage)
                show(ReaderActivity2.getControls(activity).findEquity)
                ReaderActivity2.getControls(activity).findEquity.setImageResource(R.drawable.l3)
            }
            3 -> {
                setInvisible(ReaderActivity2.getControls(activity).handleDelayedMessage)
                show(ReaderActivity2.getControls(activity).findEquity)
                ReaderActivity2.getControls(activity).findEquity.setImageResource(R.drawable.l2)
            }
            0 -> {
                show(ReaderActivity2.getControls(activity).handleDelayedMessage)
                setInvisible(ReaderActivity2.getControls(activity).findEquity)
            }
        }
    }

    override fun onSeek(position: Long, duration: Long) {
        if (!isActivityAlive(activity)) return
        // Player positions are dropped while isSeeking reports true.
        if (ReaderActivity2.isSeeking(activity)) return
        LoginCallback.seekProgress(position.toInt())
        ReaderActivity2.seekRange(activity, position, duration)
    }

    override fun onEvent(eventId: Int) {
        if (DebugConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + eventId)
        }
        if (!isActivityAlive(activity)) return
        if (eventId == 1) {
            ReaderActivity2.showLoading(activity)
            if (ReaderActivity2.isListVisible(activity)) {
                // Plays the last index, so a queue of 5 plays track 4; an empty queue falls back
                // to current's count, and nothing plays if current is null or its count is below
                // 1.
                if (ReaderActivity2.getQueueSize(activity) >= 1) {
                    LoginCallback.playTrack(ReaderActivity2.getQueueSize(activity) - 1)
                } else {
                    LoginCallback.current?.let {
                        val count = it.count
                        if (count >= 1) {
                            LoginCallback.playTrack(count - 1)
                        }
                    }
                }
            }
            // Both observers are tied to the activity's lifecycle, and each event 1 registers
            // another pair.
            LoginCallback.musicInfoLive.observe(activity) { info: MusicInfo? ->
                ReaderActivity2.openChapter(activity, info?.bookId, info?.chapterId)
            }
            // The UI is refreshed once now and again on every countLive emission.
            ReaderActivity2.updatePlayerUi(activity)
            LoginCallback.countLive.observe(activity) {
                ReaderActivity2.updatePlayerUi(activity)
            }
        }
    }
}
