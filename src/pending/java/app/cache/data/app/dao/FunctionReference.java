/*
 * Persists and reads AttributionRecord rows through a Room database. The insertion adapter binds
 * each record's 29 getters to SQL positions 1 to 29. The three read methods map cursor columns
 * back into the 29-argument AttributionRecord constructor in that same order. Two shared
 * statements run the deletes. Every write runs between beginTransaction and endTransaction on
 * INSTANCE, and every read releases its cursor and query in a finally block. SQL text and column
 * names come from ByteTextHelper.toText calls made at run time. The field names do not describe
 * their roles: baseUrl is the insert adapter, refreshObservable backs deleteByCode, and
 * SUCCESS_CODE backs deleteAll.
 */
package app.cache.data.app.dao;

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
import app.cache.data.app.data.AttributionRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Room DAO that persists {@link AttributionRecord} rows. */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FunctionReference implements AttributionInfo {
  // Database that every statement, query and transaction in this class runs against. The write
  // methods use it directly to open, mark successful and end each transaction around the adapter
  // or statement they execute.
  public final RoomDatabase INSTANCE;

  // Insert adapter used by both insert and insertAll. Its bind method fills SQL positions 1 to 29
  // from the record's getters, so the SQL text and the bind order must stay in step.
  public final EntityInsertionAdapter<AttributionRecord> baseUrl;

  // Shared delete statement used only by deleteByCode, which binds one argument at position 1.
  // Each acquire must be matched by a release so that later calls can reuse the compiled
  // statement.
  public final SharedSQLiteStatement refreshObservable;

  // Shared statement used only by deleteAll. It is executed without binding any argument, so its
  // SQL must have no placeholders.
  public final SharedSQLiteStatement SUCCESS_CODE;

  // Builds the adapters and statements but compiles no SQL here. Room calls each createQuery when
  // the statement is first acquired, so a bad SQL string fails on the first insert, delete or
  // query call rather than at construction.
  public FunctionReference(final RoomDatabase database) {
    this.INSTANCE = database;
    this.baseUrl = new EntityInsertionAdapter<AttributionRecord>(database) {
      @Override
      public String createQuery() {
        // The placeholders in this insert text must line up with the 29 positions bound below; a
        // shorter parameter list makes binding the higher positions fail.
        return ByteTextHelper.toText(new byte[]{},new byte[]{});
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AttributionRecord entity) {
        // On Android, bindString does not accept a null value, so each nullable string getter is
        // checked and bound as SQL NULL instead. The same pattern repeats for every String
        // position.
        if (entity.getSuccessCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSuccessCode());
        }
        // Integer-typed getters are bound with bindLong and need no null check. Position 9 is the
        // only floating-point value and uses bindDouble, which findFirst, findAll and
        // findByCodeAndVersion mirror with getDouble.
        statement.bindLong(2, entity.getColumn2());
        if (entity.getColumn3() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getColumn3());
        }
        statement.bindLong(4, entity.getColumn4());
        if (entity.getColumn5() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColumn5());
        }
        if (entity.getColumn6() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getColumn6());
        }
        if (entity.getColumn7() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getColumn7());
        }
        if (entity.getColumn8() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getColumn8());
        }
        statement.bindDouble(9, entity.getColumn9());
        if (entity.getColumn10() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getColumn10());
        }
        statement.bindLong(11, entity.getColumn11());
        statement.bindLong(12, entity.getColumn12());
        statement.bindLong(13, entity.getColumn13());
        statement.bindLong(14, entity.getColumn14());
        if (entity.getColumn15() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getColumn15());
        }
        if (entity.getColumn16() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getColumn16());
        }
        statement.bindLong(17, entity.getColumn17());
        if (entity.getBaseUrl() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getBaseUrl());
        }
        if (entity.getRefreshObservable() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, entity.getRefreshObservable());
        }
        if (entity.getInstance() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getInstance());
        }
        statement.bindLong(21, entity.getColumn21());
        statement.bindLong(22, entity.getColumn22());
        statement.bindLong(23, entity.getColumn23());
        if (entity.getColumn24() == null) {
          statement.bindNull(24);
        } else {
          statement.bindString(24, entity.getColumn24());
        }
        statement.bindLong(25, entity.getColumn25());
        if (entity.getColumn26() == null) {
          statement.bindNull(26);
        } else {
          statement.bindString(26, entity.getColumn26());
        }
        statement.bindLong(27, entity.getColumn27());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false. The
        // read methods reverse this with a non-zero test.
        final int _tmp;
        _tmp = entity.isColumn28() ? 1 : 0;
        statement.bindLong(28, _tmp);
        statement.bindLong(29, entity.getColumn29());
      }
    };
    new EntityDeletionOrUpdateAdapter<AttributionRecord>(database) {
      @Override
      public String createQuery() {
        return ByteTextHelper.toText(new byte[]{},new byte[]{});
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AttributionRecord entity) {
        if (entity.getSuccessCode() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getSuccessCode());
        }
        statement.bindLong(2, entity.getColumn29());
      }
    };
    // Text for deleteByCode. Its single placeholder receives the code argument at index 1.
    this.refreshObservable = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        ByteTextHelper.toText(new byte[]{},new byte[]{});
        return ByteTextHelper.toText(new byte[]{},new byte[]{});
      }
    };
    // Text for deleteAll. deleteAll executes it without binding anything.
    this.SUCCESS_CODE = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        ByteTextHelper.toText(new byte[]{},new byte[]{});
        return ByteTextHelper.toText(new byte[]{},new byte[]{});
      }
    };
  }

  // Returning an empty list tells Room that no type converters are needed, because every field
  // maps to a native SQLite type: text, integer or real.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Runs the shared delete statement in its own transaction. If executeUpdateDelete throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the transaction back. The finally
  // block still returns the statement through release.
  @Override
  public void deleteAll() {
    // Room throws here if the call comes from inside a suspending (coroutine) transaction, where
    // this blocking call would not join that transaction correctly.
    INSTANCE.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = SUCCESS_CODE.acquire();
    INSTANCE.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      INSTANCE.setTransactionSuccessful();
    } finally {
      INSTANCE.endTransaction();
      SUCCESS_CODE.release(stmt);
    }
  }

  // Runs a zero-argument query and turns only the first result row into an AttributionRecord. It
  // returns null when the query yields no rows, so callers must handle null.
  @Override
  public AttributionRecord findFirst() {
    ByteTextHelper.toText(new byte[]{},new byte[]{});
    final String _sql;
    _sql = ByteTextHelper.toText(new byte[]{},new byte[]{});
    // Takes a pooled query object sized for 0 bound arguments. The release call in the finally
    // block returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    INSTANCE.assertNotSuspendingTransaction();
    // The false argument leaves the cursor as returned instead of copying it into memory first,
    // and null means the query has no cancellation signal.
    final Cursor _cursor = DBUtil.query(INSTANCE, _statement, false, null);
    try {
      // Column positions are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws IllegalArgumentException when the result lacks a named column, so a mismatch
      // between the query and these names fails here rather than reading the wrong column.
      final int _cursorIndexOfSuccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final byte[] m6 = {(byte)0x21,(byte)0x98,(byte)0x28,(byte)0x99,(byte)0x23
              ,(byte)0x8f,};
      final byte[] k6 = {};
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(m6,k6));
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfRefreshObservable = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfInstance = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final AttributionRecord _result;
      // An empty result leaves moveToFirst false, which takes the null branch. Any rows after the
      // first are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpSuccessCode;
        // String columns are tested with isNull so that SQL NULL becomes a Java null explicitly.
        // Integer columns are read straight with getInt, which yields 0 for a NULL value without
        // throwing.
        if (_cursor.isNull(_cursorIndexOfSuccessCode)) {
          _tmpSuccessCode = null;
        } else {
          _tmpSuccessCode = _cursor.getString(_cursorIndexOfSuccessCode);
        }
        final int _tmpColumn2;
        _tmpColumn2 = _cursor.getInt(_cursorIndexOfColumn2);
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final int _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final String _tmpColumn7;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpColumn7 = null;
        } else {
          _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
        }
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        final double _tmpColumn9;
        _tmpColumn9 = _cursor.getDouble(_cursorIndexOfColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        final int _tmpColumn11;
        _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        final int _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
        final int _tmpColumn13;
        _tmpColumn13 = _cursor.getInt(_cursorIndexOfColumn13);
        final int _tmpColumn14;
        _tmpColumn14 = _cursor.getInt(_cursorIndexOfColumn14);
        final String _tmpColumn15;
        if (_cursor.isNull(_cursorIndexOfColumn15)) {
          _tmpColumn15 = null;
        } else {
          _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
        }
        final String _tmpColumn16;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpColumn16 = null;
        } else {
          _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
        }
        final int _tmpColumn17;
        _tmpColumn17 = _cursor.getInt(_cursorIndexOfColumn17);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        final String _tmpRefreshObservable;
        if (_cursor.isNull(_cursorIndexOfRefreshObservable)) {
          _tmpRefreshObservable = null;
        } else {
          _tmpRefreshObservable = _cursor.getString(_cursorIndexOfRefreshObservable);
        }
        final String _tmpInstance;
        if (_cursor.isNull(_cursorIndexOfInstance)) {
          _tmpInstance = null;
        } else {
          _tmpInstance = _cursor.getString(_cursorIndexOfInstance);
        }
        final int _tmpColumn21;
        _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21);
        final int _tmpColumn22;
        _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22);
        final int _tmpColumn23;
        _tmpColumn23 = _cursor.getInt(_cursorIndexOfColumn23);
        final String _tmpColumn24;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpColumn24 = null;
        } else {
          _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
        }
        final int _tmpColumn25;
        _tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
        final String _tmpColumn26;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpColumn26 = null;
        } else {
          _tmpColumn26 = _cursor.getString(_cursorIndexOfColumn26);
        }
        final int _tmpColumn27;
        _tmpColumn27 = _cursor.getInt(_cursorIndexOfColumn27);
        final boolean _tmpColumn28;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn28);
        // Any non-zero stored value reads as true. For example, 1 gives true, 0 gives false, and a
        // stray 2 would also give true.
        _tmpColumn28 = _tmp != 0;
        final int _tmpColumn29;
        _tmpColumn29 = _cursor.getInt(_cursorIndexOfColumn29);
        // Arguments follow the same order as bind positions 1 to 29 in the insert adapter.
        // Swapping two arguments of the same type would compile and silently exchange fields, so
        // both sides must change together.
        _result = new AttributionRecord(_tmpSuccessCode,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpBaseUrl,_tmpRefreshObservable,_tmpInstance,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpColumn29);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query in finally also covers the case where a column
      // lookup above throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns every row of a zero-argument query as AttributionRecord objects, in cursor order. When
  // there are no rows it returns an empty list, never null.
  @Override
  public List<AttributionRecord> findAll() {
    ByteTextHelper.toText(new byte[]{},new byte[]{});
    final String _sql;
    _sql = ByteTextHelper.toText(new byte[]{},new byte[]{});
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    INSTANCE.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(INSTANCE, _statement, false, null);
    try {
      final int _cursorIndexOfSuccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final byte[] m6 = {(byte)0x68,(byte)0x52,(byte)0x61,(byte)0x53,(byte)0x6a
              ,(byte)0x45,};
      final byte[] k6 = {};
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(m6,k6));
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfRefreshObservable = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfInstance = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      // The list is presized to the cursor's row count so it does not need to grow while the rows
      // are added.
      final List<AttributionRecord> _result = new ArrayList<AttributionRecord>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext visits each row exactly once. Each
      // row goes through the same 29-column mapping as findFirst.
      while (_cursor.moveToNext()) {
        final AttributionRecord _item;
        final String _tmpSuccessCode;
        if (_cursor.isNull(_cursorIndexOfSuccessCode)) {
          _tmpSuccessCode = null;
        } else {
          _tmpSuccessCode = _cursor.getString(_cursorIndexOfSuccessCode);
        }
        final int _tmpColumn2;
        _tmpColumn2 = _cursor.getInt(_cursorIndexOfColumn2);
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final int _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final String _tmpColumn7;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpColumn7 = null;
        } else {
          _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
        }
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        final double _tmpColumn9;
        _tmpColumn9 = _cursor.getDouble(_cursorIndexOfColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        final int _tmpColumn11;
        _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        final int _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
        final int _tmpColumn13;
        _tmpColumn13 = _cursor.getInt(_cursorIndexOfColumn13);
        final int _tmpColumn14;
        _tmpColumn14 = _cursor.getInt(_cursorIndexOfColumn14);
        final String _tmpColumn15;
        if (_cursor.isNull(_cursorIndexOfColumn15)) {
          _tmpColumn15 = null;
        } else {
          _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
        }
        final String _tmpColumn16;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpColumn16 = null;
        } else {
          _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
        }
        final int _tmpColumn17;
        _tmpColumn17 = _cursor.getInt(_cursorIndexOfColumn17);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        final String _tmpRefreshObservable;
        if (_cursor.isNull(_cursorIndexOfRefreshObservable)) {
          _tmpRefreshObservable = null;
        } else {
          _tmpRefreshObservable = _cursor.getString(_cursorIndexOfRefreshObservable);
        }
        final String _tmpInstance;
        if (_cursor.isNull(_cursorIndexOfInstance)) {
          _tmpInstance = null;
        } else {
          _tmpInstance = _cursor.getString(_cursorIndexOfInstance);
        }
        final int _tmpColumn21;
        _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21);
        final int _tmpColumn22;
        _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22);
        final int _tmpColumn23;
        _tmpColumn23 = _cursor.getInt(_cursorIndexOfColumn23);
        final String _tmpColumn24;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpColumn24 = null;
        } else {
          _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
        }
        final int _tmpColumn25;
        _tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
        final String _tmpColumn26;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpColumn26 = null;
        } else {
          _tmpColumn26 = _cursor.getString(_cursorIndexOfColumn26);
        }
        final int _tmpColumn27;
        _tmpColumn27 = _cursor.getInt(_cursorIndexOfColumn27);
        final boolean _tmpColumn28;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn28);
        _tmpColumn28 = _tmp != 0;
        final int _tmpColumn29;
        _tmpColumn29 = _cursor.getInt(_cursorIndexOfColumn29);
        _item = new AttributionRecord(_tmpSuccessCode,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpBaseUrl,_tmpRefreshObservable,_tmpInstance,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpColumn29);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Looks up one record by code and version using a two-argument query. It returns the first
  // matching row, or null if none match.
  @Override
  public AttributionRecord findByCodeAndVersion(final String code, final int version) {
    ByteTextHelper.toText(new byte[]{},new byte[]{});
    final String _sql;
    _sql = ByteTextHelper.toText(new byte[]{},new byte[]{});
    // Argument slots are 1-based, and the pool entry is sized for exactly two of them: code goes
    // at 1 and version at 2.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null code is bound as SQL NULL rather than passed to bindString. The result then depends
    // on how the query compares that argument.
    if (code == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, code);
    }
    _argIndex = 2;
    // The int version is widened to long for bindLong, which cannot overflow.
    _statement.bindLong(_argIndex, version);
    INSTANCE.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(INSTANCE, _statement, false, null);
    try {
      final int _cursorIndexOfSuccessCode = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn2 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn3 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn4 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn5 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn6 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn7 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn8 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn9 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn10 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn11 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final byte[] m6 = {(byte)0xaa,(byte)0x84,(byte)0xa3,(byte)0x85,(byte)0xa8
              ,(byte)0x93,};
      final byte[] k6 = {};
      final int _cursorIndexOfColumn12 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(m6,k6));
      final int _cursorIndexOfColumn13 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn14 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn15 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn16 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn17 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfBaseUrl = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfRefreshObservable = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfInstance = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn21 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn22 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn23 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn24 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn25 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn26 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn27 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn28 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final int _cursorIndexOfColumn29 = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{},new byte[]{}));
      final AttributionRecord _result;
      // Even if several rows match, only the first is turned into a record.
      if (_cursor.moveToFirst()) {
        final String _tmpSuccessCode;
        if (_cursor.isNull(_cursorIndexOfSuccessCode)) {
          _tmpSuccessCode = null;
        } else {
          _tmpSuccessCode = _cursor.getString(_cursorIndexOfSuccessCode);
        }
        final int _tmpColumn2;
        _tmpColumn2 = _cursor.getInt(_cursorIndexOfColumn2);
        final String _tmpColumn3;
        if (_cursor.isNull(_cursorIndexOfColumn3)) {
          _tmpColumn3 = null;
        } else {
          _tmpColumn3 = _cursor.getString(_cursorIndexOfColumn3);
        }
        final int _tmpColumn4;
        _tmpColumn4 = _cursor.getInt(_cursorIndexOfColumn4);
        final String _tmpColumn5;
        if (_cursor.isNull(_cursorIndexOfColumn5)) {
          _tmpColumn5 = null;
        } else {
          _tmpColumn5 = _cursor.getString(_cursorIndexOfColumn5);
        }
        final String _tmpColumn6;
        if (_cursor.isNull(_cursorIndexOfColumn6)) {
          _tmpColumn6 = null;
        } else {
          _tmpColumn6 = _cursor.getString(_cursorIndexOfColumn6);
        }
        final String _tmpColumn7;
        if (_cursor.isNull(_cursorIndexOfColumn7)) {
          _tmpColumn7 = null;
        } else {
          _tmpColumn7 = _cursor.getString(_cursorIndexOfColumn7);
        }
        final String _tmpColumn8;
        if (_cursor.isNull(_cursorIndexOfColumn8)) {
          _tmpColumn8 = null;
        } else {
          _tmpColumn8 = _cursor.getString(_cursorIndexOfColumn8);
        }
        final double _tmpColumn9;
        _tmpColumn9 = _cursor.getDouble(_cursorIndexOfColumn9);
        final String _tmpColumn10;
        if (_cursor.isNull(_cursorIndexOfColumn10)) {
          _tmpColumn10 = null;
        } else {
          _tmpColumn10 = _cursor.getString(_cursorIndexOfColumn10);
        }
        final int _tmpColumn11;
        _tmpColumn11 = _cursor.getInt(_cursorIndexOfColumn11);
        final int _tmpColumn12;
        _tmpColumn12 = _cursor.getInt(_cursorIndexOfColumn12);
        final int _tmpColumn13;
        _tmpColumn13 = _cursor.getInt(_cursorIndexOfColumn13);
        final int _tmpColumn14;
        _tmpColumn14 = _cursor.getInt(_cursorIndexOfColumn14);
        final String _tmpColumn15;
        if (_cursor.isNull(_cursorIndexOfColumn15)) {
          _tmpColumn15 = null;
        } else {
          _tmpColumn15 = _cursor.getString(_cursorIndexOfColumn15);
        }
        final String _tmpColumn16;
        if (_cursor.isNull(_cursorIndexOfColumn16)) {
          _tmpColumn16 = null;
        } else {
          _tmpColumn16 = _cursor.getString(_cursorIndexOfColumn16);
        }
        final int _tmpColumn17;
        _tmpColumn17 = _cursor.getInt(_cursorIndexOfColumn17);
        final String _tmpBaseUrl;
        if (_cursor.isNull(_cursorIndexOfBaseUrl)) {
          _tmpBaseUrl = null;
        } else {
          _tmpBaseUrl = _cursor.getString(_cursorIndexOfBaseUrl);
        }
        final String _tmpRefreshObservable;
        if (_cursor.isNull(_cursorIndexOfRefreshObservable)) {
          _tmpRefreshObservable = null;
        } else {
          _tmpRefreshObservable = _cursor.getString(_cursorIndexOfRefreshObservable);
        }
        final String _tmpInstance;
        if (_cursor.isNull(_cursorIndexOfInstance)) {
          _tmpInstance = null;
        } else {
          _tmpInstance = _cursor.getString(_cursorIndexOfInstance);
        }
        final int _tmpColumn21;
        _tmpColumn21 = _cursor.getInt(_cursorIndexOfColumn21);
        final int _tmpColumn22;
        _tmpColumn22 = _cursor.getInt(_cursorIndexOfColumn22);
        final int _tmpColumn23;
        _tmpColumn23 = _cursor.getInt(_cursorIndexOfColumn23);
        final String _tmpColumn24;
        if (_cursor.isNull(_cursorIndexOfColumn24)) {
          _tmpColumn24 = null;
        } else {
          _tmpColumn24 = _cursor.getString(_cursorIndexOfColumn24);
        }
        final int _tmpColumn25;
        _tmpColumn25 = _cursor.getInt(_cursorIndexOfColumn25);
        final String _tmpColumn26;
        if (_cursor.isNull(_cursorIndexOfColumn26)) {
          _tmpColumn26 = null;
        } else {
          _tmpColumn26 = _cursor.getString(_cursorIndexOfColumn26);
        }
        final int _tmpColumn27;
        _tmpColumn27 = _cursor.getInt(_cursorIndexOfColumn27);
        final boolean _tmpColumn28;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfColumn28);
        _tmpColumn28 = _tmp != 0;
        final int _tmpColumn29;
        _tmpColumn29 = _cursor.getInt(_cursorIndexOfColumn29);
        _result = new AttributionRecord(_tmpSuccessCode,_tmpColumn2,_tmpColumn3,_tmpColumn4,_tmpColumn5,_tmpColumn6,_tmpColumn7,_tmpColumn8,_tmpColumn9,_tmpColumn10,_tmpColumn11,_tmpColumn12,_tmpColumn13,_tmpColumn14,_tmpColumn15,_tmpColumn16,_tmpColumn17,_tmpBaseUrl,_tmpRefreshObservable,_tmpInstance,_tmpColumn21,_tmpColumn22,_tmpColumn23,_tmpColumn24,_tmpColumn25,_tmpColumn26,_tmpColumn27,_tmpColumn28,_tmpColumn29);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Inserts the whole list inside one transaction. If any insert throws, endTransaction runs
  // without setTransactionSuccessful and none of the list's rows are kept. An empty list commits
  // an empty transaction.
  @Override
  public void insertAll(final List<AttributionRecord> records) {
    INSTANCE.assertNotSuspendingTransaction();
    INSTANCE.beginTransaction();
    try {
      // The adapter acquires its compiled statement, binds and executes it once per record, then
      // releases it. This is why insert and insertAll share the same bind order.
      baseUrl.insert(records);
      INSTANCE.setTransactionSuccessful();
    } finally {
      INSTANCE.endTransaction();
    }
  }

  // Inserts a single record with the same transaction pattern as insertAll, so a failure leaves
  // nothing written.
  @Override
  public void insert(final AttributionRecord record) {
    INSTANCE.assertNotSuspendingTransaction();
    INSTANCE.beginTransaction();
    try {
      baseUrl.insert(record);
      INSTANCE.setTransactionSuccessful();
    } finally {
      INSTANCE.endTransaction();
    }
  }

  // Deletes through the shared statement, with code bound at index 1 and a null code bound as SQL
  // NULL. The argument is bound before the transaction opens, and execution happens inside it.
  @Override
  public void deleteByCode(final String code) {
    INSTANCE.assertNotSuspendingTransaction();
    final SupportSQLiteStatement stmt = refreshObservable.acquire();
    int _argIndex = 1;
    if (code == null) {
      stmt.bindNull(_argIndex);
    } else {
      stmt.bindString(_argIndex, code);
    }
    INSTANCE.beginTransaction();
    try {
      stmt.executeUpdateDelete();
      INSTANCE.setTransactionSuccessful();
    } finally {
      INSTANCE.endTransaction();
      // Release comes after endTransaction so the compiled statement goes back to
      // refreshObservable for the next deleteByCode call, even when executeUpdateDelete throws.
      refreshObservable.release(stmt);
    }
  }
}
