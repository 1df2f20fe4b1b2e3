/*
 * A singleton whose reset and record methods have empty bodies, so calling either one has no
 * effect beyond loading the class.
 */
package app.iap.bridge.support;

import app.ui.dialog.ByteTextHelper;

public final class AppClock {
    public static final AppClock INSTANCE = new AppClock();

    static {
        // The result is not used.
        ByteTextHelper.decode(new byte[]{-109, 48, -101, 44, -109, 37}, new byte[]{-14, 92});
    }

    public final void reset() {
    }

    public final void record(String label) {
    }
}
