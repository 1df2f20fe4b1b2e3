package app.player.service.data.cache;

// Checks an entry before a store writes it.
public final class EntryValidator {

    public static final EntryValidator INSTANCE = new EntryValidator();

    public final void validate(String key, CacheEntry entry) {
        if (key == null || entry == null) {
            throw new NullPointerException();
        }
    }

}
