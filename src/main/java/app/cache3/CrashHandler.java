package app.cache3;

import android.app.Application;
import android.os.Parcel;
import android.os.SystemClock;
import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.crash.handler.CrashHandlerBase;
import app.crash.report.CrashInfo;
import crash.base.ReporterConfig;
import crash.wrap.ExceptionHandlers;

// Crash capture: installs the reporting handler and records each uncaught exception as a report bundle
public class CrashHandler {
    public static long wallStartSeconds;
    public static long uptimeSeconds;
    public static boolean uiEnabled;
    public static ReporterConfig config;
    // The last crash recorded, its bundle in listener
    public static volatile CrashInfo lastCrash;

    public static void install(ReporterConfig reporter) {
        config = reporter;
        wallStartSeconds = System.currentTimeMillis() / 1000L;
        uptimeSeconds = SystemClock.elapsedRealtime() / 1000L;
        uiEnabled = reporter.isMainThread();
        Thread.setDefaultUncaughtExceptionHandler(
                ExceptionHandlers.wrapWithPolicy(Thread.getDefaultUncaughtExceptionHandler(), reporter));
    }

    // A new bundle filled by the reporter's steps, written to its store file with the crash's details
    public static CrashInfo reportThrowable(Throwable e) {
        ReporterConfig reporter = config;
        if (reporter == null) {
            return null;
        }
        Application app = reporter.application();
        Thread thread = Thread.currentThread();
        CacheBundle bundle = AnnotationDao.obtain(app, e);
        for (CrashHandlerBase step : reporter.getReports()) {
            try {
                step.uncaughtException(bundle, thread, e);
            } catch (Throwable t) {
                Log.w("CrashHandler", "report step " + step.getClass().getName() + " failed", t);
            }
        }
        StringWriter trace = new StringWriter();
        e.printStackTrace(new PrintWriter(trace));
        CrashInfo info = new CrashInfo();
        info.packageName = app.getPackageName();
        info.versionName = String.valueOf(reporter.versionCode());
        info.stackTrace = trace.toString();
        info.threadName = thread.getName();
        info.errorSummary = String.valueOf(e);
        info.fileName = bundle.storeFile.getName();
        info.timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        info.listener = bundle;
        // parcelling the bundle writes it whole to its store file
        Parcel parcel = Parcel.obtain();
        try {
            info.writeToParcel(parcel, 0);
        } finally {
            parcel.recycle();
        }
        lastCrash = info;
        return info;
    }
}
