package app.vip.main;

import android.app.Activity;

import app.bookshelf.adapter.callback.AppEnv;
import app.core.equity.cache.CoinViewModel2;
import app.lifecycle.gate.TextFacade;
import defPackage.LoginActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Hands the VIP page's actions the app's services: the account (sign-in, VIP state, agreement pages). */
public final class ServiceLocator {
    public static final ServiceLocator INSTANCE = new ServiceLocator();
    public AccountService accountService = new AppAccount();

    public final AccountService getAccountService() {
        return accountService;
    }

    /**
     * The app's account: signed in while the accounts SDK holds an unexpired session (AppEnv), VIP while the app's
     * VIP cache (CoinViewModel2) holds an unexpired equity; sign-in is the app's login screen.
     */
    public static final class AppAccount implements AccountService {
        @Override
        public boolean isLoggedIn() {
            return AppEnv.INSTANCE.shouldShowDialog();
        }

        @Override
        public boolean canPurchase() {
            return isLoggedIn();
        }

        @Override
        public boolean isVip() {
            return CoinViewModel2.INSTANCE.checkCoin().getFirst();
        }

        @Override
        public String getUserId() {
            return isLoggedIn() ? AppEnv.getApp() : "";
        }

        @Override
        public String getNickname() {
            return null;
        }

        @Override
        public String getUserInfo() {
            return getUserId();
        }

        @Override
        public String getVipInfo() {
            return CoinViewModel2.INSTANCE.formatRemaining(true);
        }

        @Override
        public String getAgreementUrl() {
            return TextFacade.getTextProvider().getSecondaryText(app.bridge.core.util.AppUtils.getApp());
        }

        @Override
        public String getPrivacyUrl() {
            return TextFacade.getTextProvider().getPrimaryText(app.bridge.core.util.AppUtils.getApp());
        }

        @Override
        public String getServiceUrl() {
            return getAgreementUrl();
        }

        // As the SDK's configuration signs in (app/init/config/DomainInitializer's fetchData): the login screen
        @Override
        public void requireLogin(Activity activity, String source, Function0<Unit> onLogin) {
            LoginActivity.Companion.start(activity);
            if (onLogin != null) {
                onLogin.invoke();
            }
        }

        @Override
        public void showLoginDialog(Activity activity, String source, Function0<Unit> onLogin) {
            requireLogin(activity, source, onLogin);
        }
    }
}
