/*
 * Builds layered uncaught-exception handlers: a LoggingExceptionHandler around the original and,
 * when the reporter is enabled, a CrashReportHandler on the outside. A crash meets the policy
 * first, then CrashHandler.reportThrowable, then the original handler.
 */
package crash.wrap;

import crash.base.ReporterConfig;
import crash.handler.ReportPolicy;

public class ExceptionHandlers {
    public static Thread.UncaughtExceptionHandler wrap(Thread.UncaughtExceptionHandler orig) {
        return orig instanceof LoggingExceptionHandler ? orig : new LoggingExceptionHandler(orig);
    }

    public static Thread.UncaughtExceptionHandler wrapWithPolicy(Thread.UncaughtExceptionHandler orig, ReporterConfig reporter) {
        // Both wrappers are ReportingExceptionHandlers, so the instanceof checks return an already
        // wrapped handler unchanged and repeated calls do not stack layers.
        if (orig instanceof ReportingExceptionHandler) {
            return orig;
        }
        Thread.UncaughtExceptionHandler handler = wrap(orig);
        return reporter.isEnabled() ? wrapReporter(handler, reporter.getPolicy()) : handler;
    }

    public static Thread.UncaughtExceptionHandler wrapReporter(Thread.UncaughtExceptionHandler orig, ReportPolicy policy) {
        if (orig instanceof CrashReportHandler) {
            return orig;
        }
        return new CrashReportHandler(orig, policy);
    }
}
