/*
 * Room DAO for the bookDetail table, whose rows map to AppEnv: look up one book by book_id, read
 * the first row, insert, delete every row, update whole entities, or change only purchase and
 * listen flags.
 */
package app.cache.data.db.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import app.cache.holder.app.holder.AppEnv;

@Dao
public interface BookDetailDao {
    @Query("SELECT * FROM bookDetail WHERE book_id = :bookId")
    AppEnv findByBookId(String bookId);

    @Query("SELECT * FROM bookDetail LIMIT 1")
    AppEnv getFirst();

    /**
     * On a primary-key clash, REPLACE swaps the old row for the new one; the returned long is the
     * new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    long baseUrl(AppEnv detail);

    @Query("DELETE FROM bookDetail")
    void deleteAll();

    @Update
    void update(AppEnv... detail);

    /**
     * Only these five columns change; if no row has bookId, nothing is written.
     */
    @Query("UPDATE bookDetail SET supportBuyout = :supportBuyout, amount = :amount, isBuyout = :isBuyout, isHas= :isHas, supportListen= :supportListen WHERE book_id = :bookId")
    void refreshObservable(String bookId, int supportBuyout, int amount, int isBuyout, int isHas, int supportListen);
}
