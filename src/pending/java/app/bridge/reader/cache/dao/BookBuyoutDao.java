package app.bridge.reader.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import app.bridge.reader.cache.entity.BookBuyout;

@Dao
public interface BookBuyoutDao {

    /**
     * IGNORE keeps the existing row on conflict, and Room then returns -1 instead of a row id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    long insert(BookBuyout log);

    @Update
    void update(BookBuyout log);

    @Query("SELECT * FROM bookBuyoutBak WHERE supaNo = :supaNo")
    List<BookBuyout> getBySupaNo(String supaNo);

    /**
     * Returns null when no row matches this supaNo and bookId pair.
     */
    @Query("SELECT * FROM bookBuyoutBak WHERE supaNo = :supaNo AND bookId = :bookId")
    BookBuyout find(String supaNo,String bookId);

    @Query("DELETE FROM bookBuyoutBak WHERE supaNo = :supaNo AND bookId = :bookId")
    void delete(String supaNo ,String bookId);

}
