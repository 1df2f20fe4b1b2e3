package app.report2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.cache.session.Listener;

@RunWith(RobolectricTestRunner.class)
public class OaidFetcherTest {
    @Test
    public void theSdksInitCodeIsReportedAndNoIdIsCached() {
        Listener.sent.clear();
        boolean[] answered = new boolean[2];
        OaidFetcher.fetch((success, oaid) -> {
            answered[0] = true;
            answered[1] = success;
        });
        // the device-id SDK answers "device not supported": no id, and its code went out as an event
        assertTrue(answered[0]);
        assertFalse(answered[1]);
        assertEquals("", OaidFetcher.oaidCache);
        assertTrue(Listener.sent.stream().anyMatch(e -> e.id == 67247477
                && e.bundle.keySet().stream().anyMatch(k -> "1008612".equals(e.bundle.getString(k)))));

        // a failed fetch is not left in progress: asked again, the SDK is tried again
        Listener.sent.clear();
        OaidFetcher.fetch(null);
        assertTrue(Listener.sent.stream().anyMatch(e -> e.id == 67247477));
    }
}
