package defPackage

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding
import app.reader.settings.dialog.BaseActivity

/** A screen with a view binding (from [BaseActivity]) and the view model it works with. */
abstract class BaseViewModelActivity<VB : ViewBinding, VM : ViewModel>(inflater: (LayoutInflater) -> VB) :
    BaseActivity<VB, VM>(inflater) {
    abstract val viewModel: VM

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    /** Runs after [initView], once the screen is set up. */
    open fun initData() {}
}
