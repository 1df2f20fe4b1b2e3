package defPackage

import app2.Keys.IntentHelpers.app2.DatabaseHolder
import app2.Keys.IntentHelpers.app2.IntentHelpers.AppEnv
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Flags and saves the entry, stores the outcome (null when there is no entry), then continues on the main thread.
suspend fun flagUpdate(key_state: Ref.ObjectRef<Boolean?>?, appEnv: AppEnv?, readerActivity: ReaderActivity?) {
    // A null key_state throws here before anything is saved.
    key_state!!.element = appEnv?.run {
        flag = true
        DatabaseHolder.instance().annotationDao().save(this)
        true
    }
    // The main-thread step starts only after the save, so key_state already holds the outcome.
    withContext(Dispatchers.Main) { buyoutMarkAfterLoad(readerActivity, key_state) }
}
