/*
 * Handles a player state callback for one MusicInfo. When playing, it attaches the activity's
 * current binding root to the window's DecorView if that root is absent, then shows it. Otherwise,
 * a duration of 1 sets the formatter state and runs a keyed operation check for the book. Any
 * other value shows the message as a toast on the main thread.
 */
package defPackage

import android.view.ViewGroup
import android.widget.Toast
import app.bridge.core.util.AppUtils
import app.ui.core.util.FileOpener
import app.ui.dialog.ByteTextHelper
import app.ui.dialog.router.allowOperation
import app.ui.dialog.text.MessageFormatter
import com.teltavik.reader.player.bean.MusicInfo

class PlayerStateHandler(
    private val activity: ReaderActivity2,
    private val musicInfo: MusicInfo
) : (Boolean, Int, String) -> Unit {

    override fun invoke(isPlaying: Boolean, duration: Int, message: String) {
        handleState(isPlaying, duration, message)
    }

    fun handleState(isPlaying: Boolean, duration: Int, message: String) {
        if (isPlaying) {
            // 浮层尚未加入 DecorView 时先添加，然后显示
            activity.window?.decorView?.let { decorView ->
                if (decorView is ViewGroup) {
                    // indexOfChild returns -1 when the root is not a child, so the view is added
                    // only once; adding a view that already has a parent would throw.
                    if (decorView.indexOfChild(activity.currentBinding?.root) < 0) {
                        decorView.addView(activity.currentBinding?.root)
                    }
                    activity.currentBinding?.root?.let { FileOpener.show(it) }
                }
            }
        } else {
            if (duration == 1) {
                MessageFormatter.setState(2)
                val keyPrefix = ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                // A null bookId becomes empty, so the key is then the prefix alone.
                val bookId = musicInfo.bookId ?: ""
                val key = keyPrefix + bookId
                val extraText = ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                allowOperation(activity, key, extraText)
            } else {
                // Toasts are shown from the main thread; 0 is the short duration.
                AppUtils.launchMain { Toast.makeText(AppUtils.app, message, 0).show() }
            }
        }
    }
}
