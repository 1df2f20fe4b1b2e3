/*
 * Shows a screen whose confirm button stays locked during a countdown, then runs a login check
 * once the user has ticked a checkbox. initView prepares a loading dialog, disables the button,
 * wires the click handlers and starts a Timer. Each tick lowers FAILURE_CODE on the timer thread
 * and updates the button through lifecycleScope. NO_CODE is flipped by the checkbox handler and
 * read by the confirm handler. onDestroy cancels the same Timer the countdown uses.
 */
package defPackage

import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import app.bridge.core.util.app
import app.bridge.core.util.click
import app.bridge.core.util.getStringRes
import app.bridge.core.util.onDebounceClick
import app.bridge.core.util.runOnMain
import app.bridge.core.util.setStatusBarLightMode
import defPackage.BaseViewModelActivity
import app.bookshelf.adapter.callback.AppEnv
import app.ui.binding.ActivityCountdownBinding
import app.core.main.view.dialog.LoadingDialog
import app.ui.dialog.init.CategoryDao
import com.teltavik.fread.R
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.launch

class CountdownPageActivity : BaseViewModelActivity<ActivityCountdownBinding, CategoryDao>(ActivityBindingInflater) {

    private val viewModelLazy: ViewModelLazy<CategoryDao>
    /**
     * Resolves the lazy on first access, so the view model is scoped to this activity's
     * viewModelStore.
     */
    override val viewModel: CategoryDao get() = viewModelLazy.value

    init {
        // the view model lazy is created but not kept
        viewModelLazy = ViewModelLazy(CategoryDao::class, { viewModelStore }, { defaultViewModelProviderFactory })
    }

    /**
     * A cancelled java.util.Timer cannot schedule again, so startCountdown works only once per
     * instance.
     */
    val UNKNOWN_ERROR_CODE: Timer = Timer()
    var email: LoadingDialog? = null
    var NO_CODE = false
    /**
     * Seconds left: starting at 30, the button reads 29 after the first tick and unlocks on the
     * thirtieth tick.
     */
    var FAILURE_CODE = 30

    override fun initView() {
        setStatusBarLightMode(false)
        email = LoadingDialog(this)
            .apply {
                setOutsideCancelable(true)
            }
        // Stays disabled until the countdown reaches zero.
        bindingOf().tvConfirm.isEnabled = false
        setupViews()
        startCountdown()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks so they no longer touch the binding after destruction.
        UNKNOWN_ERROR_CODE.cancel()
    }

    fun setupViews() {
        with(bindingOf()) {
            titleBar.title.text = getString(R.string.b_)
            titleBar.back.onDebounceClick(::onBackClicked)
            tvCheck.click {
                // Each tap flips the flag and swaps the leading drawable to match its new state.
                NO_CODE = !NO_CODE
                if (NO_CODE){
                    tvCheck.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.k7), null, null, null)
                } else {
                    tvCheck.setCompoundDrawablesWithIntrinsicBounds(resources.getDrawable(R.drawable.lm), null, null, null)
                }
            }
            tvConfirm.click {
                // While the checkbox is unticked, only a toast is shown and no login check runs.
                if (!NO_CODE){
                    runOnMain {
                        Toast.makeText(app, getStringRes(R.string.ke), Toast.LENGTH_SHORT).show()
                    }
                    return@click
                }
                email?.show()
                // The dialog is dismissed in the callback whatever the outcome; the screen closes
                // only on success.
                AppEnv.INSTANCE.checkLogin { success: Boolean ->
                    email?.dismiss()
                    if (success){
                        runOnMain {
                            Toast.makeText(app, getStringRes(R.string.bc), Toast.LENGTH_SHORT).show()
                        }
                        finish()
                    } else {
                        runOnMain {
                            Toast.makeText(app, getStringRes(R.string.bb), Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }
        }
    }
    private fun onBackClicked(view: View) {
        onBackPressed()
    }
    private fun bindingOf(): ActivityCountdownBinding = getBinding()
    // counts down once per second and enables the confirm button when it reaches zero
    fun startCountdown() {
        // Schedules the first tick after 200 ms, then repeats every 1000 ms at a fixed delay.
        UNKNOWN_ERROR_CODE.schedule(object : TimerTask() {
            override fun run() {
                // Runs on the Timer's background thread; the view changes below are posted to the
                // lifecycle scope.
                FAILURE_CODE--
                lifecycleScope.launch {
                    bindingOf().tvConfirm.text = getString(R.string.ba, FAILURE_CODE)
                    // At zero the Timer is cancelled and the button is enabled, restyled and
                    // relabelled with the same string as the title bar.
                    if (FAILURE_CODE <= 0) {
                        UNKNOWN_ERROR_CODE.cancel()
                        bindingOf().tvConfirm.isEnabled = true
                        bindingOf().tvConfirm.background = resources.getDrawable(R.drawable.cj)
                        bindingOf().tvConfirm.text =resources.getString(R.string.b_)
                    }
                }
            }
        }, 200, 1000)
    }
}
