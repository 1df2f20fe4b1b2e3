/*
 * Room generates the implementation of this data-access interface for the chapter table, whose
 * rows map to AnnotationDao entities. Its queries pick rows by bookId and chapterId.
 */
package app.cache.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

import app.cache.holder.app.holder.AnnotationDao;

@Dao
public interface AppClock {
    @Query("DELETE FROM chapter")
    void deleteAll();

    /**
     * Returns one book's chapters in ascending chapterId order, or an empty list if it has none.
     */
    @Query("select * from chapter where bookId = :bookId order by chapterId")
    List<AnnotationDao> findByBookId(String bookId);

    /**
     * Returns null when no row matches both ids.
     */
    @Query("select * from chapter where bookId=:bookId and chapterId = :chapterId")
    AnnotationDao findByBookIdAndChapterId(String bookId, int chapterId);

    /**
     * Changes only the isPaid flag, and matching no row is not an error.
     */
    @Query("update chapter set isPaid = 1 where bookId = :bookId and chapterId = :chapterId")
    void markPaid(String bookId, int chapterId);

    /**
     * If a row with the same key exists, it is deleted and then reinserted with all the new column
     * values.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(AnnotationDao... chapters);
}
