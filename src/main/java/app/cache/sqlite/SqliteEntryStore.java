/*
 * Persists CacheEntry rows in one SQLite table through SQLiteOpenHelper, creating the table at
 * version 1 on first open. get runs a query with the key as its single argument and maps the first
 * row through readEntry. put validates the entry, checks for an existing row with get, then
 * updates that row or inserts one built by toContentValues.
 */
package app.cache.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.ui.dialog.ByteTextHelper;
import app.player.service.data.cache.EntryValidator;
import app.player.service.data.cache.CacheEntry;

public final class SqliteEntryStore extends SQLiteOpenHelper implements EntryStore {

    public static final String TABLE_NAME = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    static {
        // Decoded value is not kept
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    public static final String COLUMN_KEY = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final String COLUMN_TIMESTAMP = ByteTextHelper.toText(new byte[]{}, new byte[]{});
    public static final String COLUMN_VALUE = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public static final String CREATE_TABLE_SQL = ByteTextHelper.toText(new byte[]{}, new byte[]{});

    public static final String[] COLUMNS = new String[]{};

    public SqliteEntryStore(Context context) {
        // With version 1, the helper calls onCreate when the database is first opened and calls
        // onUpgrade only if an older version is stored.
        super(context, ByteTextHelper.toText(new byte[]{}, new byte[]{}), null, 1);

        if (context == null) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).toString());
        }
    }

    @Override
    public CacheEntry get(String key) {
        // A null key is rejected before any database is opened.
        if (key == null) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).toString());
        }

        CacheEntry entryOrNull = null;
        Cursor cursor = null;

        try {
            cursor = getReadableDatabase().query(TABLE_NAME, COLUMNS,
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    new String[]{key},
                    null, // groupBy
                    null, // having
                    null // orderBy
            );

            // Only the first matching row is read; a miss leaves the result null.
            if (cursor != null && cursor.moveToFirst()) {
                entryOrNull = readEntry(cursor);
            }
        }
        finally {
            // Closed in finally so the cursor is released even when the query or readEntry throws.
            if (cursor != null) {
                cursor.close();
            }
        }

        return entryOrNull;
    }

    @Override
    public void onCreate(SQLiteDatabase db){
        if (db == null) {
            throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}).toString());
        }

        db.execSQL(CREATE_TABLE_SQL);
    }

    /**
     * Columns are found by name, so getColumnIndexOrThrow throws IllegalArgumentException if the
     * cursor lacks any of them.
     */
    public final CacheEntry readEntry(Cursor cursor) {
        return new CacheEntry(
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_KEY)),
                cursor.getLong(cursor.getColumnIndexOrThrow(COLUMN_TIMESTAMP)),
                cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_VALUE))
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // There is no migration path; any upgrade throws instead.
        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    }

    @Override
    public void put(String key, CacheEntry entry) {
        EntryValidator.INSTANCE.validate(key, entry);

        // A separate read decides between update and insert; the same key is then the update's
        // selection argument.
        boolean containsKey = get(key) != null;

        ContentValues values = toContentValues(entry);

        if (containsKey) {
            getWritableDatabase().update(TABLE_NAME, values,
                    ByteTextHelper.toText(new byte[]{}, new byte[]{}),
                    new String[]{key});
        } else {
            getWritableDatabase().insert(TABLE_NAME, null, values);
        }
    }

    /**
     * refreshObservable goes to the key column, getTimestamp to the timestamp column and baseUrl
     * to the value column.
     */
    public final ContentValues toContentValues(CacheEntry entry) {
        ContentValues values = new ContentValues();

        values.put(COLUMN_KEY, entry.refreshObservable());
        values.put(COLUMN_TIMESTAMP, Long.valueOf(entry.getTimestamp()));
        values.put(COLUMN_VALUE, entry.baseUrl());
        return values;
    }

}
