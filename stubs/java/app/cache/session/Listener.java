/*
 * Stand-in for the analytics SDK's event logger (the SDK and its collection server are not to be had).
 * A logger is named by its channel (ListenerFactory.create); each event it is sent is kept in memory,
 * in the order sent, in Listener.sent, where the SDK would upload it. Listener.start starts the SDK with
 * the class that describes the app (an AppInfo, made once and kept in appInfo).
 */
package app.cache.session;

import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Listener {
    public static final List<Event> sent = Collections.synchronizedList(new ArrayList<>());

    public static volatile AppInfo appInfo;

    public final String name;

    Listener(String name) {
        this.name = name;
    }

    public static void start(Application application, Class<? extends AppInfo> info) {
        try {
            appInfo = info.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void onEvent(int id, Bundle bundle) {
        sent.add(new Event(name, id, bundle));
    }

    public static final class Event {
        public final String name;
        public final int id;
        public final Bundle bundle;

        Event(String name, int id, Bundle bundle) {
            this.name = name;
            this.id = id;
            this.bundle = bundle;
        }
    }
}
