package app.vip.main.config;

/**
 * How the VIP page sells: pay mode 0 sells to every non-VIP user (a signed-out user is asked to sign in first),
 * 1 sends a non-VIP user to sign-in or to the page's VIP status instead of the store.
 */
public final class AppConfig {
    public static final AppConfig INSTANCE = new AppConfig();
    public int payMode;

    public final int getPayMode() {
        return payMode;
    }
}
