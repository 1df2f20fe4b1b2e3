/*
 * Receives player-control callbacks through the IPlayerControl binder stub and republishes them
 * into LiveData held by the shared LoginCallback.INSTANCE. Each handler uses postValue, which may
 * be called from a binder thread. setMode and setRange can also clear the singleton's busy flag.
 * setMode goes on to restart chapter prefetching when a login check passes and a chapter list and
 * key are available.
 */
package app.ui.dialog.coroutine.dialog;

import android.util.Log;

import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;

import kotlin.Pair;

import app.bridge.core.util.AppUtils;
import app.bridge.core.util.LogConfig;
import app.remote.binder.IPlayerControl;
import app.ui.dialog.ByteTextHelper;

import kotlin.jvm.internal.Intrinsics;

public final class PlaybackCallback extends IPlayerControl.PlayerControlStub {
    @Override
    public void setState(int state) {
        LoginCallback companion = LoginCallback.INSTANCE;
        companion.getStateLiveData().postValue(state);
    }

    @Override
    public void setRange(int startSecond, int endSecond) {
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), ByteTextHelper.toText(new byte[] {}, new byte[] {}) + startSecond + ByteTextHelper.toText(new byte[] {}, new byte[] {}) + endSecond);
        }
        LoginCallback companion = LoginCallback.INSTANCE;
        // The range is posted as a boxed (start, end) pair in seconds, and state 3 is posted with
        // it.
        companion.getRangeLiveData().postValue(new Pair(Integer.valueOf(startSecond), Integer.valueOf(endSecond)));
        companion.getStateLiveData().postValue(3);
        // The main-thread task is launched and the busy flag cleared only when
        // allowOperation(1000L) returns false; otherwise the range and state updates are all that
        // happen.
        if (!AppUtils.allowOperation(1000L)) {
            AppUtils.launchMain(new PlaybackCallbackTask(null));
            companion.setBusy(false);
        }
    }

    @Override
    public void setVolume(float volume) {
    }

    @Override
    public void setMode(int state) {
        if (LogConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[] {}, new byte[] {}), Intrinsics.stringPlus(ByteTextHelper.toText(new byte[] {}, new byte[] {}), Integer.valueOf(state)));
        }
        LoginCallback companion = LoginCallback.INSTANCE;
        companion.getModeLiveData().postValue(state);
        // The old range and the busy flag are reset before the login check, so these resets happen
        // even when the method returns early.
        companion.getRangeLiveData().postValue(null);
        companion.setBusy(false);
        // ensureLogin is called with its first argument left at its default, and a false result
        // stops here before music info is cleared.
        if (!LoginCallback.ensureLogin$default(companion, null, 1, null)) {
            return;
        }
        companion.getMusicInfoLiveData().postValue(null);
        MusicInfo info = companion.getCurrentMusicInfo();
        ArrayList chapterAudioList = info != null ? info.getChapterAudioList() : null;
        if (chapterAudioList == null) {
            return;
        }
        String currentChapterKey = companion.getCurrentChapterKey();
        // Prefetch starts only for a non-empty chapter key. It passes the current book, chapter
        // and list, with the last argument at its default.
        if (!(currentChapterKey.length() == 0)) {
            LoginCallback.startPrefetch$default(companion, info.getBookId(), info.getChapterId(), chapterAudioList, currentChapterKey, null, 16, null);
        }
    }

    @Override
    public void setRepeatMode(int mode) {
        LoginCallback companion = LoginCallback.INSTANCE;
        companion.getRepeatModeLiveData().postValue(mode);
        companion.getStateLiveData().postValue(3);
        MusicInfo info = companion.findMusicInfo(mode);
        // The looked-up MusicInfo is published only when its hasAccess is 0; a null lookup or any
        // other value leaves the LiveData untouched.
        if (info != null && info.getHasAccess() == 0) {
            companion.getMusicInfoLiveData().postValue(info);
        }
    }
}
