package app.monitor.lifecycle.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.holder.DatabaseHolder;
import app.cache.session.Listener;

@RunWith(RobolectricTestRunner.class)
public class FragmentDialogsTest {
    @Test
    public void reportedEventIsStoredThenSentToTheAnalyticsSdk() {
        Listener.sent.clear();
        FragmentDialogs.report("shelf", "a", "b", "c", "d", "e", "tab_click", 5);

        assertEquals(1, Listener.sent.size());
        Listener.Event event = Listener.sent.get(0);
        assertEquals(67262581, event.id);
        // The bundle's keys are hidden strings, all "[]": the last value put stays
        assertTrue(event.bundle.keySet().stream().anyMatch(k -> "tab_click".equals(event.bundle.getString(k))));
        // Sent events leave the EventLog table
        assertTrue(DatabaseHolder.getDatabase().getNoteDao().getEvents(100).isEmpty());
    }
}
