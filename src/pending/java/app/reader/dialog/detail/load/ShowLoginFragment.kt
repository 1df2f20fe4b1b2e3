/*
 * Opens a LoginCallback fragment on the given manager through AppUtils.showFragmentSafely, giving
 * it an ActionCompletionCallback built around the binding.
 */
package app.reader.dialog.detail.load

import androidx.fragment.app.FragmentManager
import app.bridge.core.util.AppUtils
import app.ui.dialog.ByteTextHelper
import app.reader.dialog.key.LoginCallback

/**
 * 显示对话框的函数
 */
internal fun showLoginFragment(manager: FragmentManager, binding: CommentInputBinding) {
    AppUtils.showFragmentSafely(
        LoginCallback(ActionCompletionCallback(binding)),
        manager,
        ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
    )
}
