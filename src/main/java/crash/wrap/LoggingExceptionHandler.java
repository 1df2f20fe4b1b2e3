/*
 * Reports every uncaught exception to CrashHandler.reportThrowable, then passes it unchanged to
 * the wrapped handler.
 */
package crash.wrap;

import androidx.annotation.NonNull;

import app.cache3.CrashHandler;

public class LoggingExceptionHandler implements ReportingExceptionHandler, Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public LoggingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        CrashHandler.reportThrowable(e);
        // Runs only after reporting returns; if reportThrowable throws, the delegate is not
        // reached.
        this.delegate.uncaughtException(t, e);
    }
}
