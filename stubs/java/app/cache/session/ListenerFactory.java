/*
 * Stand-in for the analytics SDK's logger factory: hands out the event logger of a channel name
 * (see Listener).
 */
package app.cache.session;

public final class ListenerFactory {
    public static Listener create(String name) {
        return new Listener(name);
    }
}
