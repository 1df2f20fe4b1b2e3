/*
 * Room access for Category rows over one RoomDatabase, implementing CategoryQueries. The
 * constructor builds two statement adapters: the insert adapter binds all eight columns, and the
 * update adapter binds only the id. insert and update each run in their own transaction, which
 * commits only if the adapter call returns without throwing. findByType runs a one-argument query,
 * looks up column indexes by name once, and builds one Category per row. All SQL text and column
 * names come from ByteTextHelper.toText.
 */
package app.cache.data.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.ui.dialog.ByteTextHelper;
import app.cache.data.db.entity.Category;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CategoryDao implements CategoryQueries {
    /**
     * Database that every adapter, transaction and query in this class runs against.
     */
    public final RoomDatabase INSTANCE;
    public final EntityInsertionAdapter<Category> baseUrl;
    /**
     * Used by update; it binds only the id, so rows are matched by id alone.
     */
    public final EntityDeletionOrUpdateAdapter<Category> refreshObservable;

    public CategoryDao(RoomDatabase __db) {
        this.INSTANCE = __db;
        this.baseUrl = new EntityInsertionAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Category value) {
                // Parameters 1 to 8 go in the order id, type, key, firstLetter, name, alias,
                // value, groupKey, and must line up with the placeholders in the statement text.
                statement.bindLong(1, value.getId());
                // A null getter is bound as SQL NULL instead of being passed to bindString.
                if (value.getType() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.getType());
                }
                if (value.getKey() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, value.getKey());
                }
                if (value.getFirstLetter() == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, value.getFirstLetter());
                }
                if (value.getName() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, value.getName());
                }
                if (value.getAlias() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.getAlias());
                }
                if (value.getValue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.getValue());
                }
                if (value.getGroupKey() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.getGroupKey());
                }
            }
        };
        this.refreshObservable = new EntityDeletionOrUpdateAdapter<Category>(__db) {
            @Override
            public String createQuery() {
                return ByteTextHelper.toText(new byte[]{}, new byte[]{});
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Category value) {
                // This is the only argument, so the update statement must have exactly one
                // placeholder.
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public long insert(Category category) {
        // Room's guard against blocking calls while a suspending transaction is open.
        this.INSTANCE.assertNotSuspendingTransaction();
        this.INSTANCE.beginTransaction();
        try {
            // If this throws, setTransactionSuccessful is skipped and endTransaction in finally
            // rolls back the insert.
            long insertionId = this.baseUrl.insertAndReturnId(category);
            this.INSTANCE.setTransactionSuccessful();
            return insertionId;
        } finally {
            this.INSTANCE.endTransaction();
        }
    }

    @Override
    public void update(Category category) {
        this.INSTANCE.assertNotSuspendingTransaction();
        this.INSTANCE.beginTransaction();
        try {
            // handle returns the number of rows affected; it is discarded here, so an unmatched id
            // passes without any sign.
            this.refreshObservable.handle(category);
            this.INSTANCE.setTransactionSuccessful();
        } finally {
            this.INSTANCE.endTransaction();
        }
    }

    @Override
    public List<Category> findByType(int type) {
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
        // The argument count of 1 matches the single bindLong below; the pooled query is released
        // on both exit paths.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ByteTextHelper.toText(new byte[]{}, new byte[]{}), 1);
        _statement.bindLong(1, type);
        this.INSTANCE.assertNotSuspendingTransaction();
        // false means the cursor is read directly and not copied into memory first; null means
        // there is no cancellation signal.
        Cursor _cursor = DBUtil.query(this.INSTANCE, _statement, false, null);
        try {
            // Indexes are looked up once before the loop; a missing column throws instead of
            // reading the wrong field.
            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            int _cursorIndexOfFirstLetter = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            int _cursorIndexOfAlias = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            int _cursorIndexOfGroupKey = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            // Presized to the row count; no matching rows gives an empty list, never null.
            List<Category> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                // NULL columns become null fields, matching how insert writes null strings.
                String _tmpType = _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType);
                String _tmpKey = _cursor.isNull(_cursorIndexOfKey) ? null : _cursor.getString(_cursorIndexOfKey);
                String _tmpFirstLetter = _cursor.isNull(_cursorIndexOfFirstLetter) ? null : _cursor.getString(_cursorIndexOfFirstLetter);
                String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                String _tmpAlias = _cursor.isNull(_cursorIndexOfAlias) ? null : _cursor.getString(_cursorIndexOfAlias);
                String _tmpValue = _cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue);
                String _tmpGroupKey = _cursor.isNull(_cursorIndexOfGroupKey) ? null : _cursor.getString(_cursorIndexOfGroupKey);
                // Constructor arguments follow the same column order the insert adapter binds.
                _result.add(new Category(_tmpId, _tmpType, _tmpKey, _tmpFirstLetter, _tmpName, _tmpAlias, _tmpValue, _tmpGroupKey));
            }
            _cursor.close();
            _statement.release();
            return _result;
        } catch (Throwable th) {
            _cursor.close();
            _statement.release();
            throw th;
        }
    }

    /**
     * Category needs no type converters, so the list is empty.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
