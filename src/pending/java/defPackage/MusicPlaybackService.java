package defPackage;

import android.app.Service;
import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.net.wifi.WifiManager;
import android.os.HandlerThread;
import android.os.RemoteCallbackList;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;

import app.ui.dialog.ByteTextHelper;
import app.player.core.service.callback.IPlaybackListener;
import app.player.core.service.callback.IProgressCallback;
import app.player.core.service.callback.IStateCallback;
import app.player.core.service.engine.AudioPlayer;
import app.player.core.service.engine.PlayerCompletionListener;
import app.player.core.service.engine.PlayerErrorListener;
import app.player.core.service.engine.PlayerListener;
import app.player.core.service.engine.PlayerPreparedListener;
import app.player.core.service.engine.PlayerStateListener;
import app.player.core.service.media.PlayerProvider;
import app.player.core.service.playback.PlaybackController;
import app.player.core.service.playback.PlayerHandler;
import app.player.core.service.playback.RepeatMode;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MusicPlaybackService extends Service implements PlaybackController, PlayerStateListener, PlayerListener, PlayerErrorListener, PlayerCompletionListener, PlayerPreparedListener {
    public final Lazy handlerLazy;

    public final Lazy wifiLockLazy;

    public final RemoteCallbackList<IPlaybackListener> listeners;

    public final RemoteCallbackList<IProgressCallback> progressCallbacks;

    public final RemoteCallbackList<IStateCallback> stateCallbacks;

    public final PlaybackReceiver<MusicInfo> playbackReceiver;

    public final HandlerThread workerThread;

    public final PlayerProvider<MusicInfo> playerProvider;

    public final Lazy audioManager;

    public final ArrayList<MusicInfo> playlist;

    public AudioPlayer mediaPlayer;

    public int currentIndex2;

    public volatile int currentIndex;

    public AudioFocusRequest audioFocusRequest;

    public boolean started;

    public final AudioManager.OnAudioFocusChangeListener focusChangeListener;

    public String title = "";

    public RepeatMode repeatMode;

    public boolean paused;

    public float playbackSpeed;

    public MusicPlaybackService() {
        class WifiLockProvider extends Lambda<WifiManager.WifiLock> implements Function0<WifiManager.WifiLock> {
            WifiLockProvider() {
                super(0);
            }

            @Override
            public WifiManager.WifiLock invoke() {
                Context context = MusicPlaybackService.this.getApplicationContext();
                byte[] bytes = new byte[0];
                byte[] bytes222 = new byte[0];
                Object systemService = context.getSystemService(ByteTextHelper.decode(bytes, bytes222));
                if (systemService == null) {
                    byte[] bytes2 = new byte[0];
                    byte[] bytes22 = new byte[0];
                    throw new NullPointerException(ByteTextHelper.decode(bytes2, bytes22));
                }
                return ((WifiManager) systemService).createWifiLock(WifiManager.WIFI_MODE_FULL, ByteTextHelper.decode(new byte[0], new byte[0]));
            }
        }
        this.wifiLockLazy = LazyKt.lazy(new WifiLockProvider());
        this.playbackReceiver = new PlaybackReceiver<>(this);
        this.playerProvider = new PlayerProvider<>(this);
        byte[] bytes = new byte[0];
        byte[] bytes22 = new byte[0];
        this.workerThread = new HandlerThread(ByteTextHelper.decode(bytes, bytes22));
        class HandlerProvider extends Lambda<PlayerHandler> implements Function0<PlayerHandler> {
            HandlerProvider() {
                super(0);
            }

            @Override
            public PlayerHandler invoke() {
                return new PlayerHandler(MusicPlaybackService.this, MusicPlaybackService.this.workerThread.getLooper());
            }
        }
        this.handlerLazy = LazyKt.lazy(new HandlerProvider());
        this.listeners = new RemoteCallbackList<>();
        this.progressCallbacks = new RemoteCallbackList<>();
        this.stateCallbacks = new RemoteCallbackList<>();
        class AudioManagerProvider extends Lambda<AudioManager> implements Function0<AudioManager> {
            AudioManagerProvider() {
                super(0);
            }

            @Override
            public AudioManager invoke() {
                Object systemService = MusicPlaybackService.this.getSystemService(ByteTextHelper.decode(new byte[0], new byte[0]));
                if (systemService == null) {
                    byte[] bytes = new byte[0];
                    byte[] bytes22 = new byte[0];
                    throw new NullPointerException(ByteTextHelper.decode(bytes, bytes22));
                }
                return (AudioManager) systemService;
            }
        }
        this.audioManager = LazyKt.lazy(new AudioManagerProvider());
        this.playlist = new ArrayList<>();
        this.playbackSpeed = 1.0f;
        this.paused = true;
        // Audio focus changes are handed on to the player handler.
        this.focusChangeListener = focusChange -> {
            PlayerHandler.Companion.sendFocusChange(MusicPlaybackService.this.getHandler(), focusChange);
        };
        this.repeatMode = RepeatMode.DEFAULT;
    }

    public static AudioPlayer createPlayer$default(MusicPlaybackService musicPlaybackService, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            num = null;
        }
        return musicPlaybackService.createPlayer(num);
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer.getCurrentPosition();
    }

    @Override
    public long getDuration() {
        return mediaPlayer.getDuration();
    }

    @Override
    public RepeatMode getRepeatMode() {
        return this.repeatMode;
    }
}
