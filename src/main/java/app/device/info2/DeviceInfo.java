package app.device.info2;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {
    // The device's Android id
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
