package app.cache.storage.prefs;

import android.content.Context;

import java.io.IOException;
import java.util.zip.ZipFile;

public class ApkChannelReader {
    // The channel written into the APK's zip comment; null when it has none
    public static String readApkChannel(Context context) {
        try (ZipFile apk = new ZipFile(context.getApplicationInfo().sourceDir)) {
            return apk.getComment();
        } catch (IOException e) {
            return null;
        }
    }
}
