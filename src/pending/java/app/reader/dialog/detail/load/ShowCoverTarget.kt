/*
 * Image-load target that opens a CategoryDao fragment whether the cover bitmap loads or fails,
 * passing it the book's first, second and third values, a bitmap and the text. Both paths show the
 * fragment through AppUtils.showFragmentSafely on the host activity's fragment manager, so nothing
 * is shown when that activity is null.
 */
package app.reader.dialog.detail.load

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.util.Log
import app.image.core.request.target.ImageTarget
import app.image.core.request.transition.AppEnv
import app.bridge.core.util.AppUtils
import app.bridge.core.util.LogConfig
import app.ui.dialog.ByteTextHelper
import app.reader.dialog.key.CategoryDao
import app.reader.dialog.model.entity.BookInfo
import com.teltavik.fread.R

/**
 * 展示封面的Target
 */
internal class ShowCoverTarget(
    private val fragment: CommentInputBinding,
    private val textHelper: BookInfo,
    private val text: String
) : ImageTarget<Bitmap>() {

    /**
     * The loaded bitmap is passed unchanged as the CategoryDao bitmap argument, and the transition
     * is ignored.
     */
    override fun onResourceReady(
        resource: Bitmap,
        transition: AppEnv<in Bitmap>?
    ) {
        fragment.activity?.supportFragmentManager?.apply {

            AppUtils.showFragmentSafely(
                CategoryDao(
                    textHelper.getFirstValue(), textHelper.getSecondValue(), textHelper.getThirdValue(),
                    resource, text
                ),
                this, ""
            )

        }
    }

    /**
     * The superclass handler runs first; then a bundled placeholder cover is decoded from
     * resources so the same fragment still appears.
     */
    override fun onLoadFailed(errorDrawable: Drawable?) {
        super.onLoadFailed(errorDrawable)
        if (LogConfig.isEnabled())
            Log.i(ByteTextHelper.toText(byteArrayOf(), byteArrayOf()), ByteTextHelper.toText(byteArrayOf(), byteArrayOf()))
        // 加载失败时使用占位封面
        val bitmap = BitmapFactory.decodeResource(fragment.resources, R.drawable.book_cover_holder)
        fragment.activity?.supportFragmentManager?.apply {
            AppUtils.showFragmentSafely(
                CategoryDao(
                    textHelper.getFirstValue(), textHelper.getSecondValue(), textHelper.getThirdValue(),
                    bitmap, text
                ),
                this, ""
            )
        }
    }
}
