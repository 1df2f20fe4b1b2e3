package app.crash.handler;

import core.report.api.CrashContext;

// One step of a crash report: the crash handler hands each step of the reporter the report of an uncaught exception
public abstract class CrashHandlerBase {

    public void uncaughtException(CrashContext ctx, Thread thread, Throwable ex) {
        handleCrash(ctx, thread, ex);
    }

    public void handleCrash(CrashContext ctx, Thread thread, Throwable ex) {
    }

    // Closes the screen that was showing when the crash happened
    public void finishActivity() {
    }
}
