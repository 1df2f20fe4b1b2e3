package crash.wrap;

import androidx.annotation.NonNull;

import app.crash.handler.AppEnv;

public class LoggingExceptionHandler implements ReportingExceptionHandler, Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public LoggingExceptionHandler(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        AppEnv.refreshObservable(e);
        this.delegate.uncaughtException(t, e);
    }
}
