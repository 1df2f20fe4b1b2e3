/*
 * Singleton factory choosing an EntryStore: a SQLite-backed store needing a Context, or a no-op
 * store that keeps nothing.
 */
package app.cache.sqlite;

import android.content.Context;

public final class Continuation {

    public static final Continuation INSTANCE = new Continuation();

    public final EntryStore createSqliteStore(Context context) {
        return new SqliteEntryStore(context);
    }

    public final EntryStore createNoOpStore() {
        return new NoOpEntryStore();
    }

}
