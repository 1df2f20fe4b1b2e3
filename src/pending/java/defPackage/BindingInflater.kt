/*
 * Inflates the dialog's view binding from a LayoutInflater, for use wherever an inflating function
 * is expected.
 */
package defPackage

import android.view.LayoutInflater
import app.ui.dialog.databinding.AnnotationDao

object BindingInflater : (LayoutInflater) -> AnnotationDao {
    override fun invoke(inflater: LayoutInflater): AnnotationDao = AnnotationDao.inflate(inflater)
}
