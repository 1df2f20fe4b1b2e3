/*
 * Shows a number, formatted through a string resource, in the login screen's zipCode view on the
 * main dispatcher.
 */
package defPackage

import com.teltavik.fread.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun setTextCoroutine(loginActivity: LoginActivity, value: Long)
= withContext(Dispatchers.Main) {
    loginActivity.binding.zipCode.text = loginActivity.getString(
        R.string.lf,
        value
    )
}
