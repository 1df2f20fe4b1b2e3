package defPackage;

import static defPackage.ReaderPageTurnTest.openReader;
import static defPackage.ReaderPageTurnTest.pageText;
import static defPackage.ReaderPageTurnTest.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.bridge.core.util.ReaderPrefsStore;
import app.cache.session.Listener;
import app.core.common.util.ReaderPrefs;
import app.util.common.time.TimeUtils;
import java.time.Duration;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import stubs.server.NovelServerRule;

/**
 * Reading time: half an hour in the reader reaches /reading/timeSave when it closes; the next time
 * the reader checks the thirty-minute task (a minute after a chapter shows) it is done and marked for the day.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderReadingTimeTest {
    private final String bookId = "rtm" + System.nanoTime();
    @Rule
    public final NovelServerRule server = new NovelServerRule(() -> ReaderPageTurnTest.dataWithLongBook(bookId));

    @Before
    public void setUp() throws Exception {
        ReaderPageTurnTest.openDatabase();
        ReaderPrefs.INSTANCE.putLong(ReaderPrefs.INSTANCE.readTaskTimeKey(), 0L);
    }

    @After
    public void tearDown() throws Exception {
        ReaderPrefs.INSTANCE.putLong(ReaderPrefs.INSTANCE.readTaskTimeKey(), 0L);
        ReaderPrefsStore.INSTANCE.setLongPreference(ReaderPrefsStore.INSTANCE.getReadBookSavedDurationKey(), 0L);
    }

    @Test
    public void halfAnHourOfReadingIsSavedAndTheTaskIsDone() throws Exception {
        ActivityController<ReaderActivity> controller = openReader(bookId);
        waitFor(() -> pageText(controller.get()).contains("Chapter 1 begins here."));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(31));
        // The time read is kept when the screen pauses, and sent when it closes.
        controller.pause();
        ReaderPrefsStore prefs = ReaderPrefsStore.INSTANCE;
        waitFor(() -> prefs.putLong(prefs.getReadBookSavedDurationKey(), 0L) >= 30 * 60 * 1000L);
        Listener.sent.clear();
        controller.stop().destroy();
        waitFor(() -> server.get().readSeconds() >= 30 * 60);
        assertTrue("seconds read: " + server.get().readSeconds(), server.get().readSeconds() >= 30 * 60);
        // The session is reported as it closes; the event's keys are hidden, so its last value, "finished", stays.
        assertTrue(Listener.sent.stream().anyMatch(e -> e.id == 67262581 && "1".equals(e.bundle.getString("[]"))));

        ActivityController<ReaderActivity> again = openReader(bookId);
        waitFor(() -> pageText(again.get()).contains("Chapter 1 begins here."));
        // The task is checked a minute after the check is scheduled, then every minute until it is done.
        for (int i = 0; i < 200 && ReaderPrefs.INSTANCE.getLong(ReaderPrefs.INSTANCE.readTaskTimeKey(), 0L) == 0L; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
            Thread.sleep(30);
        }
        long done = ReaderPrefs.INSTANCE.getLong(ReaderPrefs.INSTANCE.readTaskTimeKey(), 0L);
        assertTrue("task done at " + done, done != 0L && TimeUtils.INSTANCE.isToday(done));
        again.pause().stop().destroy();
    }
}
