/*
 * Builds the AppDatabase once on the first getDatabase call through a synchronized lazy, then
 * returns that same instance every time.
 */
package app.cache.holder;

import com.teltavik.reader.data.AppDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class DatabaseHolder {
    public static final Lazy database = LazyKt.lazy(BookStoreLoader.INSTANCE);

    public static final AppDatabase getDatabase() {
        return (AppDatabase) database.getValue();
    }
}
