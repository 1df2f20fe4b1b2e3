package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import app.bookshelf.adapter.callback.AppEnv;
import app.cache.holder.DatabaseHolder;
import app.core.reader.book.ReadBookManager;
import app.core.reader.book.page.PageView;
import app.ui.dialog.ByteTextHelper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltavik.fread.R;
import com.teltavik.reader.data.AppDatabase;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import stubs.server.NovelServerRule;

/**
 * Reading a book of three free chapters: pages turn through a chapter into the next and back,
 * the contents open another chapter, a tap in the middle shows and hides the menu, and the book
 * opens again where reading stopped.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderPageTurnTest {
    /** A book of this test's own, so that no other test's chapter addresses are kept for it in Room. */
    private final String bookId = "rt" + System.nanoTime();
    @Rule
    public final NovelServerRule server = new NovelServerRule(() -> dataWithLongBook(bookId));

    /** The shipped data with one more book: three free chapters, each longer than a page. */
    static Path dataWithLongBook(String bookId) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/data/novels.json"))).getAsJsonObject();
        JsonObject book = data.getAsJsonArray("books").get(0).getAsJsonObject().deepCopy();
        book.addProperty("bookId", bookId);
        book.addProperty("title", "The Long Road");
        JsonArray chapters = new JsonArray();
        for (int c = 1; c <= 3; c++) {
            StringBuilder text = new StringBuilder("Chapter " + c + " begins here.\n");
            for (int p = 1; p <= 40; p++) {
                text.append("Paragraph ").append(p).append(" of chapter ").append(c)
                        .append(": the road went on over the hills and down into the valley.\n");
            }
            text.append("Chapter ").append(c).append(" ends here.");
            JsonObject chapter = new JsonObject();
            chapter.addProperty("chapterId", c);
            chapter.addProperty("chapterTitle", "Part " + c);
            chapter.addProperty("chapterCost", 0);
            chapter.addProperty("text", text.toString());
            chapters.add(chapter);
        }
        book.add("chapters", chapters);
        data.getAsJsonArray("books").add(book);
        Path file = Files.createTempFile("reader-novels", ".json");
        Files.writeString(file, data.toString());
        return file;
    }

    /** Hands the database holder a new database when another test closed the one it keeps. */
    public static void openDatabase() throws Exception {
        if (!DatabaseHolder.getDatabase().isOpen()) {
            Field value = DatabaseHolder.database.getClass().getDeclaredField("_value");
            value.setAccessible(true);
            AppDatabase.setInstance(null);
            value.set(DatabaseHolder.database, AppDatabase.provider.getDatabase(RuntimeEnvironment.getApplication()));
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static ActivityController<ReaderActivity> openReader(String bookId) {
        // The book id's extra key is a hidden string ("[]"); start puts the flag under it as well.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity.class)
                .putExtra(ByteTextHelper.toText(new byte[]{}, new byte[]{}), bookId);
        return Robolectric.buildActivity(ReaderActivity.class, intent).setup();
    }

    public static String pageText(ReaderActivity reader) {
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        return pageView.getPageFactory().curPageText().replace("\n", "");
    }

    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Before
    public void setUp() throws Exception {
        openDatabase();
    }

    @After
    public void signOut() {
        AppEnv.INSTANCE.logout(RuntimeEnvironment.getApplication(), null);
    }

    @Test
    public void pagesTurnAcrossChaptersAndTheContentsAndMenuWork() throws Exception {
        ActivityController<ReaderActivity> controller = openReader(bookId);
        ReaderActivity reader = controller.get();
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        waitFor(() -> pageText(reader).contains("Chapter 1 begins here."));
        assertTrue(pageText(reader), pageText(reader).contains("Chapter 1 begins here."));
        int pages = pageView.getPageFactory().getPageCount();
        assertTrue("pages: " + pages, pages > 1);

        // A tap at the right third turns forward: through the chapter and into the next one.
        for (int i = 0; i < pages; i++) {
            tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        }
        waitFor(() -> pageText(reader).contains("Chapter 2 begins here."));
        assertTrue(pageText(reader), pageText(reader).contains("Chapter 2 begins here."));
        assertEquals(1, ReadBookManager.INSTANCE.getDurChapterIndex());

        // A tap at the left third on a chapter's first page goes back to the last page of the one before.
        tap(pageView, 5, pageView.getHeight() / 2f);
        waitFor(() -> pageText(reader).contains("Chapter 1 ends here."));
        assertTrue(pageText(reader), pageText(reader).contains("Chapter 1 ends here."));

        // The contents: a row's tap opens its chapter from its start.
        RecyclerView dirList = reader.findViewById(R.id.reader_dir_list);
        dirList.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        dirList.layout(0, 0, 600, 2000);
        View third = null;
        for (int i = 0; i < dirList.getChildCount(); i++) {
            View row = dirList.getChildAt(i).findViewById(R.id.cq);
            if (row != null && dirList.getChildAdapterPosition(dirList.getChildAt(i)) == 3) {
                third = row;
            }
        }
        assertTrue("no contents row of the third chapter", third != null);
        third.performClick();
        waitFor(() -> pageText(reader).contains("Chapter 3 begins here."));
        assertTrue(pageText(reader), pageText(reader).contains("Chapter 3 begins here."));

        // A tap in the middle shows the menu; a tap on the page between its bars hides it.
        View menu = reader.findViewById(R.id.reader_menu_view);
        tap(pageView, pageView.getWidth() / 2f, pageView.getHeight() / 2f);
        assertEquals(View.VISIBLE, menu.getVisibility());
        reader.findViewById(R.id.reader_menu_middle).performClick();
        assertEquals(View.GONE, menu.getVisibility());

        // One page on, then leave: the book opens again at that page of the third chapter.
        tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        String stopped = pageText(reader);
        controller.pause().stop().destroy();
        waitFor(() -> DatabaseHolder.getDatabase().getBookDao().findByBookId(bookId).getCurrentChapterPagePos() == 2);

        ActivityController<ReaderActivity> again = openReader(bookId);
        waitFor(() -> pageText(again.get()).equals(stopped));
        assertEquals(stopped, pageText(again.get()));
        again.pause().stop().destroy();
    }

    /** A chapter that fails to load (the server gone) keeps the page that reading stopped at, for the saved progress. */
    @Test
    public void aChapterThatFailsToLoadKeepsTheSavedPage() throws Exception {
        ActivityController<ReaderActivity> controller = openReader(bookId);
        PageView pageView = controller.get().findViewById(R.id.reader_page_view);
        waitFor(() -> pageText(controller.get()).contains("Chapter 1 begins here."));
        tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        controller.pause().stop().destroy();
        waitFor(() -> DatabaseHolder.getDatabase().getBookDao().findByBookId(bookId).getCurrentChapterPagePos() == 3);

        server.get().stop();
        ActivityController<ReaderActivity> again = openReader(bookId);
        PageView failed = again.get().findViewById(R.id.reader_page_view);
        waitFor(() -> failed.getPageFactory().getErrorTip() != null);
        assertTrue("the chapter loaded", failed.getPageFactory().getErrorTip() != null);
        assertEquals(2, ReadBookManager.INSTANCE.getDurPageIndex());
        again.pause().stop().destroy();
    }

    /** A reader left open under the sign-in screen opens its chapter again from the start once another user signs in. */
    @Test
    public void signingInAsAnotherUserReloadsTheOpenChapter() throws Exception {
        CommentListActivityTest.signIn("13900000031");
        ActivityController<ReaderActivity> controller = openReader(bookId);
        ReaderActivity reader = controller.get();
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        waitFor(() -> pageText(reader).contains("Chapter 1 begins here."));
        tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        waitFor(() -> !pageText(reader).contains("Chapter 1 begins here."));
        assertTrue(pageText(reader), pageText(reader).contains("Paragraph"));

        controller.pause().stop(); // the sign-in screen over it, as the reader's guard opens it
        assertTrue(LoginActivityTest.signInOnScreen("13900000032").isFinishing());

        controller.restart().resume();
        waitFor(() -> pageText(reader).contains("Chapter 1 begins here."));
        assertTrue(pageText(reader), pageText(reader).contains("Chapter 1 begins here."));
        assertEquals(0, ReadBookManager.INSTANCE.getDurChapterIndex());
        controller.pause().stop().destroy();
    }
}
