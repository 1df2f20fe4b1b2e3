package app.ui.dialog.coroutine.dialog;

import androidx.lifecycle.MutableLiveData;

import com.teltavik.reader.player.bean.ChapterAudio;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.List;

import app.bookshelf.adapter.callback.AppEnv;
import app.core.feature.player.service.PlayerManager;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The listening player's state as the playback service reports it through PlaybackCallback, the service's
 * state callback that PlayerManager registers: the player state (0 preparing, 2 playing, 3 stopped), the last
 * error range, the play and repeat modes, and a chapter due that needs unlocking. Written from the callback's calls.
 */
public final class LoginCallback {
    public static final LoginCallback INSTANCE = new LoginCallback();

    private final MutableLiveData<Integer> stateLiveData = new MutableLiveData<>(0);
    private final MutableLiveData<Pair<Integer, Integer>> rangeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> modeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Integer> repeatModeLiveData = new MutableLiveData<>();
    private final MutableLiveData<MusicInfo> musicInfoLiveData = new MutableLiveData<>();
    /** A command is with the service until it answers. */
    private boolean busy;
    private String prefetched = "";

    public MutableLiveData<Integer> getStateLiveData() {
        return stateLiveData;
    }

    public MutableLiveData<Pair<Integer, Integer>> getRangeLiveData() {
        return rangeLiveData;
    }

    public MutableLiveData<Integer> getModeLiveData() {
        return modeLiveData;
    }

    public MutableLiveData<Integer> getRepeatModeLiveData() {
        return repeatModeLiveData;
    }

    public MutableLiveData<MusicInfo> getMusicInfoLiveData() {
        return musicInfoLiveData;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public MusicInfo getCurrentMusicInfo() {
        return PlayerManager.INSTANCE.getCurrentMusic();
    }

    /** The chapter in play as "book/chapter", "" when none. */
    public String getCurrentChapterKey() {
        MusicInfo info = getCurrentMusicInfo();
        return info == null ? "" : info.getBookId() + "/" + info.getChapterId();
    }

    /** Whether a user is signed in; onSignedIn runs when one is. */
    public boolean ensureLogin(Function0<Unit> onSignedIn) {
        boolean signedIn = AppEnv.INSTANCE.shouldShowDialog();
        if (signedIn && onSignedIn != null) {
            onSignedIn.invoke();
        }
        return signedIn;
    }

    // Uses no action when bit 0 of mask is set.
    public static boolean ensureLogin$default(LoginCallback holder, Function0<Unit> onSignedIn, int mask, Object unused) {
        if ((mask & 1) != 0) {
            onSignedIn = null;
        }
        return holder.ensureLogin(onSignedIn);
    }

    /** The player's chapter at index, or null. */
    public MusicInfo findMusicInfo(int index) {
        return PlayerManager.INSTANCE.musicInfoAt(index);
    }

    /**
     * Once for each chapter key: while the chapter's audios play, fetches the audio of the chapter after it
     * (/novel/chapter/audioList) and hands it to the player, so that the next chapter plays at once.
     */
    public void startPrefetch(String bookId, int chapterId, List<ChapterAudio> audios, String key, Function0<Unit> onDone) {
        if (key.equals(prefetched) || audios.isEmpty()) {
            return;
        }
        prefetched = key;
        PlayerManager.INSTANCE.prefetchNextChapter(bookId, chapterId, onDone);
    }

    // Uses no completion action when bit 4 of mask is set.
    public static void startPrefetch$default(LoginCallback holder, String bookId, int chapterId, List<ChapterAudio> audios,
            String key, Function0<Unit> onDone, int mask, Object unused) {
        if ((mask & 16) != 0) {
            onDone = null;
        }
        holder.startPrefetch(bookId, chapterId, audios, key, onDone);
    }
}
