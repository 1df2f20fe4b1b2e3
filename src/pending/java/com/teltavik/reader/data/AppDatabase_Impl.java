/*
 * Room database implementation for AppDatabase, holding six volatile DAO references and overriding
 * two framework hooks. clearAllTables runs a fixed set of statements in one transaction, and
 * createInvalidationTracker builds the tracker Room uses to notify observers of table changes.
 */
package com.teltavik.reader.data;

import androidx.room.InvalidationTracker;
import androidx.sqlite.db.SupportSQLiteDatabase;
import app.ui.dialog.app.dao.BookDao;
import app.ui.dialog.app.dao.BookmarkDao;
import app.ui.dialog.app.dao.ChapterDao;
import app.ui.dialog.app.dao.NoteDao;
import app.ui.dialog.app.dao.SearchDao;
import app.ui.dialog.app.dao.SettingsDao;
import java.util.HashMap;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Volatile so that a reference written by one thread is visible to readers on other threads.
   */
  public volatile BookDao _bookDao;

  public volatile ChapterDao _chapterDao;

  public volatile SettingsDao _settingsDao;

  public volatile NoteDao _noteDao;

  public volatile SearchDao _searchDao;

  public volatile BookmarkDao _bookmarkDao;

  @Override
  public void clearAllTables() {
    // Room throws here if called on the main thread, before any database work starts.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      // Reached only if all eight statements succeed; if any throws, endTransaction rolls the
      // whole batch back.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so the transaction is closed on success or failure before the follow-up
      // query and statement.
      super.endTransaction();
      _db.query(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{})).close();
      // Skipped when the caller has an outer transaction open, since endTransaction then leaves
      // the connection still inside it.
      if (!_db.inTransaction()) {
        _db.execSQL(app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps start at capacity zero and stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The eight strings after the maps are passed as the tracker's table-name varargs.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}), app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}), app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}), app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}), app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}), app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}), app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}), app.ui.dialog.ByteTextHelper.toText(new byte[]{}, new byte[]{}));
  }
}
