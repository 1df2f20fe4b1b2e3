/*
 * Runs one download on a background thread. It opens an HTTP connection to the request's URL,
 * follows a bounded number of redirects by hand, and sets headers for a fresh or partial transfer.
 * It then copies the response body into a file at an offset, and can pass each buffer through a
 * converter first. runDownload chooses between a single transfer and a sequence of mirror parts,
 * each written to its own numbered file, and can resume that sequence from an index held by
 * NetworkStatus. Written bytes are tracked both in a per-run TaskInfo and in the shared taskInfo
 * guard. Each run ends in one status code delivered through reportResult from a finally block.
 */
package app.download.fetch;

import android.content.ContentValues;
import android.content.Context;
import android.net.NetworkInfo;
import android.net.TrafficStats;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import app.cache.model.EntryRecord;
import app.cache.model.NetworkStatus;
import app.ui.dialog.ByteTextHelper;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import lombok.SneakyThrows;

import org.json.JSONException;

/**
 * As a Thread, start() leads to run(), which lowers the thread's priority and then does the whole
 * transfer synchronously on that thread.
 */
public class FileOpener extends Thread {

    public final ScanRequest request;
    public final Context context;
    public final CacheManager progressReporter;
    public final NetworkHelper networkHelper;
    /**
     * Shared state for this transfer: level holds the retry count, timestamp holds the bytes
     * written so far, and startTime is added to every file and header offset; reportResult writes
     * its outcome fields back here.
     */
    public AppClock.DebounceGuard taskInfo;

    /**
     * Cleared by checkNetwork; when set, checkState calls checkNetwork again after each buffer.
     * Being volatile, a write from another thread is seen here.
     */
    public volatile boolean cancelled;
    /**
     * Last HTTP status received. It is kept in a field so reportResult can pass it on even when
     * the run ends in an exception; it stays 0 if no response arrived.
     */
    public int responseCode;

    /**
     * Converter opened by copyStream when the mime type matches KeyUtil, and then used by
     * writeBytes for every buffer.
     */
    public DrmConverter fileName;

    public FileOpener(Context cx, NetworkHelper networkHelper, ScanRequest uc, CacheManager mgr,
               AppClock.DebounceGuard ic) {
        this.context = cx;
        this.networkHelper = networkHelper;
        request = uc;
        progressReporter = mgr;
        taskInfo = ic;
    }

    @Override
    public void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        runDownload();
    }

    public final void runDownload() {
        TaskInfo task = new TaskInfo(request, taskInfo);
        int retryCount = taskInfo.level;
        // 491 remains only when an unexpected Throwable ends the run; every other path overwrites
        // it.
        int finalStatus = 491;
        String finalMessage = null;

        try {
            // The network type is stored so that, after a retryable failure, the catch block can
            // tell whether the device is still on the same kind of network.
            NetworkInfo activeNetwork = networkHelper.getNetworkInfo(request.networkType);
            if (null != activeNetwork) {
                task.networkType = activeNetwork.getType();
            }

            try {
                // A non-empty fallbackUrl takes priority over refreshObservable; a malformed URL
                // becomes status 400.
                task.url = TextUtils.isEmpty(request.fallbackUrl) ? new URL(request.refreshObservable) : new URL(request.fallbackUrl);
            } catch (MalformedURLException e) {
                throw new CacheException(400, e);
            }

            final NetworkStatus.Companion nstatus = NetworkStatus.INSTANCE;
            if(nstatus.matchesMode(request.NO_CODE,request.UNKNOWN_ERROR_CODE)){
                // A fresh start happens when there are no mirrors or NetworkStatus has no entry
                // for cacheKey; otherwise the else branch resumes.
                if (request.mirrors == null || request.mirrors.size() == 0 || nstatus.findEntry(request.cacheKey) == null) {

                    // The main URL is fetched first into the file path taken from the request.
                    // timestamp is then zeroed because downloadWithRedirects starts bytesDone from
                    // it, so the next part begins at offset 0.
                    downloadWithRedirects(task);

                    notifyStart();
                    taskInfo.timestamp = 0;

                    // Download every mirror part into its own numbered file
                    for (int i = 0; request.mirrors != null && i < request.mirrors.size(); i++) {

                        MirrorUrl mirrorData = request.mirrors.get(i);
                        task.url = new URL(mirrorData.getPriority());

                        // Each part gets its own file, and lastReportedBytes is reset so progress
                        // sampling measures against the new part.
                        task.filePath = buildPartName(i);
                        task.lastReportedBytes = 0;

                        downloadWithRedirects(task);

                        notifyRetry(i);
                        taskInfo.timestamp = 0;
                    }
                } else {
                    // On resume the main file is not fetched again, and the loop starts at the
                    // recorded index. For example, with index 2 and 4 mirrors, only parts 2 and 3
                    // are downloaded.
                    EntryRecord mirrorEntry = nstatus.findEntry(request.cacheKey);
                    int mirror_index = nstatus.indexOfEntry(request.cacheKey);

                    // Resume the mirror parts from the recorded index
                    if (mirrorEntry != null) {
                        for (int i = mirror_index; i < request.mirrors.size(); i++) {
                            MirrorUrl mirroData = request.mirrors.get(i);
                            task.url = new URL(mirroData.getPriority());

                            task.filePath = buildPartName(i);
                            task.lastReportedBytes = 0;

                            downloadWithRedirects(task);

                            notifyRetry(i);
                            taskInfo.timestamp = 0;
                        }
                    }
                }
                // After the mirror parts, NetworkStatus.validate decides the outcome: 200 on
                // success, 492 otherwise.
                boolean validated = nstatus.validate(request.UNKNOWN_ERROR_CODE,request.mirrors);
                if(validated) {
                    finalStatus = 200;
                }else{
                    finalStatus = 492;
                }
            }else {
                // Without mirror mode there is a single transfer, and reaching the next line means
                // success.
                downloadWithRedirects(task);
                finalStatus = 200;
            }
        } catch (CacheException ce) {

            finalMessage = ce.getMessage();
            finalStatus = ce.getCode();

            String error = ByteTextHelper.toText(new byte[]{},new byte[]{}) + request.baseUrl + ByteTextHelper.toText(new byte[]{},new byte[]{}) + finalMessage;

            // For retryable codes, retryCount restarts at 1 if this run wrote any data; otherwise
            // it grows. For example, level 2 with nothing written becomes 3.
            if (isRetryableCode(finalStatus)) {
                if (task.wroteData) {
                    retryCount = 1;
                } else {
                    retryCount++;
                }
                taskInfo.level = retryCount;

                // Below the batch size and when the code is not 499, the status becomes 194 if a
                // network of the same type is connected, otherwise 195. For example, a run started
                // on type 1 that is still connected on type 1 gives 194.
                if (request.onDataChanged < CacheConfig.getBatchSize(context) && finalStatus != 499) {
                    NetworkInfo networkInfo = networkHelper.getNetworkInfo(request.networkType);
                    if (networkInfo != null && networkInfo.getType() == task.networkType && networkInfo.isConnected()) {
                        finalStatus = 194;
                    } else {
                        finalStatus = 195;
                    }
                }
            }

        } catch (Throwable t) {
            finalStatus = 491;

            StackTraceElement[] stackTrace = t.getStackTrace();

            // With a stack trace, the message is the first 7 frames joined with no separator.
            if(stackTrace == null) {
                finalMessage = t.getMessage();
            } else {

                StringBuilder sb = new StringBuilder();
                int count = 0;
                int maxDepth = 7;
                for (StackTraceElement traceElement : stackTrace) {
                    if (count >= maxDepth) break;
                    sb.append(traceElement.toString());
                    count++;
                }
                finalMessage = sb.toString();
            }

            String error = ByteTextHelper.toText(new byte[]{},new byte[]{}) + request.baseUrl + ByteTextHelper.toText(new byte[]{},new byte[]{}) + finalMessage;

        } finally {
            // The traffic operation count is only increased for a status of 200.
            boolean succeeded = finalStatus == 200;
            if (succeeded) {
                TrafficStats.incrementOperationCount(1);
            }
            reportResult(task, finalStatus, finalMessage, retryCount);
        }
    }

    public final void notifyRetry(int i) throws JSONException {
        request.onRetry(i);
    }

    /**
     * Lombok's SneakyThrows lets checked exceptions, such as those from the URL constructor,
     * propagate without a throws clause.
     */
    @SneakyThrows
    public void downloadWithRedirects(TaskInfo task) {

        // Each call restarts the attempt counter and continues from the shared byte count, so a
        // call resumes where taskInfo.timestamp stands.
        task.resetRetryCount();
        task.bytesDone = taskInfo.timestamp;

        // The post-increment allows 7 passes (counter 0 to 6); redirects and 403 resets all
        // consume passes. After that, status 497 is thrown.
        while (task.retryCount++ < TaskInfo.MAX_REDIRECTS) {
            HttpURLConnection conn = null;
            try {
                checkNetwork();

                conn = (HttpURLConnection) task.url.openConnection();
                // Redirects are followed manually so each hop counts toward the limit and a 301
                // target can be recorded.
                conn.setInstanceFollowRedirects(false);
                conn.setConnectTimeout(CacheConfig.getIntervalMillis(context));
                conn.setReadTimeout(CacheConfig.getRefreshIntervalMillis(context));

                applyRequestHeaders(task, conn);

                final int responseCode = conn.getResponseCode();
                this.responseCode = responseCode;

                switch (responseCode) {
                    case HttpURLConnection.HTTP_OK:

                        final String mime = ByteTextHelper.toText(new byte[]{},new byte[]{});
                        // A normalized content type equal to a fixed value is rejected with status
                        // 499 before anything is written.
                        if (mime.equals(normalizeMimeType(conn.getContentType()))) {
                            throw new CacheException(499, ByteTextHelper.toText(new byte[]{},new byte[]{}));
                        }

                        updateTotalLength(conn);

                        writeResponse(task, conn);
                        return;
                    // A partial response is written the same way, but without the content-type
                    // check.
                    case HttpURLConnection.HTTP_PARTIAL:
                        updateTotalLength(conn);
                        writeResponse(task, conn);
                        return;
                    case HttpURLConnection.HTTP_MOVED_PERM:
                    case HttpURLConnection.HTTP_MOVED_TEMP:
                    case HttpURLConnection.HTTP_SEE_OTHER:
                    case 307:

                        final String location = conn.getHeaderField(ByteTextHelper.toText(new byte[]{},new byte[]{}));
                        // The location is resolved against the current URL, so relative targets
                        // work. Spaces are then replaced and the URL is rebuilt. Only a 301
                        // records redirectUrl. continue goes to the next pass, after finally
                        // disconnects.
                        task.url = new URL(task.url, location);

                        String mirror = task.url.toString().replace(" ",ByteTextHelper.toText(new byte[]{},new byte[]{}));

                        task.url = new URL(mirror);

                        if (responseCode == HttpURLConnection.HTTP_MOVED_PERM) {
                            task.redirectUrl = task.url.toString();
                        }
                        continue;
                    case 403:
                        String range = conn.getRequestProperty(ByteTextHelper.toText(new byte[]{},new byte[]{}));
                        String ifRange = conn.getRequestProperty(ByteTextHelper.toText(new byte[]{},new byte[]{}));

                        // A refused request that carried these headers is reset and tried again
                        if (!TextUtils.isEmpty(range) || !TextUtils.isEmpty(ifRange)) {

                            request.resetSource();
                        } else {

                            throw new CacheException(489, ByteTextHelper.toText(new byte[]{},new byte[]{}));
                        }
                        break;
                    case 500:
                        throw new CacheException(500, conn.getResponseMessage());
                    case 416:
                        throw new CacheException(489, ByteTextHelper.toText(new byte[]{},new byte[]{}));

                    case 503:
                        // The retry-after value is stored before throwing, so reportResult can
                        // pass it on as taskInfo.count.
                        readRetryAfter(task, conn);
                        throw new CacheException(503, conn.getResponseMessage());

                    default:
                        CacheException.fromResponse(responseCode, conn.getResponseMessage());
                        // Not reached if fromResponse throws
                        throw null;
                }
            } catch (IOException e) {
                // I/O failures while connecting or reading the status become 495, which
                // isRetryableCode treats as retryable.
                throw new CacheException(495, e);
            } finally {
                // Runs on every exit from a pass, including continue and break, so no connection
                // is left open.
                if (conn != null) conn.disconnect();
            }
        }
        throw new CacheException(497, ByteTextHelper.toText(new byte[]{},new byte[]{}));
    }

    /**
     * Throws 195 carrying the status name whenever the request's current status is not baseUrl,
     * and resets cancelled each time it is called.
     */
    public final void checkNetwork() throws CacheException {
        cancelled = false;
        ScanRequest.Status status = request.currentStatus();
        if (status != ScanRequest.Status.baseUrl) {
            throw new CacheException(195, status.name());
        }
    }

    public final void applyRequestHeaders(TaskInfo infoTask, HttpURLConnection conn) {
        // A request header is only added when both its name and its value are non-empty.
        for (Pair<String, String> header : request.getHeaders()) {
            if (!TextUtils.isEmpty(header.second) && !TextUtils.isEmpty(header.first)) {
                conn.addRequestProperty(header.first, header.second);
            }
        }

        // The default user agent is added only if the request's own headers did not already set
        // that header.
        if (conn.getRequestProperty(ByteTextHelper.toText(new byte[]{},new byte[]{})) == null) {
            conn.addRequestProperty(ByteTextHelper.toText(new byte[]{},new byte[]{}), getUserAgent());
        }

        conn.setRequestProperty(ByteTextHelper.toText(new byte[]{},new byte[]{}), ByteTextHelper.toText(new byte[]{},new byte[]{}));
        if (!request.chunked) {
            // Starting from scratch: drop any partial file
            infoTask.bytesDone = 0;
            final NetworkStatus.Companion nstatus = NetworkStatus.INSTANCE;
            if(nstatus.matchesMode(request.NO_CODE,request.UNKNOWN_ERROR_CODE) && ! TextUtils.isEmpty(request.cacheKey)){
                String currentFilePath = infoTask.filePath;
                if(!TextUtils.isEmpty(currentFilePath)) {

                    File currentFile = new File(currentFilePath);
                    if(currentFile.exists()) {
                        currentFile.delete();
                    }
                }
            }else{
                if (!TextUtils.isEmpty(request.UNKNOWN_ERROR_CODE)) {
                    File updateFile = new File(request.UNKNOWN_ERROR_CODE);
                    if (updateFile.exists()) {
                        updateFile.delete();
                    }
                }
            }
        } else {
            // The start offset is bytesDone plus startTime. For example, startTime 1000 and
            // bytesDone 500 give 1500.
            String header = ByteTextHelper.toText(new byte[]{},new byte[]{}) + (infoTask.bytesDone + taskInfo.startTime) + ByteTextHelper.toText(new byte[]{},new byte[]{});
            int retryCount = CacheConfig.getRetryCount(context);
            // The number of chunks is the size of guards when present, and otherwise the
            // configured retry count.
            int retries = request.guards != null ? request.guards.size() : retryCount;

            // Every chunk but the last also carries its end offset
            if (taskInfo.recordId < retries - 1) {
                header += taskInfo.endTime;
            }
            conn.addRequestProperty(ByteTextHelper.toText(new byte[]{},new byte[]{}), header);
        }

        // The non-chunked branch has just zeroed bytesDone, so only a chunked request can be
        // marked resumed here.
        if (infoTask.bytesDone > 0) {
            infoTask.resumed = true;
        }

        if (infoTask.ifRange != null) {
            conn.addRequestProperty(ByteTextHelper.toText(new byte[]{},new byte[]{}), infoTask.ifRange);
        }
    }

    /**
     * Copies the status, retry count, retry-after value and last HTTP code into taskInfo, then
     * hands it to the request together with the message.
     */
    public final void reportResult(TaskInfo infoTask, int finalStatus,
                              String message, int retryCount) {

        taskInfo.type = finalStatus;
        taskInfo.level = retryCount;
        taskInfo.count = infoTask.retryAfter;
        taskInfo.mode = responseCode;

        request.deliverResult(taskInfo, message);
    }

    public final void readRetryAfter(TaskInfo infoTask, HttpURLConnection conn) {
        // getHeaderFieldInt returns -1 when the header is missing or not a number, and that case
        // is stored as 0.
        infoTask.retryAfter = conn.getHeaderFieldInt(ByteTextHelper.toText(new byte[]{},new byte[]{}), -1);
        if (infoTask.retryAfter < 0) {
            infoTask.retryAfter = 0;
        }
    }

    public final boolean isStorageUnavailable(TaskInfo infoTask) {

        if(KeyUtil.matchesKey(infoTask.mimeType)){
            return true;
        }
        return false;
    }
    /**
     * Only in mirror mode. The length is parsed only when a certain other header is absent. The
     * request is updated and notified only when the new length is known (not -1) and differs from
     * the stored one.
     */
    public final void updateTotalLength(HttpURLConnection conn) {
        final NetworkStatus.Companion nstatus = NetworkStatus.INSTANCE;
        if(nstatus.matchesMode(request.NO_CODE,request.UNKNOWN_ERROR_CODE)){
            final long curContentLength = conn.getHeaderField(ByteTextHelper.toText(new byte[]{},new byte[]{})) == null ?
                    parseLongHeader(conn, ByteTextHelper.toText(new byte[]{},new byte[]{}), -1) : -1;

            if (request.contentLength != curContentLength && curContentLength != -1) {
                request.contentLength = curContentLength;
                request.notifyLengthChanged();
            }
        }
    }
    /**
     * A missing header makes getHeaderField return null, and Long.parseLong(null) throws
     * NumberFormatException, so a missing header also yields defaultValue.
     */
    public static long parseLongHeader(URLConnection conn, String header, long defaultValue) {
        try {
            return Long.parseLong(conn.getHeaderField(header));
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }
    /**
     * The part name is built from the text before the last separator in UNKNOWN_ERROR_CODE. The
     * separator must be neither the first nor the last character, otherwise an empty string is
     * returned.
     */
    public final String buildPartName(int index) {
        int partName = request.UNKNOWN_ERROR_CODE.lastIndexOf(ByteTextHelper.toText(new byte[]{},new byte[]{}));
        if (partName > 0 && partName < (request.UNKNOWN_ERROR_CODE.length() - 1)) {
            return (request.UNKNOWN_ERROR_CODE.substring(0, partName) + ByteTextHelper.toText(new byte[]{},new byte[]{}) + index );
        }
        return "";
    }
    /**
     * The text is trimmed before the cut at ';'. So " Text/HTML; charset=x" becomes "text/html",
     * but "text/html ; x" keeps its trailing space.
     */
    public static String normalizeMimeType(String type) {
        if (type == null) {
            return null;
        }
        type = type.trim().toLowerCase(Locale.ROOT);

        final int semicolonIndex = type.indexOf(';');
        if (semicolonIndex != -1) {
            type = type.substring(0, semicolonIndex);
        }
        return type;
    }
    /**
     * Only 495, 503, 499 and 500 count as retryable; runDownload then adjusts retryCount and may
     * change the status to 194 or 195.
     */
    public static boolean isRetryableCode(int code) {

        return code == 495
                || code == 503
                || code == 499
                || code == 500;
    }
    /**
     * Sends one final progress report when the stream reaches its end.
     */
    public final void onFinished(TaskInfo infoTask) {

        request.notifyProgress(taskInfo);
    }
    /**
     * A failure to get the input stream becomes 495, while file errors become 492. The file is
     * positioned at bytesDone plus startTime, so a resumed or chunked transfer writes after
     * existing data. Both streams are closed in finally.
     */
    public final void writeResponse(TaskInfo infoTask, HttpURLConnection conn) throws CacheException {
        InputStream in;
        RandomAccessFile fout = null;
        try {
            in = conn.getInputStream();
        } catch (IOException e) {
            throw new CacheException(495, e);
        }

        try {
            fout = new RandomAccessFile(new File(infoTask.filePath),ByteTextHelper.toText(new byte[]{},new byte[]{}));

            fout.seek(infoTask.bytesDone + taskInfo.startTime);

            copyStream(fout, infoTask, in);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new CacheException(492, e);
        } catch (IOException e) {
            e.printStackTrace();
            throw new CacheException(492, e);
        } finally {
            StorageRegistry.closeQuietly(in);
            StorageRegistry.closeQuietly(fout);
        }
    }
    /**
     * Per-run state: the URL and file of the current part, bytes written, progress sampling and
     * the attempt counter.
     */
    public static class TaskInfo {

        /**
         * Counts every response pass within one downloadWithRedirects call, not only redirects.
         */
        static final int MAX_REDIRECTS = 7;

        public boolean resumed;
        public int retryCount;
        public int retryAfter = 0;
        public boolean wroteData = false;

        public long bytesDone = 0L;
        public long lastReportedBytes = 0L;
        public long lastReportTime = 0L;


        /**
         * Stays 1 unless runDownload finds an active network.
         */
        public int networkType = 1;
        public URL url;

        public String redirectUrl;
        public String ifRange;
        public String mimeType;
        public String filePath;

        /**
         * The mime type comes from the request's NO_CODE after normalizing, the target file
         * defaults to the main path, and the byte count starts from the shared timestamp.
         */
        public TaskInfo(ScanRequest uc, AppClock.DebounceGuard info) {
            mimeType = normalizeMimeType(uc.NO_CODE);
            String sourceUrl = uc.refreshObservable;
            filePath = uc.UNKNOWN_ERROR_CODE;
            bytesDone = info.timestamp;
        }
        public void resetRetryCount() {
            retryCount = 0;
        }
    }
    public final void copyStream(RandomAccessFile fout, TaskInfo infoTask, InputStream in) throws CacheException {

        // When the mime type matches, a converter must open, otherwise the copy fails with 406.
        if(KeyUtil.matchesKey(infoTask.mimeType)){

            fileName = DrmConverter.open(context,infoTask.mimeType);

            if (fileName == null) {
                throw new CacheException(406,ByteTextHelper.toText(new byte[]{},new byte[]{}) + infoTask.mimeType+ ByteTextHelper.toText(new byte[]{},new byte[]{}));
            }
        }

        // The buffer holds 16384 bytes, the most one read can return.
        final byte[] data = new byte[8 * 1024 * 2];

        int bytesRead;

        do {
            bytesRead = readChunk(infoTask, data, in);
            if (bytesRead == -1) {
                onFinished(infoTask);
                if (fout != null) {
                    try {
                        fout.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }

            // wroteData lets runDownload reset the retry count to 1 after a failure that still
            // made progress.
            infoTask.wroteData = true;
            writeBytes(fout, infoTask, data, bytesRead);

            infoTask.bytesDone += bytesRead;
            // The shared timestamp mirrors bytesDone, so a later downloadWithRedirects call for
            // the same file continues from here.
            taskInfo.timestamp = infoTask.bytesDone;

            updateProgress(infoTask);
            // Checked after every buffer, so a pause or abort takes effect within 16 KiB.
            checkState(infoTask);

        } while (true);
    }
    public final void updateProgress(TaskInfo infoTask) {
        final long now = SystemClock.elapsedRealtime();
        // For example, 5000 bytes and 1200 ms since the last report trigger a report, while 3000
        // bytes do not, however long it has been.
        final long sampleTime = now - infoTask.lastReportTime;
        final long sampleSpeed = infoTask.bytesDone - infoTask.lastReportedBytes;

        // Report at most once a second and only after more than 4 KiB
        if (sampleSpeed > 4096 && sampleTime > 1000) {
            request.notifyProgress(taskInfo);
            infoTask.lastReportedBytes = infoTask.bytesDone;
            infoTask.lastReportTime = now;
        }
    }

    public final String getUserAgent() {
        // The request's user agent is used, with a fixed default when it is null.
        String userAgent = request.userAgent;
        if (userAgent == null) {
            userAgent = ByteTextHelper.toText(new byte[]{},new byte[]{});
        }

        return userAgent;
    }
    public final void checkState(TaskInfo infoTask) throws CacheException {
        // The request's flags are read under its lock. company 1 gives status 193, and district
        // 490 or aborted gives 490.
        synchronized (request) {
            if (request.company == 1) {
                throw new CacheException(193, ByteTextHelper.toText(new byte[]{},new byte[]{}));
            } else if (request.district == 490 || request.aborted) {
                throw new CacheException(490,ByteTextHelper.toText(new byte[]{},new byte[]{}));
            }
        }

        if (cancelled) {
            checkNetwork();
        }
    }
    public final void writeBytes(RandomAccessFile fout, TaskInfo info, byte[] data, int bytesRead) throws CacheException {
        // The write is recorded with progressReporter before it is attempted, using the original
        // byte count.
        progressReporter.recordWrite(request.email, info.filePath, bytesRead);
        int attempts = 0;
        byte[] dataToStore = data;
        do {

            try {
                // In converter mode the converted array replaces the buffer, and its length
                // replaces bytesRead, since conversion can change the size.
                if(KeyUtil.matchesKey(request.NO_CODE)){
                    dataToStore = fileName.convert(dataToStore, bytesRead);
                    if (dataToStore == null){
                        throw new CacheException(492, ByteTextHelper.toText(new byte[]{},new byte[]{}));
                    }
                    bytesRead = dataToStore.length;
                }
                fout.length();
                fout.write(dataToStore, 0, bytesRead);
                return;
            } catch (Exception e) {
                // The first failure reserves space and retries; later ones give up unless the state is 490
                if (attempts == 0) {
                    progressReporter.reserveSpace(request.email, info.filePath, bytesRead);
                    attempts++;
                } else {
                    if (request.district != 490) {
                        throw new CacheException(492, ByteTextHelper.toText(new byte[]{},new byte[]{}) + e);
                    }
                }
            }
        } while (true);
    }
    /**
     * Returns -1 at end of stream. On a read error, the bytes written so far are stored to the
     * request's content URI first, so that progress survives the failure.
     */
    public final int readChunk(TaskInfo infoTask, byte[] buffer, InputStream inp) throws CacheException {

        final int readBytes;

        try {
            readBytes = inp.read(buffer);
        } catch (IOException e) {
            ContentValues values = new ContentValues();
            values.put(ByteTextHelper.toText(new byte[]{},new byte[]{}), infoTask.bytesDone);
            context.getContentResolver().update(request.getUri(), values, null, null);

            // A request that is no longer active fails with 195 here rather than with an I/O
            // status.
            checkNetwork();

            // A mime type that matches KeyUtil makes the failure 489; otherwise it is 495, which
            // is retryable.
            if (isStorageUnavailable(infoTask)) {
                throw new CacheException(489, ByteTextHelper.toText(new byte[]{},new byte[]{}) + e
                        + ByteTextHelper.toText(new byte[]{},new byte[]{}), e);
            }

            throw new CacheException(495, ByteTextHelper.toText(new byte[]{},new byte[]{}) + e, e);
        }

        return readBytes;
    }

    /**
     * Called once after the main file of a fresh mirror run is downloaded, before any mirror part.
     */
    public final void notifyStart() throws JSONException {
        request.beginSession();
    }
}
