/*
 * Uncaught-exception handler that condenses the thrown error into a ReportData and asks its
 * ReportPolicy whether to claim it. A claimed crash is logged, passed to
 * CrashHandler.reportThrowable, and ends the process with exit code 0, so the wrapped default
 * handler is skipped. Any other crash is logged verbosely and handed to that default handler
 * unchanged.
 */
package crash.wrap;

import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import app.ui.dialog.ByteTextHelper;
import app.cache3.CrashHandler;
import crash.handler.ReportPolicy;
import crash.handler.TagSource;

public class CrashReportHandler implements ReportingExceptionHandler, Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;
    public final ReportPolicy policy;

    /**
     * Captures the exception's class, message and printed stack trace plus the thread name.
     * orEmpty turns null strings into empty ones, but causeMessages keeps null messages as they
     * are.
     */
    public static TagSource buildReportData(@NonNull Thread thread, @NonNull Throwable ex, boolean isMainThread) {
        Class<?> cls = ex.getClass();
        String eClsName = cls != null ? cls.getName() : null;
        String eMsg = ex.getMessage();
        StringWriter w = new StringWriter();
        ex.printStackTrace(new PrintWriter(w));
        String trace = w.toString();
        String tName = thread.getName();
        List<String> causeMsgs = new ArrayList<>();
        List<String> causeClsNames = new ArrayList<>();
        int depth = 0;
        // walk the cause chain, at most 11 levels deep
        for (Throwable cause = ex; cause != null && depth <= 10; cause = cause.getCause()) {
            // The depth check runs before the increment with values 0 to 10, so a chain of 15
            // throwables gives 11 entries per list, top exception first. A cyclic chain also stops
            // after 11 steps.
            depth++;
            causeMsgs.add(cause.getMessage());
            Class<?> causeCls = cause.getClass();
            String causeClsName = causeCls != null ? causeCls.getName() : null;
            if (causeClsName != null) {
                causeClsNames.add(causeClsName);
            }
        }
        return new ReportData(orEmpty(eMsg), orEmpty(eClsName), orEmpty(trace), orEmpty(tName), isMainThread, causeMsgs, causeClsNames);
    }

    public CrashReportHandler(Thread.UncaughtExceptionHandler defaultHandler, ReportPolicy policy) {
        this.defaultHandler = defaultHandler;
        this.policy = policy;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // A thread counts as main when it is the main Looper's thread.
        TagSource data = buildReportData(t, e, Looper.getMainLooper().getThread() == t);
        if (this.policy.shouldReport(data)) {
            Log.w(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e, e);
            CrashHandler.reportThrowable(e);
            // Ends the whole process; claimed crashes never reach the default handler.
            System.exit(0);
            return;
        }
        Log.v(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e);
        // Unclaimed crashes take their usual path; defaultHandler must be non-null here.
        this.defaultHandler.uncaughtException(t, e);
    }

    @NonNull
    public static String orEmpty(@Nullable String s) {
        // Keeps ReportData's string fields non-null.
        return s == null ? "" : s;
    }

    /**
     * Snapshot of one crash held in final fields; only the cause class names are exposed as tags.
     */
    public static class ReportData implements TagSource {
        public final List<String> causeClassNames;
        public final List<String> causeMessages;
        public final String className;
        public final boolean isMainThread;
        public final String message;
        public final String stackTrace;
        public final String threadName;

        @Override // crash.handler.TagSource
        @NonNull
        public List<String> getTags() {
            // Returns the stored list itself, not a copy.
            return this.causeClassNames;
        }

        public ReportData(String message, String className, String stackTrace, String threadName, boolean isMainThread, List<String> causeMessages, List<String> causeClassNames) {
            this.message = message;
            this.className = className;
            this.stackTrace = stackTrace;
            this.threadName = threadName;
            this.isMainThread = isMainThread;
            this.causeMessages = causeMessages;
            this.causeClassNames = causeClassNames;
        }

        @Override
        public String toString() {
            // One-line dump, including the full stack trace, used by DefaultReportPolicy's warning
            // log.
            return ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.message + '\'' + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.className + '\'' + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.stackTrace + '\'' + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.threadName + '\'' + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.isMainThread + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.causeMessages + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + this.causeClassNames + '}';
        }
    }
}
