/*
 * Returns the absolute path of a named subdirectory of the app cache, creating it first.
 */
package app.browser.chrome.client.util;

import android.content.Context;

import java.io.File;

public final class CacheDirectory {
    public static final CacheDirectory INSTANCE = new CacheDirectory();

    public final String getPath(Context context, String child) {
        File cacheDir = new File(context.getCacheDir(), child);
        // The result is ignored, because it is also false when the directory already exists.
        cacheDir.mkdirs();
        return cacheDir.getAbsolutePath();
    }
}
