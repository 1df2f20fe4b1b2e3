package app.lifecycle.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.session.Listener;
import app.cache3.CrashHandler;
import app.lifecycle.modules.ConsentObservable;
import app.ui.dialog.sheet.AnnotationDao;
import app.ui.privacy.PrivacyPreferences;
import crash.base.AbstractReporter;
import sdk.init.lifecycle.modules.provider.AppCacheProvider;

@RunWith(RobolectricTestRunner.class)
public class StartupModulesTest {
    @Test
    public void theAppsProvidersAreRegisteredAndTheAnalyticsSdkStartsOnConsent() {
        Application app = RuntimeEnvironment.getApplication();
        // the gate's providers answer from the app's resource provider
        assertSame(AnnotationDao.INSTANCE, ResourceFacade.getResourceProvider());
        assertEquals("Fread", ResourceFacade.getResourceProvider().getLabel(app));
        assertEquals(app.getString(com.teltavik.fread.R.string.splash_privacy_policy_url),
                TextFacade.getTextProvider().getPrimaryText(app));
        // the crash handler's reporter is the app's AbstractReporter
        assertTrue(CrashHandler.config instanceof AbstractReporter);

        PrivacyPreferences.INSTANCE.grantAgreement(app);
        ConsentObservable.instance.notifyChanged();
        // once agreed, the analytics SDK was started with the app's description
        assertTrue(Listener.appInfo instanceof AppCacheProvider);
        assertEquals(1, Listener.appInfo.getVersionCode());
        assertEquals(app.getString(com.teltavik.fread.R.string.app_name), Listener.appInfo.getAppName());
    }
}
