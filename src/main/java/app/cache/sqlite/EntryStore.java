/*
 * Key-value contract for reading and writing CacheEntry objects by string key.
 */
package app.cache.sqlite;

import app.player.service.data.cache.CacheEntry;

public interface EntryStore {

    CacheEntry get(String key);

    void put(String key, CacheEntry entry);

}
