/*
 * Resolves a download's URL, checks it over HttpURLConnection on a background thread, and hands
 * the result to DownloadLauncher. run() picks a mirror or the task URL, then loops: each pass
 * opens a connection, adds headers and switches on the response code, following redirects by hand,
 * retrying some 403s and turning other codes into DownloadException. On 200, startDownload copies
 * response headers into the ScanRequest, may rewrite the file extension and enqueues the download.
 * The shared ScanRequest is changed throughout, and failures go to task.reportError instead of
 * being thrown.
 */
package app.download.fetch;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import android.webkit.MimeTypeMap;

import app.cache.model.NetworkStatus;
import app.ui.dialog.ByteTextHelper;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadThread extends Thread {

    /**
     * This caps connection attempts, not only redirects, because the counter rises on every pass.
     * Passes with redirectCount 0 through 6 go ahead, and the eighth pass throws 497.
     */
    private static final int MAX_REDIRECTS = 7;

    public ScanRequest task;
    public Context context;
    public RequestHeaders headers;
    /**
     * Holds the most recent HTTP response code and is passed to reportError. It stays 0 if a
     * failure happens before any response arrives.
     */
    public int statusCode;
    /**
     * Rises at the top of every pass, 403 retries included, so it is 1 after a first-pass success.
     * startDownload reads a value above 1 as a redirect or retry.
     */
    public int redirectCount;
    public String mimeType;

    /**
     * Only stores references; run() executes only after the caller calls start().
     */
    public DownloadThread(Context context, ScanRequest task, RequestHeaders headers) {
        this.task = task;
        this.context = context;
        this.headers = headers;
    }

    @Override
    public void run() {
        try {
            String mirror = "";
            // A mirror is looked up only when the file is reported as already downloaded and a raw
            // URL exists. An empty result falls back to task.downloadUrl.
            if (NetworkStatus.INSTANCE.isAlreadyDownloaded(task.mimeType, task.fileName) && !TextUtils.isEmpty(task.rawUrl)) {
                String resolved = NetworkStatus.INSTANCE.resolveUrl(task.rawUrl);
                if (!TextUtils.isEmpty(resolved)) {
                    mirror = resolved;
                }
            }
            String finalUrl = TextUtils.isEmpty(mirror) ? task.downloadUrl.toString() : mirror;
            // The rewritten string is stored back on the task, so the enqueue later uses the same
            // URL.
            task.downloadUrl = finalUrl.replace(" ", ByteTextHelper.toText(new byte[]{}, new byte[]{}));

            URL url;
            try {
                url = new URL(task.downloadUrl);
            } catch (MalformedURLException e) {
                throw new DownloadException(400, e);
            }

            while (true) {
                if (redirectCount++ >= MAX_REDIRECTS) {
                    throw new DownloadException(497, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                }

                HttpURLConnection conn = null;
                try {
                    conn = (HttpURLConnection) url.openConnection();
                    // Redirects are followed manually below, so each hop counts against
                    // MAX_REDIRECTS and a 301 can update the stored URL.
                    conn.setInstanceFollowRedirects(false);
                    conn.setConnectTimeout(CacheConfig.getIntervalMillis(context));
                    conn.setReadTimeout(CacheConfig.getRefreshIntervalMillis(context));
                    addRequestHeaders(conn);
                    statusCode = conn.getResponseCode();

                    switch (statusCode) {
                        case HttpURLConnection.HTTP_OK:
                            break;

                        case HttpURLConnection.HTTP_FORBIDDEN:
                            // A 403 is retried only when the request carried either of two
                            // specific headers: scheduleRetry runs and the loop reconnects to the
                            // same URL, spending one attempt. Without them the error is reported
                            // as 503 after the content length is recorded.
                            if (!TextUtils.isEmpty(conn.getRequestProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{}))) ||
                                    !TextUtils.isEmpty(conn.getRequestProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{})))) {
                                task.scheduleRetry();
                            } else {
                                readContentLength(conn);
                                throw new DownloadException(503, conn.getResponseMessage());
                            }
                            // try the request again
                            continue;

                        case HttpURLConnection.HTTP_MOVED_PERM:   // 301
                        case HttpURLConnection.HTTP_MOVED_TEMP:   // 302
                        case HttpURLConnection.HTTP_SEE_OTHER:    // 303
                        case 307:
                            String location = conn.getHeaderField(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                            // The Location value is resolved against the current URL, so relative
                            // redirects work.
                            String resolved = new URL(url, location).toString()
                                    .replace(" ", ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                            url = new URL(resolved);
                            task.redirectLocation = resolved;
                            // Only a permanent redirect overwrites task.downloadUrl. The other
                            // redirects record the hop in redirectLocation only.
                            if (statusCode == HttpURLConnection.HTTP_MOVED_PERM) {
                                task.downloadUrl = url.toString();
                            }
                            continue;

                        case 500:
                            throw new DownloadException(500, conn.getResponseMessage());

                        case HttpURLConnection.HTTP_UNAVAILABLE:
                            readContentLength(conn);
                            throw new DownloadException(503, conn.getResponseMessage());

                        default:
                            throw DownloadException.fromCode(statusCode, conn.getResponseMessage());
                    }

                    if (task.totalLength >= -1) {
                        DebugConfig.logStart(context, task.baseUrl, task.downloadUrl, task.progressListener);
                    }

                    // Reached only on 200. startDownload reads headers from this connection before
                    // the finally block disconnects it.
                    startDownload(conn);
                    task.markReady();
                    return;

                } catch (IOException e) {
                    DebugConfig.logError(e.getMessage());
                    e.printStackTrace();
                    // Every IOException becomes code 495, including a MalformedURLException from a
                    // bad redirect Location.
                    throw new DownloadException(495, e);
                } finally {
                    // Also runs on continue, so each redirect or retry releases its connection
                    // before the next one opens.
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }

        } catch (DownloadException e) {
            // Known failures report their own code with the last HTTP status. Anything else is
            // reported as 491.
            task.reportError(e.getCode(), statusCode, e.getMessage());
        } catch (Throwable t) {
            task.reportError(491, statusCode, t.getMessage());
        }
    }

    public final String getUserAgent() {
        String ua = task.userAgent;
        return ua == null ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : ua;
    }

    public final void startDownload(HttpURLConnection conn) {
        readResponseHeaders(conn);

        // When the file is already downloaded, headers are still recorded but nothing is enqueued.
        if (NetworkStatus.INSTANCE.isAlreadyDownloaded(task.mimeType, task.fileName)) {
            return;
        }

        // Fix up the file extension from the response MIME type
        SyncConfig syncConfig = SyncConfig.getConfig(context.getApplicationContext());
        // Rewriting needs SyncConfig enabled, plus either a changed MIME type after more than one
        // pass or a file path ending in a specific suffix.
        if (syncConfig.enabled &&
                ((redirectCount > 1 && !TextUtils.equals(task.mimeType, this.mimeType)) || (task.filePath != null && task.filePath.endsWith(ByteTextHelper.toText(new byte[]{}, new byte[]{}))))) {
            if (!TextUtils.isEmpty(mimeType)) {
                String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
                // Two particular extensions are excluded and leave the path unchanged.
                if (ext != null && ext.length() != 0 && !ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(ext) && !ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(ext)) {
                    int dotIndex = task.filePath.lastIndexOf(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // The extension replaces everything after the last separator, or is appended
                    // with a separator when there is none. For example, with the separator at
                    // index 5, characters 0 to 5 are kept and ext follows.
                    task.filePath = dotIndex < 0
                            ? task.filePath + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + ext
                            : task.filePath.substring(0, dotIndex + 1) + ext;
                    task.mimeType = mimeType;
                }
            }
        }

        // Outside the rewrite, the response MIME type only fills an empty task MIME type.
        if (TextUtils.isEmpty(task.mimeType) && !TextUtils.isEmpty(mimeType)) {
            task.mimeType = mimeType;
        }

        // The returned name becomes task.fileName, which is the file readResponseHeaders deletes
        // when resumption is refused.
        task.fileName = DownloadLauncher.enqueue(context, task.downloadUrl, task.filePath, null, null,
                task.mimeType, task.callback, task.totalLength, headers);
    }

    public final void readContentLength(HttpURLConnection conn) {
        // A missing or unparsable header yields -1, which is clamped to 0, so contentLength is
        // never negative afterward.
        task.contentLength = conn.getHeaderFieldInt(ByteTextHelper.toText(new byte[]{}, new byte[]{}), -1);
        if (task.contentLength < 0) {
            task.contentLength = 0;
        }
    }

    public final void addRequestHeaders(HttpURLConnection conn) {
        for (Pair<String, String> pair : task.getHeaderPairs()) {
            // Pairs with an empty name or value are skipped. addRequestProperty keeps duplicates
            // rather than replacing them.
            if (!TextUtils.isEmpty(pair.second) && !TextUtils.isEmpty(pair.first)) {
                conn.addRequestProperty(pair.first, pair.second);
            }
        }
        // getUserAgent's value is added only when the task headers have not already set this
        // header.
        if (conn.getRequestProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{})) == null) {
            conn.addRequestProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{}), getUserAgent());
        }
        // setRequestProperty replaces any earlier value, so task headers cannot override this one.
        conn.setRequestProperty(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    public final void readResponseHeaders(HttpURLConnection conn) {
        mimeType = FileOpener.normalizeMimeType(conn.getContentType());
        task.etag = conn.getHeaderField(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        long contentLength = -1;
        // The length is parsed only when another header is absent. Otherwise contentLength stays
        // -1 and totalLength is left untouched.
        if (conn.getHeaderField(ByteTextHelper.toText(new byte[]{}, new byte[]{})) == null) {
            contentLength = FileOpener.parseLongHeader(conn, ByteTextHelper.toText(new byte[]{}, new byte[]{}), -1L);
        }
        if (contentLength > 0) {
            task.totalLength = contentLength;
        }

        String fileName = conn.getHeaderField(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // A path is built only when the task has none. The name is built from the URL, a response
        // header and the MIME type, and the root directory is created if it is missing.
        if (TextUtils.isEmpty(task.filePath)) {
            String builtName = StorageDirs.buildFileName(task.downloadUrl, fileName, mimeType);
            File dir = new File(DownloadDirectory.getRootPath(context));
            if (!dir.exists()) {
                dir.mkdirs();
            }
            task.filePath = Uri.withAppendedPath(Uri.fromFile(dir), builtName).toString();
        }

        String acceptRanges = conn.getHeaderField(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Resumption is enabled only for one exact header value. Any other or missing value resets
        // progress to zero and deletes the file in task.fileName.
        if (ByteTextHelper.toText(new byte[]{}, new byte[]{}).equals(acceptRanges)) {
            task.resumable = true;
        } else {
            task.resumable = false;
            task.downloadedBytes = 0;
            if (!TextUtils.isEmpty(task.fileName)) {
                new File(task.fileName).delete();
            }
        }

        // -1 means no positive length came from this response or any earlier step.
        if (task.totalLength == -1) {
            DebugConfig.logUnknownLength(context, task.baseUrl, task.downloadUrl, task.progressListener);
        }
    }
}
