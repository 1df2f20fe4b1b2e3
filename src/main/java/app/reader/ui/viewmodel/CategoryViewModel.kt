package app.reader.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.client.api.repository.NovelRepository
import app.reader.settings.dialog.BaseViewModel
import com.teltavik.reader.category.bean.CategoryResult
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The category tab's view model: loads the categories (server /novel/category) into categoryData. */
class CategoryViewModel(application: Application) : BaseViewModel(application) {
    val categoryData = MutableLiveData<CategoryResult>()

    /** Loads the categories; onError runs when the request fails. */
    fun setLoadCallback(onError: () -> Unit) {
        launchRequest({
            suspendCoroutineUninterceptedOrReturn<CategoryResult> { NovelRepository.INSTANCE.fetchCategories(HashMap(), it) }
        }, onError = { onError() }, onSuccess = { categoryData.value = it })
    }
}
