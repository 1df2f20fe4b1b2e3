/*
 * Finds a MIME type for a URL, first from the file extension with Android's MimeTypeMap and, when
 * that gives nothing, by connecting to the URL and reading the server's Content-Type header.
 * getMimeType calls getExtension and falls back on fetchContentType. Each method catches and logs
 * its own failures rather than throwing. baseUrl is the second argument of every log call. The
 * fallback does network I/O, so getMimeType can block, and Android rejects such calls on the main
 * thread.
 */
package app.browser.chrome.client.util;

import android.webkit.MimeTypeMap;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Locale;

import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import app.core.log.state.Logger;

public final class AppEnv {
    public static final AppEnv INSTANCE = new AppEnv();
    public static final String baseUrl = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public final String getExtension(String url) {

        // Stays the empty string when url is empty or equals the excluded value, so callers get ""
        // rather than null.
        String extension = "";
        try {
            if (!TextUtils.isEmpty(url) && !Intrinsics.areEqual(url, ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                // Reads only the URL text, so no network access happens here; a path without an
                // extension gives an empty result.
                extension = MimeTypeMap.getFileExtensionFromUrl(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e.getMessage(), baseUrl);
        }
        return extension;

    }

    public final String getMimeType(String url) {
        String mimeType = "";
        try {
            String extension = getExtension(url);
            if (!TextUtils.isEmpty(extension)) {
                if (!Intrinsics.areEqual(extension, ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                    if (Intrinsics.areEqual(extension, ByteTextHelper.toText(new byte[]{}, new byte[]{}))) {
                        return ByteTextHelper.toText(new byte[]{}, new byte[]{});
                    }
                    // Locale.ROOT keeps the lowercasing independent of the device locale, so a
                    // Turkish locale cannot turn "I" into a dotless "ı" and miss the lookup.
                    String lowerExtension = extension.toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerExtension, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    // Null for an extension the table does not know, which sends control into the
                    // server lookup below.
                    mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(lowerExtension);


                    Logger.logInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + extension + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + url + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (mimeType != null ? mimeType : ByteTextHelper.toText(new byte[]{}, new byte[]{})), baseUrl);


                }
            }

            // No type known for the extension: ask the server for its Content-Type
            if (mimeType==null || mimeType.isEmpty()) {
                // The header comes back whole, so a value such as "text/html; charset=UTF-8" keeps
                // its parameters, unlike the extension lookup; null here becomes the fixed
                // fallback at the final return.
                mimeType = fetchContentType(url);
                Logger.logInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + url + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + (mimeType != null ? mimeType : ByteTextHelper.toText(new byte[]{}, new byte[]{})), baseUrl);
            }


        } catch (Exception e) {
            e.printStackTrace();
            Logger.logError(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e.getMessage(), baseUrl);
            // Also reached by runtime exceptions that fetchContentType does not catch.
            return ByteTextHelper.toText(new byte[]{}, new byte[]{});
        }
        return mimeType == null ? ByteTextHelper.toText(new byte[]{}, new byte[]{}) : mimeType;
    }

    /**
     * Sends one request and reads the Content-Type header. Only IOException is caught and turned
     * into null; other exceptions, such as a failed cast for a non-HTTP scheme, reach the caller.
     */
    public final String fetchContentType(String url) {
        try {
            URL urlObj = new URL(url);
            URLConnection connection = urlObj.openConnection();
            Intrinsics.checkNotNullExpressionValue(connection, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            HttpURLConnection urlConnection = (HttpURLConnection) connection;
            urlConnection.setRequestMethod(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            urlConnection.connect();
            String contentType = urlConnection.getContentType();
            urlConnection.disconnect();
            return contentType;
        } catch (IOException e) {
            e.printStackTrace();
            Logger.logError(ByteTextHelper.toText(new byte[]{}, new byte[]{}) + e.getMessage(), baseUrl);
            return null;
        }
    }

}
