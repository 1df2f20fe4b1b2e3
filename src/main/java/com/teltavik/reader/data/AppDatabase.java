/*
 * Builds and holds the app's single Room database at schema version 8 over six entity classes.
 * Callers go through DatabaseProvider.getDatabase, which returns the shared INSTANCE or builds it
 * once under a lock. Building registers seven migrations, each moving the schema up by exactly one
 * version, so Room can chain them from any stored version 1 through 7 up to 8. Each migration runs
 * SQL text that ByteTextHelper.toText produces at run time, and the database name comes from the
 * same helper.
 */
package com.teltavik.reader.data;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.ui.dialog.ByteTextHelper;
import app.cache.dao.AppClock;
import app.cache.dao.AttributionInfo;
import app.cache.data.db.dao.BookDetailDao;
import app.cache.dao.BookReadInfoDao;
import app.bridge.reader.cache.dao.BookBuyoutDao;
import app.bridge.reader.cache.dao.EventLogDao;
import app.cache.holder.app.holder.AnnotationDao;
import app.cache.holder.app.holder.AppEnv;
import app.cache.holder.app.holder.CoroutineIntrinsics;
import app.cache.data.app.data.BookBuyoutBak;
import app.cache.holder.app.holder.LoginCallback;
import app.cache.dialog.app.dialog.StringDecoder;

/**
 * Room数据库，管理全部表结构和迁移。
 */
@Database(
    entities = {
        StringDecoder.class,
        AppEnv.class,
        AnnotationDao.class,
        LoginCallback.class,
        CoroutineIntrinsics.class,
        BookBuyoutBak.class
    },
    version = 8,
    exportSchema = false
)
public abstract class AppDatabase extends RoomDatabase {

    // ══════════════════════════════════════════════════════════════
    // DAO 入口
    // ══════════════════════════════════════════════════════════════
    public abstract BookBuyoutDao getBookshelfDao();

    // Like the other abstract getters, Room generates this method at build time and returns a DAO
    // bound to this database.
    public abstract BookDetailDao getBookDao();

    public abstract BookReadInfoDao getChapterDao();

    public abstract AppClock getProgressDao();

    public abstract AttributionInfo getBookmarkDao();

    public abstract EventLogDao getNoteDao();

    // ══════════════════════════════════════════════════════════════
    // 单例
    // ══════════════════════════════════════════════════════════════
    public static volatile AppDatabase INSTANCE;

    // Returns null until setInstance or getDatabase has stored a database; getDatabase relies on
    // that null to decide whether to build.
    public static final AppDatabase getInstance() {
        return INSTANCE;
    }

    // Replaces the shared reference with no check, so whatever is passed here is what later
    // getInstance and getDatabase calls return.
    public static final void setInstance(AppDatabase instance) {
        INSTANCE = instance;
    }

    // ══════════════════════════════════════════════════════════════
    // 数据库构建
    // ══════════════════════════════════════════════════════════════
    public static final class DatabaseProvider {

        public DatabaseProvider() {
        }

        /**
         * For a stored version below 8, Room runs the registered migrations in order; for example,
         * a version 5 file goes through 5→6, 6→7, then 7→8. No destructive fallback is set, so if
         * a needed step is absent, opening throws instead of dropping data. allowMainThreadQueries
         * lets DAO calls run on the UI thread without Room raising an error.
         */
        public final AppDatabase buildDatabase(Context context) {
            return Room.databaseBuilder(context, AppDatabase.class, ByteTextHelper.toText(new byte[]{}, new byte[]{}))
                    .allowMainThreadQueries()
                    .addMigrations(getMigration1To2())
                    .addMigrations(getMigration2To3())
                    .addMigrations(getMigration3To4())
                    .addMigrations(getMigration4To5())
                    .addMigrations(getMigration5To6())
                    .addMigrations(getMigration6To7())
                    .addMigrations(getMigration7To8())
                    .build();
        }

        /**
         * Double-checked locking: the first read skips the lock once a database exists. The second
         * read inside the lock stops two threads that both saw null from each building a database.
         * INSTANCE is volatile, so the stored reference is visible to other threads.
         */
        public final AppDatabase getDatabase(Context context) {
            AppDatabase database = AppDatabase.getInstance();
            if (database == null) {
                synchronized (this) {
                    database = AppDatabase.getInstance();
                    if (database == null) {
                        // Builds through the static provider rather than this, so the same builder
                        // is used whichever provider object runs the check.
                        database = AppDatabase.provider.buildDatabase(context);
                        AppDatabase.setInstance(database);
                    }
                }
            }
            return database;
        }
    }

    // ══════════════════════════════════════════════════════════════
    // 迁移脚本
    // ══════════════════════════════════════════════════════════════
    // 类加载时先调用一次解码，结果不使用
    static {
        // Runs when AppDatabase is first initialized, before provider and the migration fields are
        // assigned, because static initializers run in textual order.
        ByteTextHelper.toText(new byte[]{}, new byte[]{});
    }

    // The lock in getDatabase is taken on the provider it is called on, and this is the provider
    // instance shared through the class.
    public static final DatabaseProvider provider = new DatabaseProvider();

    // The constructor arguments are the start and end versions Room matches against the stored
    // version. execSQL runs one statement per call, so steps that need several statements call it
    // once for each.
    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    };

    public static final Migration migration2To3 = new Migration(2, 3) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    };

    public static final Migration migration3To4 = new Migration(3, 4) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    };

    public static final Migration migration4To5 = new Migration(4, 5) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // The four statements run in the listed order, so a later one can rely on schema
            // changes made by an earlier one.
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    };

    public static final Migration migration5To6 = new Migration(5, 6) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    };

    public static final Migration migration6To7 = new Migration(6, 7) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Same pattern as the 4→5 step: each statement runs in sequence, and an exception from
            // any of them stops the upgrade there.
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    };

    public static final Migration migration7To8 = new Migration(7, 8) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // This is the last step to version 8, matching the version declared in the Database
            // annotation.
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            database.execSQL(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
    };

    // Each getter returns the same static object, so every buildDatabase call registers the same
    // Migration instances.
    public static final Migration getMigration1To2() {
        return migration1To2;
    }

    public static final Migration getMigration2To3() {
        return migration2To3;
    }

    public static final Migration getMigration3To4() {
        return migration3To4;
    }

    public static final Migration getMigration4To5() {
        return migration4To5;
    }

    public static final Migration getMigration5To6() {
        return migration5To6;
    }

    public static final Migration getMigration6To7() {
        return migration6To7;
    }

    public static final Migration getMigration7To8() {
        return migration7To8;
    }
}
