/*
 * Supplies the ReaderViewModel scoped to the given activity; ViewModelProvider returns the same
 * instance on repeat calls while that activity's ViewModelStore lives.
 */
package defPackage

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider

class ReaderActivity2ViewModelFactory(private val activity: FragmentActivity) : kotlin.jvm.functions.Function0<app.reader.common.viewmodel.ReaderViewModel> {
    override fun invoke(): app.reader.common.viewmodel.ReaderViewModel {
        return ViewModelProvider(activity).get(app.reader.common.viewmodel.ReaderViewModel::class.java)
    }
}
