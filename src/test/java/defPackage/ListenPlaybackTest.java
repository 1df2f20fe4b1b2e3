package defPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.teltavik.fread.R;
import com.teltavik.reader.player.bean.ChapterAudio;
import com.teltavik.reader.player.bean.MusicInfo;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.feature.player.service.PlayerManager;
import app.core.feature.player.support.SleepTimerManager;
import app.player.service.IMusicPlayer;
import app.player.service.client.PlayerClient;
import app.remote.binder.IPlayerControl;
import app.ui.dialog.coroutine.dialog.PlaybackCallback;
import stubs.server.NovelServerRule;

/**
 * The listening screen's play starts the playback service and binds it, and the playing state is what the
 * service reports; the chapter's audio comes from /novel/chapter/audioList; pause and the sleep timer go to it; the main screen's mini-player shows
 * while a book plays, reopens the listening screen and closes.
 */
@RunWith(RobolectricTestRunner.class)
public class ListenPlaybackTest {
    @Rule
    public final NovelServerRule server = new NovelServerRule();

    @After
    public void tearDown() {
        PlayerManager.INSTANCE.stop();
        PlayerClient.setRefreshObservable(null);
    }

    private ReaderActivity2 openBook() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReaderActivity2.class)
                .putExtra(ReaderActivity2.EXTRA_BOOK_ID, "b1");
        ReaderActivity2 activity = Robolectric.buildActivity(ReaderActivity2.class, intent).setup().get();
        TextView title = activity.findViewById(R.id.xs);
        for (int i = 0; i < 50 && title.getText().length() == 0; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return activity;
    }

    /** The playback service as the facade binds it: it keeps the calls it gets and the callbacks registered. */
    private final List<String> serviceCalls = new ArrayList<>();
    private final List<Object> serviceCallbacks = new ArrayList<>();

    private void bindAService() {
        IMusicPlayer player = (IMusicPlayer) Proxy.newProxyInstance(IMusicPlayer.class.getClassLoader(),
                new Class<?>[] {IMusicPlayer.class}, (proxy, method, args) -> {
                    serviceCalls.add(method.getName());
                    if (method.getName().startsWith("register")) {
                        serviceCallbacks.add(args[0]);
                    }
                    Class<?> type = method.getReturnType();
                    return type == boolean.class ? Boolean.TRUE : type == int.class ? 0 : type == long.class ? 0L
                            : type == float.class ? 0f : null;
                });
        Binder binder = new Binder();
        binder.attachInterface(player, IMusicPlayer.MusicPlayerStub.DESCRIPTOR);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicPlaybackService.class), binder);
    }

    @Test
    public void playGoesToTheServiceWhichReportsThePlayingState() throws Exception {
        ReaderActivity2 activity = openBook();
        assertEquals("The Salt Road", ((TextView) activity.findViewById(R.id.xs)).getText().toString());
        Application app = RuntimeEnvironment.getApplication();
        bindAService();
        activity.findViewById(R.id.lp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MusicPlaybackService.class.getName(), started.getComponent().getClassName());
        assertTrue(serviceCalls.toString(), serviceCalls.contains("selectTrack"));
        // nothing plays until the service says so
        assertFalse(PlayerManager.INSTANCE.isPlaying());

        ((IPlayerControl) serviceCallbacks.stream().filter(c -> c instanceof PlaybackCallback).findFirst().get()).setState(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlayerManager.INSTANCE.isPlaying());
        assertEquals(2, (int) PlayerManager.INSTANCE.getStateLiveData().getValue());

        MusicInfo info = PlayerManager.INSTANCE.getCurrentMusic();
        ChapterAudio audio = info.getChapterAudioList().get(0);
        HttpURLConnection con = (HttpURLConnection) new URL(audio.getAudioUrl()).openConnection();
        assertEquals(200, con.getResponseCode());
        try (InputStream in = con.getInputStream()) {
            assertEquals("RIFF", new String(in.readNBytes(4), "US-ASCII"));
        }

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.lp).performClick();
        assertEquals("pause", serviceCalls.get(serviceCalls.size() - 1));
        ((app.remote.binder.AppEnv) serviceCallbacks.stream().filter(c -> c instanceof app.remote.binder.AppEnv).findFirst().get()).onPause();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PlayerManager.INSTANCE.isPlaying());
        assertEquals(3, (int) PlayerManager.INSTANCE.getStateLiveData().getValue());

        // an error that the service reports (its range: what, extra) leaves nothing playing
        IPlayerControl state = (IPlayerControl) serviceCallbacks.stream().filter(c -> c instanceof PlaybackCallback).findFirst().get();
        state.setState(2);
        state.setRange(100, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(PlayerManager.INSTANCE.isPlaying());
    }

    @Test
    public void theMiniPlayerShowsOnTheMainScreenWhilePlayingAndReopensTheBook() throws Exception {
        ReaderActivity2 listen = openBook();
        listen.findViewById(R.id.lp).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        BookshelfActivity main = Robolectric.setupActivity(BookshelfActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View mini = main.findViewById(R.id.ip);
        assertEquals(View.VISIBLE, mini.getVisibility());

        mini.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ReaderActivity2.class.getName(), next.getComponent().getClassName());

        main.findViewById(R.id.li).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, mini.getVisibility());
    }

    @Test
    public void nextGoesToTheLockedSecondChapterAndOffersTheUnlock() throws Exception {
        ReaderActivity2 activity = openBook();
        activity.findViewById(R.id.lp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.lq).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, PlayerManager.INSTANCE.getCurrentIndex());
        assertFalse(PlayerManager.INSTANCE.isPlaying());
        assertEquals(View.VISIBLE, activity.getUnlockBinding().getRoot().getVisibility());
        assertTrue(activity.getUnlockBinding().getRoot().isAttachedToWindow());
    }

    @Test
    public void theSleepTimerPausesPlayback() throws Exception {
        ReaderActivity2 activity = openBook();
        bindAService();
        activity.findViewById(R.id.lp).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((IPlayerControl) serviceCallbacks.stream().filter(c -> c instanceof PlaybackCallback).findFirst().get()).setState(2);
        SleepTimerManager.getInstance().start(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("pause", serviceCalls.get(serviceCalls.size() - 1));
    }
}
