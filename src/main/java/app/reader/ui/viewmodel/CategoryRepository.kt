package app.reader.ui.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.teltavik.reader.category.bean.CategoryResult

/** The categories loaded last, which each category page reads, and a request to load them again. */
class CategoryRepository private constructor(val application: Application) {
    var categories: CategoryResult? = null

    /** true asks the category tab to load the categories again. */
    val loading = MutableLiveData<Boolean>()

    companion object {
        @Volatile
        private var instance: CategoryRepository? = null

        fun getInstance(application: Application): CategoryRepository =
            instance ?: synchronized(this) { instance ?: CategoryRepository(application).also { instance = it } }
    }
}
