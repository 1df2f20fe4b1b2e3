/*
 * Builds a File under the app's external cache directory; a null Context throws
 * NullPointerException before any File exists.
 */
package app.player.service.data.cache.file;

import android.content.Context;

import java.io.File;

import app.ui.dialog.ByteTextHelper;

public class CacheFileFactory {
    public static File getCacheFile(Context context) {
        return new File(context.getExternalCacheDir(), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
}
