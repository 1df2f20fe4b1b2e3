package app.browser.chrome;

import java.util.LinkedHashMap;
import java.util.Map;

import app.account.store.AuthResult;
import app.codec.zip.CacheDirectory;
import app.device.info.ContextProvider;
import sdk.net.cache.core.store.CacheStore;

/**
 * The payment SDK's session: the WeChat app id under which WechatEntry answers WeChat's replies, the
 * signing secret of its requests (nothing in the app hands it either yet, so both stay unset), and the
 * signed-in user (id and token) of the accounts SDK, which its requests carry.
 */
public final class SessionHolder {
    public static final Companion Companion = new Companion();
    private static final Session session = new Session();

    public static final class Companion {
        public Session getSession() {
            return session;
        }

        public Session getInstance() {
            return session;
        }
    }

    public static final class Session {
        private String appId;
        private String secret;
        private final Actions database = new Actions();

        /** The page's custom actions that the app registers (app.init.config.bridge.AppEnv) by name. */
        public Actions getDatabase() {
            return database;
        }

        public String getAppId() {
            return appId;
        }

        public String getSecret() {
            return secret;
        }

        public String getSessionId() {
            return CacheDirectory.SessionHolder.getSessionFactory().sessionId();
        }

        public boolean isLoggedIn() {
            return CacheStore.isLoggedIn(ContextProvider.getContext());
        }

        public String getUserId() {
            AuthResult account = CacheStore.getCachedData(ContextProvider.getContext());
            return account != null ? account.userId : null;
        }

        public String getToken() {
            AuthResult account = CacheStore.getCachedData(ContextProvider.getContext());
            return account != null ? account.token : null;
        }
    }

    /** Custom actions of the VIP page by name: each runs (activity, data, callback, on-open). */
    public static final class Actions {
        private final Map<String, Object> actions = new LinkedHashMap<>();

        public synchronized void addListener(String name, Object action) {
            actions.put(name, action);
        }

        public synchronized Map<String, Object> getCustomActions() {
            return new LinkedHashMap<>(actions);
        }
    }
}
