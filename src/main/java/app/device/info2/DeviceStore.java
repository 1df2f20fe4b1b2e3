package app.device.info2;

import android.os.Build;

public class DeviceStore {
    // Whether the device's maker is one whose ads identifier service answers (Huawei, Honor)
    public static boolean hasBrandMatch() {
        String maker = Build.MANUFACTURER;
        return "HUAWEI".equalsIgnoreCase(maker) || "HONOR".equalsIgnoreCase(maker);
    }

    // Whether the system is a build signed with test keys (a rooted or custom ROM); there
    // WebViewActivity hands a page to the system's browser
    public static boolean isSuspiciousDevice() {
        String tags = Build.TAGS;
        return tags != null && tags.contains("test-keys");
    }
}
