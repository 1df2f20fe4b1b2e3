package app.vip.main;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The app's account as the VIP page's actions (MessageFormatter) ask for it; ServiceLocator hands it out. */
public interface AccountService {
    boolean isLoggedIn();

    /** Only a signed-in user buys. */
    boolean canPurchase();

    boolean isVip();

    String getUserId();

    String getNickname();

    String getUserInfo();

    String getVipInfo();

    String getAgreementUrl();

    String getPrivacyUrl();

    String getServiceUrl();

    /** Signs the user in, then runs onLogin. */
    void requireLogin(Activity activity, String source, Function0<Unit> onLogin);

    void showLoginDialog(Activity activity, String source, Function0<Unit> onLogin);

    final class DefaultImpls {
        // Kotlin's default arguments: bit 4 of mask leaves onLogin out
        public static void showLoginDialog$default(AccountService service, Activity activity, String source,
                Function0<Unit> onLogin, int mask, Object marker) {
            service.showLoginDialog(activity, source, (mask & 4) != 0 ? null : onLogin);
        }
    }
}
