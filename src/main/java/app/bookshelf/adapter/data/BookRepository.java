package app.bookshelf.adapter.data;

import app.bridge.core.util.AppUtils;
import app.cache.holder.DatabaseHolder;

/**
 * The local book store as the account code uses it: dropping the book details kept for the user
 * who signed out, and the time the app was last updated.
 */
public final class BookRepository {
    public static final BookRepository INSTANCE = new BookRepository();

    private BookRepository() {
    }

    public final void clearAll() {
        DatabaseHolder.getDatabase().getBookDao().deleteAll();
    }

    public final long getLastUpdateTime() {
        return AppUtils.INSTANCE.getLastUpdateTime();
    }
}
