package app.core.reader.unlock

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.bridge.core.util.AppUtils
import app.core.reader.book.ReadBookManager
import app.core.reader.viewmodel.ReaderEventHub
import app.key.ConfirmDialog
import app.network.client.api.repository.NovelRepository
import app.ui.dialog.ByteTextHelper
import app.ui.dialog.prefetch.AppStrings
import com.teltavik.fread.R
import com.teltavik.reader.read.model.DirItemModel
import com.teltavik.reader.read.model.PointBalanceItem
import defPackage.CoinActivity
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shown over a chapter that the server keeps locked: the coins held, unlocking the chapter with coins
 * (/innovation/points/spend) and buying the whole book (/innovation/points/buyBook). When the server
 * agrees, the chapter is posted as purchased and the reader loads its text again; when it refuses
 * (too few coins), a prompt offers the coin page. With auto-unlock on, the chapter is unlocked at once.
 */
class ChapterUnlockView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val tip: TextView
    private val bookButton: TextView
    private var chapter: DirItemModel? = null
    private val listener: (DirItemModel?) -> Unit = { show(it) }

    init {
        orientation = VERTICAL
        setBackgroundColor(ContextCompat.getColor(context, R.color.reader_menu_background))
        LayoutInflater.from(context).inflate(R.layout.reader_unlock, this, true)
        tip = findViewById(R.id.reader_unlock_tip)!!
        bookButton = findViewById(R.id.reader_unlock_book)!!
        findViewById<View>(R.id.reader_unlock_chapter)!!.setOnClickListener { unlockChapter() }
        bookButton.setOnClickListener { buyBook() }
        visibility = View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        ReadBookManager.lockListener = listener
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (ReadBookManager.lockListener === listener) {
            ReadBookManager.lockListener = null
        }
    }

    private fun activity(): FragmentActivity? = context as? FragmentActivity

    fun show(locked: DirItemModel?) {
        chapter = locked
        if (locked == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        bookButton.text = context.getString(R.string.reader_unlock_book, ReadBookManager.book?.amount ?: 0)
        val activity = activity() ?: return
        activity.lifecycleScope.launch {
            val balance = runCatching {
                suspendCoroutineUninterceptedOrReturn<List<PointBalanceItem>> { NovelRepository.INSTANCE.fetchPointBalance(it) }
            }.getOrNull()
            tip.text = context.getString(R.string.reader_unlock_tip, balance?.sumOf { it.points } ?: 0)
        }
        if (AppStrings.INSTANCE.isUnknownError()) {
            unlockChapter()
        }
    }

    private fun unlockChapter() {
        val locked = chapter ?: return
        val activity = activity() ?: return
        activity.lifecycleScope.launch {
            val paid = runCatching {
                suspendCoroutineUninterceptedOrReturn<Boolean> {
                    NovelRepository.INSTANCE.spendPoint(locked.bookId, locked.chapterId, it)
                }
            }.getOrNull()
            if (paid == true) {
                onPaid(locked)
            } else {
                promptCoins(activity)
            }
        }
    }

    private fun buyBook() {
        val locked = chapter ?: return
        val activity = activity() ?: return
        activity.lifecycleScope.launch {
            val bought = runCatching {
                suspendCoroutineUninterceptedOrReturn<Boolean> { NovelRepository.INSTANCE.checkBookExists(locked.bookId, it) }
            }.getOrNull()
            if (bought == true) {
                withContext(Dispatchers.IO) {
                    ReadBookManager.onBookBought()
                }
                onPaid(locked)
            } else {
                promptCoins(activity)
            }
        }
    }

    /** Hands the purchase to the reader screen, which marks the chapter paid and loads its text again. */
    private fun onPaid(locked: DirItemModel) {
        locked.isPaid = true
        ReaderEventHub.get(AppUtils.eventScope()).chapterPurchased.value = Pair(locked.bookId, locked.chapterId)
    }

    private fun promptCoins(activity: FragmentActivity) {
        AppUtils.showFragmentSafely(
            ConfirmDialog(R.string.reader_unlock_no_coins, { CoinActivity.Companion.start(activity) }, {}),
            activity.supportFragmentManager,
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
        )
    }
}
