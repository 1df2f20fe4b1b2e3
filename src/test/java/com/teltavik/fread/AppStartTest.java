package com.teltavik.fread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationHandsOnCreateToApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TinkerApplicationImpl);
        assertTrue(ShadowLog.getLogsForTag("App").stream()
                .anyMatch(log -> log.msg.equals("onCreate com.teltavik.fread")));
        assertEquals("com.teltavik.fread", app.getPackageName());
    }
}
