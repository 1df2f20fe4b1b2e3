/*
 * Store that discards every put and answers each get with null, so nothing is ever cached.
 */
package app.cache.sqlite;

import app.player.service.data.cache.CacheEntry;

public final class NoOpEntryStore implements EntryStore {

    @Override
    public CacheEntry get(String key) {
        return null;
    }

    @Override
    public void put(String key, CacheEntry entry) {
    }

}
