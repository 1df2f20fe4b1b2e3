package app.core.reader.viewmodel

import androidx.lifecycle.MutableLiveData

/** Reader events for the screens that watch them, one hub for the app's scope. */
class ReaderEventHub private constructor() {
    /** (book id, chapter id) of the chapter on screen. */
    val currentChapter = MutableLiveData<Pair<String, Int>>()

    /** (book id, chapter id) of a chapter just paid for. */
    val chapterPurchased = MutableLiveData<Pair<String, Int>?>()

    val userChanged = MutableLiveData<Boolean>()

    val readerClosed = MutableLiveData<Boolean>()

    companion object {
        private val hubs = HashMap<Any, ReaderEventHub>()

        @JvmStatic
        @Synchronized
        fun get(scope: Any): ReaderEventHub = hubs.getOrPut(scope) { ReaderEventHub() }
    }
}
