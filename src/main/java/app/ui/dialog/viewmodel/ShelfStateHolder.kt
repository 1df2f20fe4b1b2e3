package app.ui.dialog.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.teltavik.reader.bookshelf.bean.NovelInfo

/**
 * The app-wide state of the bookshelf: the books the shelf tab shows last, and the events that ask it to
 * load the shelf and banner again (refresh) or to read the local shelf again (reload).
 */
class ShelfStateHolder private constructor() {
    private val refresh = MutableLiveData<Boolean>()
    private val reload = MutableLiveData<Boolean>()

    var shelfBooks: List<NovelInfo> = emptyList()
        private set

    fun refreshEvent(): MutableLiveData<Boolean> = refresh

    fun reloadEvent(): MutableLiveData<Boolean> = reload

    fun setShelfBooks(books: List<NovelInfo>) {
        shelfBooks = books
    }

    companion object {
        @Volatile
        private var instance: ShelfStateHolder? = null

        fun get(context: Context): ShelfStateHolder =
            instance ?: synchronized(this) { instance ?: ShelfStateHolder().also { instance = it } }
    }
}
