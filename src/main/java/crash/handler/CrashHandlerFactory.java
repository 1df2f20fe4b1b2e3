/*
 * Supplies each reporter's policy; every call returns a new DefaultReportPolicy.
 */
package crash.handler;

public class CrashHandlerFactory {
    public static ReportPolicy create() {
        return new DefaultReportPolicy();
    }
}
