/*
 * Reads cached text from a file resolved from the app files directory, cacheName, a caller-given
 * string and a generated file name.
 */
package app.ui.dialog.annotation.core;

import java.io.File;

import app.ui.core.util.AppHolder;
import app.ui.core.util.ObjectHelper;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.service.core.DebugConfig;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;

public final class AnnotationDao {
  public static final String cacheName = ByteTextHelper.toText(new byte[]{}, new byte[]{});
  /**
   * Lazy, so the application context is read only on first use.
   */
  public static final Lazy<File> filesDir = LazyKt.lazy(() -> AppHolder.getContext().getFilesDir());
  public static final AnnotationDao INSTANCE = new AnnotationDao();

  /**
   * Joins the int, a dash, the DebugConfig hash of str and a fixed suffix, so equal inputs map to
   * the same file name.
   */
  public final String fileName(int i, String str) {
    StringBuilder sb = new StringBuilder();
    sb.append(i);
    sb.append('-');
    sb.append(DebugConfig.INSTANCE.hash(str));
    sb.append(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    return sb.toString();
  }

  public final File getFilesDir() {
    return (File) filesDir.getValue();
  }

  public final String findCached(String str, int i, String str2) {
    File resolveFile = ObjectHelper.resolveFile(getFilesDir(), cacheName, str, fileName(i, str2));
    // A missing file gives null instead of throwing; an existing one is read whole as text in the
    // default charset.
    if (resolveFile.exists()) {
      return FilesKt.readText$default(resolveFile, null, 1, null);
    }
    return null;
  }
}
