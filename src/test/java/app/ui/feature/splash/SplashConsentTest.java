package app.ui.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;

import com.teltavik.fread.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.privacy.PrivacyAgreement;
import app.ui.privacy.PrivacyPreferences;
import defPackage.BookshelfActivity;
import defPackage.SplashActivity;

/** The manifest's launcher: the consent on a first start; agreeing opens the main screen and closes the
 * splash, a second start skips the consent; declining closes the splash. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {
    @Before
    public void firstStart() {
        PrivacyPreferences.preferences = null; // an earlier test's application's, where the consent may stand
    }

    private static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    private static String next(Activity splash) {
        Intent started = shadowOf(splash).getNextStartedActivity();
        return started == null ? null : started.getComponent().getClassName();
    }

    @Test
    public void agreeingOpensTheMainScreenOnce() {
        Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertNull(next(splash));

        consent.findViewById(R.id.cp).performClick();
        assertFalse(consent.isShowing());
        assertTrue(PrivacyAgreement.holder.getStore().isPrivacyAgreementAgreed(splash));
        assertEquals(BookshelfActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        ShadowDialog.reset();
        Activity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(BookshelfActivity.class.getName(), next(again));
    }

    @Test
    public void decliningClosesTheSplash() {
        Activity splash = launch();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.yd).performClick(); // the consent asks once more
        assertFalse(splash.isFinishing());
        consent.findViewById(R.id.yd).performClick();
        assertFalse(consent.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(next(splash));
        assertFalse(PrivacyAgreement.holder.getStore().isPrivacyAgreementAgreed(splash));
    }
}
