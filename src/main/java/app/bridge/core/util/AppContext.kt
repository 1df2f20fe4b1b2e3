/*
 * Collects app-wide helpers around one Application reference, which must be assigned to app before
 * any method that reads it runs. Process checks, keyboard, toast, string, color and install-time
 * lookups all go through that application. The dialog and fragment helpers catch failures so that
 * a closing screen does not crash. Two shared timestamps let allowOperation and canRequest
 * throttle repeated taps and requests. Install and update times are cached after the first
 * successful package lookup.
 */
package app.bridge.core.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Build
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AppUtils {
    @JvmStatic
    lateinit var app: Application

    /** The application, for Kotlin callers that ask for it as Java does. */
    @JvmName("getApplication")
    fun getApp(): Application = app


    // 当前进程名与包名一致即为主进程
    private val INSTANCE by lazy { app.packageName == getProcessName() }

    /**
     * Returns whether the current process name equals the package name. The check runs once on
     * first use; if the name lookup fails, the name is empty and false stays cached for the rest
     * of the process.
     */
    fun isEnabled(): Boolean {
        return INSTANCE
    }

    /**
     * Prefers Application.getProcessName on API 28 and later, and falls back to findProcessName
     * when that is blank or the API is older. Any throwable yields an empty string.
     */
    fun getProcessName(): String {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                val processName = Application.getProcessName()
                if (!processName.isNullOrBlank()) {
                    return processName
                }
            }

            return findProcessName()
        } catch (throwable: Throwable) {
            return ""
        }
    }

    /**
     * Scans the running app processes for the entry whose pid matches this one; a null list or no
     * matching entry ends in an empty string.
     */
    fun findProcessName(): String {
        try {
            val pid = android.os.Process.myPid()
            val activityManager =
                app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            for (process in activityManager.runningAppProcesses) {
                if (process.pid == pid) {
                    return process.processName
                }
            }
        } catch (throwable: Throwable) {
        }
        return ""
    }

    /**
     * Returns false when the dialog is null, when its context is a finishing activity, or when
     * show throws. A dialog that is already showing counts as success and is not shown again.
     */
    @JvmStatic
    fun showDialog(dialog: Dialog?): Boolean {
        try {
            if (dialog == null) return false
            val context = dialog.context
            if (context != null && context is Activity && context.isFinishing) return false
            if (!dialog.isShowing) dialog.show()
        } catch (e: Throwable) {
            return false
        }
        return true
    }

    /**
     * Dismisses only a showing dialog whose context is not a finishing activity, and ignores any
     * throwable.
     */
    @JvmStatic
    inline fun dismissDialog(dialog: Dialog?) {
        try {
            if (dialog != null) {
                val context = dialog.context
                if (context == null || context !is Activity || !context.isFinishing) {
                    if (dialog.isShowing) dialog.dismiss()
                }
            }
        } catch (e: Throwable) {
        }
    }

    /**
     * For values longer than 8 characters, keeps all but the last 8, inserts four asterisks and
     * appends the last 4, so the length is unchanged: 'abcdefghijkl' becomes 'abcd****ijkl'. Null,
     * empty and shorter values are returned as given.
     */
    @JvmStatic
    fun maskSensitive(value: String?): String? {
        if (value.isNullOrEmpty()) return value
        val len = value!!.length
        return if (len > 8) {
            value.substring(0, len - 8) + "****" + value.substring(len - 4, len)
        } else {
            value
        }
    }

    @JvmStatic
    fun showKeyboard(text: EditText) {
        // Focus is requested first, since showSoftInput targets the view that should receive
        // input.
        text.requestFocus()
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(text: EditText) {
        val imm = app.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(text.windowToken, 0)
    }

    /**
     * 大于500ms按钮操作才允许生效
     */
    @JvmStatic
    fun allowOperation(diffTime: Long = 500): Boolean {
        // Returns true when called again within diffTime ms of the last accepted call, without
        // moving the stamp; otherwise it records now and returns false. With the default 500,
        // calls at 1000 and 1300 ms give false then true, and a call at 1600 gives false again.
        if (SystemClock.elapsedRealtime() - lastFastOperationTime <= diffTime) {
            if (LogConfig.isDebug()) {
                Log.i("LogKt", "isFastOperation:true")
            }
            return true
        }
        lastFastOperationTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * 大于5s的request请求才被允许
     */
    fun canRequest(diffTime: Long = 5000): Boolean {
        // Same window check as allowOperation, but with its own stamp and a 5000 ms default, so
        // request throttling and tap throttling do not affect each other.
        if (SystemClock.elapsedRealtime() - lastRequestTime <= diffTime) {
            return true.also {
                if (LogConfig.isDebug()) {
                    Log.i("ApiResult", "canRequest:true")
                }
            }
        }
        lastRequestTime = SystemClock.elapsedRealtime()
        return false
    }

    /**
     * Both stamps start at 0 and hold elapsedRealtime values, so changes to the wall clock do not
     * affect them.
     */
    private var lastRequestTime: Long = 0L
    private var lastFastOperationTime: Long = 0L



    @JvmStatic
    val isAtLeastS: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S

    /**
     * Runs the block on the IO dispatcher in GlobalScope, so the job is not cancelled along with
     * any screen; callers keep the returned Job if they need to cancel it.
     */
    @JvmStatic
    fun launchIo(block: suspend CoroutineScope.() -> Unit): Job {
        return GlobalScope.launch(Dispatchers.IO, block = block)
    }

    /**
     * Main.immediate runs the block at once when the caller is already on the main thread, instead
     * of posting it.
     */
    @JvmStatic
    fun launchMain(block: suspend CoroutineScope.() -> Unit): Job {
        return GlobalScope.launch(Dispatchers.Main.immediate, block = block)
    }

    /**
     * Uses the system display density and truncates the product: 3 dp at density 2.75 gives 8.25,
     * returned as 8.
     */
    fun dpToPx(dp: Int): Int {
        val scale = Resources.getSystem().displayMetrics.density
        return (dp * scale).toInt()
    }


    /**
     * Passing true for isDarkMode clears the light-status-bar appearance; passing false sets it.
     */
    @JvmStatic
    fun setStatusBarLightMode(activity: AppCompatActivity, isDarkMode: Boolean) {
        val windowInsetsController = WindowCompat.getInsetsController(
            activity.window, activity.window.decorView
        )
        windowInsetsController?.isAppearanceLightStatusBars = !isDarkMode
    }

    /**
     * Adds the fragment in its own transaction only when it is not already added. Committing with
     * state loss allowed avoids a throw after state is saved; other failures are logged only in
     * debug builds.
     */
    @JvmStatic
    fun showFragmentSafely(
        fragment: DialogFragment, fragmentManager: FragmentManager, tag: String?
    ) {
        kotlin.runCatching {
            if (!fragment.isAdded) {
                val fragmentTransaction = fragmentManager.beginTransaction()
                fragmentTransaction.add(fragment, tag)
                fragmentTransaction.commitAllowingStateLoss()
            }
        }.onFailure {
            if (LogConfig.isDebug()) {
                Log.i("DialogFragment", it.message.toString())
            }
        }
    }

    /**
     * Dismisses with state loss allowed; failures are caught and logged only in debug builds.
     */
    @JvmStatic
    fun dismissFragmentSafely(fragment: DialogFragment) {
        kotlin.runCatching {
            fragment.dismissAllowingStateLoss()
        }.onFailure {
            if (LogConfig.isDebug()) {
                Log.i("DialogFragment", it.message.toString())
            }
        }
    }

    fun setLightNavigationBar(activity: AppCompatActivity, isLight: Boolean) {
        // Does nothing below API 23. Otherwise replaces every system UI flag on the decor view
        // with layout-fullscreen plus either the light-status-bar flag when isLight is true or the
        // layout-stable flag.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return
        }
        val decorView = activity.window.decorView
        if (isLight) {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        }
    }

    private var firstInstallTime:Long = 0

    private var lastUpdateTime:Long = 0

    /**
     * Computed as DateUtil.sharedKey() minus getFirstInstallTime(), so the first read triggers the
     * install-time lookup.
     */
    val installDays: Long
        get() = DateUtil.sharedKey() - getFirstInstallTime()

    /**
     * Compares year and day of year in the default calendar and time zone, so 23:59 and 00:01 the
     * next day differ, as do the same date in two different years.
     */
    fun isSameDay(lastTime: Long): Boolean {
        val today = Calendar.getInstance()
        today.time = Date(System.currentTimeMillis())
        val lastDay = Calendar.getInstance()
        lastDay.time = Date(lastTime)
        val diffDays = lastDay[Calendar.DAY_OF_YEAR] - today[Calendar.DAY_OF_YEAR]
        val diffYear = lastDay[Calendar.YEAR] - today[Calendar.YEAR]
        return diffYear == 0 && diffDays == 0
    }

    @JvmStatic
    fun isPhoneNumber(text: String): Boolean {
        // Matches exactly 11 digits that start with 1 followed by a digit from 3 to 9, such as
        // 13812345678; spaces or a country prefix fail.
        return Regex("^1[3-9]\\d{9}$").matches(text)
    }

    fun setFirstInstallTime(time:Long){
        firstInstallTime = time
    }
    fun setLastUpdateTime(time:Long){
        lastUpdateTime = time
    }

    /**
     * Reads the install time from the package manager only while the cached value is 0. If the
     * lookup throws, 0 is returned and the lookup is tried again on the next call.
     */
    fun getFirstInstallTime():Long{
        if (firstInstallTime==0L){
            runCatching {
                val pm = app.packageManager
                val pack = pm.getPackageInfo(app.packageName,0)
                setFirstInstallTime(pack.firstInstallTime)
            }
        }
        return firstInstallTime
    }

    /**
     * Cached the same way as the install time, with 0 meaning not yet loaded.
     */
    fun getLastUpdateTime():Long{
        if (lastUpdateTime==0L){
            runCatching {
                val pm = app.packageManager
                val pack = pm.getPackageInfo(app.packageName,0)
                setLastUpdateTime(pack.lastUpdateTime)
            }
        }
        return lastUpdateTime
    }

    val sharedPrefsMap = HashMap<String, SharedPreferences>()

    /** The scope the app-wide event hubs are kept under: the application. */
    fun eventScope(): Any = app

    /** Whether the activity can still show things: not null, finishing or destroyed. */
    fun isActive(activity: Activity?): Boolean = CacheLoader.isActivityAlive(activity)

    /**
     * Resolved through the application, so strings and colors follow the application configuration
     * rather than any activity's theme.
     */
    fun getString(@StringRes id: Int): String = app.getString(id)

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(app, id)

    /**
     * Uses the application context; as with any Toast, call this from a thread with a Looper,
     * normally the main thread.
     */
    fun showToast(message: CharSequence?) {
        Toast.makeText(app, message, Toast.LENGTH_SHORT).show()
    }

}
