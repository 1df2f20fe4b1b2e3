package app.gson.cache.account.support;

import app.browser.chrome.SessionHolder;

/** The signed-in account that purchase events name. */
public final class AccountInfo {

    public static String getId() {
        String id = SessionHolder.Companion.getInstance().getUserId();
        return id != null ? id : "";
    }

    public static boolean isEnabled() {
        return SessionHolder.Companion.getInstance().isLoggedIn();
    }
}
