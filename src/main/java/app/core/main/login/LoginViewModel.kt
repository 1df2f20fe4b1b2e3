package app.core.main.login

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.bookshelf.adapter.callback.AppEnv
import app.bookshelf.adapter.callback.Callback2
import app.bridge.core.util.AppUtils
import app.core.common.ext.showToast
import app.login.core.LoginListener
import com.teltavik.fread.R
import sdk.net.cache.core.store.CacheStore
import sdk.net.cache.http.callback.RequestCallback

/** Phone sign-in: sends the SMS code, checks the code typed, then signs the account in (AppEnv.init). */
class LoginViewModel : ViewModel() {
    /** The phone the last code went to. */
    private var phone = ""

    fun sendCode(activity: Activity, phone: String, listener: LoginListener) {
        this.phone = phone
        CacheStore.sendCode(activity, phone, listener)
    }

    fun verifyCode(code: String, onLoggedIn: () -> Unit) {
        CacheStore.verifyCode(AppUtils.app, phone, code, object : RequestCallback<String> {
            override fun onStart() {}

            override fun onFinish() {}

            override fun onSuccess(result: String) {
                AppEnv.INSTANCE.init(AppUtils.app, object : Callback2 {
                    override fun onStart() {}

                    override fun onFinish() {}

                    override fun onSuccess(info: String) = onLoggedIn()

                    override fun onLoginFailed(errorCode: Int, message: String) = showToast(R.string.fn)
                })
            }

            override fun onError(code: Int, message: String) = showToast(R.string.fn)
        })
    }
}
