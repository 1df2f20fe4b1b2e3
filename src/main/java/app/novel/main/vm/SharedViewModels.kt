package app.novel.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.bridge.core.util.AppUtils
import app.core.reader.viewmodel.ReaderEventHub

/**
 * Events for the main screen from other screens: a visit that counts towards the rating prompt
 * (a close of the reader, which the reader posts as its hub's readerClosed), and a tab to switch to (-1: none).
 */
class SharedViewModels : ViewModel() {
    private val tabs = MutableLiveData(-1)

    fun visitEvent(): MutableLiveData<Boolean> = ReaderEventHub.get(AppUtils.eventScope()).readerClosed

    fun tabRequest(): MutableLiveData<Int> = tabs

    companion object {
        private val store = ViewModelStore()

        /** Keeps the shared models for the app's lifetime. */
        @JvmField
        val appOwner = ViewModelStoreOwner { store }

        @JvmStatic
        fun of(owner: ViewModelStoreOwner): SharedViewModels =
            ViewModelProvider(owner, ViewModelProvider.NewInstanceFactory()).get(SharedViewModels::class.java)
    }
}
