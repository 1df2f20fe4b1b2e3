/*
 * Runs coroutine work for screens and turns failures into short toasts. The class is itself a
 * main-thread coroutine scope, but it also launches through viewModelScope, and both stop when the
 * model is cleared. launchRequest runs a block and gives its result to onSuccess. Cancellations go
 * to onFail, and any other exception goes first to handleError, which decides whether to toast,
 * and then to onError.
 */
package app.reader.settings.dialog

import android.app.Application
import android.widget.Toast
import androidx.annotation.CallSuper
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import app.bridge.core.util.AppUtils
import app.reader.core.util.coroutine.task.AppContainer
import app.ui.dialog.ByteTextHelper
import app.network.client.remote.api.ApiException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.NetworkException

open class BaseViewModel(application: Application) : AndroidViewModel(application), CoroutineScope by MainScope() {
    
    @CallSuper
    public override fun onCleared() {
        super.onCleared()
        // Cancels the MainScope delegate, so jobs started on this scope, such as
        // refreshObservable's default, stop with the model.
        cancel()
    }
    
    fun <T> refreshObservable(
        value: CoroutineScope = this,
        value2: CoroutineContext = Dispatchers.IO,
        block: suspend CoroutineScope.() -> T?,
    ): AppContainer<T> {
        // By default the block runs on the IO dispatcher inside this model's own scope, so
        // onCleared ends that work too.
        return AppContainer.create(value, value2, block)
    }
    
    fun handleError(
        e: Exception,
        value: Boolean,
    ) {
        // The message is built once and reused, so every branch that toasts shows the same text;
        // the cases differ only in whether a toast appears.
        val byteText = ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
        when (e) {
            is ApiException -> {
                // ApiException is split by its baseUrl code: -1001 shows nothing even when value
                // is true, while -1 and any other code toast when value is true.
                when (e.baseUrl) {
                    -1 -> {
                        if (value) {
                            // The toast is posted through launchMain and uses the application
                            // context, so handleError can be called from any thread.
                            AppUtils.launchMain {
                                Toast.makeText(
                                    AppUtils.getApp(),
                                    byteText,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    }
                    
                    -1001 -> {}
                    else -> {
                        if (value) {
                            AppUtils.launchMain {
                                Toast.makeText(
                                    AppUtils.getApp(),
                                    byteText,
                                    Toast.LENGTH_SHORT,
                                ).show()
                            }
                        }
                    }
                }
            }
            
            is ConnectException,
            is SocketTimeoutException,
            is UnknownHostException,
            is NetworkException,
            -> {
                // Connect, timeout, unknown-host and NetworkException failures are grouped and
                // toast only when value is true.
                if (value) {
                    AppUtils.launchMain {
                        Toast.makeText(
                            AppUtils.getApp(),
                            byteText,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
            
            else -> {
                // Any other exception toasts under the same flag, so with value false handleError
                // never shows anything.
                if (value) {
                    AppUtils.launchMain {
                        Toast.makeText(
                            AppUtils.getApp(),
                            byteText,
                            Toast.LENGTH_SHORT,
                        ).show()
                    }
                }
            }
        }
    }
    
    /** launchRequest for a block without a result: error hears a failure, complete a cancellation. */
    fun launch(block: suspend CoroutineScope.() -> Unit, error: suspend (Exception) -> Unit, complete: suspend (Exception) -> Unit, showToast: Boolean): Job =
        launchRequest(block, error, complete, showToast)

    fun <T> launchRequest(block: suspend CoroutineScope.() -> T?, onError: (suspend (Exception) -> Unit)? = null, onFail: (suspend (Exception) -> Unit)? = null, showToast: Boolean = false, onSuccess: (suspend (T?) -> Unit)? = null): Job {
        // Requests run in viewModelScope, not in this class's MainScope, so they are tied to the
        // AndroidX clearing of the model.
        return viewModelScope.launch {
            try {
                val result = block()
                withContext(Dispatchers.Main) {
                    // A null result is still passed on; onSuccess always runs on Main.
                    onSuccess?.invoke(result)
                }
            } catch (e: Exception) {
                // Cancellation goes to onFail; other errors are reported and passed to onError
                if (e is kotlinx.coroutines.CancellationException) {
                    withContext(Dispatchers.Main.immediate) {
                        onFail?.invoke(e)
                    }
                } else {
                    withContext(Dispatchers.Main.immediate) {
                        // handleError runs before onError, so the toast is queued before the
                        // caller's own handling.
                        handleError(e, showToast)
                        onError?.invoke(e)
                    }
                }
            }
        }
    }
}
