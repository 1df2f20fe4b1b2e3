package app.cache3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import core.report.api.CrashContext.StringKeys;

@RunWith(RobolectricTestRunner.class)
public class CacheBundleTest {
    @Test
    public void freshEntryIsReadBackAndExpiredOneIsRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        String fresh = "report_" + System.currentTimeMillis() / 1000;
        CacheBundle.CacheUtils.writeEntry(context, "crash", "stackA", null, StringKeys.baseUrl, fresh);
        CacheBundle.CacheUtils.writeEntry(context, "crash", "stackB", null, StringKeys.baseUrl, "report_1000000000");

        assertEquals(fresh, CacheBundle.CacheUtils.readEntry(context, "crash", "stackA", null, StringKeys.baseUrl));
        assertNull(CacheBundle.CacheUtils.readEntry(context, "crash", "stackB", null, StringKeys.baseUrl));
        assertFalse(context.getSharedPreferences(CacheBundle.CacheUtils.prefsName("crash"), Context.MODE_PRIVATE).contains("stackB"));
    }
}
