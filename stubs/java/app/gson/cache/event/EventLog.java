/* Stand-in for the analytics SDK's own debug log (see TrackEvent): it prints nothing. */
package app.gson.cache.event;

public final class EventLog {

    public static void log$default(String message, String tag, int mask, Object marker) {
    }
}
