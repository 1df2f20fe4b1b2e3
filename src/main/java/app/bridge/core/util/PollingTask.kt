/*
 * Runs a routine over and over on a coroutine started at construction, waiting delayMS before each
 * call and running it on the main thread or the IO dispatcher. Polling ends when the routine
 * returns false or stop() is called, which clears running and cancels the scope.
 */
package app.bridge.core.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The routine's Boolean result means keep going; false ends polling for good, as nothing restarts
 * it.
 */
class PollingTask(useMain: Boolean, runImmediately: Boolean, delayMS: Long, routine: () -> Boolean) {
    @JvmField
    var scope: CoroutineScope?
    @Volatile
    @JvmField
    var running: Boolean = true
    val isRunning: Boolean
        get() = running

    init {
        scope = MainScope()
        scope?.launch {
            val dispatcher = if (useMain) Dispatchers.Main.immediate else Dispatchers.IO
            // The first call is made before the first delay only when requested
            if (this@PollingTask.running && runImmediately) {
                val result = withContext(dispatcher) { routine() }
                // Clearing running here also skips the loop below, so a false first result means
                // no further calls.
                if (!result) { this@PollingTask.running = false; this@launch.coroutineContext.cancel() }
            }
            if (this@PollingTask.running)  {
                while (this@PollingTask.running) {
                    delay(delayMS)
                    // The flag is checked again after the delay, so once it is cleared the routine
                    // is not called again.
                    if (this@PollingTask.running) {
                        val result = withContext(dispatcher) { routine() }
                        if (!result) { this@PollingTask.running = false; this@launch.coroutineContext.cancel() }
                    }
                }
            }
        }
    }
    fun stop() {
        running = false
        // Cancelling ends a pending delay at once; nulling scope makes a second stop() only clear
        // the flag.
        scope?.cancel()
        scope = null
    }
}
