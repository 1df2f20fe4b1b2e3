/*
 * Reads a local file inside an async coroutine request and reports the outcome through the two
 * callbacks on the main thread.
 */
package app.reader.ui.init

import android.app.Application
import app.bridge.core.util.coroutine.request.CoroutineRequest as Coroutine
import app.bridge.core.util.CacheLoader.getFormattedString
import app.reader.settings.dialog.BaseViewModel
import app.reader.ui.file.FileReader
import com.teltavik.fread.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FileOpener(application: Application) : BaseViewModel(application) {


    /**
     * 打开本地文件
     */
    fun openFile(
        path: String,
        onDelay: () -> Unit,
        onError: (String) -> Unit
    ) {
        Coroutine.async {
            FileReader.readFile(getApplication(), path) { success, text ->
                if (success) {
                    MainScope().launch {
                        FileReader.finish()
                        // onDelay runs two seconds after finish(), not as soon as reading
                        // completes.
                        delay(2000)
                        onDelay()
                    }
                } else {
                    MainScope().launch {
                        // A failed read passes the reader's own message text to onError.
                        onError.invoke(text)
                    }
                }
            }
        }.onFailure {
            // Handles failures of the async block itself, sending a formatted resource string
            // instead of reader text.
            onError.invoke(getFormattedString(R.string.g5))
        }
    }

}
