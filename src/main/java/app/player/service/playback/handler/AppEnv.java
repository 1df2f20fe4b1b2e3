/*
 * Defines a player over a playlist of BookInfo subtypes, with queries for position, duration,
 * index, speed, repeat mode and playlist contents, and commands that each return a boolean.
 * Listeners and two kinds of callback, IPlayerControl and ISeekService, are added and removed
 * through paired methods. The nested DefaultImpls class supplies the default value for
 * playChapter's second argument when callers leave it out.
 */
package app.player.service.playback.handler;

import java.util.List;

import app.ui.dialog.ByteTextHelper;
import app.remote.binder.IPlayerControl;
import app.remote.binder.ISeekService;
import app.player.model.BookInfo;
import app.player.service.RepeatMode;

public interface AppEnv<T extends BookInfo> {
    long getCurrentPosition();

    T getCurrentMusic();

    int getCurrentIndex();

    RepeatMode getRepeatMode();

    long getDuration();

    T getMusicInfo(int index);

    List<T> getPlaylist();

    float getSpeed();

    String getSourceUri();

    boolean getWifiLockHolder();

    boolean addListener(app.remote.binder.AppEnv listener);

    boolean addAllMusic(List<? extends T> list);

    boolean addToQueue(T... items);

    boolean clearPlaylist();

    boolean isPlaying();

    boolean moveMediaItem(int from, int to);

    boolean next();

    boolean previous();

    boolean pause();

    boolean play();

    boolean playChapter(int index, boolean flag);

    boolean playList(List<? extends T> list);

    boolean releaseAndStop();

    boolean removeListener(app.remote.binder.AppEnv listener);

    boolean removeSong(int index);

    boolean seekTo(int position);

    boolean seekToPosition(long position);

    boolean playAt(int index);

    boolean setPlayState(RepeatMode repeatMode);

    boolean setSourceUri(String uri);

    boolean setVolume(float left, float right);

    boolean replacePlaylist(T... items);

    boolean setSpeed(float speed);

    boolean start();

    boolean stop();

    boolean unregisterCallback(ISeekService seekService);

    void release();

    long getMode();

    /**
     * registerCallback and unregisterCallback are overloaded only by parameter type, so a caller
     * passing a bare null must cast it to pick an overload.
     */
    boolean registerCallback(IPlayerControl playerControl);

    boolean registerCallback(ISeekService seekService);

    boolean unregisterCallback(IPlayerControl playerControl);

    final class DefaultImpls {
        /**
         * Default-argument bridge: bit 2 of mask means the caller left out flag, so it becomes
         * false. For example, mask 2 with flag true calls playChapter(index, false), while mask 0
         * passes flag through. A non-null marker is rejected with UnsupportedOperationException
         * before any call is made.
         */
        public static boolean playChapter(AppEnv appEnv, int index, boolean flag, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            if ((mask & 2) != 0) {
                flag = false;
            }
            return appEnv.playChapter(index, flag);
        }
    }
}
