/*
 * Declares how callers ask whether the user accepted the privacy agreement.
 */
package app.lifecycle.modules;

import android.content.Context;

public interface PrivacyChecker {
    /**
     * 判断是否已经同意隐私协议
     */
    boolean isPrivacyAgreementAgreed(Context context);
}
