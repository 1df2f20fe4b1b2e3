package app.cache.holder;

import static org.junit.Assert.assertEquals;

import com.teltavik.reader.bookshelf.bean.NovelInfo;
import com.teltavik.reader.data.AppDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.cache.dialog.app.dialog.StringDecoder;
import app.cache.holder.app.holder.AnnotationDao;
import app.cache.holder.app.holder.CoroutineIntrinsics;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHolderTest {
    @Test
    public void shelfBookChapterAndReadInfoSurviveReopening() {
        AppDatabase db = DatabaseHolder.getDatabase();
        StringDecoder shelfBook = new NovelInfo().toBookShelfDBBean(1);
        shelfBook.bookId = "b1";
        db.getBookmarkDao().insert(shelfBook);
        db.getProgressDao().insert(new AnnotationDao(3, "Chapter 3", "b1", "Book", "", false, false, 0, 0, false, 0, 0, false, "", ""));
        CoroutineIntrinsics readInfo = new CoroutineIntrinsics("b1", "1", 1, 0, false, false, 0);
        db.getChapterDao().insert(readInfo);
        readInfo.readChapterCount = 2;
        db.getChapterDao().update(readInfo);
        db.close();

        AppDatabase.setInstance(null);
        AppDatabase reopened = AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication());
        assertEquals(1, reopened.getBookmarkDao().findByBookIdAndListenOrRead("b1", 1).getSort());
        assertEquals("Chapter 3", reopened.getProgressDao().findByBookIdAndChapterId("b1", 3).getTitle());
        assertEquals(2, reopened.getChapterDao().findByBookId("b1").getReadChapterCount());
    }
}
