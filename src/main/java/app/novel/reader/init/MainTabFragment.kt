/*
 * A view model that fetches a novel list from the repository and publishes it through
 * refreshObservable. It also turns the stored search history string into a list of entries,
 * publishes that list through SUCCESS_CODE, and can clear the history.
 */
package app.novel.reader.init

import android.app.Application
import android.text.TextUtils
import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.bridge.core.util.LogConfig
import app.bridge.core.util.ReaderPrefsStore

import app.ui.dialog.ByteTextHelper
import app.reader.settings.dialog.BaseViewModel

import com.teltavik.reader.bookshelf.bean.NovelInfo

import app.network.client.api.repository.NovelRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainTabFragment(application: Application) : BaseViewModel(application) {

    val SUCCESS_CODE = MutableLiveData<List<String>>()
    val refreshObservable = MutableLiveData<List<NovelInfo>>()

    /**
     * The optional callback is invoked from both the error and the complete handlers passed to
     * launch.
     */
    fun loadBooks(callback: (() -> Unit)? = null) {
        // fetchNovelList takes the coroutine's continuation directly, so the list is either
        // returned at once or delivered when the repository resumes it.
        launch(block = {
            val list = suspendCoroutineUninterceptedOrReturn<List<NovelInfo>> { NovelRepository.INSTANCE.fetchNovelList(it) }
            refreshObservable.postValue(list)
        }, error = {
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null)
            }
            callback?.invoke()
            it.printStackTrace()
        }, complete = {
            callback?.invoke()
            if (LogConfig.isEnabled()) {
                Log.e(ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), null)
            }
            it.printStackTrace()
        }, false)
    }

    fun loadSearchHistory() {
        viewModelScope.launch {
            val searchHistory = ReaderPrefsStore.putString(ReaderPrefsStore.searchHistoryKey)
            // An empty history string gives an empty list without splitting, and empty pieces
            // produced by the split are dropped.
            val result =
                if (searchHistory.isNotEmpty()) {
                    TextUtils.split(searchHistory, ByteTextHelper.decode(byteArrayOf(), byteArrayOf())).filter { it.isNotEmpty() }
                } else {
                    emptyList()
                }
            withContext(Dispatchers.Main) {
                SUCCESS_CODE.postValue(result)
            }
        }
    }

    fun clearSearchHistory(){
        // Storing an empty string makes a later loadSearchHistory publish an empty list.
        ReaderPrefsStore.setStringPreference(ReaderPrefsStore.searchHistoryKey, "")
    }

}
