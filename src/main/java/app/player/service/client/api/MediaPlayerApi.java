package app.player.service.client.api;

import java.util.List;

import app.player.model.BookInfo;
import app.player.service.RepeatMode;
import app.remote.binder.IPlayerControl;
import app.remote.binder.ISeekService;
import com.teltavik.reader.player.bean.MusicInfo;

/** The player controls and queries that the client proxy (app.player.service.client.PlayerClient) hands to the bound service. */
public interface MediaPlayerApi {
    boolean start();

    boolean pause();

    boolean stop();

    boolean isPlaying();

    boolean seekTo(int position);

    boolean next();

    boolean setPlayState(RepeatMode mode);

    long getCurrentPosition();

    long getDuration();

    RepeatMode getRepeatMode();

    boolean loadUrl(String str);

    boolean isPrepared();

    boolean playMusic(BookInfo[] bookInfoArr);

    boolean selectTrack(int i);

    boolean playAt(int index, boolean autoPlay);

    boolean addTrackList(List<MusicInfo> trackList);

    boolean playAll(BookInfo[] bookInfoArr);

    boolean removeTrack(int i);

    boolean moveMediaItem(int i, int i2);

    boolean replaceTrackList(List<MusicInfo> trackList);

    List<MusicInfo> getPlaylist();

    int getPlaylistSize();

    MusicInfo getCurrentMusic();

    MusicInfo getMusicInfo(int i);

    String getCurrentTitle();

    boolean setSpeed(float f);

    float getSpeed();

    boolean isAvailable();

    long getBufferPosition();

    boolean setVolume(float f, float f2);

    boolean seekToTime(long j);

    boolean isLooping();

    boolean registerListener(app.remote.binder.AppEnv listener);

    boolean unregisterListener(app.remote.binder.AppEnv listener);

    boolean registerSeekService(ISeekService service);

    boolean unregisterSeekService(ISeekService service);

    boolean registerCallback(IPlayerControl control);

    boolean unregisterCallback(IPlayerControl control);

    void release();

    boolean releaseAndStop();
}
