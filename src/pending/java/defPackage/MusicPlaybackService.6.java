package defPackage;

import android.app.Service;
import android.media.AudioFocusRequest;
import android.util.Log;
import com.teltavik.reader.player.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.ranges.RangesKt;
import kotlinx.coroutines.CoroutineScope;

import app.reader.core.util.CoroutineLauncher;
import app.reader.core.util.DebugConfig;
import app.ui.dialog.ByteTextHelper;
import app.reader.music.player.callback.PlaybackCallback;
import app.reader.music.player.callback.PlaybackListener;
import app.reader.music.player.control.CallbackDispatcher;
import app.reader.music.player.control.PlayMode;
import app.reader.music.player.media.AudioPlayer;
import app.reader.music.player.media.PlayerListener;
import app.reader.music.player.session.MediaSessionUpdater;

/**
 * 音乐播放服务
 */
public final class MusicPlaybackService extends Service
        implements MediaContextOwner, MusicServiceContract, PlayerListener, PlaybackQueue, CallbackRegistry, BufferingSource {

    public final Lazy audioPlayer;

    public int mode;

    public final PlaylistHolder<MusicInfo> playlistHolder;

    public final ArrayList<MusicInfo> playlist;
    public volatile int currentIndex;
    public boolean focusHeld;

    public AudioFocusRequest focusRequest;

    public final Lazy callbacksLazy;
    public boolean paused;
    public String title;

    @Override
    public boolean releaseAndStop() {
        if (getWifiLock().isHeld()) {
            if (DebugConfig.isDebug()) {
                Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
            }
            getWifiLock().release();
        }
        stopSelf();
        return true;
    }

    @Override
    public void onModeChanged(AudioPlayer player, int what) {
        this.mode = what;
        if (progressCallbacks.getRegisteredCallbackCount() > 0) {
            CallbackDispatcher.Companion.dispatch(getCallbacks());
        }
    }

    @Override
    public long getMode() {
        return this.mode;
    }

    @Override
    public boolean removeSong(int index) {
        if (!isValidIndex(index)) {
            return false;
        }
        MusicInfo currentInfo = playlist.get(currentIndex);
        playlist.remove(index);
        int newIndex = playlist.indexOf(currentInfo);
        // 当前曲目已被移除
        if (newIndex == -1) {
            if (currentIndex >= playlist.size()) {
                if (playMode == PlayMode.SHUFFLE) {
                    MediaContextOwner.DefaultImpls.playAt(this, RangesKt.random(RangesKt.until(0, playlist.size()), Random.Default), false, 2, null);
                } else {
                    MediaContextOwner.DefaultImpls.playAt(this, 0, false, 2, null);
                }
            } else {
                MediaContextOwner.DefaultImpls.playAt(this, currentIndex, false, 2, null);
            }
        } else {
            currentIndex = newIndex;
        }
        return true;
    }

    @Override
    public void onPlayRequest(AudioPlayer player) {
        if (DebugConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}));
        }
        if (this.paused) {
            start();
            final class UpdateSessionTask extends SuspendLambda
                    implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
                public int label;

                @Override
                public final Object invokeSuspend(Object result) {
                    IntrinsicsKt.getCOROUTINE_SUSPENDED();
                    if (this.label != 0) {
                        throw new IllegalStateException(ByteTextHelper.toText(new byte[]{}, new byte[]{}));
                    }
                    ResultKt.throwOnFailure(result);
                    MediaSessionUpdater.INSTANCE.update(MusicPlaybackService.this);
                    return Unit.INSTANCE;
                }

                public UpdateSessionTask(Continuation<? super UpdateSessionTask> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new UpdateSessionTask((Continuation) completion);
                }

                @Override
                public final Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
                    return ((UpdateSessionTask) (Object) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
                }
            }
            CoroutineLauncher.launchMain(new UpdateSessionTask(null));
        } else {
            notifyCallbacks(PreparedNotifier.INSTANCE);
        }
    }

    @Override
    public boolean skipTo(int position) {
        if (!isPlaying()) {
            this.paused = false;
        }
        return MediaContextOwner.DefaultImpls.playAt(this, position, false, 2, null);
    }

    public final CallbackDispatcher getCallbacks() {
        return (CallbackDispatcher) this.callbacksLazy.getValue();
    }

    public final boolean isInitialized() {
        return this.focusHeld;
    }

    @Override
    public boolean onEvent(AudioPlayer player, int what, int extra) {
        if (DebugConfig.isDebug()) {
            Log.i(ByteTextHelper.toText(new byte[]{}, new byte[]{}), ByteTextHelper.toText(new byte[]{}, new byte[]{}) + what + "      " + extra);
        }
        // 重建播放器并沿用原音频会话
        if (what == 100) {
            int sessionId = mediaPlayer.getAudioSessionId();
            AudioPlayer oldPlayer = mediaPlayer;
            oldPlayer.release();
            mediaPlayer = createPlayer(sessionId);
            return true;
        }
        notifyCallbacks(new ErrorNotifier(what, extra));
        return false;
    }

    @Override
    public boolean registerCallback(PlaybackCallback callback) {
        return playbackCallbacks.register(callback);
    }

    /**
     * 获取当前播放列表
     */
    @Override
    public List<MusicInfo> getPlaylist() {
        return this.playlist;
    }

    @Override
    public boolean addListener(PlaybackListener listener) {
        return playbackListeners.register(listener);
    }

}
