package defPackage;

import android.app.Service;
import android.media.AudioManager;
import app.player.core.api.engine.Player;
import app.player.core.api.engine.PlayerEventListener;
import app.player.model.BookInfo;
import app.remote.binder.IPlayerControl;
import com.teltavik.reader.player.bean.MusicInfo;
import java.util.Arrays;
import java.util.List;

public final class MusicPlaybackService
        extends Service
        implements PlaybackController, ServiceBinding, PlayerEventListener, RemoteEndpoint, PlaylistOwner, VolumeControl {
    public boolean focusHeld;
    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;
    public String title;

    @Override
    public boolean playList(final List arrayList) {
        Object[] array = arrayList.toArray(new MusicInfo[0]);
        MusicInfo[] array2 = (MusicInfo[]) array;
        return this.replacePlaylist(Arrays.copyOf(array2, array2.length));
    }

    @Override
    public boolean playMusic(final BookInfo[] array) {
        return this.replacePlaylist((MusicInfo[]) array);
    }

    @Override
    public boolean removeListener(final IPlayerControl iPlayerControl) {
        return this.listeners.unregister(iPlayerControl);
    }

    @Override
    public void addListener(final Player player) {
        notifyCallbacks(ModeTwoAltSetter.INSTANCE);
    }

    @Override
    public boolean setVolume(final float leftVolume, final float rightVolume) {
        final Player mediaPlayer = this.mediaPlayer;
        return mediaPlayer.setVolume(leftVolume, rightVolume);
    }

    @Override
    public void seekTo2() {
    }

    @Override
    public boolean release2(final long l) {
        return true;
    }
}
