package events.lifecycle.listener;

import android.os.Bundle;

import app.device.info.ContextProvider;

/**
 * Takes the usage events that FragmentDialogs reports and hands them to the app's reporter's sink
 * (ContextProvider.sendEvent under app.report2.EventReporter's key): stored in EventLog, then sent.
 */
public final class EventReporter {
    public static final EventReporter INSTANCE = new EventReporter();

    public static EventReporter baseUrl() {
        return INSTANCE;
    }

    public void send(int eventId, Bundle bundle) {
        ContextProvider.sendEvent(app.report2.EventReporter.DEFAULT_KEY, eventId, bundle);
    }
}
