package defPackage

import android.widget.Toast
import app.bridge.core.util.AppUtils
import app.bridge.core.util.CacheLoader
import kotlinx.coroutines.CoroutineScope

// Coroutine block that shows the string resource as a short toast when it runs
fun showToastThree(id: Int): suspend CoroutineScope.() -> Unit = {
    Toast.makeText(AppUtils.getApp(), CacheLoader.getFormattedString(id), Toast.LENGTH_SHORT).show()
}
