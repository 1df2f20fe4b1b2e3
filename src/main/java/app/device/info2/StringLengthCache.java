package app.device.info2;

import android.util.LruCache;

/**
 * A cache of strings whose size is counted in characters.
 */
public class StringLengthCache extends LruCache<String, String> {
    public StringLengthCache(int maxChars) {
        super(maxChars);
    }

    @Override
    protected int sizeOf(String key, String value) {
        return value.length();
    }
}
