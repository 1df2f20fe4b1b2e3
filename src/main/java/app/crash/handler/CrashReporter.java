package app.crash.handler;

import android.app.Application;
import android.os.Looper;

import java.util.Arrays;
import java.util.List;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.cache3.CrashHandler;
import app.crash.report.CrashInfo;
import app.util.FileUtils;
import crash.base.AbstractReporter;

// The app's crash reporting: the steps that fill a report (the activity log); its policy and the
// broadcast config that the policy is handed come from AbstractReporter
public class CrashReporter extends AbstractReporter {
    public final Application application;
    public final List<CrashHandlerBase> reports;

    public CrashReporter(Application application) {
        this.application = application;
        this.reports = Arrays.<CrashHandlerBase>asList(new CrashLogger(application));
    }

    @Override
    public Application application() {
        return application;
    }

    @Override
    public String getClassNames() {
        CrashInfo crash = CrashHandler.lastCrash;
        return crash != null ? crash.errorSummary : null;
    }

    @Override
    public String getMessage() {
        CrashInfo crash = CrashHandler.lastCrash;
        return crash != null ? crash.errorSummary : null;
    }

    @Override
    public String getProcessName() {
        return AppUtils.INSTANCE.getProcessName();
    }

    @Override
    public List<CrashHandlerBase> getReports() {
        return reports;
    }

    @Override
    public String getStackTrace() {
        CrashInfo crash = CrashHandler.lastCrash;
        return crash != null ? crash.stackTrace : null;
    }

    @Override
    public String getThreadName() {
        return Thread.currentThread().getName();
    }

    @Override
    public boolean isDebug() {
        return LogConfig.isDebug;
    }

    @Override
    public boolean isEnabled() {
        return true;
    }

    @Override
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    @Override
    public int versionCode() {
        return FileUtils.getAppVersion(application);
    }
}
