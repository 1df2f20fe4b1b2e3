package app.ui.feature.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Bundle;

import com.teltavik.fread.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.feature.splash.viewmodel.SplashViewModel;
import app.ui.privacy.PrivacyAgreement;
import kotlin.Unit;
import lib.common.android.ui.splash.BaseSplashActivity;
import lib.common.android.ui.splash.databinding.SplashBinding;

/** The start path: the consent on a first start, agreeing goes on, a second start skips it. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {
    static int nextCalls;

    /** The launcher's splash with a lambda as its next action. */
    public static final class Splash extends BaseSplashActivity {
        @Override
        public void onPreCreate(Bundle savedInstanceState) {
            setTheme(R.style.splash_theme);
        }

        @Override
        public void onContentViewCreated(SplashBinding binding, Bundle savedInstanceState) {
            SplashViewModel.Factory.Companion.getInstance()
                    .create(this, attribution -> {
                        nextCalls++;
                        return Unit.INSTANCE;
                    })
                    .onAttach(binding, savedInstanceState);
        }
    }

    @Test
    public void consentOnFirstStartOnly() {
        Robolectric.buildActivity(Splash.class).setup();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        assertEquals(0, nextCalls);

        consent.findViewById(R.id.cp).performClick();
        assertFalse(consent.isShowing());
        assertTrue(PrivacyAgreement.holder.getStore().isPrivacyAgreementAgreed(RuntimeEnvironment.getApplication()));
        assertEquals(1, nextCalls);

        ShadowDialog.reset();
        Robolectric.buildActivity(Splash.class).setup();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(2, nextCalls);
    }
}
