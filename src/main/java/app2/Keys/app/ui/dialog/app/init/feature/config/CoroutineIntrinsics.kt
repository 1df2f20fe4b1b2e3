/*
 * Wraps the VIP manager and router reached through AnnotationDao.refreshObservable() in static
 * helpers, so callers can register VIP listeners, open router pages, log events and reset state.
 * Opening a page goes through logEvent. It logs at once when DebugConfig is enabled, then hands
 * off to launchWithParams. That shows a loading indicator, works out the first-recharge state on
 * an IO coroutine from a preference or a recharge-record query, writes it into the request map,
 * and only then calls the router on the main thread. setVipDialogShown and launchWithParams share
 * the first-recharge preference key.
 */
package app.init.feature.config

import android.app.Activity
import android.content.Context
import android.util.Log
import app.browser.chrome.AnnotationDao
import app.browser.chrome.callback.ResultListener
import app.browser.chrome.callback.VipActionHandler
import app.bridge.core.util.AppUtils
import app.bridge.core.util.LogConfig as DebugConfig
import app.bridge.core.util.ReaderPrefsStore
import app.core.common.util.isAlive as isActivityAlive
import app.init.feature.loading.ObjectHelper
import app.init.feature.network.api.RechargeApi
import com.teltavik.fread.R
import com.teltavik.reader.read.model.CoinBean
import com.brilaria.lazyprofit.bean.VipGoods
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ui.dialog.ByteTextHelper

object CoroutineIntrinsics {

    /**
     * Computed once, when the object is first initialised, and used as the log tag for every Log.i
     * call here.
     */
    @JvmField
    val TAG: String = ByteTextHelper.decode(byteArrayOf(), byteArrayOf())

    /**
     * Registers a VIP listener that forwards the first flag to [onVipChanged]
     * and the content callback to [onVipLoaded].
     */
    @JvmStatic
    fun observeVip(onVipChanged: ((isVip: Boolean) -> Unit)?, onVipLoaded: (() -> Unit)?) {
        AnnotationDao.refreshObservable().vipManager().registerListener(object : VipActionHandler {
            // Always returns true whatever the flag, and forwards only the show flag; the activity
            // and extra arguments are ignored.
            override fun intercept(activity: Activity, show: Boolean, extra: Boolean): Boolean {
                onVipChanged?.invoke(show)
                return true
            }
            override fun reset() {
                onVipLoaded?.invoke()
            }
            // show and dismiss are left empty, so this listener reacts only to intercept and
            // reset.
            override fun show(activity: Activity, goods: VipGoods) {}
            override fun dismiss(activity: Activity) {}
        })
    }

    /**
     * Logs the event while debugging is enabled, then opens the router page
     * once the request parameters have been completed.
     */
    @JvmStatic
    fun logEvent(
        context: Context,
        category: String = "",
        action: String = "",
        params: HashMap<String, String>? = null,
        ratio: Float = 0.0f,
        subtitle: String = ""
    ) {
        // Logging runs before, and separately from, the asynchronous work below, so the log line
        // appears even if the page is never opened.
        if (DebugConfig.isEnabled()) {
            Log.i(
                TAG,
                ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + category +
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + action +
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + (params?.toString() ?: "") +
                    ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) + checkUrl(action, subtitle)
            )
        }
        // The router is called only inside this callback. If context is not an Activity, or the
        // activity has died by the time the IO work finishes, nothing is opened.
        launchWithParams(context, params) { refParams ->
            val uuid = AnnotationDao.refreshObservable()
            uuid.router().show(
                context,
                category,
                action,
                checkUrl(action, subtitle),
                -1, null, null, null,
                ratio,
                R.style.a4e,
                refParams,
                null, null
            )
        }
    }

    /**
     * [logEvent] as the decompiled Java callers (the mine tab) call it, with Kotlin's default arguments: each set
     * bit of [mask] leaves that argument (params 8, ratio 16, subtitle 32) at its default.
     */
    @JvmStatic
    fun open(context: Context, category: String, action: String, params: Map<String, String>?, ratio: Float,
             subtitle: String?, mask: Int, marker: Any?) {
        // Example: mask 40 (8 + 32) passes params as null and subtitle as "", but keeps the given
        // ratio. Params are copied into a new HashMap because launchWithParams writes into the map
        // it receives.
        logEvent(context, category, action,
            if (mask and 8 != 0 || params == null) null else HashMap(params),
            if (mask and 16 != 0) 0.0f else ratio,
            if (mask and 32 != 0 || subtitle == null) "" else subtitle)
    }

    /**
     * openResults and openWithCode pass the callback, which may be null, straight through to the
     * router.
     */
    @JvmStatic
    fun openResults(callback: ResultListener?) {
        AnnotationDao.refreshObservable().router().openWithResult(callback)
    }

    @JvmStatic
    fun openWithCode(callback: ResultListener?) {
        AnnotationDao.refreshObservable().router().openWithCode(callback)
    }

    @JvmStatic
    fun logDefault(): Unit {
        AnnotationDao.refreshObservable().vipManager().logEvent()
    }

    fun setVipDialogShown(): Unit {
        // Writes the same key that launchWithParams reads and rewrites, so later page opens skip
        // the recharge-record query unless that read returns false.
        ReaderPrefsStore.setBooleanPreference(ReaderPrefsStore.firstRechargeStateKey, true)
    }

    /**
     * Counts the exits; the event is logged on the second one and the counter
     * is no longer stored after that.
     */
    fun showLoginDialog(context: Context, fromType: String) {
        // The counting work runs only when the VIP listener's reset fires, not when
        // showLoginDialog is called.
        observeVip(null) {
            MainScope().launch(Dispatchers.IO) {
                // If this call yields the stored count, then stored 1 becomes 2: the event is
                // logged and 2 is saved. Every later run computes 3, which is neither logged nor
                // saved, so the event fires at most once.
                var exitFreeReadNum = ReaderPrefsStore.putInt(ReaderPrefsStore.quitPaymentDetailsPageKey, 0)
                exitFreeReadNum += 1
                if (exitFreeReadNum == 2){
                    withContext(Dispatchers.Main) {
                        logEvent(context,fromType, ByteTextHelper.decode(byteArrayOf(), byteArrayOf()), params = hashMapOf(
                            ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) to ByteTextHelper.decode(byteArrayOf(), byteArrayOf())))
                    }
                }
                if (exitFreeReadNum <= 2){
                    ReaderPrefsStore.setIntPreference(ReaderPrefsStore.quitPaymentDetailsPageKey, exitFreeReadNum)
                }
            }
        }
    }

    /**
     * Adds the first-recharge state to [params] (querying the recharge records
     * when needed) and passes them to [block] while the activity is still alive.
     */
    fun launchWithParams(
        context: Context,
        params: HashMap<String, String>?,
        block: (HashMap<String, String>) -> Unit
    ) {
        // Only an Activity can host the loading indicator and the alive check; any other Context
        // makes this a silent no-op.
        val activity = context as? Activity ?: return
        // When params is given, the caller's own map is mutated and passed to block.
        val requestParams = params ?: HashMap()
        AppUtils.launchIo {
            // Main.immediate runs the show and hide calls at once when the coroutine is already on
            // the main thread, instead of re-dispatching them.
            withContext(Dispatchers.Main.immediate) {
                ObjectHelper.showLoading(activity)
            }
            val issetFirstCharge = ReaderPrefsStore.putBoolean(ReaderPrefsStore.firstRechargeStateKey, true)
            if (!issetFirstCharge){
                requestParams[ByteTextHelper.decode(byteArrayOf(), byteArrayOf())] = ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
            }else{
                val params = HashMap<String, Any>()
                params[ByteTextHelper.decode(byteArrayOf(), byteArrayOf())] = 1
                params[ByteTextHelper.decode(byteArrayOf(), byteArrayOf())] = 10
                // A failed request is swallowed, so records becomes 0 and value becomes true: the
                // user is treated as having no recharge history, and that is saved.
                val data: CoinBean.CoinRechargeRecordData? = runCatching {
                    RechargeApi.fetchRechargeRecords(params) }.getOrNull()
                val records = data?.items?.size ?: 0
                val value = records == 0
                ReaderPrefsStore.setBooleanPreference(ReaderPrefsStore.firstRechargeStateKey, value)
                if (value){
                    requestParams[ByteTextHelper.decode(byteArrayOf(), byteArrayOf())] = ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                }else{
                    requestParams[ByteTextHelper.decode(byteArrayOf(), byteArrayOf())] = ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
                }
            }
            withContext(Dispatchers.Main.immediate) {
                ObjectHelper.hideLoading()
                // The loading indicator is hidden even when the activity has died, but block is
                // then skipped.
                if (activity.isActivityAlive()) {
                    block(requestParams)
                }
            }
        }
    }

    fun refreshVip() {
        AnnotationDao.refreshObservable().vipManager().refresh()
    }

    /**
     * Returns the VIP manager's string unchanged.
     */
    fun searchHistory(): String {
        return AnnotationDao.refreshObservable().vipManager().getBuildInBookUnzipKey()
    }

    fun showDialogList(context: Context, bookInfo: List<String>){
        AnnotationDao.refreshObservable().vipManager().showDialog(context, bookInfo)
    }

    /**
     * Resets the router, not the VIP manager.
     */
    fun markReadPage() {
        AnnotationDao.refreshObservable().router().reset()
    }

    /** Returns a fixed value when [url] matches one of the two special keys, otherwise [a]. */
    fun checkUrl(url: String, a: String): String {
        // In logEvent this receives action as url and subtitle as a, so a matching action replaces
        // the subtitle both in the log line and in the router call.
        return if (ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) == url || ByteTextHelper.decode(byteArrayOf(), byteArrayOf()) == url) {
            ByteTextHelper.decode(byteArrayOf(), byteArrayOf())
        } else {
            a
        }
    }
}
