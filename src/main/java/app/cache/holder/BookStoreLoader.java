/*
 * Zero-argument Kotlin function that opens the app database through AppDatabase.provider with the
 * application from AppUtils, and its single INSTANCE is the lazy initializer used by
 * DatabaseHolder.
 */
package app.cache.holder;

import com.teltavik.reader.data.AppDatabase;

import app.bridge.core.util.AppUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BookStoreLoader extends Lambda<AppDatabase> implements Function0<AppDatabase> {
    public static final BookStoreLoader INSTANCE = new BookStoreLoader();

    @Override
    public final AppDatabase invoke() {
        return AppDatabase.provider.getDatabase(AppUtils.getApp());
    }

    public BookStoreLoader() {
        super(0);
    }
}
