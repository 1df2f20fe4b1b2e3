package app.browser.chrome;

/**
 * The payment SDK's session: the WeChat app id under which WechatEntry answers WeChat's replies.
 * Nothing in the app hands it one yet, so the id stays unset.
 */
public final class SessionHolder {
    public static final Companion Companion = new Companion();
    private static final Session session = new Session();

    public static final class Companion {
        public Session getSession() {
            return session;
        }
    }

    public static final class Session {
        private String appId;

        public String getAppId() {
            return appId;
        }
    }
}
