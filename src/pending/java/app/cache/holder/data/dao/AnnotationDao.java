/*
 * Maps BookReadInfo rows to and from a Room database. The constructor builds three reusable
 * statement holders over the given RoomDatabase: one for inserts, one for updates, and one
 * statement with no arguments that deleteAll executes. Each write method wraps its statement in a
 * database transaction. The three finders run a pooled query, read at most the first row of the
 * cursor into a new BookReadInfo, and return null when the cursor is empty. Every SQL string and
 * column name is produced at run time by ByteTextHelper.toText instead of being written as a
 * literal.
 */
package app.cache.holder.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.cache.holder.data.entity.BookReadInfo;

import java.util.Collections;
import java.util.List;
import app.ui.dialog.ByteTextHelper;

public final class AnnotationDao implements BookReadInfoDao {
  /**
   * Database that every statement and query runs against, shared by all three holders built in the
   * constructor.
   */
  public final RoomDatabase INSTANCE;

  /**
   * Insert adapter whose bind fills placeholders 1 to 7 in the order bookId, chapterName,
   * chapterIndex, readChapterCount, finished, downloaded, updateTime.
   */
  public final EntityInsertionAdapter<BookReadInfo> baseUrl;

  /**
   * Update adapter that binds the same seven values as the insert adapter and then binds the book
   * id a second time.
   */
  public final EntityDeletionOrUpdateAdapter<BookReadInfo> refreshObservable;

  /**
   * Shared statement with no bound arguments, executed only by deleteAll.
   */
  public final SharedSQLiteStatement SUCCESS_CODE;

  public AnnotationDao(RoomDatabase database) {
    this.INSTANCE = database;
    this.baseUrl = new EntityInsertionAdapter<BookReadInfo>(database) {
      @Override
      public String createQuery() {
        return ByteTextHelper.toText(new byte[]{} , new byte[]{} );
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookReadInfo entity) {
        // Nullable strings need an explicit bindNull, while the primitive fields below are bound
        // straight as longs.
        if (entity.getBookId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBookId());
        }
        if (entity.getChapterName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChapterName());
        }
        statement.bindLong(3, entity.getChapterIndex());
        statement.bindLong(4, entity.getReadChapterCount());
        // Booleans are stored as integers, so true becomes 1 and false becomes 0; the finders read
        // any non-zero value back as true.
        final int _tmp = entity.isFinished() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getUpdateTime());
      }
    };
    this.refreshObservable = new EntityDeletionOrUpdateAdapter<BookReadInfo>(database) {
      @Override
      public String createQuery() {
        return ByteTextHelper.toText(new byte[]{} , new byte[]{} );
      }

      @Override
      public void bind(SupportSQLiteStatement statement, BookReadInfo entity) {
        if (entity.getBookId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getBookId());
        }
        if (entity.getChapterName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getChapterName());
        }
        statement.bindLong(3, entity.getChapterIndex());
        statement.bindLong(4, entity.getReadChapterCount());
        final int _tmp = entity.isFinished() ? 1 : 0;
        statement.bindLong(5, _tmp);
        final int _tmp_1 = entity.isDownloaded() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindLong(7, entity.getUpdateTime());
        // The book id is bound again at placeholder 8, after the seven column values, so the
        // update statement receives the same id in both slots. A null id binds NULL in both.
        if (entity.getBookId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getBookId());
        }
      }
    };
    this.SUCCESS_CODE = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        ByteTextHelper.toText(new byte[]{} , new byte[]{} );
        return ByteTextHelper.toText(new byte[]{} , new byte[]{} );
      }
    };
  }

  /**
   * No type converters are needed because every BookReadInfo field is bound and read directly as a
   * string or a number.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Room check that fails when this blocking call is made from within a suspending transaction.
    INSTANCE.assertNotSuspendingTransaction();
    // Borrows the compiled shared statement. The finally block must release it so later calls can
    // reuse it, even after an exception.
    final SupportSQLiteStatement _stmt = SUCCESS_CODE.acquire();
    INSTANCE.beginTransaction();
    try {
      // The affected-row count returned here is discarded, so callers cannot tell how many rows
      // were removed.
      _stmt.executeUpdateDelete();
      // Without this mark, endTransaction rolls the transaction back, so an exception from the
      // statement leaves the table unchanged.
      INSTANCE.setTransactionSuccessful();
    } finally {
      INSTANCE.endTransaction();
      SUCCESS_CODE.release(_stmt);
    }
  }

  @Override
  public void update(BookReadInfo... entities) {
    INSTANCE.assertNotSuspendingTransaction();
    INSTANCE.beginTransaction();
    try {
      // handleMultiple runs the update statement once per entity inside this single transaction,
      // so either all updates commit or, on an exception, none do. An empty array commits with no
      // changes, and the returned total of affected rows is ignored.
      refreshObservable.handleMultiple(entities);
      INSTANCE.setTransactionSuccessful();
    } finally {
      INSTANCE.endTransaction();
    }
  }

  @Override
  public void insert(BookReadInfo entity) {
    INSTANCE.assertNotSuspendingTransaction();
    INSTANCE.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped, endTransaction rolls the insert
      // back, and the exception propagates to the caller.
      baseUrl.insert(entity);
      INSTANCE.setTransactionSuccessful();
    } finally {
      INSTANCE.endTransaction();
    }
  }

  @Override
  public BookReadInfo findByBookId(String bookId) {
    ByteTextHelper.toText(new byte[]{} , new byte[]{} );
    // Pooled query sized for exactly one bind argument. Releasing it in the finally block returns
    // it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ByteTextHelper.toText(new byte[]{} , new byte[]{} ), 1);
    int _argIndex = 1;
    // A null bookId is bound as SQL NULL instead of a string.
    if (bookId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookId);
    }
    INSTANCE.assertNotSuspendingTransaction();
    // Runs the query without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(INSTANCE, _statement, false, null);
    try {
      // Column indices are looked up by name once, before any row is read. getColumnIndexOrThrow
      // throws if the result set lacks a name, so the query's columns must match these names.
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfReadChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final BookReadInfo _result;
      // Only the first row is read. An empty cursor makes the method return null, and any further
      // rows are ignored.
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpReadChapterCount;
        _tmpReadChapterCount = _cursor.getInt(_cursorIndexOfReadChapterCount);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        // A stored 1 gives true and 0 gives false; another non-zero value, such as 2, also gives
        // true.
        _tmpFinished = _tmp != 0;
        final boolean _tmpDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_1 != 0;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new BookReadInfo(_tmpBookId,_tmpChapterName,_tmpChapterIndex,_tmpReadChapterCount,_tmpFinished,_tmpDownloaded,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed before the pooled query is released, on both normal return and
      // exception.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookReadInfo findTopByReadChapterCount() {
    ByteTextHelper.toText(new byte[]{} , new byte[]{} );
    // No bind arguments are declared, so which row comes back depends only on the query text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ByteTextHelper.toText(new byte[]{} , new byte[]{} ), 0);
    INSTANCE.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(INSTANCE, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfReadChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final BookReadInfo _result;
      // As in findByBookId, only the first row becomes the result and an empty cursor yields null.
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpReadChapterCount;
        _tmpReadChapterCount = _cursor.getInt(_cursorIndexOfReadChapterCount);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        final boolean _tmpDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_1 != 0;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new BookReadInfo(_tmpBookId,_tmpChapterName,_tmpChapterIndex,_tmpReadChapterCount,_tmpFinished,_tmpDownloaded,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public BookReadInfo findFirstTaskReport200Done() {
    ByteTextHelper.toText(new byte[]{} , new byte[]{} );
    // Same read path as the other two finders, with zero bind arguments and a single-row result.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(ByteTextHelper.toText(new byte[]{} , new byte[]{} ), 0);
    INSTANCE.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(INSTANCE, _statement, false, null);
    try {
      final int _cursorIndexOfBookId = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfChapterName = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfChapterIndex = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfReadChapterCount = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfFinished = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfDownloaded = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, ByteTextHelper.toText(new byte[]{} , new byte[]{} ));
      final BookReadInfo _result;
      // Returns null when the query matches nothing, so callers must check before using the
      // result.
      if (_cursor.moveToFirst()) {
        final String _tmpBookId;
        if (_cursor.isNull(_cursorIndexOfBookId)) {
          _tmpBookId = null;
        } else {
          _tmpBookId = _cursor.getString(_cursorIndexOfBookId);
        }
        final String _tmpChapterName;
        if (_cursor.isNull(_cursorIndexOfChapterName)) {
          _tmpChapterName = null;
        } else {
          _tmpChapterName = _cursor.getString(_cursorIndexOfChapterName);
        }
        final int _tmpChapterIndex;
        _tmpChapterIndex = _cursor.getInt(_cursorIndexOfChapterIndex);
        final int _tmpReadChapterCount;
        _tmpReadChapterCount = _cursor.getInt(_cursorIndexOfReadChapterCount);
        final boolean _tmpFinished;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfFinished);
        _tmpFinished = _tmp != 0;
        final boolean _tmpDownloaded;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfDownloaded);
        _tmpDownloaded = _tmp_1 != 0;
        final long _tmpUpdateTime;
        _tmpUpdateTime = _cursor.getLong(_cursorIndexOfUpdateTime);
        _result = new BookReadInfo(_tmpBookId,_tmpChapterName,_tmpChapterIndex,_tmpReadChapterCount,_tmpFinished,_tmpDownloaded,_tmpUpdateTime);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cleanup runs in the same order as the other finders, so the cursor is never left open and
      // the query always goes back to the pool.
      _cursor.close();
      _statement.release();
    }
  }
}
