package app.bridge.core.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReaderPrefsStoreTest {
    @Test
    public void textSizeWrittenIsReadBack() {
        ReaderPrefsStore store = ReaderPrefsStore.INSTANCE;
        // the store outlives a test (one DataStore a process), so the default is read from a key no test writes
        assertEquals(18, store.putInt("read_style_never_written", 18));
        store.setIntPreference(store.getReadStyleTextSizeKey(), 22);
        assertEquals(22, store.putInt(store.getReadStyleTextSizeKey(), 18));
    }
}
