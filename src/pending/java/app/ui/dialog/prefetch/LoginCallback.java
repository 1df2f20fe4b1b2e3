/*
 * Finds cached text for an Options entry under the app's files directory, in a path built from a
 * fixed segment, the entry's path and its default file name. Callers can test whether the file
 * exists first, or read its text directly, which returns null when the file is absent.
 */
package app.ui.dialog.prefetch;

import java.io.File;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.FilesKt;

import app.ui.base.util.FileUtils;
import app.ui.dialog.ByteTextHelper;
import app.ui.dialog.data.model.Options;

public final class LoginCallback {
    public static final LoginCallback INSTANCE = new LoginCallback();
    public static final String refreshObservable = ByteTextHelper.toText(new byte[]{},new byte[]{});
    /**
     * Resolved only on the first baseUrl() call, so the app returned by AppUtils must be available
     * by then.
     */
    public static final Lazy baseUrl = LazyKt.lazy(LoginCallback$1.INSTANCE);

    public final File baseUrl() {
        return (File) baseUrl.getValue();
    }

    public final boolean refreshObservable(Options path) {
        return FileUtils.exists(baseUrl(), refreshObservable, path.getPath(), Options.getFileName$default(path, null, 1, null));
    }

    public final String find(Options path) {
        File file = FileUtils.resolveFile(baseUrl(), refreshObservable, path.getPath(), Options.getFileName$default(path, null, 1, null));
        if (file.exists()) {
            return FilesKt.readText$default(file, null, 1, null);
        }
        return null;
    }
}
