/*
 * Implements AppEnvDao on a Room database, mapping each AppEnvEntry to six columns: key, value, an
 * active flag stored as an integer, label, and two long timestamps. Writes go through an insertion
 * adapter, an update adapter or a shared statement, each run in its own transaction after checking
 * that no suspending transaction is open. Reads take a pooled RoomSQLiteQuery, bind the arguments,
 * walk a cursor and rebuild entries. Every SQL text and column name comes from
 * ByteTextHelper.toText, so bind positions and column lookups here must stay in step with that
 * text.
 */
package app.cache.holder.app.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.dialog.ByteTextHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AppEnv implements AppEnvDao {
    /**
     * Database every method runs against; it supplies the transactions, the pooled queries and the
     * statements behind the adapters.
     */
    public final RoomDatabase INSTANCE;
    /**
     * Adapter used only by insert; its bind fills positions 1 to 6 in the fixed column order key,
     * value, active, label, createdAt, updatedAt.
     */
    public final EntityInsertionAdapter<app.cache.holder.app.holder.AppEnvEntry> baseUrl;

    /**
     * Adapter used only by update; it binds the six column values and then key and value again.
     */
    public final EntityDeletionOrUpdateAdapter<app.cache.holder.app.holder.AppEnvEntry> refreshObservable;

    /**
     * Reusable compiled statement used only by deleteByKeys, which acquires it per call and must
     * release it afterwards.
     */
    public final SharedSQLiteStatement SUCCESS_CODE;
    /**
     * Room asks the DAO for the type converters it needs; this one needs none, since all columns
     * map to strings, longs or a boolean stored as an integer.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    public AppEnv(RoomDatabase __db) {
        this.INSTANCE = __db;
        this.baseUrl = new EntityInsertionAdapter<app.cache.holder.app.holder.AppEnvEntry>(__db) {
            @Override
            public String createQuery() {
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, app.cache.holder.app.holder.AppEnvEntry value) {
                // Each nullable string is bound with bindNull when absent, because bindString does
                // not accept a null value.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
                // The boolean is stored as 1 or 0; the finders read it back as true for any
                // nonzero value.
                final int _tmp = value.isActive() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (value.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLabel());
                }
                // Timestamps are primitive longs, so they are always bound and never null.
                statement.bindLong(5, value.getCreatedAt());
                statement.bindLong(6, value.getUpdatedAt());
            }
        };
        // Delete adapter is built but not kept in a field
        new EntityDeletionOrUpdateAdapter<app.cache.holder.app.holder.AppEnvEntry>(__db) {
            @Override
            public String createQuery() {
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, app.cache.holder.app.holder.AppEnvEntry value) {
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
            }
        };
        this.refreshObservable = new EntityDeletionOrUpdateAdapter<app.cache.holder.app.holder.AppEnvEntry>(__db) {
            @Override
            public String createQuery() {
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, app.cache.holder.app.holder.AppEnvEntry value) {
                // Positions 1 to 6 use the same order as the insert adapter; positions 7 and 8
                // repeat the entry's own key and value, so the values bound there are always the
                // ones written at 1 and 2.
                if (value.getKey() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getValue());
                }
                final int _tmp = value.isActive() ? 1 : 0;
                statement.bindLong(3, _tmp);
                if (value.getLabel() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getLabel());
                }
                statement.bindLong(5, value.getCreatedAt());
                statement.bindLong(6, value.getUpdatedAt());
                // WHERE clause arguments
                if (value.getKey() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getKey());
                }
                if (value.getValue() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getValue());
                }
            }
        };

        // createQuery supplies the SQL that Room compiles for this shared statement; acquire hands
        // out that one instance until release is called.
        this.SUCCESS_CODE = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                ByteTextHelper.toText(new byte[]{}, new byte[]{});
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }
        };
    }

    @Override
    public long insert(app.cache.holder.app.holder.AppEnvEntry entity) {
        // Room throws here if the calling thread holds a suspending transaction, which stops this
        // blocking call from running inside it.
        this.INSTANCE.assertNotSuspendingTransaction();
        this.INSTANCE.beginTransaction();
        try {
            // insertAndReturnId binds the entity through the adapter, executes the statement and
            // returns the row id it reports.
            final long _result = this.baseUrl.insertAndReturnId(entity);
            // Marking success before endTransaction commits the insert; if an exception skips this
            // line, endTransaction rolls the work back.
            this.INSTANCE.setTransactionSuccessful();
            return _result;
        } finally {
            this.INSTANCE.endTransaction();
        }
    }

    @Override
    public void update(app.cache.holder.app.holder.AppEnvEntry entity) {
        this.INSTANCE.assertNotSuspendingTransaction();
        this.INSTANCE.beginTransaction();
        try {
            // handle binds the entity and executes the update; the affected-row count it returns
            // is dropped, so a caller cannot tell whether any row changed.
            this.refreshObservable.handle(entity);
            this.INSTANCE.setTransactionSuccessful();
        } finally {
            this.INSTANCE.endTransaction();
        }
    }

    @Override
    public void deleteByKeys(String key, String value) {
        this.INSTANCE.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = this.SUCCESS_CODE.acquire();
        // Key goes to position 1 and value to position 2, matching the placeholder order of the
        // shared statement's text.
        int _argIndex = 1;
        if (key == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (value == null) {
            _stmt.bindNull(_argIndex);
        } else {
            _stmt.bindString(_argIndex, value);
        }
        // The transaction opens only after binding, so a failed bind never leaves a transaction
        // open.
        this.INSTANCE.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.INSTANCE.setTransactionSuccessful();
        } finally {
            this.INSTANCE.endTransaction();
            // Releasing in finally returns the shared statement even when the delete throws;
            // otherwise later calls could not reuse it.
            this.SUCCESS_CODE.release(_stmt);
        }
    }

    @Override
    public List<app.cache.holder.app.holder.AppEnvEntry> findAllByKey(String key) {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        // The pooled query is sized for exactly one bind argument, the key.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 1);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        this.INSTANCE.assertNotSuspendingTransaction();
        // Passing false means the cursor is not copied into memory, so rows are read from the live
        // cursor and it must be closed in finally.
        final Cursor _cursor = DBUtil.query(this.INSTANCE, _statement, false, null);
        try {
            // Each index lookup throws if the named column is missing from the result, so a
            // mismatch with the query text fails at once rather than reading the wrong column.
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // The list is presized to the row count; when no row matches, the loop never runs and
            // an empty list is returned, never null.
            final List<app.cache.holder.app.holder.AppEnvEntry> _result = new ArrayList<app.cache.holder.app.holder.AppEnvEntry>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final boolean _tmpIsActive;
                // A NULL flag column reads as 0 here and therefore becomes false.
                final int _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final long _tmpCreatedAt;
                // Timestamp columns have no null check; a NULL cell reads back as 0.
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                // Constructor arguments follow the same column order the adapters bind: key,
                // value, active, label, createdAt, updatedAt.
                final app.cache.holder.app.holder.AppEnvEntry _item = new app.cache.holder.app.holder.AppEnvEntry(_tmpKey, _tmpValue, _tmpIsActive, _tmpLabel, _tmpCreatedAt, _tmpUpdatedAt);
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the query goes back to the pool, so the pooled object is
            // never reused while a cursor still reads from it.
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public app.cache.holder.app.holder.AppEnvEntry findByKeys(String key, String value) {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        // Sized for two bind arguments, key at position 1 and value at position 2.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 2);
        int _argIndex = 1;
        if (key == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, key);
        }
        _argIndex = 2;
        if (value == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, value);
        }
        this.INSTANCE.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(this.INSTANCE, _statement, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            final app.cache.holder.app.holder.AppEnvEntry _result;
            // Only the first row is read; any further matching rows are ignored.
            if (_cursor.moveToFirst()) {
                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                final String _tmpValue;
                if (_cursor.isNull(_cursorIndexOfValue)) {
                    _tmpValue = null;
                } else {
                    _tmpValue = _cursor.getString(_cursorIndexOfValue);
                }
                final boolean _tmpIsActive;
                final int _tmp = _cursor.getInt(_cursorIndexOfIsActive);
                _tmpIsActive = _tmp != 0;
                final String _tmpLabel;
                if (_cursor.isNull(_cursorIndexOfLabel)) {
                    _tmpLabel = null;
                } else {
                    _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
                }
                final long _tmpCreatedAt;
                _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
                final long _tmpUpdatedAt;
                _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
                _result = new app.cache.holder.app.holder.AppEnvEntry(_tmpKey, _tmpValue, _tmpIsActive, _tmpLabel, _tmpCreatedAt, _tmpUpdatedAt);
            } else {
                // No matching row gives null, so callers must check the result before using it.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            // Releasing in finally returns the query to the pool even when reading a column
            // throws.
            _statement.release();
        }
    }
}
