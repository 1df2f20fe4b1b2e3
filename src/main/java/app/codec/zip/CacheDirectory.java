package app.codec.zip;

import java.util.UUID;

/** The report protocol's session: one id for each run of the app, sent with each request. */
public final class CacheDirectory {

    public static final class SessionHolder {
        private static final SessionFactory factory = new SessionFactory();

        public static SessionFactory getSessionFactory() {
            return factory;
        }
    }

    public static final class SessionFactory {
        private final String id = UUID.randomUUID().toString();

        public String sessionId() {
            return id;
        }
    }
}
