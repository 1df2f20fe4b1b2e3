/*
 * Tracks the app's storage directories in one shared instance and checks free space before and
 * during writes. reserveSpace maps a target path to a known directory by prefix, verifies that the
 * storage is usable, then calls checkSpace, which compares free space or the internal cache quota
 * against the bytes required. recordWrite adds each write to the shared usedBytes counter and
 * reruns the full check once about 3 MiB have built up since the last check. Failures surface as
 * CacheException: 199 when the storage is not in the expected state, 198 when there is too little
 * space.
 */
package app.download.fetch;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.ui.dialog.ByteTextHelper;

public class RequestHeaders {
    public static RequestHeaders instance;
    public final Context appContext;
    public final File downloadCacheDir;
    public final File externalDir;
    public final File filesDir;
    public final File internalCacheDir;
    public int usedBytes = 0;

    /**
     * Lazily creates the single instance from the first Context passed; later calls ignore their
     * argument. A static synchronized method already locks the class, so the inner block takes the
     * same monitor.
     */
    public static synchronized RequestHeaders getInstance(Context context) {
        RequestHeaders requestHeaders;
        synchronized (RequestHeaders.class) {
            if (instance == null) {
                instance = new RequestHeaders(context);
            }
            requestHeaders = instance;
        }
        return requestHeaders;
    }

    public RequestHeaders(Context context) {
        this.appContext = context.getApplicationContext();
        this.internalCacheDir = context.getCacheDir();
        this.filesDir = this.appContext.getFilesDir();
        this.externalDir = Environment.getExternalStorageDirectory();
        this.downloadCacheDir = Environment.getDownloadCacheDirectory();
    }

    public File getInternalCacheDir() {
        return this.internalCacheDir;
    }

    public final synchronized void resetUsedBytes() {
        this.usedBytes = 0;
    }

    /**
     * Returns the new total under the lock, so recordWrite tests the same value it added.
     */
    public final synchronized int addUsedBytes(long usedBytes) {
        this.usedBytes = (int) (this.usedBytes + usedBytes);
        return this.usedBytes;
    }

    /**
     * Resets the write counter first, so each full check starts a new 3 MiB window. The prefix
     * tests run in a fixed order and the first match wins, which matters if one known path is a
     * prefix of another.
     */
    public void reserveSpace(int minUsableBytes, String dirName, long reserve) {
        try {
            resetUsedBytes();
            if (dirName == null) {
                throw new IllegalArgumentException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            File directory = null;
            if (dirName.startsWith(this.externalDir.getPath())) {
                directory = this.externalDir;
            } else if (dirName.startsWith(this.internalCacheDir.getPath())) {
                directory = this.internalCacheDir;
            } else if (dirName.startsWith(this.downloadCacheDir.getPath())) {
                directory = this.downloadCacheDir;
            } else if (dirName.startsWith(this.filesDir.getPath())) {
                directory = this.filesDir;
            }
            if (directory == this.externalDir) {
                if (!Environment.getExternalStorageState().equals(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    throw new CacheException(199, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }
            } else if (directory == null) {
                String baseUrl = StorageDirs.baseUrl(this.appContext);
                if (baseUrl != null && dirName.startsWith(baseUrl)) {
                    if (StorageDirs.isAvailable(this.appContext)) {
                        directory = new File(baseUrl);
                    } else {
                        throw new CacheException(199, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                } else {
                    String refreshObservable = StorageDirs.refreshObservable(this.appContext);
                    if (refreshObservable != null && dirName.startsWith(refreshObservable)) {
                        directory = new File(refreshObservable);
                    }
                }
            }
            checkSpace(directory, reserve, minUsableBytes);
        } catch (Throwable thrown) {
            // Every Throwable, including the checked CacheException this method does not declare,
            // is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    /**
     * For example, three writes of 1048576 bytes reach 3145728, which is not below the limit, so
     * the third write triggers reserveSpace and the counter resets.
     */
    public void recordWrite(int minUsableBytes, String dirName, long n) {
        // Free space is only checked again after about 3 MiB have been written.
        if (addUsedBytes(n) < 3145728) {
            return;
        }
        reserveSpace(minUsableBytes, dirName, n);
    }

    /**
     * A zero requirement skips the check entirely. Free space is read a second time before the 10
     * MiB floor throws. For the internal cache, the 100 MiB quota figure replaces the free-space
     * figure; for example, 98 MiB of files leaves a 2 MiB quota, so a 5 MiB requirement throws
     * 198.
     */
    public final synchronized void checkSpace(File dirName, long required, int minUsableBytes) throws CacheException {
        if (required == 0) {
            return;
        }
        long availableSpace = getAvailableSpace(dirName);
        // At least 10 MiB must stay free, except on the download cache partition.
        if (availableSpace < 10485760L) {
            availableSpace = getAvailableSpace(dirName);
            if (availableSpace < 10485760L && !dirName.equals(this.downloadCacheDir)) {
                throw new CacheException(198, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + dirName + ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
        }
        if (dirName.equals(this.internalCacheDir)) {
            availableSpace = getRemainingQuota(this.internalCacheDir);
            if (availableSpace < required) {
                availableSpace = getRemainingQuota(this.internalCacheDir);
            }
        }
        if (availableSpace < required) {
            throw new CacheException(198, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + dirName + ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    }

    // The directory is allowed to hold at most 100 MiB.
    public final long getRemainingQuota(File f) {
        File[] listFiles = f.listFiles();
        long quota = 104857600L;
        // A null listing, when the path is not a directory or cannot be read, counts as an empty
        // directory with the full quota.
        if (listFiles == null) {
            return 104857600L;
        }
        // Only immediate entries are summed; contents of subdirectories are not walked.
        for (File file : listFiles) {
            quota -= file.length();
        }
        return quota;
    }

    public final long getAvailableSpace(File dirName) {
        StatFs statFs = new StatFs(dirName.getPath());
        // Four blocks are held back; with 4096-byte blocks and 1000 available, the result is
        // 996*4096 = 4079616 bytes.
        long availableBlocks = statFs.getAvailableBlocks() - 4L;
        return statFs.getBlockSize() * availableBlocks;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the return type lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
