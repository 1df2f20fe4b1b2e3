/*
 * Stand-in for an SDK's store that the VIP SDK's configuration asks for (app/init/config/DomainInitializer: isPaged,
 * useHttps). The SDK is not known nor served: no store stands, so getInstance answers none.
 */
package platform.net.cache.core;

import android.content.Context;

public final class CacheStore {
    public static final Companion Companion = new Companion();

    public boolean isEmpty() {
        return true;
    }

    public static final class Companion {
        public CacheStore getInstance(Context context) {
            return null;
        }
    }
}
