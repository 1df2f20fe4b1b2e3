/*
 * Decides whether an app package needs an APK download, submits downloads through the download
 * manager wrapper held by UpdateReceiver, and checks finished files against a stored hash. State
 * for each package lives in RecordStore under the key from UpdateRecords.keyOf: download id, retry
 * count, flags, URL, version name and expected hash. A separate persisted pending list holds
 * package names waiting for a download. needsDownload gates a package on policy, version, network
 * and the status of any earlier download; enqueueDownload names the target file with
 * buildFileName, submits it, stores the new id and attaches a one-shot result reporter;
 * verifyAndInstall accepts a file whose hash matches and drops it from the pending list.
 */
package app.download.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import app.download.StringRes;
import app.core.action.UpdateReceiver;
import app.ui.dialog.ByteTextHelper;
import app.download.cache.RecordStore;
import cache.util.io.app.CommentInputBinding;
import app.device.info2.FileUtils;
import app.download.cache.PackageUtils;
import app.download.cache.VersionUtils;
import cache.util.io.net.FileOpener;
import stats.core.Analytics;
import stats.core.AnalyticsEvents;
import stats.task.MainThreadRunner;

@SuppressLint("LongLogTag")
public class ApkDownloader {
    /**
     * Shared instance created by getInstance; once set, later calls return it and ignore the
     * context they pass.
     */
    public static ApkDownloader instance;
    /**
     * Used for RecordStore access, the package manager, permission checks, toasts and broadcasts.
     */
    public final Context context;

    public ApkDownloader(Context context) {
        this.context = context;
    }

    /**
     * Creates the instance on the first call, using that call's context.
     */
    public static ApkDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ApkDownloader.class) {
                instance = new ApkDownloader(context);
            }
        }
        return instance;
    }

    /**
     * Lets the anonymous Callable in enqueueDownload reach the context to build its toast.
     */
    public static Context contextOf(ApkDownloader downloader) {
        return downloader.context;
    }

    /**
     * Tests bit 0x40 of the flags: 0x41 gives true, 0x01 gives false.
     */
    public boolean isForceFlag(int flags) {
        return (flags & 0x40) == 64;
    }

    /**
     * Tests bit 1; resumeIfNeeded only enqueues when this bit is set.
     */
    public boolean isWifiOnlyFlag(int flags) {
        return (flags & 1) == 1;
    }

    /**
     * Tests bit 2; needsDownload refuses without Wi-Fi when it is set and checkWifi is true, and
     * enqueueDownload passes it as the roaming argument.
     */
    public boolean isRoamingFlag(int flags) {
        return (flags & 2) == 2;
    }

    /**
     * Same as needsDownload with the Wi-Fi check on.
     */
    public boolean isUpdateNeeded(String packageName, int version, boolean ignoreRetryLimit) {
        return needsDownload(packageName, version, ignoreRetryLimit, true);
    }

    /**
     * Runs the gates in order and returns false at the first one that fails. It returns true when
     * no download id is stored yet, when an earlier download finished but its file does not
     * verify, or when it failed and a retry is allowed.
     */
    public boolean needsDownload(String packageName, int version, boolean ignoreRetryLimit, boolean checkWifi) {
        CacheRecord record = UpdateRecords.findRecord(this.context, packageName);
        UpdatePolicy.Request request = UpdatePolicy.requestOf(record);
        boolean allowed = UpdatePolicy.getInstance(this.context).isReady(request);
        boolean retryAllowed = false;
        if (!allowed) {
            return false;
        }
        // Self-update case: the download is refused if the installed version, or an APK already
        // downloaded, is the same as or newer than the requested version.
        if (this.context.getPackageName().equals(packageName)) {
            if (version <= VersionUtils.getVersionCode(this.context, packageName)) {
                return false;
            }
            File downloadedFile = getDownloadedFile(packageName);
            if (downloadedFile != null && downloadedFile.exists()) {
                PackageInfo packageArchiveInfo = this.context.getPackageManager().getPackageArchiveInfo(downloadedFile.getAbsolutePath(), 64);
                // An archive that can't be parsed gives -1, so it never blocks a download of any
                // non-negative version.
                if (version <= (packageArchiveInfo != null ? packageArchiveInfo.versionCode : -1)) {
                    return false;
                }
            }
        }
        // For other packages, continue only if the package is not installed or the requested
        // version is higher. With 10 installed, a request for 10 stops here and a request for 11
        // goes on.
        if (!(this.context.getPackageName().equals(packageName) || !VersionUtils.isPackageInstalled(this.context, packageName) || version > VersionUtils.getVersionCode(this.context, packageName))) {
            return false;
        }
        DownloadManagerWrapper downloadManager = UpdateReceiver.getInstance().getUpdateInfo().getDownloadManager();
        if (downloadManager == null) {
            return false;
        }
        // No network means no download, whatever the other state.
        if (!FileOpener.isNetworkAvailable(this.context)) {
            return false;
        }
        if (checkWifi && isRoamingFlag(record.flags) && !FileOpener.isWifiConnected(this.context)) {
            return false;
        }
        String key = UpdateRecords.keyOf(packageName);
        // A negative id, the -1 default, means no download was ever recorded for this key, so one
        // is needed.
        long recordId = RecordStore.getRecordId(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), -1L);
        if (recordId < 0) {
            return true;
        }
        int queryDownloadStatus = downloadManager.queryDownloadStatus(this.context, recordId);
        // A download already in progress is not started a second time.
        if (downloadManager.isDownloading(queryDownloadStatus)) {
            return false;
        }
        // This call has side effects: a matching file is removed from the pending list, and a file
        // that fails the hash check is deleted.
        if (verifyAndInstall(packageName, getDownloadedFile(packageName), false)) {
            return false;
        }
        // Any status other than failed gives true only for finished, which means the finished file
        // did not verify and must be fetched again. Other statuses give false.
        if (queryDownloadStatus != downloadManager.statusFailed()) {
            return queryDownloadStatus == downloadManager.statusFinish();
        }
        if (ignoreRetryLimit) {
            return true;
        }
        // The stored retry count allows counts 0, 1 and 2; at 3 the package is no longer retried.
        // enqueueDownload raises the count each time it resubmits after a failure.
        int retries = RecordStore.getRecordFlags(this.context, UpdateRecords.keyOf(packageName), ByteTextHelper.toText(new byte[0], new byte[0]), 0);
        if (retries < 3) {
            retryAllowed = true;
        }
        return retryAllowed;
    }

    /**
     * Adds the name once and ignores empty names. The second load and save repeats the merge on a
     * copy of the stored list; the contains checks keep the name from appearing twice.
     */
    public synchronized void addPending(String packageName) {
        if (TextUtils.isEmpty(packageName)) {
            return;
        }
        List<String> loadPendingList = RecordStore.loadPendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]));
        if (loadPendingList == null) {
            loadPendingList = new ArrayList<>();
        }
        if (!loadPendingList.contains(packageName)) {
            loadPendingList.add(packageName);
        }
        RecordStore.savePendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), loadPendingList);
        List<String> loadPendingList2 = RecordStore.loadPendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]));
        List<String> arrayList = loadPendingList2 == null ? new ArrayList<>() : new ArrayList<>(loadPendingList2);
        if (!arrayList.contains(packageName)) {
            arrayList.add(packageName);
        }
        RecordStore.savePendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), arrayList);
    }

    /**
     * Returns true when the file is accepted. A null path gives false. A path that is not a
     * regular file is deleted and gives false. Hashing and deleting files is the reason for the
     * worker-thread annotation.
     */
    @WorkerThread
    public synchronized boolean verifyAndInstall(String packageName, File file, boolean recheck) {
        File file2 = file;
        if (file2 == null) {
            return false;
        }
        if (!file.isFile()) {
            try {
                FileUtils.deleteRecursively(file);
            } catch (IOException unused) {
            }
            return false;
        }
        String key = UpdateRecords.keyOf(packageName);
        // When recheck is false and RecordStore.needsCheck reports true for this key, the file is
        // accepted without hashing and dropped from the pending list.
        if (!recheck && RecordStore.needsCheck(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), false)) {
            removePending(packageName);
            return true;
        }
        String expectedHash = RecordStore.queryRecord(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), null);
        if (TextUtils.isEmpty(expectedHash)) {
            expectedHash = RecordStore.queryRecord(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), null);
        }
        // Without a stored expected value the file can't be checked, so it is rejected but left on
        // disk.
        if (TextUtils.isEmpty(expectedHash)) {
            return false;
        }
        // The file's signature, read through CommentInputBinding and passed through
        // PackageUtils.getSignature, must equal the stored string exactly (String.equals,
        // case-sensitive). A match saves a true flag, removes a record and clears the pending
        // entry.
        if (expectedHash.equals(PackageUtils.getSignature(CommentInputBinding.getSignature(ByteTextHelper.toText(new byte[0], new byte[0]), file2)))) {
            RecordStore.saveFlags(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), true);
            RecordStore.removeRecord(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]));
            removePending(packageName);
            return true;
        }
        // On a mismatch the file is deleted, so getDownloadedFile no longer finds it and a later
        // check fetches it again.
        try {
            FileUtils.deleteRecursively(file);
        } catch (IOException unused2) {
        }
        return false;
    }

    /**
     * Skips packages with the 0x40 bit set and enqueues only when bit 1 is set and needsDownload
     * agrees, with no Wi-Fi check. A SecurityException from enqueueing is swallowed, so
     * processPendingList keeps going for the other records.
     */
    public synchronized void resumeIfNeeded(String packageName, int version, int flags, String source) {
        if (isForceFlag(flags)) {
            return;
        }
        if (isWifiOnlyFlag(flags) && needsDownload(packageName, version, false, false)) {
            try {
                enqueueDownload(packageName, source);
            } catch (SecurityException unused) {
            }
        }
    }

    /**
     * Joins the package name, a fixed separator text, the stored version name, and the URL's tail
     * from the last occurrence of another fixed text. It returns null if the version name or URL
     * is empty, or if that text is missing (-1) or only found at index 0.
     */
    @Nullable
    public final String buildFileName(String packageName) {
        String key = UpdateRecords.keyOf(packageName);
        String versionName = RecordStore.queryRecord(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), null);
        if (TextUtils.isEmpty(versionName)) {
            return null;
        }
        String url = RecordStore.queryRecord(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), null);
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int lastIndexOf = url.lastIndexOf(ByteTextHelper.toText(new byte[0], new byte[0]));
        if (lastIndexOf <= 0) {
            return null;
        }
        return packageName + ByteTextHelper.toText(new byte[0], new byte[0]) + versionName + url.substring(lastIndexOf);
    }

    /**
     * Builds the expected APK path without checking that the file exists. It returns null when
     * there is no download manager or no file name; buildFileName is queried twice.
     */
    public File getApkFile(String packageName) {
        DownloadManagerWrapper downloadManager = UpdateReceiver.getInstance().getUpdateInfo().getDownloadManager();
        if (downloadManager != null) {
            File file = new File(downloadManager.getNeptuneDownloadDir(this.context));
            if (!TextUtils.isEmpty(buildFileName(packageName))) {
                return new File(file, buildFileName(packageName));
            }
        }
        return null;
    }

    /**
     * Each record's url field is passed as the package name, together with its version and flags.
     */
    public synchronized void processPendingList(List<CacheRecord> records, String source) {
        for (CacheRecord cacheRecord : records) {
            resumeIfNeeded(cacheRecord.url, cacheRecord.version, cacheRecord.flags, source);
        }
    }

    /**
     * Null or empty input leaves the stored list alone. Otherwise each record's url is added if
     * absent, and the same merge is repeated on a fresh load before the final save, so entries
     * stay unique.
     */
    public synchronized void mergePendingList(List<CacheRecord> records) {
        if (records != null) {
            if (!records.isEmpty()) {
                List<String> loadPendingList = RecordStore.loadPendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]));
                if (loadPendingList == null) {
                    loadPendingList = new ArrayList<>();
                }
                for (CacheRecord cacheRecord : records) {
                    if (!loadPendingList.contains(cacheRecord.url)) {
                        loadPendingList.add(cacheRecord.url);
                    }
                }
                RecordStore.savePendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), loadPendingList);
                List<String> loadPendingList2 = RecordStore.loadPendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]));
                List<String> arrayList = loadPendingList2 == null ? new ArrayList<>() : new ArrayList<>(loadPendingList2);
                for (String pending : loadPendingList) {
                    if (!arrayList.contains(pending)) {
                        arrayList.add(pending);
                    }
                }
                RecordStore.savePendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), arrayList);
            }
        }
    }

    /**
     * Returns true if at least one pending package was passed to enqueueDownload, whatever id that
     * call returned. Packages whose record status has the 0x40 bit set are skipped unless force is
     * true. force also lifts the retry cap in needsDownload.
     */
    public synchronized boolean resumePendingDownloads(boolean force, String source) {
        boolean started = false;
        List<String> loadPendingList = RecordStore.loadPendingList(this.context, ByteTextHelper.toText(new byte[]{3, 75}, new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]));
        if (loadPendingList == null || loadPendingList.isEmpty()) {
            return false;
        }
        for (String packageName : loadPendingList) {
            int recordFlags = UpdateRecords.getRecordFlags(this.context, packageName);
            if (!isForceFlag(UpdateRecords.getRecordStatus(this.context, packageName)) || force) {
                // The value from UpdateRecords.getRecordFlags is passed as the version argument.
                if (isUpdateNeeded(packageName, recordFlags, force)) {
                    enqueueDownload(packageName, source);
                    started = true;
                }
            }
        }
        return started;
    }

    /**
     * Works on the given context rather than the stored one. It does nothing when the update info
     * or manager is missing, when no id is stored, or when that download already failed.
     */
    public void cancelDownload(Context context, String packageName) {
        if (UpdateReceiver.getInstance().getUpdateInfo() == null) {
            return;
        }
        DownloadManagerWrapper downloadManager = UpdateReceiver.getInstance().getUpdateInfo().getDownloadManager();
        if (downloadManager == null) {
            return;
        }
        long recordId = RecordStore.getRecordId(context, UpdateRecords.keyOf(packageName), ByteTextHelper.toText(new byte[0], new byte[0]), -1L);
        if (recordId < 0L) {
            return;
        }
        if (downloadManager.queryDownloadStatus(context, recordId) == downloadManager.statusFailed()) {
            return;
        }
        downloadManager.cancel(context, recordId);
    }

    /**
     * Like getApkFile, but returns the path only when a regular file exists there; otherwise it
     * returns null.
     */
    @Nullable
    public File getDownloadedFile(String packageName) {
        DownloadManagerWrapper downloadManager = UpdateReceiver.getInstance().getUpdateInfo().getDownloadManager();
        if (downloadManager != null) {
            File file = new File(downloadManager.getNeptuneDownloadDir(this.context));
            if (!TextUtils.isEmpty(buildFileName(packageName))) {
                File file2 = new File(file, buildFileName(packageName));
                if (file2.isFile()) {
                    return file2;
                }
            }
        }
        return null;
    }

    /**
     * Returns the new download id, or -1 when there is no manager, the permission is denied, the
     * URL is empty or no file name can be built. Bit 4 of the stored flags marks the download as
     * silent, which changes the analytics label and is passed to enqueue.
     */
    public synchronized long enqueueDownload(String packageName, String source) {
        DownloadManagerWrapper downloadManager = UpdateReceiver.getInstance().getUpdateInfo().getDownloadManager();
        if (downloadManager == null) {
            return -1L;
        }
        String key = UpdateRecords.keyOf(packageName);
        int recordFlags = RecordStore.getRecordFlags(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), 0);
        boolean silent;
        if ((recordFlags & 4) == 4) {
            silent = true;
        } else {
            silent = false;
        }
        String downloadUrl = RecordStore.queryRecord(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), null);
        // Runtime permissions start at API 23, and from API 30 this check is skipped. -1 is
        // PackageManager.PERMISSION_DENIED, and that case is tracked as a failed result with id
        // -1.
        if (Build.VERSION.SDK_INT >= 23 && Build.VERSION.SDK_INT < 30
                && this.context.checkSelfPermission(ByteTextHelper.toText(new byte[0], new byte[0])) == -1) {
            Analytics.track(67305077,
                    AnalyticsEvents.downloadResult(-1L,
                            silent
                                    ? ByteTextHelper.toText(new byte[0], new byte[0])
                                    : ByteTextHelper.toText(new byte[0], new byte[0]),
                            source, downloadUrl, 0, ByteTextHelper.toText(new byte[0], new byte[0])),
                    true);
            // The toast has to be shown on the main thread
            MainThreadRunner.post(new Callable() {
                @Override
                public Object call() {
                    // Duration 1 is Toast.LENGTH_LONG.
                    Toast.makeText(ApkDownloader.contextOf(ApkDownloader.this),
                            StringRes.no_write_external_storage_permission,
                            1).show();
                    return null;
                }
            });
            return -1L;
        }
        if (TextUtils.isEmpty(downloadUrl)) {
            return -1L;
        }
        String fileName = buildFileName(packageName);
        if (TextUtils.isEmpty(fileName)) {
            return -1L;
        }
        String neptuneDownloadDir = downloadManager.getNeptuneDownloadDir(this.context);
        // An empty download directory falls back to a fixed path text, so the file path reported
        // below is always built.
        String downloadDir = TextUtils.isEmpty(neptuneDownloadDir)
                ? ByteTextHelper.toText(new byte[0], new byte[0])
                : neptuneDownloadDir;
        String absolutePath = new File(downloadDir, fileName).getAbsolutePath();
        // The retry count goes up only when an earlier id exists and that download failed. For
        // example, a count of 2 becomes 3, after which needsDownload stops retrying unless
        // ignoreRetryLimit is set.
        long previousId = RecordStore.getRecordId(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), -1L);
        if (previousId >= 0L && downloadManager.queryDownloadStatus(this.context, previousId) == downloadManager.statusFailed()) {
            int retries = RecordStore.getRecordFlags(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), 0) + 1;
            RecordStore.setRecordRetries(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), retries);
        }
        boolean roaming = (recordFlags & 2) == 2;
        String description = RecordStore.queryRecord(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), null);
        Context context2 = this.context;
        String reportUrl = downloadUrl;
        long enqueuedId = downloadManager.enqueue(context2, downloadUrl, fileName, description, silent, roaming);
        // Storing the new id lets needsDownload and cancelDownload query this download later.
        RecordStore.notifyRecordQueued(this.context, key, ByteTextHelper.toText(new byte[0], new byte[0]), enqueuedId);
        downloadManager.notifyStartDownloadPrepared(enqueuedId, reportUrl);
        boolean reportSilent = silent;
        // Keeps its own copies of the id, URL and silent state. It reacts only to callbacks for
        // its own id and unregisters itself before reporting, so each download reports its result
        // once: 1 for complete, 0 for failed.
        downloadManager.addReporter(new DownloadCallbacks.SimpleReporter() {
            public long trackedId = enqueuedId;
            public String trackedUrl = reportUrl;
            public boolean trackedSilent = reportSilent;

            @Override
            public synchronized void onDownloadComplete(long id, String message) {
                super.onDownloadComplete(id, message);
                if (trackedId == id) {
                    downloadManager.removeReporter(this);
                    report(id, true);
                }
            }

            public final void report(long id, boolean success) {
                Analytics.track(67305077,
                        AnalyticsEvents.downloadResult(id,
                                trackedSilent
                                        ? ByteTextHelper.toText(new byte[0], new byte[0])
                                        : ByteTextHelper.toText(new byte[0], new byte[0]),
                                source, trackedUrl, success ? 1 : 0, ByteTextHelper.toText(new byte[0], new byte[0])),
                        false);
            }

            @Override
            public synchronized void onDownloadFailed(long id, String message) {
                super.onDownloadFailed(id, message);
                if (trackedId == id) {
                    downloadManager.removeReporter(this);
                    report(id, false);
                }
            }
        });
        // The value from UpdateRecords.getRecordFlags is reported as the version in the start
        // event.
        int version = UpdateRecords.getRecordFlags(this.context, packageName);
        Analytics.track(67305077,
                AnalyticsEvents.downloadStart(enqueuedId,
                        silent
                                ? ByteTextHelper.toText(new byte[0], new byte[0])
                                : ByteTextHelper.toText(new byte[0], new byte[0]),
                        source, absolutePath, version, packageName, reportUrl),
                true);
        return enqueuedId;
    }

    /**
     * Saves only when the name is present; List.remove(Object) removes its first occurrence.
     */
    public final synchronized void removePending(String packageName) {
        List<String> loadPendingList = RecordStore.loadPendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]));
        if (loadPendingList != null && loadPendingList.contains(packageName)) {
            loadPendingList.remove(packageName);
            RecordStore.savePendingList(this.context, ByteTextHelper.toText(new byte[0], new byte[0]), ByteTextHelper.toText(new byte[0], new byte[0]), loadPendingList);
        }
    }

    /**
     * Empty names are ignored. setPackage limits delivery to this app's own receivers; the package
     * name and the detail go as extras.
     */
    public void broadcastUpdate(String packageName, String detail) {
        if (!TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(ByteTextHelper.toText(new byte[0], new byte[0]));
            intent.putExtra(ByteTextHelper.toText(new byte[0], new byte[0]), packageName);
            intent.putExtra(ByteTextHelper.toText(new byte[0], new byte[0]), detail);
            intent.setPackage(this.context.getPackageName());
            this.context.sendBroadcast(intent);
        }
    }
}
