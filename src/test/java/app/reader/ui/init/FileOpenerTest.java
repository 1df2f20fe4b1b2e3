package app.reader.ui.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.cache.holder.DatabaseHolder;
import app.cache.holder.app.holder.AnnotationDao;
import app.cache.holder.app.holder.AppEnv;
import app.reader.ui.file.FileReader;
import com.teltavik.fread.R;
import defPackage.ReaderActivity;
import defPackage.ReaderPageTurnTest;
import org.robolectric.android.controller.ActivityController;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A local text file opened as a book: split into its chapters, kept in Room, its first chapter shown in the reader. */
@RunWith(RobolectricTestRunner.class)
public class FileOpenerTest {

    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    @Test
    public void aTextFileOpensAsABookOfItsChapters() throws Exception {
        ReaderPageTurnTest.openDatabase();
        Application app = RuntimeEnvironment.getApplication();
        File file = new File(app.getCacheDir(), "Harbour Tales.txt");
        Files.writeString(file.toPath(), "Chapter 1 The Pier\nGulls circled the pier at dawn.\n\n"
                + "Chapter 2 The Storm\nBy noon the boats were all back in.\n");
        AtomicBoolean opened = new AtomicBoolean();
        new FileOpener(app).openFile(file.getPath(), () -> { opened.set(true); return Unit.INSTANCE; },
                message -> Unit.INSTANCE);
        waitFor(opened::get);
        assertTrue(opened.get());

        String bookId = FileReader.INSTANCE.getBookId();
        AppEnv book = DatabaseHolder.getDatabase().getBookDao().findByBookId(bookId);
        assertEquals("Harbour Tales", book.getTitle());
        List<AnnotationDao> chapters = DatabaseHolder.getDatabase().getProgressDao().findByBookId(bookId);
        assertEquals(2, chapters.size());
        assertEquals("Chapter 2 The Storm", chapters.get(1).getTitle());

        // The reader opens it: the server knows no such book, so the copy in Room is read.
        ActivityController<ReaderActivity> reader = ReaderPageTurnTest.openReader(bookId);
        ReaderPageTurnTest.waitFor(() -> ReaderPageTurnTest.pageText(reader.get()).contains("Gulls circled the pier at dawn."));
        assertTrue(ReaderPageTurnTest.pageText(reader.get()),
                ReaderPageTurnTest.pageText(reader.get()).contains("Gulls circled the pier at dawn."));
        reader.pause().stop().destroy();
    }

    @Test
    public void aMissingFileIsReported() throws Exception {
        AtomicReference<String> error = new AtomicReference<>();
        new FileOpener(RuntimeEnvironment.getApplication()).openFile("/no/such/book.txt", () -> Unit.INSTANCE,
                message -> { error.set(message); return Unit.INSTANCE; });
        waitFor(() -> error.get() != null);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.g5), error.get());
    }
}
