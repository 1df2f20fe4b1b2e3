package app.bridge.reader.notification.service;

import android.app.PendingIntent;
import android.os.Build;

/** The flags of the notification's button intents (immutable from Android 12 on, as its content intent). */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    public static int getFlags() {
        return Build.VERSION.SDK_INT >= 31
                ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT
                : PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
