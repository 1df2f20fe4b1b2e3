package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.cache.data.app.data.BookShelf;

@Dao
public interface AttributionInfo {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<BookShelf> barcodes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookShelf bookShelf);

    @Query("DELETE FROM bookShelf")
    void deleteAll();

    @Query("DELETE FROM bookShelf WHERE book_id = :bookId")
    void deleteByBookId(String bookId);

    @Query("SELECT * FROM bookShelf")
    List<BookShelf> findAll();

    @Query("SELECT * FROM bookShelf WHERE book_id=:bookId AND isListenOrRead=:isListenOrRead")
    public BookShelf findByBookIdAndListenOrRead(String bookId, int isListenOrRead);

    @Query("SELECT * FROM bookShelf LIMIT 1")
    BookShelf findFirst();
}
