package app.reader.common.util;

import android.net.Uri;

import remote.core.HostManager;

/** Web page addresses on the app's server: a path resolved against the server's base URL. */
public final class UrlHelper {
    public static final UrlHelper INSTANCE = new UrlHelper();

    private UrlHelper() {
    }

    public String getUrl(String path) {
        String host = HostManager.getInstance().getHost();
        return Uri.parse(host == null ? "" : host).buildUpon().appendEncodedPath(path).build().toString();
    }
}
