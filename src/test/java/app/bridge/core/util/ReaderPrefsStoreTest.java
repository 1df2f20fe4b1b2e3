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
        assertEquals(18, store.putInt(store.getReadStyleTextSizeKey(), 18));
        store.setIntPreference(store.getReadStyleTextSizeKey(), 22);
        assertEquals(22, store.putInt(store.getReadStyleTextSizeKey(), 18));
    }
}
