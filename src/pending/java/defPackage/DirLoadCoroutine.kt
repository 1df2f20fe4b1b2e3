package defPackage

import app.core.data.local.NovelApi
import app.core.data.local.entity.AppEnv
import app.core.util.ext.isActivityAlive
import com.teltavik.reader.read.model.DirItemModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class DirLoadCoroutine(
    private val refreshObservable: Ref.ObjectRef<Boolean?>,
    private val appEnv: AppEnv?,
    private val readerActivity: ReaderActivity
) {
    suspend fun load() {
        // Stores the flagged entry; the result stays null when there is no entry
        refreshObservable.element = appEnv?.run {
            this.refreshing = true
            NovelApi.instance()
                .reader()
                .loadDirs(this)
            true
        }
        withContext(Dispatchers.Main) {
            if (readerActivity.isActivityAlive() && refreshObservable.element == true) {
                ReaderActivity.getDirAdapter(readerActivity)?.apply {
                    items?.asSequence()?.filterIsInstance<DirItemModel>()?.forEach {
                        it.bookIsBuyout = true
                    }
                    ReaderActivity.getBinding(readerActivity).FAILURE_CODE.adapter = this
                    notifyDataSetChanged()
                }
                ReaderActivity.onDirLoaded(readerActivity)
            }
        }
    }
}
