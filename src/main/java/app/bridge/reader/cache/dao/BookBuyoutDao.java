/*
 * Room data access for the bookBuyoutBak table, whose rows are keyed by supaNo alone or by supaNo
 * together with bookId, supporting insert, update, listing per supaNo, single lookup and delete.
 */
package app.bridge.reader.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.cache.data.app.data.BookBuyoutBak;

@Dao
public interface BookBuyoutDao {

    /**
     * With IGNORE, a conflicting row leaves the stored one untouched, and Room then returns -1
     * instead of a new row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(BookBuyoutBak log);

    @Update
    void update(BookBuyoutBak log);

    @Query("SELECT * FROM bookBuyoutBak WHERE supaNo = :supaNo")
    List<BookBuyoutBak> getBySupaNo(String supaNo);

    /**
     * Room returns null here when no row matches both keys.
     */
    @Query("SELECT * FROM bookBuyoutBak WHERE supaNo = :supaNo AND bookId = :bookId")
    BookBuyoutBak find(String supaNo,String bookId);

    @Query("DELETE FROM bookBuyoutBak WHERE supaNo = :supaNo AND bookId = :bookId")
    void delete(String supaNo ,String bookId);

}
