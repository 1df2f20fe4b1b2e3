/*
 * Handles login callbacks for a LoginActivity by driving its optional loading dialog and showing
 * toasts. The dialog is shown on pre-prepare and dismissed on success or failure. Success also
 * starts an IO job that passes a decoded host to RequestWaitUtils.baseUrl, then finishes the
 * activity.
 */
package defPackage

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.account.store.AuthResult
import app.login.core.LoginListener
import app2.Keys.AppContainer.BaseViewModel.AppUtils
import app2.Keys.AppContainer.BaseViewModel.getFormattedString
import app.ui.dialog.ByteTextHelper
import app2.Keys.AppEnv.net.request.RequestWaitUtils
import com.teltavik.fread.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class LoginListenerImpl(
    private val loginActivity: LoginActivity
) :LoginListener{

    override fun onPrePrepare(type: Int) {
        loginActivity.loadingDialog?.show()
    }

    override fun onLoginSuccess(authResult: AuthResult) {
        // The toast is built from AppUtils.app rather than the activity, which finish() closes a
        // few lines later.
        AppUtils.launchMain {
            Toast.makeText(
                AppUtils.app,
                R.string.gp.getFormattedString(),
                Toast.LENGTH_SHORT
            ).show()
        }
        loginActivity.loadingDialog?.dismiss()
        // Failures of this background call are swallowed by runCatching
        loginActivity.lifecycleScope.launch(Dispatchers.IO) {
            runCatching {
                val targetHost = ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                RequestWaitUtils.baseUrl(targetHost)
            }
        }
        // finish() does not wait for the IO job, and lifecycleScope cancels that job once the
        // activity is destroyed.
        loginActivity.finish()
    }

    override fun onLoginFailed(code: Int, message: String) {
        AppUtils.launchMain {
            Toast.makeText(
                AppUtils.app,
                R.string.go.getFormattedString(),
                Toast.LENGTH_SHORT
            ).show()
        }
        loginActivity.loadingDialog?.dismiss()
    }

    override fun onPreLogin(type: Int) {

    }

    override fun onPrepareFinish() {

    }


}
