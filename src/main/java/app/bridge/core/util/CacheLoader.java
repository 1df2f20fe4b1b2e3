/*
 * Static helpers that work on the app-wide resources from AppUtils.getApp(): dp-to-pixel
 * conversion, color and string lookup, reading a whole file as UTF-8 text, and null-tolerant
 * liveness checks for activities, fragments and dialogs. Failures in the string and file helpers
 * are caught and turned into an empty string; the Kotlin Result values built along the way are
 * discarded. Debounced clicks work through one view tag: setDebouncedClickListener installs a
 * lambda that calls handleDebouncedClick, which reads the time of the last forwarded click via
 * getLastClickTime and records the new one via setLastClickTime.
 */
package app.bridge.core.util;

import app.util.KotlinResults;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Arrays;

import kotlin.Result;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

/**
 * 扩展函数工具类（全Java实现）
 */
public final class CacheLoader {

    // ================== 尺寸转换 ==================

    /** dp转px */
    public static final int dpToPx(int value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative input, e.g.
        // density 2.625 × 3 dp = 7.875, plus 0.5 is 8.375, which gives 8.
        return (int) (AppUtils.getApp().getResources().getDisplayMetrics().density * value + 0.5f);
    }

    /** dp转px（浮点精度） */
    public static final float dpToPxFloat(float value) {
        // No rounding offset is applied, so the result is the exact value, e.g. density 2 × 10 dp
        // gives 20.
        return AppUtils.getApp().getResources().getDisplayMetrics().density * value;
    }

    // ================== 资源访问 ==================

    /** 安全获取颜色 */
    public static final int getCompatColor(int colorRes) {
        return ResourcesCompat.getColor(AppUtils.getApp().getResources(), colorRes, null);
    }

    /** 安全获取字符串 */
    public static final String getFormattedString(int resId, Object... formatArgs) {
        // With no format arguments the plain getString overload is used. Any lookup failure, such
        // as an unknown id, is caught and yields "".
        if (formatArgs == null || formatArgs.length == 0) {
            try {
                Result.Companion companion = Result.Companion;
                return AppUtils.getApp().getResources().getString(resId);
            } catch (Throwable failure) {
                Result.Companion companion = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(failure));
                return "";
            }
        } else {
            try {
                Result.Companion companion = Result.Companion;
                // The arguments are passed on as a copied array into the formatting overload.
                return AppUtils.getApp().getResources().getString(resId, Arrays.copyOf(formatArgs, formatArgs.length));
            } catch (Throwable failure) {
                Result.Companion companion = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(failure));
                return "";
            }
        }
    }

    // ================== 文件操作 ==================
    public static final String readJsonFromFile(File file) {
        FileInputStream stream = null;
        BufferedReader reader = null;
        try {
            // A missing file returns "" without opening any stream.
            if (!file.exists()) {
                try {
                    Result.Companion companion = Result.Companion;
                    KotlinResults.constructor_impl(null);
                } catch (Throwable failure) {
                    Result.Companion companion = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(failure));
                }
                return "";
            }

            stream = new FileInputStream(file);
            InputStreamReader streamReader = new InputStreamReader(stream, Charsets.UTF_8);
            if ((Object) streamReader instanceof BufferedReader) {
                reader = (BufferedReader) (Object) streamReader;
            } else {
                // InputStreamReader is not a BufferedReader, so this branch wraps it in a reader
                // with an 8192-char buffer.
                reader = new BufferedReader(streamReader, 8192);
            }

            String text;
            try {
                // readText loads the whole file into memory as one string.
                text = TextStreamsKt.readText(reader);
            } catch (Throwable readError) {
                try {
                    throw readError;
                } catch (Throwable rethrown) {
                    // closeFinally closes the reader and attaches any close failure to the read
                    // error, which is then rethrown to the outer catch.
                    CloseableKt.closeFinally(reader, readError);
                    throw rethrown;
                }
            }
            CloseableKt.closeFinally(reader, null);

            // These extra close calls run after closeFinally; any exception they throw is caught
            // and dropped, so the text read is still returned.
            try {
                Result.Companion companion = Result.Companion;
                reader.close();
                stream.close();
                KotlinResults.constructor_impl(Unit.INSTANCE);
            } catch (Throwable closeError) {
                Result.Companion companion = Result.Companion;
                KotlinResults.constructor_impl(ResultKt.createFailure(closeError));
            }
            return text;
        } catch (Throwable error) {
            // Any open or read failure is logged at info level when LogConfig allows and gives "".
            // Callers cannot tell this apart from a missing or empty file.
            try {
                if (LogConfig.isLoggable()) {
                    Log.i("LogKt", Intrinsics.stringPlus("getJsonFromFile error:", error.getMessage()));
                }
            } finally {
                // Closing here is best effort, because reader or stream may still be null if
                // opening failed.
                Unit closed = null;
                try {
                    Result.Companion companion = Result.Companion;

                    if (reader != null) {
                        reader.close();
                    }

                    if (stream != null) {
                        stream.close();
                        closed = Unit.INSTANCE;
                    }

                    KotlinResults.constructor_impl(closed);
                } catch (Throwable closeError) {
                    Result.Companion companion = Result.Companion;
                    KotlinResults.constructor_impl(ResultKt.createFailure(closeError));
                }
            }
            return "";
        }
    }

    public static final boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    // ================== 防抖处理 ==================

    private static final int TAG_LAST_CLICK = 1766613352;

    public static final <T extends View> void setDebouncedClickListener(final T view, final View.OnClickListener listener, final long throttleTime) {
        // The lambda captures view, so the listener is handed the view it was set on.
        view.setOnClickListener(clicked -> handleDebouncedClick(view, throttleTime, listener, clicked));
    }

    /** 带默认阈值的防抖点击 */
    public static void setDebouncedClickListenerDefault(View view, View.OnClickListener listener, long throttleTime, int mask, Object marker) {
        // Bit value 2 in mask selects the 800 ms default, e.g. mask 2 with 50 passed gives 800,
        // while mask 0 keeps 50.
        if ((mask & 2) != 0) {
            throttleTime = 800L;
        }

        setDebouncedClickListener(view, listener, throttleTime);
    }

    /** 超过阈值或可选中控件时才转发点击 */
    public static final void handleDebouncedClick(View view, long throttleTime, View.OnClickListener listener, View clicked) {
        long currentTime = System.currentTimeMillis();

        // The comparison is strict. With throttle 800 and the last forwarded click at 1000, a
        // click at 1800 is dropped and one at 1801 passes. Dropped clicks leave the stored time as
        // it is, so the window runs from the last forwarded click. Checkable views skip the check,
        // so every toggle is delivered.
        if (currentTime - getLastClickTime(view) > throttleTime || view instanceof Checkable) {
            setLastClickTime(view, currentTime);
            listener.onClick(view);
        }
    }

    // ================== Fragment扩展 ==================

    /** Fragment安全操作 */
    public static final boolean isFragmentReady(Fragment fragment) {

        FragmentActivity activity = fragment.getActivity();
        // Requires an attached, live activity and a created view. The activity check handles null,
        // but fragment itself must not be null.
        return activity != null && isActivityAlive(activity) && fragment.getView() != null;
    }

    // ================== 对话框管理 ==================

    /** 安全对话框状态检查 */
    public static final boolean isDialogShowing(Dialog dialog) {
        // The null check comes first so that a null dialog returns false without being
        // dereferenced.
        return dialog != null && dialog.getContext() != null && dialog.isShowing();
    }

    // ================== Paint扩展 ==================

    /** 精确文字高度计算 */
    public static final float getTextHeight(TextPaint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // ascent is negative, so descent − ascent is the full glyph height. For example, ascent
        // −30, descent 8 and leading 2 give 40.
        return fm.descent - fm.ascent + fm.leading;
    }

    public static final <T extends View> void setLastClickTime(T view, long time) {
        // The time is stored as a boxed Long under the TAG_LAST_CLICK key, the same key
        // getLastClickTime reads.
        view.setTag(TAG_LAST_CLICK, Long.valueOf(time));
    }

    public static final <T extends View> long getLastClickTime(T view) {
        Object tag = view.getTag(TAG_LAST_CLICK);
        Long time;
        // An absent or non-Long tag reads as 0, so the first click on a view is forwarded.
        if (tag instanceof Long) {
            time = (Long) tag;
        } else {
            time = null;
        }

        return time == null ? 0L : time.longValue();
    }

}
