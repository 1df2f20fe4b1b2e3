package app.bridge.core.util;

/**
 * Whether the app writes its debug log: only in a debuggable build. App sets it at the start.
 */
public final class LogConfig {
    public static boolean debug;
    public static boolean enabled;
    /** The same flag, for Kotlin callers that read it as a field. */
    public static boolean isDebug;

    private LogConfig() {
    }

    public static void setDebug(boolean on) {
        debug = on;
        enabled = on;
        isDebug = on;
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
