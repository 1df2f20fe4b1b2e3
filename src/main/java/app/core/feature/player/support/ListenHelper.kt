package app.core.feature.player.support

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/** Hands the player's events (progress, duration, chapter, a locked chapter) to the listening screen while it lives. */
class ListenHelper private constructor() {

    interface Callback {
        fun onProgress(position: Long, buffered: Long)
        fun onDuration(duration: Long)
        fun onChapterChanged()
        fun onLocked(message: String?, chapterIndex: Int?)
    }

    private var callback: Callback? = null
    private var owner: LifecycleOwner? = null

    fun attach(owner: LifecycleOwner) {
        this.owner = owner
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this.owner === owner) {
                callback = null
                this.owner = null
            }
        })
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    fun progress(position: Long, buffered: Long) = callback?.onProgress(position, buffered)

    fun duration(duration: Long) = callback?.onDuration(duration)

    fun chapterChanged() = callback?.onChapterChanged()

    fun locked(message: String?, chapterIndex: Int?) = callback?.onLocked(message, chapterIndex)

    companion object {
        private val instance = ListenHelper()

        @JvmStatic
        fun getInstance(): ListenHelper = instance
    }
}
