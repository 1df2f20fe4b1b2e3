package core.report.api.logcat;

public class LogCatProcessor {
    public static final String PREFIX = "logcat";

    // A logcat dump in a report's directory
    public static boolean isPrefixMatch(String fileName) {
        return fileName.startsWith(PREFIX);
    }
}
