/*
 * Room generates the implementation of this data-access interface for the bookShelf table, whose
 * rows map to StringDecoder. Both inserts replace rows that clash on key. Lookups filter by
 * book_id, optionally together with isListenOrRead.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.cache.dialog.app.dialog.StringDecoder;

@Dao
public interface AttributionInfo {

    /**
     * Inserts the whole list in one call, and each entry that clashes on key overwrites the stored
     * row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<StringDecoder> barcodes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(StringDecoder bookShelf);

    @Query("DELETE FROM bookShelf")
    void deleteAll();

    /**
     * Removes every shelf row of the book, whatever its isListenOrRead value.
     */
    @Query("DELETE FROM bookShelf WHERE book_id = :bookId")
    void deleteByBookId(String bookId);

    @Query("SELECT * FROM bookShelf")
    List<StringDecoder> findAll();

    /**
     * Returns null when no row has both this book id and this mode value.
     */
    @Query("SELECT * FROM bookShelf WHERE book_id=:bookId AND isListenOrRead=:isListenOrRead")
    public StringDecoder findByBookIdAndListenOrRead(String bookId, int isListenOrRead);

    /**
     * With no ORDER BY, the row returned is not defined. Returns null on an empty table.
     */
    @Query("SELECT * FROM bookShelf LIMIT 1")
    StringDecoder findFirst();
}
