/*
 * Gathers static logging entry points that each take a label and a message; every named method has
 * an empty body, so a call returns with no output. The bridge methods take an extra mask and
 * marker, pick either the message or null from the mask, and forward to one of the named methods.
 */
package app.core.log.state;

import app.ui.dialog.ByteTextHelper;

public final class Logger {

    static {
        ByteTextHelper.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Reached from the baseUrl, logWithDefaults$default and log$default bridges.
     */
    public static final void log(String label, String message) {
    }

    // The same debug log under the names the VIP goods, order and report classes call
    public static final void info(String label, String message) {
    }

    public static final void error(String label, String message) {
    }

    public static final void record(String label, String message) {
    }

    public static final void themeId(String label, String message) {
    }

    public static final void debugTagged(String label, String message) {
    }

    public static final void logWarn(String label, String message) {
    }

    public static final void logPair(String label, String message) {
    }

    public static final void logStart(String label, String message) {
    }

    public static final void logEnd(String label, String message) {
    }

    // Default-argument bridges: bit 2 of the mask drops the message.
    public static void baseUrl(String label, String message, int mask, Object marker) {
        // With mask 2 or 3 the message becomes null, and with mask 0 or 1 it passes through
        // unchanged; for example baseUrl("a", "b", 2, null) calls log("a", null).
        log(label, (mask & 2) != 0 ? null : message);
    }

    public static void debugDefault(String label, String message, int mask, Object marker) {
        // Forwards to debug, which is declared further down, using the same mask test.
        debug(label, (mask & 2) != 0 ? null : message);
    }

    public static void logWithDefaults$default(String label, String message, int mask, Object marker) {
        log(label, (mask & 2) != 0 ? null : message);
    }

    public static void warn$default(String label, String message, int mask, Object marker) {
        // Unlike the bridges above it, this one reaches logWarn rather than log.
        logWarn(label, (mask & 2) != 0 ? null : message);
    }

    // A line of a multi-line record (app/gson/cache/holder/AppClock's signing trace)
    public static final void append(String message, String separator) {
    }

    public static final void debug(String label, String message) {
    }

    // Default-argument bridge: bit 2 of the mask drops the message.
    public static void debug$default(String label, String message, int mask, Object marker) {
        debug(label, (mask & 2) != 0 ? null : message);
    }

    public static final void refresh(String label, String message) {
    }

    public static void refresh$default(String label, String message, int mask, Object marker) {
        refresh(label, (mask & 2) != 0 ? null : message);
    }

    /**
     * AppContext.refresh calls this with its formatted label and LOG_MESSAGE.
     */
    public static final void KEY_PORT(String label, String message) {
    }

    public static void KEY_PORT$default(String label, String message, int mask, Object marker) {
        KEY_PORT(label, (mask & 2) != 0 ? null : message);
    }

    public static void log$default(String label, String message, int mask, Object marker) {
        log(label, (mask & 2) != 0 ? null : message);
    }

    // The web page's log lines (app/browser/chrome/client, com/brilaria/lazyprofit/web, app/web/util/log/AppClock)
    public static final void refreshObservable(String label, String message) {
    }

    public static final void write(String label, String message) {
    }

    public static final void logError(String label, String message) {
    }

    public static final void logInfo(String label, String message) {
    }

    public static final void i(String label, String message) {
    }

    public static final void e(String label, String message) {
    }

    public static final void d(String label, String message) {
    }

    public static void newBundle$default(String label, String message, int mask, Object marker) {
        // Forwards to logError, not to a bundle method.
        logError(label, (mask & 2) != 0 ? null : message);
    }

    public static void setNote$default(String label, String message, int mask, Object marker) {
        // This bridge, logDefault and info$default all reach logInfo; a mask of 6 (binary 110) has
        // the 2 bit set, so it also drops the message.
        logInfo(label, (mask & 2) != 0 ? null : message);
    }

    public static void logDefault(String label, String message, int mask, Object marker) {
        logInfo(label, (mask & 2) != 0 ? null : message);
    }

    // The VIP page's actions (app/vip/main/bridge/MessageFormatter)
    public static void info$default(String label, String message, int mask, Object marker) {
        logInfo(label, (mask & 2) != 0 ? null : message);
    }

    /**
     * No bridge in this class forwards to print.
     */
    public static final void print(String label, String message) {
    }
}
