package app.device.core.info;

import app.bridge.core.util.AppUtils;

public class DownloadLauncher {
    // Keys of a file that several processes share start with the process name
    public static String getPrefix() {
        return AppUtils.INSTANCE.getProcessName();
    }
}
