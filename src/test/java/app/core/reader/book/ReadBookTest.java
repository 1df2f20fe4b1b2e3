package app.core.reader.book;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import app.core.reader.book.page.PageView;
import com.teltavik.fread.R;
import defPackage.ReaderActivity;
import app.ui.dialog.ByteTextHelper;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import app.cache.holder.DatabaseHolder;
import app.cache.holder.app.holder.AppEnv;
import com.teltavik.reader.data.AppDatabase;
import java.lang.reflect.Field;
import app.core.reader.book.page.PageFactory;
import app.reader.core.init.ReadInitLoader;
import com.teltavik.reader.read.model.ReadInitModel;
import kotlin.Pair;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.server.NovelServerRule;

/** The reader's chain: a book's detail from the server, then its first chapter's text laid into the page engine. */
@RunWith(RobolectricTestRunner.class)
public class ReadBookTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @Before
    public void setUp() throws Exception {
        // Another test may have closed the database the holder keeps, or left it in its own data
        // directory (with chapter addresses of its server): hand the holder a new one.
        DatabaseHolder.getDatabase().close();
        if (!DatabaseHolder.getDatabase().isOpen()) {
            Field value = DatabaseHolder.database.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            AppDatabase.setInstance(null);
            value.set(DatabaseHolder.database, AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication()));
        }
    }

    @Test
    public void firstChapterTextReachesTheCurrentPage() throws Exception {
        Pair<AppEnv, ReadInitModel> book = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> new ReadInitLoader("b1", false).load(c));
        PageFactory factory = new PageFactory(RuntimeEnvironment.getApplication());
        ReadBookManager.INSTANCE.setReadActivity(new PageHost() {
            public PageFactory pageFactory() { return factory; }
            public void showMenu() { }
            public boolean isPageLocked() { return false; }
            public boolean isPageAnimating() { return false; }
            public boolean isBookLoaded() { return true; }
        });
        ReadBookManager.INSTANCE.open(book.getFirst(), book.getSecond());
        String expected = "The caravan stopped at the last well before the dunes.";
        for (int i = 0; i < 200 && !factory.curPageText().replace("\n", "").contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(factory.curPageText(), factory.curPageText().replace("\n", "").contains(expected));
    }

    @Test
    public void readerScreenShowsTheFirstChapterOfB1() throws Exception {
        // The book id's extra key is a hidden string ("[]"), the one ReaderActivity reads it under.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), "b1");
        ActivityController<ReaderActivity> controller = Robolectric.buildActivity(ReaderActivity.class, intent).setup();
        ReaderActivity reader = controller.get();
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        String expected = "The caravan stopped at the last well before the dunes.";
        for (int i = 0; i < 300 && !pageView.getPageFactory().curPageText().replace("\n", "").contains(expected); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(pageView.getPageFactory().curPageText(),
                pageView.getPageFactory().curPageText().replace("\n", "").contains(expected));
        controller.pause().stop().destroy();
    }
}
