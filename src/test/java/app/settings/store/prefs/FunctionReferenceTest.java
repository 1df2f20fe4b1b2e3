package app.settings.store.prefs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunctionReferenceTest {
    @Test
    public void counterCountsOnFromTheStoredCount() {
        FunctionReference.incrementCounter();
        FunctionReference.incrementCounter();
        assertEquals(2, FunctionReference.getExpiry());
    }
}
