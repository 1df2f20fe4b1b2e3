/*
 * Room generates the implementation of this data-access interface for the bookReadInfo table,
 * whose rows map to CoroutineIntrinsics. It offers a lookup by book_id and two table-wide picks.
 * insert overwrites a clashing row, while update changes only rows that already exist.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.cache.holder.app.holder.CoroutineIntrinsics;

@Dao
public interface BookReadInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CoroutineIntrinsics bookReadInfo);

    /**
     * Matches rows by primary key, and entities with no stored row are skipped rather than
     * inserted.
     */
    @Update
    void update(CoroutineIntrinsics... bookReadInfos);

    @Query("DELETE FROM bookReadInfo")
    void deleteAll();

    /**
     * Returns null if the book has no reading record.
     */
    @Query("SELECT * FROM bookReadInfo WHERE book_id = :bookId")
    public CoroutineIntrinsics findByBookId(String bookId);

    /**
     * Returns the row with the largest read_chapter_count, or null on an empty table. Ties come
     * back in no set order.
     */
    @Query("SELECT * FROM bookReadInfo ORDER BY read_chapter_count DESC LIMIT 1")
    public CoroutineIntrinsics findTopByReadChapterCount();

    /**
     * Returns any one row whose task_report200_done flag is 1, or null if there is none.
     */
    @Query("SELECT * FROM bookReadInfo WHERE task_report200_done=1 LIMIT 1")
    CoroutineIntrinsics findFirstTaskReport200Done();
}
