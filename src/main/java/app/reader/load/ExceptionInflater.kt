/*
 * A singleton callable that inflates the DownloadException binding: the function-reference base
 * records arity 3 and the binding class, and invoke passes its three arguments to
 * DownloadException.inflate.
 */
package app.reader.load

import app.ui.dialog.binding.DownloadException
import android.view.LayoutInflater
import android.view.ViewGroup
import kotlin.jvm.internal.FunctionReferenceImpl
import app.ui.dialog.ByteTextHelper

/**
 * [DownloadException] 的 ViewBinding 膨胀器
 *
 * 使用函数引用实现 inflate
 */
object ExceptionInflater : FunctionReferenceImpl(
	3,
	DownloadException::class.java,
	ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
	ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
	0
),
	(LayoutInflater, ViewGroup?, Boolean) -> Any? {
	/**
	 * The return type narrows the declared Any? to DownloadException.
	 */
	override fun invoke(
		inflater: LayoutInflater,
		group: ViewGroup?,
		attachToParent: Boolean
	): DownloadException {
		return DownloadException.inflate(inflater, group, attachToParent)
	}
}
