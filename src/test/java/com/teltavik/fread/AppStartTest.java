package com.teltavik.fread;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bridge.core.util.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void manifestApplicationHandsOnCreateToApp() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof TinkerApplicationImpl);
        // App.onCreate, reached through the manifest's application and the Tinker stand-in
        assertSame(app, AppUtils.getApp());
    }
}
