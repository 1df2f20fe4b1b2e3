package app.reader.core.util;

import app.bridge.core.util.AppUtils;

/** Resource helpers that need no context at hand: they read the application's resources. */
public final class ContextExt {
    public static String getString(int id) {
        return AppUtils.getApp().getString(id);
    }
}
