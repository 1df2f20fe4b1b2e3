package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.cache.data.app.data.BookReadInfo;

@Dao
public interface BookReadInfoDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(BookReadInfo bookReadInfo);

    @Update
    void update(BookReadInfo... bookReadInfos);

    @Query("DELETE FROM bookReadInfo")
    void deleteAll();

    @Query("SELECT * FROM bookReadInfo WHERE book_id = :bookId")
    public BookReadInfo findByBookId(String bookId);

    @Query("SELECT * FROM bookReadInfo ORDER BY read_chapter_count DESC LIMIT 1")
    public BookReadInfo findTopByReadChapterCount();

    @Query("SELECT * FROM bookReadInfo WHERE task_report200_done=1 LIMIT 1")
    BookReadInfo findFirstTaskReport200Done();
}
