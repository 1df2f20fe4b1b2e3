package app.core.feature.unlock

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.cache.holder.DatabaseHolder
import app.core.feature.player.service.PlayerManager
import app.network.client.api.repository.NovelRepository
import com.teltavik.reader.read.model.PointBalanceItem
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Unlocks a chapter of the listening screen with coins (/innovation/points/spend). */
object UnlockHelper {

    /** Hands the coins held (-1 when unknown) and the chapter's price (-1 when its stored data gives none) to [callback]. */
    fun queryUnlockInfo(activity: AppCompatActivity, message: String, chapterIndex: Int, callback: (Int, Int) -> Unit) {
        activity.lifecycleScope.launch {
            val balance = runCatching {
                suspendCoroutineUninterceptedOrReturn<List<PointBalanceItem>> { NovelRepository.INSTANCE.fetchPointBalance(it) }
            }.getOrNull()
            callback(balance?.sumOf { it.points } ?: -1, chapterPrice(chapterIndex))
        }
    }

    /** The price of the listening screen's chapter at [chapterIndex], from the chapter table that the book detail fills. */
    private fun chapterPrice(chapterIndex: Int): Int {
        val item = PlayerManager.getReadModel()?.dirItems?.getOrNull(chapterIndex) ?: return -1
        return DatabaseHolder.getDatabase().progressDao.findByBookIdAndChapterId(item.bookId, item.chapterId)?.chapterCost ?: -1
    }

    /** Spends coins on the chapter; when the server agrees, [onUnlocked] then [onDone] run. */
    fun unlockChapter(activity: AppCompatActivity, bookId: String, chapterId: Int, onUnlocked: () -> Unit, onDone: () -> Unit) {
        activity.lifecycleScope.launch {
            val ok = runCatching {
                suspendCoroutineUninterceptedOrReturn<Boolean> { NovelRepository.INSTANCE.spendPoint(bookId, chapterId, it) }
            }.getOrNull()
            if (ok == true) {
                onUnlocked()
                onDone()
            }
        }
    }
}
