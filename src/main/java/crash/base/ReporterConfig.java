/*
 * Read-only view of a reporter's settings and crash context. ExceptionHandlers.wrapWithPolicy
 * reads only isEnabled and getPolicy from it.
 */
package crash.base;

import android.app.Application;

import java.util.List;

import app.crash.handler.callback.CoroutineIntrinsics;
import app.crash.handler.CrashHandlerBase;
import crash.handler.ReportPolicy;

public interface ReporterConfig extends CoroutineIntrinsics.PlayerCallback {
    Application application();

    String getClassNames();

    String getMessage();

    String getProcessName();

    ReportPolicy getPolicy();

    List<CrashHandlerBase> getReports();

    @Override // app.crash.handler.callback.CoroutineIntrinsics.PlayerCallback
    String getStackTrace();

    String getThreadName();

    boolean isDebug();

    /**
     * When false, wrapWithPolicy leaves out the CrashReportHandler layer and keeps only the
     * logging wrapper.
     */
    boolean isEnabled();

    boolean isMainThread();

    int versionCode();
}
