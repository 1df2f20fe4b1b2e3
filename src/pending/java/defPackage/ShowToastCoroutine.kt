/*
 * Builds a coroutine block that shows the given message as a short toast using the app context.
 */
package defPackage

import android.widget.Toast
import app.ui.AppContainer.BaseViewModel.AppUtils
import kotlinx.coroutines.CoroutineScope

fun ShowToastCoroutine(message: String): suspend CoroutineScope.() -> Unit = {
    Toast.makeText(AppUtils.getContext(), message, Toast.LENGTH_SHORT).show()
}
