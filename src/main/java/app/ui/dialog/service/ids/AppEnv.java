/*
 * Finds the name of the current process by matching its pid against the running-process list of a
 * system service cast to ActivityManager.
 */
package app.ui.dialog.service.ids;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

import app.ui.dialog.ByteTextHelper;

public final class AppEnv {
  public static final AppEnv INSTANCE = new AppEnv();

  public final String processName(Context context) {
    int pid = android.os.Process.myPid();
    Object systemService = context.getSystemService(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    // A missing service throws instead of returning null.
    if (systemService == null) {
      throw new NullPointerException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }
    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = ((ActivityManager) systemService).getRunningAppProcesses();
    // A null list and a list with no matching pid both give null, so callers must handle a missing
    // name.
    if (runningAppProcesses == null) {
      return null;
    }
    Iterator<ActivityManager.RunningAppProcessInfo> it = runningAppProcesses.iterator();
    while (it.hasNext()) {
      ActivityManager.RunningAppProcessInfo next = it.next();
      if (next.pid == pid) {
        return next.processName;
      }
    }
    return null;
  }
}
