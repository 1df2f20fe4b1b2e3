package app.core.reader.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.bridge.core.util.SingleLiveEvent

/** Reader events for the screens that watch them, one hub for the app's scope. */
class ReaderEventHub private constructor() {
    /** (book id, chapter id) of the chapter on screen. */
    val currentChapter = MutableLiveData<Pair<String, Int>>()

    /** (book id, chapter id) of a chapter just paid for. */
    val chapterPurchased = MutableLiveData<Pair<String, Int>?>()

    /**
     * The signed-in user changed (UserEvents posts it): an open reader reloads its chapter, an open comment list its
     * comments. Each screen that watches hears a change once, even when it comes back to the front later; a screen
     * opened after the change doesn't hear it.
     */
    val userChanged: MutableLiveData<Boolean> = LaterValues()

    /** The reader closed: the main screen counts it towards the rating prompt (its visitEvent), once a close. */
    val readerClosed = SingleLiveEvent<Boolean>()

    /** A LiveData whose observers hear only the values set after they began to watch. */
    private class LaterValues<T> : MutableLiveData<T>() {
        private var version = 0

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            var seen = version
            super.observe(owner) { value ->
                if (seen != version) {
                    seen = version
                    observer.onChanged(value)
                }
            }
        }

        override fun setValue(value: T) {
            version++
            super.setValue(value)
        }
    }

    companion object {
        private val hubs = HashMap<Any, ReaderEventHub>()

        @JvmStatic
        @Synchronized
        fun get(scope: Any): ReaderEventHub = hubs.getOrPut(scope) { ReaderEventHub() }
    }
}
