package app.browser.chrome.env;

import app.vip.main.ServiceLocator;

/** The user's state as the VIP SDK's purchase step reads it: 0 signed out, 1 signed in. */
public final class AppEnv {
    public static final AppEnv INSTANCE = new AppEnv();

    public final int getState() {
        return ServiceLocator.INSTANCE.getAccountService().isLoggedIn() ? 1 : 0;
    }
}
