/*
 * Room database implementation that hands out its DAOs and describes its migration and converter
 * needs. Each DAO getter builds its implementation on the first call, passing this database, and
 * caches it in a volatile field. Later calls return the same object, so the getters can be called
 * in any order and from any thread. No auto-migrations or migration specs are declared, and the
 * converter classes are collected per DAO class and for LoginCallback.
 */
package com.teltavik.reader.data;

import androidx.annotation.NonNull;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import data.local.room.data.dao.BookDao;
import data.local.room.data.dao.ChapterDao;
import data.local.room.data.dao.LoginCallbackConverters;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

// Lazily created DAO fields and their getters, plus the auto-migration and type-converter
// lookups of the database.
public final class AppDatabase_Impl extends AppDatabase {
  /**
   * The volatile DAO fields stay null until their getter first runs. Being volatile lets a thread
   * reading one outside the lock see a fully built instance.
   */
  public volatile ProgressDao progressDao;

  public volatile NoteDao noteDao;

  public volatile ChapterDao chapterDao;

  public volatile BookDao bookDao;

  public volatile BookshelfDao bookshelfDao;

  public volatile BookmarkDao bookmarkDao;

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The empty list means this database declares no auto-migrations, so the specs map is not
    // read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The empty set means callers need to supply no AutoMigrationSpec instances.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each key maps to the converter classes returned by the matching static getConverters call.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookmarkDao.class, BookmarkDao_Impl.getConverters());
    _typeConvertersMap.put(BookDao.class, BookDao_Impl.getConverters());
    _typeConvertersMap.put(ProgressDao.class, ProgressDao_Impl.getConverters());
    _typeConvertersMap.put(NoteDao.class, NoteDao_Impl.getConverters());
    // LoginCallback takes its converters from LoginCallbackConverters rather than from a generated
    // _Impl class.
    _typeConvertersMap.put(LoginCallback.class, LoginCallbackConverters.getConverters());
    _typeConvertersMap.put(ChapterDao.class, ChapterDao_Impl.getConverters());
    _typeConvertersMap.put(BookshelfDao.class, BookshelfDao_Impl.getConverters());
    return _typeConvertersMap;
  }

  @Override
  public BookshelfDao getBookshelfDao() {
    // This is the fast path: once the field is set, no lock is taken.
    if (bookshelfDao != null) {
      return bookshelfDao;
    } else {
      synchronized(this) {
        // This second check, made while holding the lock, means two threads that both saw null
        // create only one BookshelfDao_Impl. Every other DAO getter below repeats this pattern.
        if(bookshelfDao == null) {
          bookshelfDao = new BookshelfDao_Impl(this);
        }
        return bookshelfDao;
      }
    }
  }

  @Override
  public BookDao getBookDao() {
    if (bookDao != null) {
      return bookDao;
    } else {
      synchronized(this) {
        if(bookDao == null) {
          bookDao = new BookDao_Impl(this);
        }
        return bookDao;
      }
    }
  }

  @Override
  public BookmarkDao getBookmarkDao() {
    if (bookmarkDao != null) {
      return bookmarkDao;
    } else {
      synchronized(this) {
        if(bookmarkDao == null) {
          bookmarkDao = new BookmarkDao_Impl(this);
        }
        return bookmarkDao;
      }
    }
  }

  @Override
  public NoteDao getNoteDao() {
    if (noteDao != null) {
      return noteDao;
    } else {
      synchronized(this) {
        if(noteDao == null) {
          noteDao = new NoteDao_Impl(this);
        }
        return noteDao;
      }
    }
  }

  @Override
  public ChapterDao getChapterDao() {
    if (chapterDao != null) {
      return chapterDao;
    } else {
      synchronized(this) {
        if(chapterDao == null) {
          chapterDao = new ChapterDao_Impl(this);
        }
        return chapterDao;
      }
    }
  }

  @Override
  public ProgressDao getProgressDao() {
    if (progressDao != null) {
      return progressDao;
    } else {
      synchronized(this) {
        if(progressDao == null) {
          progressDao = new ProgressDao_Impl(this);
        }
        return progressDao;
      }
    }
  }
}
