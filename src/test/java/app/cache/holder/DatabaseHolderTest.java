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
    // DatabaseHolder keeps the first database of the JVM, whose file may be an earlier test's: this
    // test opens its own through the provider and keeps to a book of its own.
    @Test
    public void shelfBookChapterAndReadInfoSurviveReopening() {
        AppDatabase.setInstance(null);
        AppDatabase db = AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication());
        StringDecoder shelfBook = new NovelInfo().toBookShelfDBBean(1);
        shelfBook.bookId = "dh1";
        db.getBookmarkDao().insert(shelfBook);
        db.getProgressDao().insert(new AnnotationDao(3, "Chapter 3", "dh1", "Book", "", false, false, 0, 0, false, 0, 0, false, "", ""));
        CoroutineIntrinsics readInfo = new CoroutineIntrinsics("dh1", "1", 1, 0, false, false, 0);
        db.getChapterDao().insert(readInfo);
        readInfo.readChapterCount = 2;
        db.getChapterDao().update(readInfo);
        db.close();

        AppDatabase.setInstance(null);
        AppDatabase reopened = AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication());
        assertEquals(1, reopened.getBookmarkDao().findByBookIdAndListenOrRead("dh1", 1).getSort());
        assertEquals("Chapter 3", reopened.getProgressDao().findByBookIdAndChapterId("dh1", 3).getTitle());
        assertEquals(2, reopened.getChapterDao().findByBookId("dh1").getReadChapterCount());
    }
}
