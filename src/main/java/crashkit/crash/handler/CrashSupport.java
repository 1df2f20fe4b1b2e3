package crashkit.crash.handler;

import android.content.Context;

import java.io.PrintWriter;
import java.io.StringWriter;

import app.cache3.CacheCleaner;
import app.util.FileUtils;
import core.report.api.CrashContext;

// The handlers that fill a crash report, in the order they run
public class CrashSupport {
    public static final String KEY_STACK_TRACE = "stacktrace";

    // Records which crash the report is about
    public static class Reporter {
        public interface Source {
            String errorSummary();

            String fileName();

            String fileBaseName();

            String timestamp();
        }

        private final Context context;
        private final Source source;

        public Reporter(Context context, Source source) {
            this.context = context;
            this.source = source;
        }

        public void uncaughtException(CrashContext report, Thread thread, Throwable ex) {
            CrashContext.ReportBuilder store = report.getMemoryStore();
            store.putMeta("errorSummary", source.errorSummary());
            store.putMeta("fileName", source.fileName());
            store.putMeta("crashName", source.fileBaseName());
            store.putMeta("timestamp", source.timestamp());
            store.putMeta("versionCode", String.valueOf(FileUtils.getAppVersion(context)));
        }
    }

    // Writes the throwable's stack trace into the report
    public static class Sink {
        public void uncaughtException(CrashContext report, Thread thread, Throwable ex) {
            StringWriter text = new StringWriter();
            PrintWriter writer = new PrintWriter(text);
            ex.printStackTrace(writer);
            writer.flush();
            report.getMemoryStore().putString(KEY_STACK_TRACE, text.toString());
        }
    }

    // Keeps the saved crash reports within their age and count limits
    public static class LogTrimmer {
        private final Context context;

        public LogTrimmer(Context context) {
            this.context = context;
        }

        public void uncaughtException(CrashContext report, Thread thread, Throwable ex) {
            CacheCleaner.trimExpired(context);
        }
    }

    // Puts the throwable itself where no stack trace was written
    public static class Fallback {
        public void uncaughtException(CrashContext report, Thread thread, Throwable ex) {
            CrashContext.ReportBuilder store = report.getMemoryStore();
            if (store.getBytes(KEY_STACK_TRACE) == null) {
                store.putString(KEY_STACK_TRACE, String.valueOf(ex));
            }
        }
    }
}
