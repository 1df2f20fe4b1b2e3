/*
 * Memoizes string pairs in one static least-recently-used cache holding at most 50 entries.
 */
package app.util.text.cache.lru;

import android.util.LruCache;

public final class StringCache {
    public static final StringCache INSTANCE = new StringCache();
    public static final LruCache<String, String> cache = new LruCache<>(50);

    public final void put(String key, String value) {
        cache.put(key, value);
    }

    public final String get(String key) {
        // Null when the key was never stored or has been evicted.
        return cache.get(key);
    }
}
