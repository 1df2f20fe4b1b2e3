package app.novel.main.stats

import android.util.Log
import app.bridge.core.util.LogConfig

/**
 * Records a usage event of the main screen. The app's reporter (app.report2.EventReporter) is not
 * in the build yet (it needs RolloutGate and ContextProvider.sendEvent, whose sink is the analytics
 * SDK, job 39); until then the event is only logged in debug builds.
 */
object EventReporter {
    @JvmStatic
    fun report(event: String) {
        if (LogConfig.isDebug()) {
            Log.i("EventReporter", event)
        }
    }
}
