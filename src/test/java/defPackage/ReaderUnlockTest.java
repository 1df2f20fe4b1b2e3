package defPackage;

import static defPackage.ReaderPageTurnTest.openReader;
import static defPackage.ReaderPageTurnTest.pageText;
import static defPackage.ReaderPageTurnTest.tap;
import static defPackage.ReaderPageTurnTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import androidx.fragment.app.Fragment;
import app.cache.holder.DatabaseHolder;
import app.cache.holder.app.holder.CoroutineIntrinsics;
import app.core.reader.book.page.PageView;
import app.key.ConfirmDialog;
import app.network.client.api.repository.NovelRepository;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.teltavik.fread.R;
import com.teltavik.reader.read.model.PointBalanceItem;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import remote.core.HostManager;
import stubs.server.NovelServer;

/**
 * Paid chapters in the reader: a locked chapter shows no text until the server says it is paid;
 * unlocking it spends coins on the server; buying the book unlocks the rest; with too few coins the
 * prompt to get coins appears. The chapters read reach the server and the bookReadInfo table.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderUnlockTest {
    private NovelServer server;
    private Path dataFile;
    private final String bookId = "ru" + System.nanoTime();

    /** The shipped data (50 coins held) with a book of a free chapter and two of 10 coins, sold whole for 25. */
    private Path data(int chapterCost) throws Exception {
        JsonObject data = JsonParser.parseString(Files.readString(Paths.get("stubs/data/novels.json"))).getAsJsonObject();
        JsonObject book = data.getAsJsonArray("books").get(0).getAsJsonObject().deepCopy();
        book.addProperty("bookId", bookId);
        book.addProperty("amount", 25);
        JsonArray chapters = new JsonArray();
        for (int c = 1; c <= 3; c++) {
            JsonObject chapter = new JsonObject();
            chapter.addProperty("chapterId", c);
            chapter.addProperty("chapterTitle", "Stage " + c);
            chapter.addProperty("chapterCost", c == 1 ? 0 : chapterCost);
            chapter.addProperty("text", "Stage " + c + " of the journey.");
            chapters.add(chapter);
        }
        book.add("chapters", chapters);
        data.getAsJsonArray("books").add(book);
        Path file = Files.createTempFile("reader-unlock", ".json");
        Files.writeString(file, data.toString());
        return file;
    }

    private void startServer(int chapterCost) throws Exception {
        dataFile = data(chapterCost);
        server = new NovelServer(0, dataFile);
        server.start();
        HostManager.getInstance().setHost("http://127.0.0.1:" + server.port() + "/");
        ReaderPageTurnTest.openDatabase();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
        Files.deleteIfExists(dataFile);
    }

    private static int coins() throws Exception {
        List<PointBalanceItem> balance = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> NovelRepository.INSTANCE.fetchPointBalance(c));
        return balance.stream().mapToInt(PointBalanceItem::getPoints).sum();
    }

    @Test
    public void lockedChaptersOpenOnceBoughtAndTheChaptersReadAreSaved() throws Exception {
        startServer(10);
        ActivityController<ReaderActivity> controller = openReader(bookId);
        ReaderActivity reader = controller.get();
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        View unlock = reader.findViewById(R.id.reader_unlock_view);
        waitFor(() -> pageText(reader).contains("Stage 1 of the journey."));
        assertEquals(View.GONE, unlock.getVisibility());

        // The next chapter is locked: no text, the unlock panel instead.
        tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        waitFor(() -> unlock.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, unlock.getVisibility());
        assertFalse(pageText(reader), pageText(reader).contains("Stage 2 of the journey."));

        reader.findViewById(R.id.reader_unlock_chapter).performClick();
        waitFor(() -> pageText(reader).contains("Stage 2 of the journey."));
        assertTrue(pageText(reader), pageText(reader).contains("Stage 2 of the journey."));
        assertEquals(View.GONE, unlock.getVisibility());
        assertEquals(40, coins());

        // The third is locked too: buying the book opens it.
        tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        waitFor(() -> unlock.getVisibility() == View.VISIBLE);
        reader.findViewById(R.id.reader_unlock_book).performClick();
        waitFor(() -> pageText(reader).contains("Stage 3 of the journey."));
        assertTrue(pageText(reader), pageText(reader).contains("Stage 3 of the journey."));
        assertEquals(15, coins());
        assertTrue(DatabaseHolder.getDatabase().getBookDao().findByBookId(bookId).isBookBuyout());

        // The chapters read: the last one on the server, all of them in bookReadInfo.
        waitFor(() -> Integer.valueOf(3).equals(server.lastChapter(bookId)));
        assertEquals(Integer.valueOf(3), server.lastChapter(bookId));
        waitFor(() -> "1,2,3".equals(DatabaseHolder.getDatabase().getChapterDao().findByBookId(bookId).readChapters));
        CoroutineIntrinsics info = DatabaseHolder.getDatabase().getChapterDao().findByBookId(bookId);
        assertEquals("1,2,3", info.readChapters);
        controller.pause().stop().destroy();
    }

    @Test
    public void tooFewCoinsPromptForCoins() throws Exception {
        startServer(1000);
        ActivityController<ReaderActivity> controller = openReader(bookId);
        ReaderActivity reader = controller.get();
        PageView pageView = reader.findViewById(R.id.reader_page_view);
        View unlock = reader.findViewById(R.id.reader_unlock_view);
        waitFor(() -> pageText(reader).contains("Stage 1 of the journey."));
        tap(pageView, pageView.getWidth() - 5, pageView.getHeight() / 2f);
        waitFor(() -> unlock.getVisibility() == View.VISIBLE);

        reader.findViewById(R.id.reader_unlock_chapter).performClick();
        waitFor(() -> reader.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ConfirmDialog));
        Fragment prompt = reader.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ConfirmDialog).findFirst().orElse(null);
        assertNotNull(prompt);
        assertEquals(50, coins());
        assertFalse(pageText(reader), pageText(reader).contains("Stage 2 of the journey."));
        // refused: the chapter stays locked on the server
        URL text = new URL("http://127.0.0.1:" + server.port() + "/content/" + bookId + "/2");
        assertEquals(403, ((HttpURLConnection) text.openConnection()).getResponseCode());
        controller.pause().stop().destroy();
    }
}
