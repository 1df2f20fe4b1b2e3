/*
 * Marker type that ExceptionHandlers uses to detect handlers that are already wrapped.
 */
package crash.wrap;

public interface ReportingExceptionHandler extends Thread.UncaughtExceptionHandler {
}
