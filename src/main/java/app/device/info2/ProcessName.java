/*
 * Finds the name of the current process and caches it in a static field, where an empty value
 * counts as not cached. From API 28 on it asks Application.getProcessName. Below that it reads
 * bytes from a decoded file path and decodes them with a decoded charset name. If neither way
 * gives a name, it looks through ActivityManager's running processes for this process's pid. When
 * every way fails it returns null.
 */
package app.device.info2;

import android.app.ActivityManager;
import android.app.Application;
import android.os.Build;
import android.text.TextUtils;

import app.device.info.ContextProvider;
import app.ui.dialog.ByteTextHelper;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

public class ProcessName {

    public static String cachedName;

    /**
     * Получение имени текущего прцоесса
     */
    public static String getProcessName() {
        if (!TextUtils.isEmpty(cachedName)) {
            return cachedName;
        }

        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ) {
            cachedName = Application.getProcessName();
        }else{
            FileInputStream is = null;
            try {
                is = new FileInputStream( ByteTextHelper.decode(new byte[]{}, new byte[]{}) );
                byte[] buffer = new byte[256];
                int len = 0;
                int b;
                // read gives -1 at end of stream and 0 at a NUL byte, and both stop the loop.
                // Names are cut off at 256 bytes.
                while ((b = is.read()) > 0 && len < buffer.length) {
                    buffer[len++] = (byte) b;
                }
                if (len > 0) {
                    cachedName = new String(buffer, 0, len, ByteTextHelper.decode(new byte[]{}, new byte[]{}));
                    return cachedName;
                }
            } catch (IOException e) {
            } finally {
                try {
                    if (is != null) {
                        is.close();
                    }
                } catch (Exception e) {
                }
            }
        }

        // This point is reached on API 28 and later, or when the file gave no bytes or could not
        // be read.
        if (!TextUtils.isEmpty(cachedName)) {
            return cachedName;
        }

        final ActivityManager am =
                (ActivityManager) ContextProvider.getContext().getSystemService(ByteTextHelper.decode(new byte[]{}, new byte[]{}));
        // getSystemService may return null, and in that case the method goes straight to returning
        // null.
        if (am != null) {
            final int pid = android.os.Process.myPid();
            final List<ActivityManager.RunningAppProcessInfo> procInfo = am.getRunningAppProcesses();
            if (procInfo != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : procInfo) {
                    if (pid == processInfo.pid) {
                        final String process = processInfo.processName;
                        if (!TextUtils.isEmpty(process)) {
                            cachedName = process;
                            return process;
                        }
                        // Only the first entry with this pid is checked. If its name is empty, the
                        // search stops and null is returned.
                        break;
                    }
                }
            }
        }
        return null;
    }
}
