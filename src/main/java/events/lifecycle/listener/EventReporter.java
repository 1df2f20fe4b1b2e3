package events.lifecycle.listener;

import android.os.Bundle;
import android.util.Log;

/**
 * Takes the usage events that FragmentDialogs reports. The analytics channel that sends them on is
 * not in the build yet, so each event is written to the log.
 */
public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter baseUrl() {
        return INSTANCE;
    }

    public void send(int eventId, Bundle bundle) {
        Log.i("EventReporter", eventId + " " + bundle);
    }
}
