package core.report.api.logcat;

public class LogcatReaderLoader {
    public static final String PREFIX = "anr";

    // An ANR report in a report's directory
    public static boolean isReportFile(String fileName) {
        return fileName.startsWith(PREFIX);
    }
}
