package app.novel.main.widget

import androidx.lifecycle.LifecycleOwner
import app.ui.binding.LoginCallback

/**
 * The floating mini-player of the main screen (binding.dragItem). Its player
 * (app.novel.feature.cover.CoverBinder with the playback service) is not in the build yet, so
 * nothing plays and the mini-player stays hidden.
 */
class BottomBarController(private val binding: LoginCallback) {
    fun refresh(owner: LifecycleOwner) {
    }

    fun release() {
    }
}
