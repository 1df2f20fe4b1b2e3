package app.reader.main.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.network.client.api.repository.NovelRepository
import app.reader.settings.dialog.BaseViewModel
import com.teltavik.reader.read.model.PointBalanceItem
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/** The mine tab's coin count: the user's point balances from the server, summed. */
class MainViewModel(application: Application) : BaseViewModel(application) {

    val liveData = MutableLiveData<Int>()

    fun refresh() {
        launch {
            try {
                val balances = suspendCoroutineUninterceptedOrReturn<List<PointBalanceItem>> {
                    NovelRepository.INSTANCE.fetchPointBalance(it)
                }
                liveData.value = balances.sumOf { it.points }
            } catch (e: Exception) {
                handleError(e, false)
            }
        }
    }
}
