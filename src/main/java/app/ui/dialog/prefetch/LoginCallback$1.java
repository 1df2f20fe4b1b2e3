/*
 * Supplies the app's internal files directory, via AppUtils.getApp().getFilesDir(), as a
 * zero-argument function; LoginCallback hands the shared INSTANCE to LazyKt.lazy.
 */
package app.ui.dialog.prefetch;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.bridge.core.util.AppUtils;

public final class LoginCallback$1 extends Lambda<File> implements Function0<File> {
    public static final LoginCallback$1 INSTANCE = new LoginCallback$1();

    public LoginCallback$1() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final File invoke() {
        return AppUtils.getApp().getFilesDir();
    }
}
