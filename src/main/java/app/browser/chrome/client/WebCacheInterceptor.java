package app.browser.chrome.client;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.browser.chrome.client.util.AppEnv;
import app.browser.chrome.client.util.CacheDirectory;

/**
 * The page's resource cache: the opener of the VIP page sets a cache tier and a key (VipBuyActivity);
 * while a tier is set, the page's GET requests for files of a known type are answered from the cache
 * folder of that key, fetched and stored on the first request.
 */
public final class WebCacheInterceptor {
    public static final WebCacheInterceptor INSTANCE = new WebCacheInterceptor();
    public int cacheTier = -1;
    public String cacheKey = "";

    public final void setCacheTier(int cacheTier) {
        this.cacheTier = cacheTier;
    }

    public final void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey == null ? "" : cacheKey;
    }

    public final boolean canIntercept(WebResourceRequest request) {
        String scheme = request.getUrl().getScheme();
        return cacheTier >= 0 && "GET".equalsIgnoreCase(request.getMethod())
                && ("http".equals(scheme) || "https".equals(scheme))
                && !TextUtils.isEmpty(AppEnv.INSTANCE.getExtension(request.getUrl().toString()));
    }

    public final WebResourceResponse intercept(Context context, WebResourceRequest request) {
        String url = request.getUrl().toString();
        File file = new File(CacheDirectory.INSTANCE.getPath(context, "web" + File.separator + cacheKey.hashCode()),
                Integer.toHexString(url.hashCode()));
        try {
            if (!file.exists()) {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        return null;
                    }
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            }
            String mimeType = AppEnv.INSTANCE.getMimeType(url);
            return new WebResourceResponse(mimeType, "UTF-8", new FileInputStream(file));
        } catch (Exception e) {
            file.delete();
            return null;
        }
    }
}
