/*
 * Defines read, grant and revoke calls on a per-context privacy-consent flag, with a holder whose
 * getStore() returns the SharedPreferences-backed PrivacyPreferences singleton.
 */
package app.ui.privacy;

import android.content.Context;

/**
 * Stores whether the user agreed to the privacy agreement.
 */
public interface PrivacyAgreement {

    final class PrivacyAgreementHolder {

        public static final PrivacyAgreementHolder INSTANCE = new PrivacyAgreementHolder();

        public final PrivacyAgreement getStore() {
            // Returns the same instance on every call, so all callers share one lock and one
            // cached preferences handle.
            return PrivacyPreferences.INSTANCE;
        }
    }

    boolean isPrivacyAgreementAgreed(Context context);

    void revokeAgreement(Context context);

    PrivacyAgreementHolder holder = PrivacyAgreementHolder.INSTANCE;

    void grantAgreement(Context context);
}
