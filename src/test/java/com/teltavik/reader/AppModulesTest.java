package com.teltavik.reader;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.lifecycle.gate.impl.AppBridge;
import app.lifecycle.modules.ConsentObservable;
import app.lifecycle.modules.OnceGuard;
import app.ui.privacy.PrivacyPreferences;

@RunWith(RobolectricTestRunner.class)
public class AppModulesTest {
    @Test
    public void startUpModulesRunAndTheAgreedPathFollowsTheConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // AppBridge recorded the start when the base context was attached (unset, this throws)
        assertTrue(AppBridge.baseUrl.getStartTime() >= 0);

        PrivacyPreferences.INSTANCE.grantAgreement(app);
        ConsentObservable.instance.notifyChanged();
        // the aggregators that waited for the consent ran the agreed path once and let go
        assertTrue(ConsentObservable.instance.countObservers() == 0);
        assertTrue(OnceGuard.executed.get());
    }
}
