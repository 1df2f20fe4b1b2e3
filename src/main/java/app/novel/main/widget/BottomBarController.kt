package app.novel.main.widget

import androidx.lifecycle.LifecycleOwner
import app.novel.feature.cover.CoverBinder
import app.novel.feature.databinding.CoverViews
import app.ui.binding.LoginCallback

/**
 * The floating mini-player of the main screen (binding.dragItem), driven by
 * app.novel.feature.cover.CoverBinder from the player's state: shown while a book is being listened to.
 */
class BottomBarController(private val binding: LoginCallback) {
    private val coverBinder = CoverBinder(CoverViews(binding))

    fun refresh(owner: LifecycleOwner) {
        coverBinder.bind(owner)
    }

    fun release() {
        coverBinder.release()
    }
}
