package app.reader.settings.data.db;

import java.util.List;

import app.cache.dao.AttributionInfo;
import app.cache.dialog.app.dialog.StringDecoder;
import app.cache.holder.DatabaseHolder;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.Boxing;

/**
 * The shelf view model's access to the local shelf (Room table bookShelf): the shelf loaded from the
 * server is written only while the local shelf is empty, and each book keeps its place in the sort column.
 */
public final class BookShelfDbHelper {

    public static final Object canUpdate(Continuation<? super Boolean> continuation) {
        return Boxing.boxBoolean(bookDao().findFirst() == null);
    }

    public static final Object updateBookSort(List<StringDecoder> books, Continuation<? super Unit> continuation) {
        bookDao().insertAll(books);
        return Unit.INSTANCE;
    }

    private static AttributionInfo bookDao() {
        return DatabaseHolder.getDatabase().getBookmarkDao();
    }
}
