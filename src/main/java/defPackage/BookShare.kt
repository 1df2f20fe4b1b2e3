package defPackage

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.reader.book.ReadBookManager
import app.ui.dialog.ByteTextHelper
import com.bridge.core.util.showShareDialog
import com.bridge.main.share.ShareInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.teltavik.fread.R

/**
 * Shares the book being read to WeChat (chat or moments) through the app's share dialog, with its
 * cover as the picture (the placeholder cover when it can't be loaded), as the web page's share does.
 */
object BookShare {
    fun show(activity: FragmentActivity, bookId: String, cover: String) {
        val book = ReadBookManager.book
        val title = book?.title ?: ""
        val content = activity.getString(R.string.reader_share_text, title, bookId, cover)
        val share = { bitmap: Bitmap ->
            if (!activity.isFinishing) {
                showShareDialog(ShareInfo(bookId, title, book?.author, bitmap, content), activity.supportFragmentManager,
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()))
            }
        }
        Glide.with(activity).asBitmap().load(cover).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                share(resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                share(placeholder(activity))
            }

            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    private fun placeholder(activity: FragmentActivity): Bitmap {
        val bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888)
        ContextCompat.getDrawable(activity, R.drawable.book_cover_holder)?.apply {
            setBounds(0, 0, bitmap.width, bitmap.height)
            draw(Canvas(bitmap))
        }
        return bitmap
    }
}
