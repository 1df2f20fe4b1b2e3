package app.bridge.core.util;

/**
 * Whether the app writes its debug log: only in a debuggable build. App sets it at the start.
 */
public final class LogConfig {
    public static boolean debug;
    public static boolean enabled;

    private LogConfig() {
    }

    public static void setDebug(boolean on) {
        debug = on;
        enabled = on;
    }

    public static boolean isDebug() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean enabled() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isLogEnabled() {
        return debug;
    }

    public static boolean isLoggable() {
        return debug;
    }
}
