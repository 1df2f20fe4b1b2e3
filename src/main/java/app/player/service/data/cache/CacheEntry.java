package app.player.service.data.cache;

// One row of the cache's key/value table (app.cache.sqlite.SqliteEntryStore): key, time stored, value.
public final class CacheEntry {

    public final String key;
    public final long timestamp;
    public final String value;

    public CacheEntry(String key, long timestamp, String value) {
        this.key = key;
        this.timestamp = timestamp;
        this.value = value;
    }

    public String refreshObservable() {
        return key;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String baseUrl() {
        return value;
    }

}
