/*
 * Forwards each progress value to setProgress on AppEnv.EXTRA_ENABLED, so it fits wherever an
 * (Int) -> Unit is expected.
 */
package defPackage

import app.reader.common.dialog.AppEnv
import app.reader.common.dialog.action.common.setProgress

object ReaderActivity2Progress19 : (Int) -> Unit {
    override fun invoke(progress: Int) {
        onProgressChanged(progress)
    }

    fun onProgressChanged(progress: Int) {
        // The flag argument keeps its default value.
        AppEnv.EXTRA_ENABLED.setProgress(progress)
    }
}
