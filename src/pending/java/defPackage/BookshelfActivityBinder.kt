/*
 * Wraps the layout's generated inflate call as a one-argument function object, so callers that
 * take a Function1 from LayoutInflater to the binding can reuse the shared INSTANCE.
 */
package defPackage

import android.view.LayoutInflater
import app.ui.dialog.ByteTextHelper
import app.ui.dialog.databinding.ActivityBookshelfBinding
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference that inflates the [ActivityBookshelfBinding] from a [LayoutInflater].
 */
class BookshelfActivityBinder : FunctionReferenceImpl(
    1,
    ActivityBookshelfBinding::class.java,
    ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
    ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
    0
), Function1<LayoutInflater, ActivityBookshelfBinding> {

    override fun invoke(inflater: LayoutInflater): ActivityBookshelfBinding {
        // Uses the one-argument inflate, so the layout is inflated without a parent view.
        return ActivityBookshelfBinding.inflate(inflater)
    }

    companion object {
        @JvmField
        val INSTANCE = BookshelfActivityBinder()
    }
}
