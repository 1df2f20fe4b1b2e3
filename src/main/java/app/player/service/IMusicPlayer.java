package app.player.service;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

import com.teltavik.reader.player.bean.MusicInfo;

import java.util.List;

import app.remote.binder.AppEnv;
import app.remote.binder.IPlayerControl;
import app.remote.binder.ISeekService;

/**
 * The player that MusicPlaybackService hands out from onBind; clients reach it through
 * MusicPlayerStub.asInterface (the service runs in the app's process).
 */
public interface IMusicPlayer extends IInterface {
    long getCurrentPosition();

    long getDuration();

    int getRepeatMode();

    float getSpeed();

    boolean isPlaying();

    boolean next();

    boolean pause();

    boolean seekTo(int position);

    boolean setRepeatMode(int mode);

    boolean setSpeed(float speed);

    boolean start();

    boolean stop();

    int getPlaylistSize();

    boolean registerListener(AppEnv listener);

    boolean unregisterListener(AppEnv listener);

    boolean isAvailable();

    boolean setNextPlayer(ISeekService nextPlayer);

    boolean removeNextPlayer(ISeekService nextPlayer);

    boolean addTrackList(List<MusicInfo> tracks);

    void release();

    boolean shuffle();

    long getBufferPosition();

    boolean setLoopRange(int start, int end);

    boolean selectTrack(int index);

    boolean removeTrack(int index);

    boolean replaceTracks(MusicInfo[] tracks);

    boolean registerCallback(IPlayerControl callback);

    boolean unregisterCallback(IPlayerControl callback);

    List<MusicInfo> getPlaylist();

    boolean isLooping();

    MusicInfo getCurrentTrack();

    boolean seekToTime(long time);

    boolean loadUrl(String url);

    MusicInfo getTrack(int index);

    boolean isPrepared();

    String getCurrentTitle();

    boolean addTracks(MusicInfo[] tracks);

    boolean playTrack(int index, boolean add);

    boolean replaceTrackList(List<MusicInfo> tracks);

    boolean setVolume(float left, float right);

    abstract class MusicPlayerStub extends Binder implements IMusicPlayer {
        public static final String DESCRIPTOR = "app.player.service.IMusicPlayer";

        public MusicPlayerStub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IMusicPlayer asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof IMusicPlayer ? (IMusicPlayer) local : null;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
