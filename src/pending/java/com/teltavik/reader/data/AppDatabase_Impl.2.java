/*
 * Builds the SQLite open helper for this Room database and attaches a RoomOpenHelper delegate that
 * creates, drops, checks and opens a schema whose validation covers eight tables at schema version
 * 8. createOpenHelper puts the delegate and two hash texts into a RoomOpenHelper, sets that as the
 * callback of a SupportSQLiteOpenHelper configuration, and lets the factory from the
 * DatabaseConfiguration build the helper. The delegate's hooks run later, when the helper opens
 * the file: createAllTables for a new file, dropAllTables on a destructive migration, onPreMigrate
 * and onPostMigrate around migrations, onValidateSchema to compare expected tables with real ones,
 * and onOpen at the end of every open. Every SQL statement, table name, column name, column type
 * and failure message here is computed at run time by ByteTextHelper.toText.
 */
package com.teltavik.reader.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.ui.dialog.ByteTextHelper;
import java.util.HashMap;
import java.util.HashSet;

/**
 * The delegate reaches this instance through AppDatabase_Impl.this and passes it as an argument to
 * accessors such as setDatabase, callInternalInitInvalidationTracker, purchaseGoods and the
 * getCallbacks variants. It does not use fields directly.
 */
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Room calls this to get the helper. Building the helper does not run any delegate hook. Those
   * hooks run from the helper's own callbacks the first time it is asked for a database
   * connection.
   */
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Delegate(8) sets the schema version that RoomOpenHelper reports to the helper. The helper
    // compares it with the version stored in the file to choose between create, upgrade and plain
    // open. The two toText results passed after the delegate are RoomOpenHelper's identity-hash
    // and legacy-hash arguments, which it checks against the hash kept in the file.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      // Runs ten statements in the order written on the given connection. If one throws, the later
      // ones are skipped and the exception leaves this method. RoomOpenHelper calls this for a new
      // file before the onCreate hook, and again right after dropAllTables on a destructive
      // migration.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Each statement text is computed by calling ByteTextHelper.toText with two byte arrays
        // each time this line runs. The result goes straight to execSQL, which takes one statement
        // per call.
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Separate execSQL calls are needed because each call carries a single statement, so each
        // step of the schema has its own line.
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Tenth and last statement. Statements placed before it have already run when it executes,
        // so any statement that relies on another must come after that one.
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
      }

      // Runs eight statements and then tells each registered callback that a destructive migration
      // happened. Callbacks are notified only after all eight statements succeed, because an
      // exception from execSQL ends the method first.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drop texts also come from toText, one call per statement. This method runs eight of
        // them, while createAllTables runs ten.
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Last drop statement. The callback loop below starts only once this returns normally.
        _db.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // When getCallbacksAlt1 returns null, the drop statements have still run but no callback
        // is notified and the method returns normally.
        if (getCallbacksAlt1(AppDatabase_Impl.this) != null) {
          // _size is read once before the loop from getCallbacksAlt4, while the elements come from
          // purchaseGoods. Every index below _size must therefore exist in the list purchaseGoods
          // returns, and entries added while the loop runs are not visited.
          final int _size = getCallbacksAlt4(AppDatabase_Impl.this).size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback)purchaseGoods(AppDatabase_Impl.this).get(_i)).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables for a new file. It only forwards to each registered callback's
      // onCreate in list order, and does nothing when the list is null.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // The null test is done through getCallbacksAlt3, separately from the accessors used for
        // the count and the elements.
        if (getCallbacksAlt3(AppDatabase_Impl.this) != null) {
          // The count comes from getCallbacksAlt5 and the elements from getCallbacksAlt2. Each
          // index up to _size minus one must be valid in the second list, or get throws.
          final int _size = getCallbacksAlt5(AppDatabase_Impl.this).size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback)getCallbacksAlt2(AppDatabase_Impl.this).get(_i)).onCreate(_db);
          }
        }
      }

      // Runs each time the helper opens the file, after any create or migration work has finished.
      // It is the last delegate hook in an open.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The connection is handed to setDatabase first, before the invalidation-tracker step and
        // before any callback. Both later steps therefore act on an instance that has already
        // received this _db.
        setDatabase(AppDatabase_Impl.this, _db);
        // Because this runs before the callback loop, every callback's onOpen is called only after
        // callInternalInitInvalidationTracker has returned for this connection.
        callInternalInitInvalidationTracker(AppDatabase_Impl.this, _db);
        // With a null result from getCallbacksAlt6, the open finishes after the two steps above
        // without notifying anyone.
        if (getCallbacksAlt6(AppDatabase_Impl.this) != null) {
          // The count comes from getCallbacksAlt8 and the elements from getCallbacks. Callbacks
          // are called in list order, each with the same _db.
          final int _size = getCallbacksAlt8(AppDatabase_Impl.this).size();
          for (int _i = 0; _i < _size; _i++) {
            ((RoomDatabase.Callback)getCallbacks(AppDatabase_Impl.this).get(_i)).onOpen(_db);
          }
        }
      }

      // Runs before RoomOpenHelper applies any migration step. DBUtil.dropFtsSyncTriggers removes
      // Room's FTS content-sync triggers from _db at that point.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Takes no action once migrations have been applied.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout of the first table: 29 columns, with the map sized to its entry count.
        // Each Column is built as name, declared type, notNull, primary-key position, default
        // value and created-from. Here every column is NOT NULL with no default, and created-from
        // 1 is Room's marker for columns declared by an entity. The map key and the Column's own
        // name come from separate toText calls and must give the same text.
        final HashMap<String, TableInfo.Column> _columnsFirstTable = new HashMap<String, TableInfo.Column>(29);
        // Primary-key position 1 makes this column the first part of the table's primary key.
        // Positions are compared when TableInfo checks columns for equality.
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        // Position 0 means the column is not part of the primary key. All entries between this one
        // and the last use 0.
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // With a capacity of 29 and HashMap's default load factor of 0.75, the map resizes once
        // while being filled past 21 entries. This affects allocation only, not the later
        // comparison.
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // Position 2 makes this column the second part of a two-column primary key, together with
        // the position-1 column at the top. Because TableInfo compares positions, swapping the 1
        // and the 2 would make validation fail.
        _columnsFirstTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 2, null, 1));
        // These empty sets declare no foreign keys and no indices. A foreign key in the file, or
        // an index that TableInfo.read reports, then makes the equality check below fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFirstTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFirstTable = new HashSet<TableInfo.Index>(0);
        // The expected TableInfo. Its name must resolve to the same text as the name read on the
        // next line, which comes from its own toText call.
        final TableInfo _infoFirstTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsFirstTable, _foreignKeysFirstTable, _indicesFirstTable);
        // TableInfo.read queries the live connection for the table's columns, foreign keys and
        // indices. A missing table reads back with no columns, so it never equals the expected
        // layout.
        final TableInfo _existingFirstTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // The method returns on the first mismatch, so tables further down are not checked in that
        // run.
        if (!_infoFirstTable.equals(_existingFirstTable)) {
          // The failure message is a leading text, the expected table, a separator text and the
          // found table, joined with + so each TableInfo contributes its toString. RoomOpenHelper
          // throws instead of completing the open when it gets a false result.
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoFirstTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingFirstTable);
        }
        // Second table: 34 columns, all NOT NULL with no default, and a single-column primary key
        // marked by position 1 on the first entry.
        final HashMap<String, TableInfo.Column> _columnsSecondTable = new HashMap<String, TableInfo.Column>(34);
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSecondTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // Same empty foreign-key and index sets as for the first table, with the same effect: any
        // foreign key, or any index read from the file, breaks equality.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSecondTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSecondTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSecondTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsSecondTable, _foreignKeysSecondTable, _indicesSecondTable);
        // The read name must match the name given to _infoSecondTable; if it names another table,
        // the column maps differ and validation fails.
        final TableInfo _existingSecondTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (!_infoSecondTable.equals(_existingSecondTable)) {
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoSecondTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingSecondTable);
        }
        // Third table: 15 columns with a two-column primary key whose order differs from the map
        // order. The first entry holds position 2 and the third holds position 1.
        final HashMap<String, TableInfo.Column> _columnsThirdTable = new HashMap<String, TableInfo.Column>(15);
        // Second key column. Columns are compared by name through the map, not by insertion order,
        // so only the numbers 1 and 2 fix the key order.
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 2, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // First key column of the composite primary key.
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsThirdTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // No foreign keys or indices expected here either.
        final HashSet<TableInfo.ForeignKey> _foreignKeysThirdTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesThirdTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoThirdTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsThirdTable, _foreignKeysThirdTable, _indicesThirdTable);
        final TableInfo _existingThirdTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (!_infoThirdTable.equals(_existingThirdTable)) {
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoThirdTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingThirdTable);
        }
        // Fourth table: three columns, with a primary key on the first entry alone.
        final HashMap<String, TableInfo.Column> _columnsFourthTable = new HashMap<String, TableInfo.Column>(3);
        _columnsFourthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsFourthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFourthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // Empty expected sets again: a foreign key or reported index in the file causes a
        // mismatch.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFourthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFourthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFourthTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsFourthTable, _foreignKeysFourthTable, _indicesFourthTable);
        final TableInfo _existingFourthTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (!_infoFourthTable.equals(_existingFourthTable)) {
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoFourthTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingFourthTable);
        }
        // Fifth table: eight columns, with a single primary key on the first entry.
        final HashMap<String, TableInfo.Column> _columnsFifthTable = new HashMap<String, TableInfo.Column>(8);
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsFifthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        // No foreign keys or indices expected for the fifth table.
        final HashSet<TableInfo.ForeignKey> _foreignKeysFifthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFifthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFifthTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsFifthTable, _foreignKeysFifthTable, _indicesFifthTable);
        final TableInfo _existingFifthTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // A mismatch here means the first four tables matched, since each earlier check returns at
        // once on failure.
        if (!_infoFifthTable.equals(_existingFifthTable)) {
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoFifthTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingFifthTable);
        }
        // Sixth table: six columns, with a single primary key on the first entry.
        final HashMap<String, TableInfo.Column> _columnsSixthTable = new HashMap<String, TableInfo.Column>(6);
        _columnsSixthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsSixthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSixthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSixthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSixthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSixthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSixthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSixthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSixthTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsSixthTable, _foreignKeysSixthTable, _indicesSixthTable);
        final TableInfo _existingSixthTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (!_infoSixthTable.equals(_existingSixthTable)) {
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoSixthTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingSixthTable);
        }
        // Seventh table: seven columns, with a single primary key on the first entry.
        final HashMap<String, TableInfo.Column> _columnsSeventhTable = new HashMap<String, TableInfo.Column>(7);
        _columnsSeventhTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        _columnsSeventhTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSeventhTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSeventhTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSeventhTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSeventhTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsSeventhTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSeventhTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSeventhTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSeventhTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsSeventhTable, _foreignKeysSeventhTable, _indicesSeventhTable);
        final TableInfo _existingSeventhTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        if (!_infoSeventhTable.equals(_existingSeventhTable)) {
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoSeventhTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingSeventhTable);
        }
        // Eighth table: six columns, with a two-column primary key formed by the first entry at
        // position 1 and the second at position 2.
        final HashMap<String, TableInfo.Column> _columnsEighthTable = new HashMap<String, TableInfo.Column>(6);
        _columnsEighthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 1, null, 1));
        // Second key column. Positions 1 and 2 here match the map order, unlike in the third
        // table.
        _columnsEighthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 2, null, 1));
        _columnsEighthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsEighthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsEighthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        _columnsEighthTable.put(ByteTextHelper.toText(new byte[]{}, new byte[]{}), new TableInfo.Column(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}), true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEighthTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEighthTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEighthTable = new TableInfo(ByteTextHelper.toText(new byte[]{}, new byte[]{}), _columnsEighthTable, _foreignKeysEighthTable, _indicesEighthTable);
        final TableInfo _existingEighthTable = TableInfo.read(_db, ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        // Last table check. A failure reports only this table, since all seven earlier ones
        // matched.
        if (!_infoEighthTable.equals(_existingEighthTable)) {
          return new RoomOpenHelper.ValidationResult(false, ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _infoEighthTable + ByteTextHelper.toText(new byte[]{}, new byte[]{}) + _existingEighthTable);
        }
        // Reached only when all eight expected tables equal what TableInfo.read found. The message
        // is null because there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
    // Puts the RoomOpenHelper callback into a configuration with the context and file name taken
    // from Room's DatabaseConfiguration. In Room a null name means an in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the DatabaseConfiguration decides which SupportSQLiteOpenHelper
    // implementation is built. This method returns it without opening the database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

}
