/*
 * Runs a phone-number login screen with a verification code. The user enters a number in
 * SUCCESS_CODE, toggles passwordVisible through countryCode and taps district; after local checks,
 * sendCode asks LoginViewModel to send a code. On success the screen switches to the code-entry
 * views and starts a countdown that shows the remaining seconds in zipCode and then reveals the
 * resend button. When refreshObservable reports a complete code, the view model verifies it and
 * may finish the activity. The timer is shared by sendCode, startCountdown and onDestroy, and
 * loadingDialog must be built in setupViews before any send.
 */
package defPackage

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import app.bridge.core.util.LogConfig
import app.core.common.ext.expandTouchArea
import app.core.common.ext.hide
import app.core.common.ext.hideKeyboard
import app.core.common.ext.isPhoneNumber
import app.bridge.core.util.AppUtils.launchMain as launchOnMain
import app.core.common.ext.maskSensitive
import app.core.common.ext.setDebouncedClickListener
import app.bridge.core.util.AppUtils.setLightNavigationBar
import app.core.common.ext.show
import app.core.common.ext.showToast
import app.core.common.ext.stringOf
import app.ui.dialog.ByteTextHelper
import defPackage.BaseViewModelActivity
import app.core.main.databinding.ActivityLoginBinding
import app.bookshelf.adapter.callback.AppEnv
import app.core.main.ext.buildSpans
import app.core.main.ext.report
import app.core.main.login.LoginViewModel
import app.core.main.view.dialog.LoadingDialog
import app.core.main.web.WebActivity
import app.core.main.widget.VerificationCodeView
import app.login.core.LoginListener
import app.account.store.AuthResult
import com.teltavik.fread.R
import kotlinx.coroutines.launch

class LoginActivity : BaseViewModelActivity<ActivityLoginBinding, LoginViewModel>(ActivityLoginBinding::inflate) {

    /**
     * 获取验证码（倒计时）
     */
    private val email = 61


    /**
     * Flipped by each countryCode click, which also picks that view's image; district refuses to
     * send a code while it is false.
     */
    var passwordVisible = false

    /**
     * Created in setupViews; the null-safe calls in the send listener simply skip the dialog if it
     * does not exist yet.
     */
    var loadingDialog: LoadingDialog? = null
        private set

    override val viewModel: LoginViewModel by viewModels()

    /**
     * 获取验证码（倒计时）
     */
    private val countdownMillis = 61 * 1000L
    private val tickMillis = 1000L

    // 验证码倒计时
    private val countDownTimer = object : CountDownTimer(countdownMillis, tickMillis) {
        // Undoes startCountdown: the countdown label is hidden and the resend button is shown
        // again.
        override fun onFinish() {
            if (LogConfig.isDebug) Log.i(
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
            )
            binding.zipCode.hide()
            binding.sendPreflightMessage.show()
        }

        override fun onTick(l: Long) {
            // Integer division drops the milliseconds, so a tick at 59870 ms shows 59.
            val remainingSeconds = l / 1000
            if (LogConfig.isDebug) Log.i(
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                ByteTextHelper.toText(byteArrayOf(), byteArrayOf()) + remainingSeconds + ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
            )
            // The label update runs in lifecycleScope, so it is tied to this activity's lifecycle.
            lifecycleScope.launch {
                binding.zipCode.text = getString(R.string.lf, remainingSeconds)
            }
        }
    }

    companion object {
        /** 启动 LoginActivity
         * 此处用于跳转登录界面
         */
        fun start(context: Context) {
            // Plain intent with no extras, so the screen always opens on the phone-entry step.
            context.startActivity(Intent(context, LoginActivity::class.java))
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops further ticks and onFinish from touching binding after the activity is destroyed.
        countDownTimer.cancel()    // 关闭倒计时
    }

    /**
     * Reads the number from SUCCESS_CODE at call time. Both the checked district path and the
     * unchecked resend path use it.
     */
    private fun sendCode() {

        viewModel.sendCode(
            activity = this,
            phone = binding.SUCCESS_CODE.text.toString(),
            listener = object : LoginListener {

                // The toast is posted through launchOnMain, while the dialog is dismissed directly
                // in the callback.
                override fun onLoginFailed(errorCode: Int, errorMessage: String) {
                    // 登录失败逻辑
                    launchOnMain { showToast(R.string.fn) }
                    loadingDialog?.dismiss()
                }

                override fun onPrePrepare(step: Int) {
                    // 登录准备阶段
                    loadingDialog?.show()
                }

                // A successful send shows a toast, closes the dialog, starts the countdown and
                // switches to code entry before calling findEquity on refreshObservable.
                override fun onLoginSuccess(authResult: AuthResult) {
                    // 登录成功逻辑
                    if (LogConfig.isDebug) Log.i(
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                        ByteTextHelper.toText(byteArrayOf(), byteArrayOf())
                    )
                    launchOnMain { showToast(R.string.nd) }
                    loadingDialog?.dismiss()
                    startCountdown()      // 开始倒计时

                    refreshLabels()
                    binding.refreshObservable.findEquity()
                }

                override fun onPreLogin(step: Int) {
                    // 登录阶段
                }

                override fun onPrepareFinish() {
                    // 结束阶段
                }
            })
    }

    /**
     * Sets the navigation bar and wires all views, then reports a page event whose extra data
     * falls back to an empty string when AppEnv.getApp() is null.
     */
    override fun initView() {

        setLightNavigationBar(this, false)

        setupViews()

        // 上报页面事件
        report(
            eventId = ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
            extData1 = AppEnv.getApp() ?: "",
        )
    }

    private fun setupViews() {

        // Built before any click listener can call sendCode; touching outside the dialog cancels
        // it.
        loadingDialog = LoadingDialog(this)
        loadingDialog?.setOutsideCancelable(true)

        // Fills zipCode with the initial seconds value, 61, before any countdown runs.
        binding.zipCode.text = getString(R.string.lf, email)

        // 协议文字
        binding.agreementText.buildSpans {
            append(stringOf(R.string.l1))
            append(stringOf(R.string.km) + " ") { WebActivity.start(this@LoginActivity, R.string.km) }
            append(stringOf(R.string.a6) + " ")
            append(stringOf(R.string.kh)) { WebActivity.start(this@LoginActivity, R.string.kh) }
        }

        // 设置输入框文本变化监听
        binding.SUCCESS_CODE.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Reads the field from binding rather than from s. Any text gives district the cj
                // background, and an empty field gives it bf.
                if (!binding.SUCCESS_CODE.text.isNullOrEmpty()) {
                    binding.district.setBackgroundResource(R.drawable.cj)
                } else {
                    binding.district.setBackgroundResource(R.drawable.bf)
                }
            }
        })

        //发送短信验证码
        binding.district.setDebouncedClickListener {
            // The checks run in this order. For example, with passwordVisible true and the field
            // holding "123", the empty check passes and the isPhoneNumber check shows the kd
            // toast.
            if (!passwordVisible) {
                launchOnMain { showToast(R.string.mw) }
            } else if (binding.SUCCESS_CODE.text.toString().isEmpty()) {
                launchOnMain { showToast(R.string.mz) }
            } else if (!binding.SUCCESS_CODE.text.toString().isPhoneNumber()) {
                launchOnMain { showToast(R.string.kd) }
            } else {
                // 上报事件，携带appEnv附加参数
                report(
                    eventId = ByteTextHelper.toText(byteArrayOf(), byteArrayOf()),
                    extData1 = AppEnv.getApp() ?: "",
                )
                sendCode()
            }

        }


        //输入验证码
        binding.refreshObservable.setOnVerificationCodeChangedListener(object :
            VerificationCodeView.Listener {
            override fun onChanged(
                verCode: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            // The keyboard is hidden right away, without waiting for verification. finish only
            // runs if the view model invokes the callback.
            override fun onComplete(inputMessage: CharSequence) {
                viewModel.verifyCode(binding.refreshObservable.text.toString()) { finish() }
                // 验证码输入完成，自动隐藏键盘
                binding.refreshObservable.hideKeyboard()
            }
        })

        // Enlarges the tap target of countryCode by 50.
        binding.countryCode.expandTouchArea(50)

        //切换勾选状态
        binding.countryCode.setDebouncedClickListener {
            passwordVisible = !passwordVisible
            if (passwordVisible) {
                binding.countryCode.setImageResource(R.drawable.k7)
            } else {
                binding.countryCode.setImageResource(R.drawable.lm)
            }
        }


        //返回按钮
        binding.filtersFindPlaylistContaining.setDebouncedClickListener {
            finish()
        }


        /**
         * 重新发送验证码
         */
        binding.sendPreflightMessage.setDebouncedClickListener {
            sendCode()
        }
    }

    /**
     * 切换到验证码输入界面
     */
    private fun refreshLabels() {

        // Hides the phone-entry views and shows the code-entry views. sentToText shows the masked
        // number the code was sent to.
        binding.phoneTitle.hide()
        binding.phoneContainer.hide()
        binding.textConfig.show()
        binding.name.show()

        binding.sentToText.text = getResources().getString(
            R.string.c8,
            binding.SUCCESS_CODE.text.toString().maskSensitive()
        )
    }

    /**
     * Shows the countdown label and hides the resend button before starting the timer; onFinish
     * reverses both.
     */
    private fun startCountdown() {
        binding.zipCode.show()
        binding.sendPreflightMessage.hide()
        countDownTimer.start()

    }

}
