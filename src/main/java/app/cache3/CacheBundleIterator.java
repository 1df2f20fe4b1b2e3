package app.cache3;

import android.content.Context;

import crashkit.crash.handler.CrashSupport;
import app.crash.report.CrashInfo;
import app.util.FileUtils;
import java.io.File;
import java.io.PrintWriter;
import java.util.Iterator;
import java.util.List;
import app.ui.dialog.ByteTextHelper;

public class CacheBundleIterator implements Iterator {
    private final List files;
    private final Context context;
    private final CrashInfo crashInfo;
    private Iterator<File> fileIterator;
    private File currentFile;
    private CrashSupport.Reporter reporter;
    private CrashSupport.Sink sink;
    private CrashSupport.LogTrimmer logTrimmer;
    private CrashSupport.Fallback fallback;

    public CacheBundleIterator(List files, Context context, CrashInfo crashInfo) {
        this.files = files;
        this.context = context;
        this.crashInfo = crashInfo;
        fileIterator = this.files.iterator();
        reporter = new CrashSupport.Reporter(this.context, new CrashSupport.Reporter.Source() {
            @Override
            public String errorSummary() {
                return CacheBundleIterator.this.crashInfo.errorSummary;
            }

            @Override
            public String fileName() {
                return CacheBundleIterator.this.crashInfo.fileName;
            }

            @Override
            public String fileBaseName() {
                String crashFileName = CacheBundleIterator.this.currentFile.getName();
                int zi = crashFileName.lastIndexOf(ByteTextHelper.decode(new byte[]{-11}, new byte[]{-37, 98}));
                String crashName = zi > 0 ?
                        crashFileName.substring(0, zi) : crashFileName;
                return crashName;
            }

            @Override
            public String timestamp() {
                return CacheBundleIterator.this.crashInfo.timestamp;
            }
        });
        sink = new CrashSupport.Sink();
        this.logTrimmer = new CrashSupport.LogTrimmer(this.context);
        this.fallback = new CrashSupport.Fallback();
    }

    @Override
    public boolean hasNext() {
        return fileIterator.hasNext();
    }

    @Override
    public Object next() {
        return nextBundle();
    }

    @Override
    public void remove() {
        //noinspection ResultOfMethodCallIgnored
        currentFile.delete();
    }

    public BytePair nextBundle() {
        currentFile = fileIterator.next();
        return bundleFor(currentFile);
    }

    private BytePair bundleFor(final File file) {
        String crashText = FileUtils.readText(file);

        if (crashText == null || crashText.length() == 0) {
            return null;
        }

        CacheBundle bundle = AnnotationDao.obtain(context, null);

        Throwable sessionException = new Throwable() {
            @Override
            public void printStackTrace(PrintWriter s) {
                s.write(crashText);
                s.write(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
            }
        };

        try {
            reporter.uncaughtException(bundle, null, sessionException);
        } catch (Throwable e) {
            // ignore
        }

        try {
            sink.uncaughtException(bundle, null, sessionException);
        } catch (Throwable e) {
            // ignore
        }

        try {
            logTrimmer.uncaughtException(bundle, null, sessionException);
        } catch (Throwable e) {
            // ignore
        }

        try {
            fallback.uncaughtException(bundle, null, sessionException);
        } catch (Throwable e) {
            // ignore
        }

        try {
            BytePair loadResult = bundle.loadBundle(context);
            return loadResult;
        } catch (Throwable e) {
            // ignore
        }

        return null;
    }
}
